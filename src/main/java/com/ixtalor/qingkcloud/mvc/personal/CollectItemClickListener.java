/*
 * Opens the page for a tapped entry in the collection list by handing the Collect at the tapped
 * position to CommonUtils.changeToPage with the "myCollectPage" source tag.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.Collect;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.io.UnsupportedEncodingException;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectionActivity activity;

    CollectItemClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Collect collect = (Collect) adapterView.getItemAtPosition(position);
        // Logs the tap position against the adapter's list size, for diagnostics only.
        PrintLog.printError("MyCollectionActivity", "----position :" + position + "   list:" + activity.adapter.viewList.size());
        try {
            CommonUtils.changeToPage(activity, collect, "myCollectPage");
        } catch (UnsupportedEncodingException e) {
            // An UnsupportedEncodingException from changeToPage is only printed, and the tap then
            // opens nothing.
            e.printStackTrace();
        }
    }
}
