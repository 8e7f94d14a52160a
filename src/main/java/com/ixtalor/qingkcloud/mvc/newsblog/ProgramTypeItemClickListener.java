/*
 * Opens NewsBlogListActivity for the tapped category. It passes the category's programTypeId, plus
 * this screen's viewStyle and componentId, as intent extras.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

class ProgramTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ProgramTypeListActivity activity;
    ProgramTypeItemClickListener(ProgramTypeListActivity programTypeListActivity){
        this.activity=programTypeListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProgramTypeBean pb= (ProgramTypeBean) parent.getItemAtPosition(position);
        //进入
        Intent intent=new Intent(activity,NewsBlogListActivity.class);
        // The extra keys programTypeId, showType and componentId must match the keys
        // NewsBlogListActivity reads.
        intent.putExtra("programTypeId",pb.getProgramTypeId());
        intent.putExtra("showType",activity.viewStyle);
        intent.putExtra("componentId",activity.componentId);

        activity.startActivity(intent);
    }
}
