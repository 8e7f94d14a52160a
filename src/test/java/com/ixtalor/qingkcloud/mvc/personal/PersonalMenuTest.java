package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import backend.Store;

/** The home page's right menu opens each personal-centre screen of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMenuTest {

    @Test
    public void rightMenuOpensThePersonalScreens() throws Exception {
        // A fresh store with the seed data, as in the other tests.
        Store store = Backend.start();
        // the seed's app is past its test period; this test uses the app inside it
        store.list("appVersion").get(0).put("status", "open");
        PersonalSteps.logIn(store);
        // the home page logs the stored account in again at start
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "userName", "13800000001");
        // The stored password is the MD5 of the plain one, as the home page expects it.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "userPass", MD5.GetMD5Code("123456"));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TextView name = home.findViewById(R.id.rightMenu_customerName);
        // The name appears once the repeated log-in has answered.
        Backend.waitUntil(() -> "测试用户".equals(name.getText().toString()));
        // entries and screens go by index: each menu entry must open the screen at the same
        // position.
        int[] entries = {R.id.rightMenu_huodongPart, R.id.rightMenu_giftPart, R.id.rightMenu_orderPart,
                R.id.rightMenu_collectPart, R.id.rightMenu_historyPart, R.id.rightMenu_settingPart};
        Class<?>[] screens = {MyCampaignActivity.class, MyGiftActivity.class, OrderActivity.class,
                MyCollectionActivity.class, VisitHistoryActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // 我的轻快购 opens the mall's page in a web view: it is there
        home.findViewById(R.id.rightMenu_mallPart).performClick();
        String mall = shadowOf(home).getNextStartedActivity().getStringExtra("url");
        assertEquals(200, ((HttpURLConnection) new URL(mall).openConnection()).getResponseCode());
    }
}
