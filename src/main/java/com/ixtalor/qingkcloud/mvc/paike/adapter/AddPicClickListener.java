package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.view.View;

/**
 * 图片列表最后的“添加图片”项：打开选择图片的对话框，告诉它已选了几张
 */
class AddPicClickListener implements View.OnClickListener {
    final JoinPicAdapter adapter;

    AddPicClickListener(JoinPicAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Example: three pictures plus the add tile make viewList size 4, so setSelectNum gets 3.
     */
    @Override
    public void onClick(View v) {
        // Taps are ignored until a dialog has been set.
        if (adapter.dialog == null) {
            return;
        }
        // The add tile is the last entry, so the real pictures are all the others.
        adapter.dialog.setSelectNum(adapter.viewList.size() - 1);
        adapter.dialog.show();
    }
}
