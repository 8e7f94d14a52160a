/*
 * Lets the signed-in user view and edit their profile. initData asks the server for the customer's
 * details, and the user then edits the text fields or picks birthday, address and sex. The avatar
 * comes from PhotoDialog: onActivityResult receives either a built-in image, whose id is saved
 * directly, or a gallery or camera photo, which goes through doCrop and is then uploaded on a
 * background thread by uploadHeadImg. uploadHeadImg reports back through myHandler on the main
 * thread, and the uploadImgSuccess flag keeps submitMessage from saving while an upload is still
 * running. Both server requests carry the class's simple name as a tag, so onDestroy can cancel
 * them together.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Body;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.PhotoDialog;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CircleTransform;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FilePathUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.HttpUtil;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.personal.imgcrop.CropOption;
import com.ixtalor.qingkcloud.mvc.personal.imgcrop.CropOptionAdapter;
import com.squareup.picasso.Picasso;
import com.summerxia.dateselector.widget.DateTimeSelectorDialogBuilder;
import com.summerxia.dateselector.widget.LocationSelectorDialogBuilder;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料界面
 */
public class PersonMessageActivity extends BaseActivity implements DateTimeSelectorDialogBuilder.OnSaveListener, LocationSelectorDialogBuilder.OnSaveLocationLister {
    private static final String TAG = "PersonMessageActivity";
    /**
     * Views bound by ButterKnife.bind in onCreate, which runs right after super.onCreate; they are
     * null before that call.
     */
    @butterknife.Bind(R.id.person_page_layout)
    RelativeLayout personPageLayout;
    @butterknife.Bind(R.id.personMessage_closeHeadImg)
    ImageView personMessageCloseHeadImg;
    @butterknife.Bind(R.id.personMessage_submitButton)
    TextView personMessageSubmitButton;
    @butterknife.Bind(R.id.personMessage_headImg)
    ImageView personMessageHeadImg;
    @butterknife.Bind(R.id.personMessage_nameView)
    EditText personMessageNameView;
    @butterknife.Bind(R.id.personMessage_realNameView)
    EditText personMessageRealNameView;
    @butterknife.Bind(R.id.personMessage_birthDay)
    TextView personMessageBirthDay;
    @butterknife.Bind(R.id.personMessage_birthPicker)
    RelativeLayout personMessageBirthPicker;
    @butterknife.Bind(R.id.personMessage_sex)
    TextView personMessageSex;
    @butterknife.Bind(R.id.personMessage_sexPicker)
    RelativeLayout personMessageSexPicker;
    @butterknife.Bind(R.id.personMessage_address)
    TextView personMessageAddress;
    @butterknife.Bind(R.id.personMessage_addPicker)
    RelativeLayout personMessageAddPicker;
    @butterknife.Bind(R.id.personMessage_mobile)
    EditText personMessageMobile;
    @butterknife.Bind(R.id.personMessage_qq)
    EditText personMessageQq;
    @butterknife.Bind(R.id.personMessage_email)
    EditText personMessageEmail;
    /**
     * Animated overlay made visible when a cropped avatar starts uploading.
     */
    @butterknife.Bind(R.id.personLoading_img)
    ImageView personLoadingImg;
    @butterknife.Bind(R.id.person_loadingPart)
    RelativeLayout personLoadingPart;
    /**
     * In-layout overlay for choosing sex, shown and hidden by the sex picker row.
     */
    @butterknife.Bind(R.id.personMessage_chooseSex)
    RelativeLayout personMessageChooseSex;
    @butterknife.Bind(R.id.personMessage_chooseSexClose)
    ImageView personMessageChooseSexClose;
    @butterknife.Bind(R.id.personMessage_chooseSexSure)
    ImageView personMessageChooseSexSure;
    @butterknife.Bind(R.id.personMessage_manSex)
    TextView personMessageManSex;
    @butterknife.Bind(R.id.personMessage_womanSex)
    TextView personMessageWomanSex;
    /**
     * Created on the first birthday-picker click and reused after that; locationBuilder is handled
     * the same way for the address picker.
     */
    private DateTimeSelectorDialogBuilder dialogBuilder;
    private LocationSelectorDialogBuilder locationBuilder;
    /**
     * The sex tapped in the overlay but not yet confirmed. It is copied into personMessageSex only
     * by the confirm button, and it starts as "男".
     */
    private String sexString = "男";
    /**
     * Raw province string from onSaveLocation. It is sent unchanged on submit, while the screen
     * shows it with underscores turned into spaces.
     */
    private String address;


