/*
 * Opens the program behind a tapped visit record. The record's id, type and name are copied into a
 * Collect and passed to CommonUtils.changeToPage with the "myCollectPage" source, the same route
 * used for favorites.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Collect;
import com.ixtalor.qingkcloud.bean.CustomerVisit;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 点击浏览记录打开对应节目：按节目类型和编号跳转，与收藏的跳转相同
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final VisitHistoryActivity activity;

    HistoryItemClickListener(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerVisit visit = (CustomerVisit) parent.getItemAtPosition(position);
        Collect collect = new Collect();
        collect.setProgramId(visit.getProgramId());
        collect.setProgramType(visit.getProgramType());
        collect.setProgramName(visit.getProgramName());
        // Any exception from the page switch is caught and ignored, so a record that cannot be
        // opened leaves the user on this list.
        try {
            CommonUtils.changeToPage(activity, collect, "myCollectPage");
        } catch (Exception e) {
        }
    }
}
