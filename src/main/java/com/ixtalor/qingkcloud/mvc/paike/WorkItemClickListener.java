/*
 * Opens the work detail screen for a tapped list item. It passes the item's works id and the
 * current snap title, and starts the screen for a result with request code 1.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.WorksBean;

class WorkItemClickListener implements AdapterView.OnItemClickListener {
    final PaiKeDetailActivity activity;

    WorkItemClickListener(PaiKeDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WorksBean bean = (WorksBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        intent.putExtra("worksId", bean.getWorksId());
        // currentSnap must already be loaded when an item is tapped, because its title is read
        // here without a check.
        intent.putExtra("snapTitle", activity.currentSnap.getSnapTitle());
        activity.startActivityForResult(intent, 1);
    }
}
