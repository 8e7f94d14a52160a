/*
 * Opens the audio column list by its audioColumnList route with componentId 303, waits for its two
 * rows, and checks the title and the second row's column name. It then taps that same row and
 * checks the videoType and audioID extras of the Intent it starts. Backend.start runs before the
 * test so the list request is answered from seeded data.
 */
package com.ixtalor.qingkcloud.mvc.audio;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.row;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** The home page's 广播点播 entry lists each radio column's newest program; a row opens its detail. */
    @Test
    public void columnsListFromTheHomeEntryAndARowOpensItsDetail() {
        AudioListActivity a = Screens.open(AudioListActivity.class, "audioColumnList",
                Collections.singletonMap("componentId", "303"));
        // The rows arrive asynchronously, so the count is awaited; asserting right after open
        // could see an empty list.
        await(() -> rows(a) == 2);
        assertEquals("广播点播", a.mCenterTitleView.getText().toString());
        assertEquals("经典老歌", ((AudioBean) row(a, 1)).getColumnName());

        // Index 1 is the row checked above, so audioID 4 belongs to the 经典老歌 column's newest
        // program.
        Intent detail = Screens.tapRow(a, 1);
        assertEquals("audio", detail.getStringExtra("videoType"));
        assertEquals("4", detail.getStringExtra("audioID"));
    }
}
