/*
 * Exercises two lists of the logged-in user's records, MyCampaignActivity and MyGiftActivity,
 * against the seeded backend. Each test opens the screen by route, advances the main looper 200
 * ms, then polls until the grid's adapter holds the expected count. The adapter can still be null
 * while the data loads. Tests then check items, item click into CampaignDetailActivity, the "more"
 * button leading to the other apps' records, and long-press deletion confirmed through the dialog.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.mvc.campaign.CampaignDetailActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Store;

/** My campaigns and my gifts: both are BaseListActivity lists of the logged-in user's records. */
@RunWith(RobolectricTestRunner.class)
public class MyCampaignActivityTest {

    /**
     * Store of the backend started before each test; logIn puts the test token on its user 1.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        // Must run before any screen opens, so the token in the preferences matches the backend's.
        PersonalSteps.logIn(store);
    }

    @Test
    public void myCampaignsAreListedAndOpen() {
        MyCampaignActivity activity = PersonalSteps.open("myCampaignListPage", MyCampaignActivity.class);
        // idleFor runs main-looper tasks posted up to 200 ms ahead; waitUntil then covers the
        // network answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The null check comes first because the grid has no adapter until the list has loaded.
        Backend.waitUntil(() -> activity.gridView.getAdapter() != null && activity.gridView.getAdapter().getCount() == 2);
        Campaign first = (Campaign) activity.gridView.getAdapter().getItem(0);
        assertEquals("互动活动1：有奖征集", first.getTitle());
        // a campaign joined in another app makes the "more" button appear
        Backend.waitUntil(() -> activity.moreButton.getVisibility() == View.VISIBLE);

        // Position 0 is the first campaign, so the detail Intent carries its id "501".
        activity.gridView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("activityId"));
    }

    @Test
    public void moreListsTheCampaignsOfOtherApps() {
        MyCampaignActivity activity = PersonalSteps.open("myCampaignListPage", MyCampaignActivity.class);
        // tapMore does its own 200 ms idle and visibility wait, so none is needed before it. The
        // screen it returns is a second MyCampaignActivity listing the other apps' campaigns.
        MyCampaignActivity more = PersonalSteps.tapMore(activity, activity.moreButton, MyCampaignActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitUntil(() -> more.gridView.getAdapter() != null && more.gridView.getAdapter().getCount() == 1);
        assertEquals("邻市马拉松报名", ((Campaign) more.gridView.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void myGiftsAreListed() {
        MyGiftActivity activity = PersonalSteps.open("myGiftPage", MyGiftActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitUntil(() -> activity.gridView.getAdapter() != null && activity.gridView.getAdapter().getCount() == 2);
        assertEquals("电影票两张", ((LotteryBean) activity.gridView.getAdapter().getItem(0)).getPrizeTitle());
        Backend.waitUntil(() -> activity.moreButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletingAGiftLeavesTheOtherOnTheSameScreen() {
        MyGiftActivity activity = PersonalSteps.open("myGiftPage", MyGiftActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitUntil(() -> activity.gridView.getAdapter() != null && activity.gridView.getAdapter().getCount() == 2);
        // The long-click listener is called directly for position 0, and the positive answer
        // confirms deleting that gift.
        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 0, 0);
        PersonalSteps.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // the list asks again 200 ms after the server's answer
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return activity.gridView.getAdapter() != null && activity.gridView.getAdapter().getCount() == 1;
        });
        // The gift left is the one that was second before the deletion.
        assertEquals("保温杯", ((LotteryBean) activity.gridView.getAdapter().getItem(0)).getPrizeTitle());
    }

    @Test
    public void moreListsTheGiftsWonInOtherApps() {
        MyGiftActivity activity = PersonalSteps.open("myGiftPage", MyGiftActivity.class);
        MyGiftActivity more = PersonalSteps.tapMore(activity, activity.moreButton, MyGiftActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitUntil(() -> more.gridView.getAdapter() != null && more.gridView.getAdapter().getCount() == 1);
        // The other apps' list holds a single gift.
        assertEquals("纪念徽章", ((LotteryBean) more.gridView.getAdapter().getItem(0)).getPrizeTitle());
    }
}
