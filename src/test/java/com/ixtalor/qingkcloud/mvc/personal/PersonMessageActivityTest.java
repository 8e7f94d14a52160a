/*
 * Exercises the profile screen under Robolectric against the test backend: each test logs user 1
 * in, opens the screen by its route and waits for the customer record to load. Edits go through
 * the screen's own widgets and dialogs, while results from the stock-head, album and crop screens
 * are delivered by hand. Outcomes are read back from the backend's user map, the app's preferences
 * or a second opening of the screen. A refused save is checked by the screen staying open and no
 * LoadingView remaining over the form.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonMessageActivityTest {

    /**
     * Backend data the app's requests read and write; tests add extra users to it.
     */
    private Store store;
    /**
     * The logged-in user's record in the backend; tests change it before opening and read the
     * saved fields from it afterwards.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        user = PersonalSteps.logIn(store);
    }

    /**
     * Building the activity does not wait for the profile request; customer becomes non-null once
     * the load has landed, so the fields are filled before a test reads them.
     */
    private PersonMessageActivity openLoaded() {
        PersonMessageActivity activity = PersonalSteps.open("personMessagePage", PersonMessageActivity.class);
        Backend.waitUntil(() -> activity.customer != null);
        return activity;
    }

    /** The first view of a type (with the text, if given) in a dialog's views. */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        // Depth-first, parent before children, first match wins. A non-null text casts the match
        // to TextView, so text only works with TextView types such as Button; with null any view
        // of the type matches.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Root view of the most recently shown dialog, the starting point that find searches.
     */
    private static View shownDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void profileIsEditedSavedAndShownAgain() {
        // An empty stored address, so the screen opens with a blank address field.
        user.put("address", "");
        PersonMessageActivity activity = openLoaded();
        assertEquals("测试用户", activity.personMessageNameView.getText().toString());
        assertEquals("", activity.personMessageAddress.getText().toString());

        activity.personMessageNameView.setText("新昵称");
        activity.personMessageSexPicker.performClick();
        activity.personMessageWomanSex.performClick();
        activity.personMessageChooseSexSure.performClick();
        activity.personMessageBirthPicker.performClick();
        // DatePicker months start at 0, so month 2 is March and the reopened screen shows
        // 1992-03-04.
        find(shownDialog(), DatePicker.class, null).updateDate(1992, 2, 4);
        find(shownDialog(), Button.class, "保存").performClick();
        // The address dialog is saved without scrolling, so its first province, city and district
        // are taken: stored joined by underscores, shown joined by spaces.
        activity.personMessageAddPicker.performClick();
        find(shownDialog(), Button.class, "保存").performClick();
        activity.personMessageSubmitButton.performClick();
        Backend.waitUntil(activity::isFinishing);
        assertEquals("新昵称", user.get("customerName"));
        // The woman choice is saved as gender 2.
        assertEquals(2, user.get("gender"));
        assertEquals("北京市_北京市_东城区", user.get("address"));
        assertEquals("新昵称", SharedPreUtils.getPreStringInfo(activity, "user_customerName"));

        // A fresh opening reloads from the backend, so the checks below prove the values
        // round-trip rather than just staying in the old views.
        PersonMessageActivity again = openLoaded();
        assertEquals("新昵称", again.personMessageNameView.getText().toString());
        assertEquals("女", again.personMessageSex.getText().toString());
        assertEquals("1992-03-04", again.personMessageBirthDay.getText().toString());
        assertEquals("北京市 北京市 东城区", again.personMessageAddress.getText().toString());
    }

    @Test
    public void aWrongQqNumberIsNotSaved() throws Exception {
        PersonMessageActivity activity = openLoaded();
        activity.personMessageNameView.setText("新昵称");
        // A number starting with 0 is refused, and the name change in the same form must then not
        // be saved either.
        activity.personMessageQq.setText("0123");
        activity.personMessageSubmitButton.performClick();
        // Waiting and then draining the main looper lets a request sent in error complete before
        // the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("测试用户", user.get("customerName"));
        // no loading overlay stays over the refused form
        PersonalSteps.assertNoLoadingOver(activity.personPageLayout);
    }

    @Test
    public void aNameAnotherUserHoldsIsRefusedAndNotKeptOnTheDevice() {
        // A second user, id 9, already holds the new name, so the backend rejects it.
        Map<String, Object> other = new HashMap<>();
        other.put("customerId", "9");
        other.put("customerName", "新昵称");
        store.list("users").add(other);
        PersonMessageActivity activity = openLoaded();
        activity.personMessageNameView.setText("新昵称");
        activity.personMessageSubmitButton.performClick();
        Backend.waitUntil(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The refused name must not reach the preferences the app keeps for the logged-in user.
        assertNotEquals("新昵称", SharedPreUtils.getPreStringInfo(activity, "user_customerName"));
        PersonalSteps.assertNoLoadingOver(activity.personPageLayout);
    }

    @Test
    public void aStockHeadIsChosenAndSaved() {
        PersonMessageActivity activity = openLoaded();
        activity.personMessageHeadImg.performClick();
        // The head dialog's stock-head option starts HotHeadActivity for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.photoDialog_hotImg).performClick();
        ShadowActivity.IntentForResult hot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HotHeadActivity.class.getName(), hot.intent.getComponent().getClassName());

        ImgBean head = new ImgBean();
        head.setImage_id("5");
        head.setDrawableId(R.mipmap.head_img_12);
        // The chosen head comes back as an ImgBean under "checked_view"; its image id 5 is what
        // the save sends as customerImg.
        shadowOf(activity).receiveResult(hot.intent, Activity.RESULT_OK, new Intent().putExtra("checked_view", head));
        activity.personMessageSubmitButton.performClick();
        Backend.waitUntil(activity::isFinishing);
        assertEquals("5", user.get("customerImg"));
    }

    @Test
    public void anAlbumPhotoIsCroppedUploadedAndSaved() throws Exception {
        PersonMessageActivity activity = openLoaded();
        // a crop app is installed
        ComponentName cropper = new ComponentName("com.example.crop", "com.example.crop.CropActivity");
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(cropper, filter);

        activity.personMessageHeadImg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photoDialog_choosePic).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A 120 by 90 JPEG serves as the picked photo, returned as a one-item list under
        // "checked_list".
        File photo = File.createTempFile("album", ".jpg");
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ImgBean picked = new ImgBean();
        picked.setImgPath(photo.getPath());
        ArrayList<ImgBean> checked = new ArrayList<>();
        checked.add(picked);
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("checked_list", checked));
        // Idling lets the screen handle the pick and start the crop for result.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult cropping = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(cropper, cropping.intent.getComponent());
        Uri output = cropping.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output is written 90 wide to the file the screen named in EXTRA_OUTPUT; the
        // width differs from the 120-wide original, so reading it back later tells which file was
        // uploaded.
        ImageIO.write(new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(activity).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent());
        // The upload runs after the crop result, and uploadImgSuccess turns true when it is done,
        // so the submit below carries the uploaded address.
        Backend.waitUntil(() -> activity.uploadImgSuccess);

        activity.personMessageSubmitButton.performClick();
        Backend.waitUntil(activity::isFinishing);
        String stored = String.valueOf(user.get("customerImg"));
        // The saved head is an address on the test server under /page/img/ ending in _crop.jpg;
        // the message argument shows the actual value if it does not match.
        assertTrue(stored, stored.startsWith(StandInServer.baseUrl() + "/page/img/") && stored.endsWith("_crop.jpg"));
        // the address the app shows the head from serves the uploaded picture
        assertEquals(90, ImageIO.read(new URL(stored)).getWidth());
    }
}
