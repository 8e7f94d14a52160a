/*
 * Orders browsing records newest first by their visit time parsed as milliseconds.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.CustomerVisit;

import java.util.Comparator;

/**
 * 按浏览时间（毫秒）排序，最近浏览的在前；时间无法解析的排在最后
 */
class VisitTimeComparator implements Comparator<CustomerVisit> {
    final VisitHistoryActivity activity;

    VisitTimeComparator(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int compare(CustomerVisit visit, CustomerVisit visit_) {
        // The arguments are reversed to sort in descending order: with times 100 and 200,
        // Long.compare(200, 100) is 1, so the record at 100 goes after the one at 200.
        return Long.compare(time(visit_), time(visit));
    }

    /**
     * Text that does not parse, null included, counts as 0, so it sorts after every positive time.
     */
    private static long time(CustomerVisit visit) {
        try {
            return Long.parseLong(visit.getVisitiTime());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
