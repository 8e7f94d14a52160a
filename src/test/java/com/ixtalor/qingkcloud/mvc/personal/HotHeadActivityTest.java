/*
 * Tests the stock-head picker. open starts HotHeadActivity with the current head id in
 * "select_hot_img", or with null for no head. One test checks the preselection, taps the first
 * grid cell and confirms, then reads the chosen ImgBean from the result Intent. The other confirms
 * with nothing chosen and expects the page to stay open.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotHeadActivityTest {

    private static HotHeadActivity open(String current) {
        Intent intent = new Intent().putExtra("select_hot_img", current);
        return Robolectric.buildActivity(HotHeadActivity.class, intent).setup().get();
    }

    @Test
    public void aStockHeadIsChosen() {
        HotHeadActivity activity = open("3");
        // The extra "3" makes the adapter start with the head whose image id is "3" checked.
        assertEquals("3", activity.adapter.checkedBean.getImage_id());

        // The cell is built straight from the adapter at position 0. Clicking its image moves
        // checkedBean to the first stock head, id "1", whose drawable is head_img_11.
        activity.adapter.getView(0, null, activity.picGridView).findViewById(R.id.hotHead_imgView).performClick();
        activity.moreButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ImgBean chosen = (ImgBean) shadowOf(activity).getResultIntent().getSerializableExtra("checked_view");
        assertEquals("1", chosen.getImage_id());
        assertEquals(R.mipmap.head_img_11, chosen.getDrawableId());
    }

    @Test
    public void confirmWithoutAChoiceStays() {
        // With a null extra no head is checked, so confirming neither sets a result nor finishes.
        HotHeadActivity activity = open(null);
        activity.moreButton.performClick();
        assertFalse(activity.isFinishing());
    }
}
