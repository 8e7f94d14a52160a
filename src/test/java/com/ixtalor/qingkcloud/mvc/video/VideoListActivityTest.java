/*
 * Robolectric tests of the video column list and the category video list, opened through Screens
 * by route name after the backend is reset. Each test waits for the rows to load, checks a row's
 * fields, and taps a row to read the detail intent it starts.
 */
package com.ixtalor.qingkcloud.mvc.video;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.row;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** The home page's 电视点播 entry lists each column's newest program; a row opens its detail. */
    @Test
    public void columnsListFromTheHomeEntryAndARowOpensItsDetail() {
        VideoListActivity a = Screens.open(VideoListActivity.class, "videoColumnList",
                Collections.singletonMap("componentId", "302"));
        // Component 302 yields four rows once the reply is applied.
        await(() -> rows(a) == 4);
        assertEquals("电视点播", a.mCenterTitleView.getText().toString());
        // The channel strip holds three entries, separate from the four list rows.
        assertEquals(3, a.channleView.getAdapter().getItemCount());
        VideoBean first = (VideoBean) row(a, 0);
        assertEquals("精彩节目", first.getColumnName());
        assertEquals("精彩节目1", first.getVideoName());

        Intent detail = Screens.tapRow(a, 1);
        assertEquals(LiveVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("video", detail.getStringExtra("videoType"));
        // Row 1 is video 6, opened with videoType "video".
        assertEquals("6", detail.getStringExtra("videoID"));
    }

    /** The category list shows a category's videos under its tab; a row opens the category detail. */
    @Test
    public void aCategoryTabListsItsVideosAndARowOpensTheCategoryDetail() {
        CategoryVideoListActivity a = Screens.open(CategoryVideoListActivity.class, "categoryVideo", null);
        await(() -> rows(a) == 10);
        // The channel RecyclerView is measured and laid out by hand so that a view holder exists
        // at position 1; without this the lookup returns null.
        a.channleView.measure(0, 0);
        a.channleView.layout(0, 0, 1000, 100);
        a.channleView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Selecting the second tab replaces the ten rows with that category's three.
        await(() -> rows(a) == 3);
        assertEquals("自然纪录：山川", ((VideoBean) row(a, 0)).getVideoName());

        Intent detail = Screens.tapRow(a, 2);
        // Category rows open with videoType "categoryVideo" and carry their id under
        // categoryVideoID instead of videoID.
        assertEquals("categoryVideo", detail.getStringExtra("videoType"));
        assertEquals("13", detail.getStringExtra("categoryVideoID"));
    }
}
