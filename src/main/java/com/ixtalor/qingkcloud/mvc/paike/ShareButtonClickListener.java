/*
 * Shares the loaded work. When worksBean is set, it builds a message from the title and passes the
 * title, that text, the work image, the platform URL and the worksDetailPage key to shareAction;
 * before the work loads, a tap does nothing.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
        final WorkDetailResponseHandler owner;

        ShareButtonClickListener(WorkDetailResponseHandler owner) {
            this.owner=owner;
        }

        @Override
        public void onClick(View view) {
            if(owner.activity.worksBean !=null){
                String shardContent = "《" + owner.activity.worksBean.getTitle() + "》这是我的拍客作品，赶快来支持我吧！";
                owner.activity.shareAction(owner.activity,owner.activity.workLayout, owner.activity.worksBean.getTitle(),shardContent, owner.activity.worksBean.getWorksImg(), owner.activity.worksBean.getPlatformUrl(),"worksDetailPage");
            }
        }
    }