    PhotoDialog photoDialog;

    /**
     * Value sent as customerImg on submit. A built-in avatar choice (request code 3) replaces it
     * with that image's id, and submitMessage refuses to save when it is empty.
     */
    String headImgNum = "1";//头像id

    /**
     * Reset to false each time the avatar dialog opens; set to true when a built-in avatar is
     * chosen.
     */
    boolean hasChangeHead = false;
    /**
     * Starts true so a profile can be saved when no new avatar was uploaded.
     */
    boolean uploadImgSuccess = true;

    Body customer;
    int deDree;
    /**
     * Used to hide the soft keyboard before any picker or dialog opens, so the keyboard does not
     * cover it.
     */
    private InputMethodManager imManager;

    @Override
    protected String setTitle() {
        return "编辑资料";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_message;
    }

    @Override
    public void initView() {
        // The loading dialog is shown before initData sends the detail request.
        showLoadingDialog(true);
        imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //皮肤变换
        int themStatusColor = SharedPreUtils.getPreIntInfo(this, "statusColor");
        if (themStatusColor != 0) {
            personMessageNameView.setTextColor(themStatusColor);
        }
        CommonUtils.setThemeButtonViewBackground(this, personMessageSubmitButton);

        // FixAdjustPan is applied only on API levels 19 and 20.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            FixAdjustPan.assistActivity(this);
        }
        // Hides the base activity's toolbar buttons, which this screen does not use.
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);

        // Every clickable view sends its click to this activity's onClick, which tells them apart
        // by view id.
        personMessageHeadImg.setOnClickListener(this);
        personMessageBirthPicker.setOnClickListener(this);
        personMessageSexPicker.setOnClickListener(this);
        personMessageAddPicker.setOnClickListener(this);
        personMessageSubmitButton.setOnClickListener(this);
        personMessageCloseHeadImg.setOnClickListener(this);
        personMessageChooseSexSure.setOnClickListener(this);
        personMessageChooseSexClose.setOnClickListener(this);
        personMessageManSex.setOnClickListener(this);
        personMessageWomanSex.setOnClickListener(this);

        // The avatar dialog is created once here; onClick sets its type again before each show.
        photoDialog = new PhotoDialog(this, R.style.Dialog_Fullscreen);
        photoDialog.setType("personMessagePage");
        photoDialog.showHotImg(true);
    }

    @Override
    public void initData() {
        // model and method choose the server action: "customer"/"detail" loads the profile here,
        // and submitMessage uses "customer"/"update".
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("model", "customer");
        paramsMap.put("method", "detail");
        ApiRequest<Body> request = new ApiRequest<>(paramsMap, this);
        // The tag lets onDestroy cancel this request with OkHttpUtils.cancelTag.
        request.setRequestTag(this.getClass().getSimpleName());
        request.loadData(new PersonMessageLoadListener(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personMessage_headImg://点击显示 选择头像弹出层
                imManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                PrintLog.printError(TAG, "点击显示 选择头像弹出层");
                photoDialog.setType("personMessagePage");
                // Cleared on each open; it becomes true again only when a built-in avatar is
                // picked in onActivityResult.
                hasChangeHead = false;
                photoDialog.show();
                break;
            case R.id.personMessage_birthPicker://点击显示 选择日期
                PrintLog.printError(TAG, "点击显示 选择日期");
                imManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (dialogBuilder == null) {
                    dialogBuilder = DateTimeSelectorDialogBuilder.getInstance(this);
                    dialogBuilder.setOnSaveListener(this);
                }

                // Puts the date dialog at the bottom-left of the screen. The layout params are
                // read and written back unchanged, with only the gravity set on the window.
                Window dateModuleWindow = dialogBuilder.getWindow();
                WindowManager.LayoutParams lp = dateModuleWindow.getAttributes();
                dateModuleWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);//出现在底部
                dateModuleWindow.setAttributes(lp);
                dialogBuilder.show();
                break;
            case R.id.personMessage_sexPicker://点击显示 选择性别
                PrintLog.printError(TAG, "点击显示 选择性别");
                imManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Toggles the sex overlay. While it is visible, viewClickEable takes focus away
                // from the text fields and turns off clicks on the pickers so nothing behind it
                // can be edited; hiding it calls viewClickable to undo that.
                if (personMessageChooseSex.getVisibility() == View.VISIBLE) {
                    personMessageChooseSex.setVisibility(View.GONE);
                    viewClickable();
                } else {
                    personMessageChooseSex.setVisibility(View.VISIBLE);
                    viewClickEable();
                }
                break;
            case R.id.personMessage_addPicker://点击显示 选择地址
                PrintLog.printError(TAG, "点击显示 选择地址");
                imManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (locationBuilder == null) {
                    locationBuilder = LocationSelectorDialogBuilder.getInstance(this);
                    locationBuilder.setOnSaveLocationLister(this);
                }
                // The window is fetched after the first show, given bottom gravity, and then shown
                // again.
                locationBuilder.show();
                Window dateModuleWindowLocation = locationBuilder.getWindow();
                WindowManager.LayoutParams lpLocation = dateModuleWindowLocation.getAttributes();
                dateModuleWindowLocation.setGravity(Gravity.BOTTOM | Gravity.LEFT);//出现在底部
                dateModuleWindowLocation.setAttributes(lpLocation);
                locationBuilder.show();
                break;
            case R.id.personMessage_submitButton://提交用户修改后的信息
                PrintLog.printError(TAG, "提交用户修改信息");
                submitMessage();
                break;
            case R.id.personMessage_chooseSexSure://确定选中的性别
                PrintLog.printError(TAG, "确认选择的性别");
                // Confirm copies the pending sexString into the visible field. Close hides the
                // overlay without copying, but sexString keeps the last value tapped.
                personMessageSex.setText(sexString);
                personMessageChooseSex.setVisibility(View.GONE);
                viewClickable();
                break;
            case R.id.personMessage_chooseSexClose://关闭选择性别弹层
                PrintLog.printError(TAG, "关闭选择性别弹层");
                personMessageChooseSex.setVisibility(View.GONE);
                viewClickable();
                break;
            case R.id.personMessage_manSex://选择男性
                PrintLog.printError(TAG, "选择男性");
                // Highlights the tapped option and greys out the other one.
                personMessageManSex.setTextColor(getResources().getColor(R.color.channel_color_selected));
                personMessageWomanSex.setTextColor(getResources().getColor(R.color.channel_color_not_select));
                sexString = "男";
                // Called again so the fields stay locked while the overlay remains open.
                viewClickEable();
                break;
            case R.id.personMessage_womanSex://选择女性
                PrintLog.printError(TAG, "选择女性");
                personMessageManSex.setTextColor(getResources().getColor(R.color.channel_color_not_select));
                personMessageWomanSex.setTextColor(getResources().getColor(R.color.channel_color_selected));
                sexString = "女";
                viewClickEable();
                break;
        }
    }


    /**
     * Validation runs in field order and stops at the first invalid field, dismissing the loading
     * view shown at the start before returning.
     */
    private void submitMessage() {
        PrintLog.printError(TAG, "提交个人信息");
        // The loading view is shown first. Every path that does not post the request hides it
        // again.
        showPostLoadingView(true, personPageLayout);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("model", "customer");
        paramsMap.put("method", "update");
        // Read once here so the same Editable can be handed to PersonInfoSaveCallback after the
        // request is posted.
        Editable customerName = personMessageNameView.getText();
        boolean flag = true;
        // Blocks saving while an avatar upload is still in flight.
        if (!uploadImgSuccess) {
            ToaskShow.showToast(this, "头像尚未上传完成，请稍等", Toast.LENGTH_SHORT);
            showPostLoadingView(false, personPageLayout);
        } else {
            if (CommonUtils.isEmpty(headImgNum)) {
                ToaskShow.showToast(this, "头像上传异常，请重新选择头像后上传", Toast.LENGTH_SHORT);
                showPostLoadingView(false, personPageLayout);
            } else {
                PrintLog.printDebug(TAG, "headImgNum" + headImgNum);
                paramsMap.put("customerImg", headImgNum);//上传用户头像为 对应id号
                flag = true;
                // checkIsNull returning true means the field is empty. An empty field is left out
                // of the map and the save goes on. Only the nickname passes a message to
                // checkIsNull; the other fields pass null.
                if (!CommonUtils.checkIsNull(this, personMessageNameView, "请输入您的昵称")) {//判断姓名是否为空
                    flag = CommonUtils.checkNickName(this, personMessageNameView);//判断有效性
                    if (flag) {
                        // Only the nickname is trimmed; the other text fields are sent as typed.
                        paramsMap.put("customerName", customerName.toString().trim());
                    } else {
                        showPostLoadingView(false, personPageLayout);
                        return;
                    }
                }
                if (!CommonUtils.checkIsNull(this, personMessageRealNameView, null)) {
                    flag = CommonUtils.checkRealName(this, personMessageRealNameView);
                    if (flag) {
                        paramsMap.put("realName", personMessageRealNameView.getText().toString());
                    } else {
                        showPostLoadingView(false, personPageLayout);
                        return;
                    }
                }
                // The birthday text is the yyyy-MM-dd string set by onSaveSelectedDate.
                if (!CommonUtils.checkIsNull(this, personMessageBirthDay, null)) {
                    paramsMap.put("birthday", personMessageBirthDay.getText().toString());
                }
                // The address is sent only after a province has been picked in this session.
                if (!CommonUtils.isEmpty(address)) {
                    paramsMap.put("address", address);
                }
                // Maps the displayed sex to a gender code: "男" sends "1", "女" sends "2", and the
                // third branch sends "0" when the text is missing.
                if (personMessageSex.getText() != null && "男".equals(personMessageSex.getText().toString())) {
                    paramsMap.put("gender", "1");
                } else if (personMessageSex.getText() != null && "女".equals(personMessageSex.getText().toString())) {
                    paramsMap.put("gender", "2");
                } else if (personMessageSex.getText() == null || "".equals(personMessageSex.getText())) {
                    paramsMap.put("gender", "0");
                }
                // Mobile, QQ and email are optional. Each is validated only when filled in, and an
                // invalid one aborts the save.
                if (!CommonUtils.checkIsNull(this, personMessageMobile, null)) {
                    flag = CommonUtils.checkMobile(this, personMessageMobile.getText().toString(), "请输入您正确的手机号码");
                    if (flag) {
                        paramsMap.put("mobile", personMessageMobile.getText().toString());
                    } else {
                        showPostLoadingView(false, personPageLayout);
                        return;
                    }
                }
                if (!CommonUtils.checkIsNull(this, personMessageQq, null)) {
                    flag = CommonUtils.checkQQ(this, personMessageQq);
                    if (flag) {
                        paramsMap.put("qqNum", personMessageQq.getText().toString());
                    } else {
                        showPostLoadingView(false, personPageLayout);
                        return;
                    }
                }
                if (!CommonUtils.checkIsNull(this, personMessageEmail, null)) {
                    flag = CommonUtils.checkEmail(this, personMessageEmail.getText().toString());
                    if (flag) {
                        paramsMap.put("email", personMessageEmail.getText().toString());
                    } else {
                        showPostLoadingView(false, personPageLayout);
                        return;
                    }
                }
                //发送保存请求
                if (CommonUtils.isNetOk(this)) {
                    showLoadingDialog(true);
                }
                // Tagged the same way as the detail request so onDestroy cancels it. The result
                // goes to PersonInfoSaveCallback.
                ApiRequest<Body> request = new ApiRequest<>(this);
                request.setRequestTag(this.getClass().getSimpleName());
                request.postRequest(paramsMap, new PersonInfoSaveCallback(this, customerName));
            }
        }
    }


    @Override
    public void onSaveSelectedDate(String selectedDate) {
        PrintLog.printError(TAG, "当前选中的日期：" + selectedDate);
        // The selected date is parsed as local midnight and compared with the current time. So
        // today's date is accepted, any later date gets a warning toast and leaves the field
        // unchanged, and a string that cannot be parsed also leaves the field unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = formatter.parse(selectedDate);
            long seletTime = date1.getTime();
            Date date = new Date();
            long currentTime = date.getTime();
            if (seletTime > currentTime) {
                ToaskShow.showToast(this, "亲，你的意识超前啦", Toast.LENGTH_LONG);
            } else {
                personMessageBirthDay.setText(selectedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveLocation(String province, String city, String area) {
        // Only the province argument is used; city and area are ignored. An empty province keeps
        // the previous address.
        if (!CommonUtils.isEmpty(province)) {
            address = province;
            personMessageAddress.setText(province.replace("_", " "));
        }
    }


    /**
     * Takes focus away from the nickname, real name, QQ and email fields and turns off clicks on
     * the birthday, sex and address rows. The mobile field is not changed.
     */
    private void viewClickEable() {
        personMessageNameView.setFocusable(false);
        personMessageNameView.setFocusableInTouchMode(false);
        personMessageRealNameView.setFocusable(false);
        personMessageRealNameView.setFocusableInTouchMode(false);
        personMessageBirthPicker.setClickable(false);
        personMessageSexPicker.setClickable(false);
        personMessageAddPicker.setClickable(false);
        personMessageQq.setFocusable(false);
        personMessageQq.setFocusableInTouchMode(false);
        personMessageEmail.setFocusable(false);
        personMessageEmail.setFocusableInTouchMode(false);

    }

    /**
     * Reverses viewClickEable on the same views.
     */
    private void viewClickable() {
        personMessageNameView.setFocusable(true);
        personMessageNameView.setFocusableInTouchMode(true);
        personMessageRealNameView.setFocusable(true);
        personMessageRealNameView.setFocusableInTouchMode(true);
        personMessageBirthPicker.setClickable(true);
        personMessageSexPicker.setClickable(true);
        personMessageAddPicker.setClickable(true);
        personMessageQq.setFocusable(true);
        personMessageQq.setFocusableInTouchMode(true);
        personMessageEmail.setFocusable(true);
        personMessageEmail.setFocusableInTouchMode(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both the detail and update requests, since both carry this tag.
        OkHttpUtils.getInstance().cancelTag(this.getClass().getSimpleName());

    }

    /**
     * Request code that onActivityResult treats as the crop result. Its branch reads cropFile,
     * which doCrop sets.
     */
    public final static int CROP_FROM_CAMERA = 55;
    /**
     * Both are set by doCrop before the crop activity starts, and read when its result returns.
     */
    private Uri cropUri;
    private File cropFile;
    Uri take_photo_uri;
    /**
     * Path of the image currently being handled. Each result branch sets it, and doCrop reads it
     * to size the crop output.
     */
    String realPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the current avatar state as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // Only the first checked image is used. The crop step is posted to a
                        // Handler created here, so it runs after onActivityResult has returned.
                        ArrayList<ImgBean> checked_list = (ArrayList<ImgBean>) data.getSerializableExtra("checked_list");
                        if (checked_list.size() > 0) {
                            realPath = checked_list.get(0).getImgPath();
                            Handler handler = new Handler();
                            handler.post(new PhotoCropRunnable(this));
                        }
                    }
                    break;
                case 2:
                    // Camera result: the photo path comes from PhotoDialog's static field. The
                    // file is inserted into MediaStore to get a content Uri, and if that gives
                    // null, PhotoDialog.dataBaseUri is used instead.
                    realPath = PhotoDialog.path;
                    PrintLog.printDebug(TAG, "realPath :" + realPath);
                    try {
                        take_photo_uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), realPath, null, null));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (take_photo_uri == null) {
                        take_photo_uri = PhotoDialog.dataBaseUri;
                    }
                    Log.e(TAG, "-实际照片-路径 :" + realPath + "----uri :" + take_photo_uri);

                    final Handler handlerCamera = new Handler();
                    handlerCamera.post(new TakePhotoRotateCropTask(this));

                    break;
                //表情图片
                case 3:
                    if (data != null) {
                        ImgBean bean = (ImgBean) data.getSerializableExtra("checked_view");
                        //本地头像
                        personMessageHeadImg.setImageResource(bean.getDrawableId());
                        SharedPreUtils.setStringToPre(PersonMessageActivity.this, "user_localHeadImg", "");
                        SharedPreUtils.removePre(PersonMessageActivity.this, "user_localHeadImg");
                        realPath = "";
                        hasChangeHead = true;
                        headImgNum = bean.getImage_id();
                    }
                    break;
                case CROP_FROM_CAMERA:
                    if (data != null) {
                        PrintLog.printError(TAG, "-将图片上传到服务器。||||||。");
                        PrintLog.printDebug(TAG, "-----realPath" + realPath + " \n photo :" + PhotoDialog.path);
                        // Shows the cropped file as a 50dp circle, with the default head image as
                        // both placeholder and error image.
                        Picasso.with(this).load(cropFile).error(R.mipmap.general_comment_headimg).placeholder(R.mipmap.general_comment_headimg).resize(CommonUtils.dip2px(this, 50), CommonUtils.dip2px(this, 50)).transform(new CircleTransform()).config(Bitmap.Config.RGB_565).centerCrop().into(personMessageHeadImg);
                        // Switches realPath to the cropped file so the cropped image is what gets
                        // uploaded.
                        if (cropFile != null) {
                            realPath = cropFile.getPath();
                        }
                        PrintLog.printDebug(TAG, "裁剪之后保存的uri :" + cropUri);
                        ImgBean bean = new ImgBean();
                        bean.setImgPath(realPath);
                        bean.setAddFlag(false);
                        bean.setThumbnails_img(realPath);
                        // The loading overlay stays visible while HeadImgUploadTask runs on a new
                        // thread with this bean.
                        personLoadingPart.setVisibility(View.VISIBLE);
                        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.addimg_tip);
                        personLoadingImg.setAnimation(operatingAnim);
                        Thread headImgUploadThread = new Thread(new HeadImgUploadTask(this, bean));
                        headImgUploadThread.start();
                    }
                    break;
            }
        }


    }

    /**
     * Created during construction on the main thread, so upload results sent from the worker
     * thread are handled on the main thread.
     */
    private Handler myHandler = new HeadImgUploadHandler(this);

    /**
     * @param imgBean
     * @function 头像上传
     */
    final void uploadHeadImg(ImgBean imgBean) {
        try {
            // Cleared before any work so submitMessage refuses to save while an upload is in
            // flight; the handler sets it back, also when the upload fails.
            uploadImgSuccess = false;
            File imgFile = new File(imgBean.getImgPath());
            if (imgFile.exists()) {
                // getPictureSize gives {width, height} for the file at that path.
                int[] size = FilePathUtils.getPictureSize(imgBean.getImgPath());
                PrintLog.printDebug(TAG, "-压缩之前--width:" + size[0] + "----height :" + size[1] + "size:" + imgFile.length());
                // A zero width or height means the file could not be read as an image; no upload
                // is attempted and the handler is told that it failed.
                if (size[0] > 0 && size[1] > 0) {
                    Bitmap bitmap = FilePathUtils.compressImageFromFile(imgBean.getImgPath());
                    // The size is read again from the same path after compression, and these
                    // second dimensions are sent with the upload.
                    int[] size1 = FilePathUtils.getPictureSize(imgBean.getImgPath());

                    PrintLog.printDebug(TAG, "压缩后 width:" + size1[0] + "==height=" + size1[1] + "  ==size==" + new File(imgBean.getImgPath()).length() + " bitmap" + bitmap.getByteCount());
                    //上传本地文件
                    ImgBean img = HttpUtil.uploadFiles(AppConfig.UPLOAD_URL, new File(imgBean.getImgPath()), size1[0], size1[1]);
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putSerializable("headImgBean", img);
                    data.putString("filePath", imgBean.getImgPath());
                    msg.setData(data);
                    myHandler.sendMessage(msg);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No upload result: the handler treats the empty message as a failed upload.
        myHandler.sendMessage(new Message());
    }


    /**
     * @param activity
     * @param picUri
     * @param requestCode
     * @function 启动照片裁剪
     */
    public void doCrop(Activity activity, Uri picUri, int requestCode) {
        PrintLog.printDebug(TAG, "裁剪开始 ：" + picUri);
        final ArrayList<CropOption> cropOptions = new ArrayList<>();
        //照片裁剪之后的路径
        String sd = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
        if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            sd = sd.replace("sdcard0", "sdcard1");
        }
        File fileaa = new File(sd);
        if (!fileaa.exists()) {
            fileaa.mkdirs();
        }
        // The millisecond timestamp in the name gives each crop a new file.
        cropFile = new File(fileaa, System.currentTimeMillis() + "_crop.jpg");
        PrintLog.printDebug(TAG, "cropFile :" + cropFile);
        cropUri = Uri.fromFile(cropFile);
        PrintLog.printDebug(TAG, "cropUri :" + cropUri);

        // Implicit crop intent. If no activity can handle it, the method returns without starting
        // anything.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(picUri, "image/*");
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
        int size = list.size();
        if (size != 0) {
            // The output is 200x200 by default. A source narrower than 200 pixels keeps its own
            // size: a 150x120 image gives 150x120, while an 800x600 image gives 200x200.
            int width = 200;
            int height = 200;
            int[] size1 = FilePathUtils.getPictureSize(realPath);
            if (size1[0] > 0 && size1[1] > 0 && size1[0] < 200) {
                width = size1[0];
                height = size1[1];
            }

            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            // With return-data false and EXTRA_OUTPUT set, the crop app writes to cropUri instead
            // of returning a bitmap in the result, and the CROP_FROM_CAMERA branch then loads
            // cropFile.
            intent.putExtra("return-data", false);
            intent.putExtra("circleCrop", true);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            // With exactly one crop app, it is started directly through an explicit component.
            // With several, a dialog lists each app's label and icon, each holding its own
            // explicit copy of the intent. A choice is handled by CropOptionClickListener and a
            // cancel by CropCancelListener, which is given the original picUri.
            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);

                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                activity.startActivityForResult(i, requestCode);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();

                    co.title = activity.getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = activity.getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);

                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                    cropOptions.add(co);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(activity.getApplicationContext(), cropOptions);

                AlertDialog.Builder builder = CommonUtils.getBuilder(activity);
                builder.setTitle("Choose Crop App");
                builder.setAdapter(adapter, new CropOptionClickListener(this, activity, cropOptions, requestCode));

                builder.setOnCancelListener(new CropCancelListener(this, picUri, activity));
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
