/*
 * Screen for taking part in an event: the user writes a title and content, may insert emoji into
 * the content and attaches photos that upload in the background before posting. Chosen or captured
 * images go into picList, which the grid adapter shows; while there are fewer than six entries, a
 * trailing placeholder bean serves as the add button. Each new batch starts a background thread
 * that compresses and uploads the images not yet uploaded and posts one SCAN_OK message per image
 * to myHandler. imgIds collects the uploaded ids, or "error" for failures, each followed by a
 * comma, and submitMessage checks the text, checks that every image has an id, then sends the
 * request. picList, imgIds and the adapter's viewList are shared between these steps, and a
 * deletion in the grid rebuilds imgIds from the remaining images.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.KeyboardListenRelativeLayout;
import com.ixtalor.qingkcloud.general.commonview.PhotoDialog;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.DisplayUtils;
import com.ixtalor.qingkcloud.helper.FilePathUtils;
import com.ixtalor.qingkcloud.helper.HttpUtil;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.paike.adapter.JoinPicAdapter;
import com.tb.emoji.Emoji;
import com.tb.emoji.EmojiUtil;
import com.tb.emoji.FaceFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinActivity extends BaseActivity implements TextWatcher, JoinPicAdapter.IChangeImgNum, FaceFragment.OnEmojiClickListener {
    @Bind(R.id.join_titleView)
    EditText joinTitleView;//标题
    @Bind(R.id.join_contentView)
    EditText joinContentView;
    @Bind(R.id.join_img)
    ImageView joinImg;//发布图片显示
    @Bind(R.id.join_biaoQing)
    ImageView joinBiaoQing;//表情
    @Bind(R.id.join_textNum)
    TextView joinTextNum;
    @Bind(R.id.join_imgGridView)
    GridView joinImgGridView;
    @Bind(R.id.join_addImg)
    LinearLayout joinAddImg;
    @Bind(R.id.emojContainer)
    RelativeLayout emojContainer;
    @Bind(R.id.join_bottomPart)
    RelativeLayout joinBottomPart;
    @Bind(R.id.join_Layout)
    KeyboardListenRelativeLayout joinLayout;
    @Bind(R.id.join_picNum)
    TextView joinPicNum;
    @Bind(R.id.join_biaotiDel)
    ImageView joinBiaotiDel;//删除标题图片
    @Bind(R.id.join_totalCount)
    TextView joinTotalCount;

    /**
     * Static, so the value is shared by every instance of this screen rather than kept per
     * activity.
     */
    static boolean sIsKeyboardShowing;
    /**
     * Computed once when the class loads, from DisplayUtils' default, and not from the measured
     * keyboard.
     */
    static int keyBoardHeight = DisplayUtils.getDefaultKeyboardHeight();

    public FaceFragment faceFragment;//表情Fragment
    private InputMethodManager inputManager;//软键盘管理类
    /**
     * Display order of the attached images. It holds at most one add placeholder, and only as the
     * last entry.
     */
    ArrayList<ImgBean> picList = new ArrayList<ImgBean>();    //上传picList 存储对象---
    private PhotoDialog dialog;
    JoinPicAdapter adapter;
    /**
     * Comma-terminated ids such as "12,15,". submitMessage strips the final comma before sending
     * and puts it back when it refuses to send.
     */
    StringBuffer imgIds;
    /**
     * Static handle to the latest instance, set at the end of initView.
     */
    public static JoinActivity joinInstance;

    /**
     * PAGE_OK is sent once, 500 ms after initView. SCAN_OK carries one image's upload result from
     * UploadFiles.
     */
    private static final int PAGE_OK = 0;
    private static final int SCAN_OK = 1;
    private Handler myHandler = new JoinMessageHandler(this);
    /**
     * firstClick and isShowEmoj together decide whether the emoji button opens the panel or brings
     * back the keyboard.
     */
    private boolean firstClick = true;
    boolean isShowEmoj = false;

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join;
    }

    @Override
    protected String setTitle() {
        return "参与活动";
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {
        DisplayUtils.init(this);
        detectKeyboard();
        // Hides the base toolbar buttons, then re-shows moreButton relabelled as the post button
        // that triggers submission.
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        moreButton.setText("发布");
        moreButton.setVisibility(View.VISIBLE);
        joinExitButton.setVisibility(View.VISIBLE);
        joinImg.setOnClickListener(this);
        joinBiaoQing.setOnClickListener(this);
        joinAddImg.setOnClickListener(this);
        joinTitleView.addTextChangedListener(this);
        joinBiaotiDel.setOnClickListener(this);
        moreButton.setOnClickListener(new JoinSubmitClickListener(this));
        joinExitButton.setOnClickListener(new JoinCloseClickListener(this));
        joinTitleView.setOnTouchListener(new JoinLimit30TouchListener(this));
        joinContentView.setOnTouchListener(new JoinLimit500TouchListener(this));
        // The activity is the TextWatcher for all three fields. onTextChanged works out which
        // field changed from focus, not from its arguments.
        joinTotalCount.addTextChangedListener(this);
        joinContentView.addTextChangedListener(this);
        faceFragment = FaceFragment.newInstance();
        // The emoji panel lives inside emojContainer, so showing or hiding that container shows or
        // hides the panel.
        getSupportFragmentManager().beginTransaction().add(R.id.emojContainer, faceFragment).commit();
        joinLayout.setOnKeyboardStateChangedListener(new JoinKeyboardStateListener(this));
        imgIds = new StringBuffer();
        // Signals the handler that the page has finished setting up, half a second after the views
        // are wired.
        myHandler.sendEmptyMessageDelayed(PAGE_OK, 500);
        joinInstance = this;
    }

    //提交信息
    final void submitMessage() {
        // Read from the launching Intent; getStringExtra gives null when the extra is absent, and
        // that null is put in the map as is.
        String snapId = this.getIntent().getStringExtra("snapId");
        PrintLog.printDebug("BaseActivity", "提交活动信息-----snapId = " + snapId);
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("model", "snap");
        requestMap.put("method", "add");
        requestMap.put("snapId", snapId);
        Editable editTitle = joinTitleView.getEditableText();
        if (editTitle == null || CommonUtils.isEmpty(editTitle.toString())) {
            ToaskShow.showToast(this, "请输入标题", Toast.LENGTH_SHORT);
            return;
        }
        if (editTitle.length() > 30 || editTitle.length() < 2) {
            ToaskShow.showToast(this, "标题请填写2-30个字", Toast.LENGTH_SHORT);
            return;
        }
        if (CommonUtils.isContainsEmojiCharacter(editTitle.toString())) {
            ToaskShow.showToast(this, "标题不能输入表情", Toast.LENGTH_SHORT);
            return;
        }
        String title = CommonUtils.replaceSpecialChar(editTitle.toString());
        title = CommonUtils.replaceSpecialChar(title);
        requestMap.put("title", title);

        Editable editContent = joinContentView.getEditableText();
        if (editContent == null || CommonUtils.isEmpty(editContent.toString())) {
            ToaskShow.showToast(this, "请输入内容", Toast.LENGTH_SHORT);
            return;
        }
        if (editContent.length() > 500 || editContent.length() < 2) {
            ToaskShow.showToast(this, "内容请填写2-500个字", Toast.LENGTH_SHORT);
            return;
        }
        String content = CommonUtils.replaceSpecialChar(editContent.toString());
        requestMap.put("content", content);
        if (imgIds.length() > 0) {
            // Strips the trailing comma in place, e.g. "12,15," becomes "12,15", so the split
            // yields exactly one element per id.
            imgIds = imgIds.deleteCharAt(imgIds.length() - 1);
            PrintLog.printDebug("BaseActivity", "---imgIDS--" + imgIds.toString());
            String[] imgArray = imgIds.toString().split(",");
            if (imgIds.toString().contains("error")) {
                ToaskShow.showToast(this, "请删除上传失败的图片后发布", Toast.LENGTH_SHORT);
                // Puts the comma back before returning, so the buffer again ends in a comma and
                // the next submit can strip it.
                imgIds.append(",");
                return;
            }
            //判断最后一位是否为添加图片的占位项
            if (picList.get(picList.size() - 1).isAddFlag()) {
                if (imgArray.length != picList.size() - 1) {
                    ToaskShow.showToast(this, "图片尚未上传完成，请稍等片刻", Toast.LENGTH_SHORT);
                    imgIds.append(",");
                    return;
                }
            } else {
                if (imgArray.length != picList.size()) {
                    ToaskShow.showToast(this, "图片尚未上传完成，请稍等片刻", Toast.LENGTH_SHORT);
                    imgIds.append(",");
                    return;
                }
            }
            StringBuffer realimgIds;
            if (imgIds.toString().contains("error")) {
                StringBuffer temp = new StringBuffer();
                for (int i = 0; i < imgArray.length; i++) {
                    if (!"error".equals(imgArray[i]))
                        temp.append(imgArray[i] + ",");
                }
                realimgIds = temp.deleteCharAt(temp.length() - 1);
            } else {
                realimgIds = imgIds;
            }
            requestMap.put("imgIds", realimgIds.toString());//发布imgID
        } else {
            ToaskShow.showToast(JoinActivity.this, "请先上传图片", Toast.LENGTH_SHORT);
            return;
        }

        // The loading view covers joinLayout while the request runs; JoinSubmitResponseHandler
        // receives the result.
        showPostLoadingView(true, joinLayout);
        new ApiRequest<String>(JoinActivity.this).sendRequest(requestMap, new JoinSubmitResponseHandler(this));
    }

    /**
     * The dialog is created first because the adapter takes it. The adapter gets the same picList
     * object, and this activity as the callback for image-count changes.
     */
    @Override
    public void initData() {
        inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        createDialog();
        adapter = new JoinPicAdapter(this, dialog);
        adapter.setResultList(picList);
        adapter.setChangePicNum(this);
        joinImgGridView.setAdapter(adapter);


    }

    //创建选择图片的dialog
    private void createDialog() {
        // The select count given here is the current picList size; the add-image click resets it
        // to the count of real images.
        dialog = new PhotoDialog(this, R.style.Dialog_Fullscreen);
        dialog.setType("addWorksPage");
        dialog.setSelectNum(picList.size());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Hides the keyboard and emoji panel and shows the add button when no image exists,
            // otherwise the grid. Resetting firstClick makes the next emoji tap open the panel.
            case R.id.join_img:
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                emojContainer.setVisibility(View.GONE);
                if (picList.size() <= 0) {
                    joinAddImg.setVisibility(View.VISIBLE);
                } else {
                    joinImgGridView.setVisibility(View.VISIBLE);
                }
                firstClick = true;
                break;
            case R.id.join_biaoQing:
                joinImg.setImageResource(R.mipmap.bt_fabu_tupian);
                joinImgGridView.setVisibility(View.GONE);
                joinAddImg.setVisibility(View.GONE);
                // The panel opens on the very first tap or while isShowEmoj is set; otherwise the
                // keyboard is shown again. The flag flips on every tap.
                if (isShowEmoj || firstClick) {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    joinBiaoQing.setImageResource(R.mipmap.bt_fabu_jianpan);
                    emojContainer.setVisibility(View.VISIBLE);
                    firstClick = false;
                } else {
                    inputManager.showSoftInput(getCurrentFocus(), 0);
                    joinBiaoQing.setImageResource(R.mipmap.bt_fabu_biaoqing);
                }
                isShowEmoj = !isShowEmoj;
                break;
            case R.id.join_addImg://增加图片
                if (dialog == null) {
                    createDialog();
                }
                // Passes the number of real images, leaving out the placeholder: three images plus
                // placeholder (size 4) gives 3.
                if (picList.size() == 0) {
                    dialog.setSelectNum(0);
                } else if (picList.get(picList.size() - 1).isAddFlag()) {
                    dialog.setSelectNum(picList.size() - 1);
                } else {
                    dialog.setSelectNum(picList.size());
                }
                dialog.show();
                break;
            case R.id.join_biaotiDel:
                // Clearing the text fires onTextChanged too, but the icon is hidden here directly.
                joinTitleView.setText("");
                joinBiaotiDel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @Bind are filled only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The displayed count is the title's character count when the title has focus, otherwise
        // the content's count from EmojiUtil.countText.
        int count = 0;
        if (joinTitleView.hasFocus()) {
            Editable edittext = joinTitleView.getText();
            if (edittext != null && edittext.length() > 0) {
                joinBiaotiDel.setVisibility(View.VISIBLE);
                count = edittext.length();
            } else {
                joinBiaotiDel.setVisibility(View.GONE);
            }
        } else {
            Editable edittext = joinContentView.getText();
            if (edittext != null) {
                count = EmojiUtil.countText(this, edittext.toString());
            }
            // At 500 or more, the content field's maximum length is pinned to its current raw
            // string length, so nothing more can be typed. Below 500 the limit is lifted again.
            // The shown count is capped at 500.
            if (count >= 500) {
                InputFilter[] filters = {new InputFilter.LengthFilter(edittext.toString().length())};
                joinContentView.setFilters(filters);
                count = 500;
            } else {
                InputFilter[] filters = {new InputFilter.LengthFilter(Integer.MAX_VALUE)};
                joinContentView.setFilters(filters);
            }
        }
        joinTextNum.setText("" + count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //获取选择的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 1:
                if (intent != null) {
                    ArrayList<ImgBean> checked_list = (ArrayList<ImgBean>) intent.getSerializableExtra("checked_list");
                    //移除末尾的添加图片占位项
                    if (picList.size() > 0) {
                        ImgBean entity = picList.get(picList.size() - 1);
                        if (entity.isAddFlag()) {
                            picList.remove(entity);
                        }
                    }
                    // New images go after the existing ones, once the old placeholder has been
                    // removed, so the placeholder can be re-added last.
                    picList.addAll(checked_list);
                    joinAddImg.setVisibility(View.GONE);
                    joinImgGridView.setVisibility(View.VISIBLE);
                    joinPicNum.setText("" + picList.size());
                    joinPicNum.setVisibility(View.VISIBLE);
                    // A placeholder is added only while the list has fewer than six entries: five
                    // images give six entries, and six images leave no add slot.
                    if (picList.size() < 6) {
                        ImgBean imgBean = new ImgBean();
                        imgBean.setAddFlag(true);
                        picList.add(imgBean);
                    }
                    adapter.setResultList(picList);
                    adapter.notifyDataSetChanged();
                    // Starts an upload thread; UploadFiles skips images already uploaded, so
                    // repeated batches only send the new ones.
                    new Thread(new UploadFilesTask(this)).start();

                }
                break;

            case 2://拍照图片设置
                String realPath = PhotoDialog.path;
                PrintLog.printDebug("BaseActivity", "-------tupia图片路径 ：realPath = " + realPath);
                //移除末尾的添加图片占位项
                if (picList.size() > 0) {
                    ImgBean entity = picList.get(picList.size() - 1);
                    if (entity.isAddFlag()) {
                        picList.remove(entity);
                    }
                }
                // The rotation task is posted to the main looper, so it runs after this method
                // returns and after the bean below has been added.
                new Handler().post(new PictureRotateTask(this, realPath));

                ImgBean entity = new ImgBean();
                entity.setImgPath(realPath);
                entity.setAddFlag(false);
                entity.setThumbnails_img(realPath);
                entity.setImgName(PhotoDialog.fileName);
                entity.setUploadComplete(false);
                picList.add(entity);
                joinPicNum.setText("" + picList.size());
                joinPicNum.setVisibility(View.VISIBLE);
                //---增加限制----------
                if (picList.size() < 6) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setAddFlag(true);
                    picList.add(imgBean);
                }
                adapter.setResultList(picList);
                // The grid refresh is delayed by two seconds, giving the posted rotation task time
                // to run first.
                new Handler().postDelayed(new JoinAdapterRefreshTask(this), 2000);
                joinAddImg.setVisibility(View.GONE);
                joinImgGridView.setVisibility(View.VISIBLE);
                //上传图片
                if (!CommonUtils.isNetOk(this)) {
                    ToaskShow.showToast(this, "网络已断开，请稍后重试", Toast.LENGTH_SHORT);
                    return;
                }
                new Thread(new JoinUploadFilesTask(this)).start();
                break;
        }
    }

    //向服务器上传图片；一次只跑一轮，上传的是这一轮开始时的图片，页面上的增删不影响这一轮
    final synchronized void UploadFiles() {
        PrintLog.printDebug("BaseActivity", "向服务器上传图片开始 ");
        List<ImgBean> picked = new ArrayList<ImgBean>(picList);
        // Nothing is uploaded when the first entry is the placeholder, which is the case whenever
        // the list holds no real image.
        if (picked.size() > 0 && (!picked.get(0).isAddFlag())) {
            for (int i = 0; i < picked.size(); i++) {

                ImgBean entity = picked.get(i);
                if (!entity.isAddFlag()) {
                    try {
                        File file = new File(entity.getImgPath());
                        // Files that are gone or already uploaded are skipped. Their index is
                        // still counted, so positions keep matching the snapshot.
                        if (file.exists() && (!entity.isUploadComplete())) {
                            PrintLog.printDebug("BaseActivity", "未上传过的开始上传" + i);
                            int[] pictureSize = FilePathUtils.getPictureSize(entity.getImgPath());
                            PrintLog.printDebug("BaseActivity", "-压缩之前--width:" + pictureSize[0] + "----height :" + pictureSize[1] + "size:" + file.length());
                            // A zero or negative width or height means the size could not be read,
                            // and the image is skipped without a message.
                            if (pictureSize[0] > 0 && pictureSize[1] > 0) {
                                Bitmap bitmap = null;
                                // The compressed copy, under the same name in the app's image folder,
                                // is what is measured and uploaded; the user's own file stays as it is.
                                String uploadPath = AppConfig.DEFAULT_SAVE_IMAGE_PATH + "upload/" + file.getName();
                                bitmap = FilePathUtils.compressImageFromFile(entity.getImgPath(), uploadPath);
                                int[] mysize = FilePathUtils.getPictureSize(uploadPath);
                                File filetemp = new File(uploadPath);
                                PrintLog.printDebug("BaseActivity", "压缩后 width:" + mysize[0] + "==height=" + mysize[1] + "  ==size==" + filetemp.length() + " bitmap" + bitmap.getByteCount());
                                // The upload returns a new ImgBean. It replaces the local variable
                                // only; the handler updates the picked image, handed on as obj.
                                entity = HttpUtil.uploadFiles(AppConfig.UPLOAD_URL, filetemp, mysize[0], mysize[1]);
                                Message msg = new Message();
                                msg.obj = picked.get(i);
                                Bundle data = new Bundle();
                                // Position is the index in the snapshot, which can differ from
                                // picList if the user deleted images meanwhile.
                                data.putInt("position", i);
                                data.putSerializable("imgBean", entity);
                                msg.setData(data);
                                msg.what = SCAN_OK;
                                myHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed compression or upload marks the image failed, as a null result does.
                        Message msg = myHandler.obtainMessage(SCAN_OK, picked.get(i));
                        msg.getData().putInt("position", i);
                        myHandler.sendMessage(msg);
                    }


                }
            }
        }
    }

    /**
     * Listens for layout passes on the layout's root view, where keyboard show and hide changes
     * appear as size changes.
     */
    private void detectKeyboard() {
        ViewGroup contentContainer = (ViewGroup) findViewById(android.R.id.content);
        final View contentView = contentContainer.getChildAt(0);
        if (contentView != null) {
            final ViewTreeObserver vto = contentView.getViewTreeObserver();
            if (vto != null)
                vto.addOnGlobalLayoutListener(new JoinKeyboardLayoutListener(this, contentView));
        }
    }

    final void updateEmotionPanelHeight(int keyboardHeight) {

    }

    /**
     * update the {@link android.view.WindowManager.LayoutParams}'s softInputMode
     */
    final void updateSoftInputMethod(Activity activity, int windowSoftInputMode) {
        if (!activity.isFinishing()) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            if (attributes.softInputMode != windowSoftInputMode) {
                attributes.softInputMode = windowSoftInputMode;
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * Acts only on the content field: a delete key press is simulated, then the text is
     * re-rendered so emoji images stay in step with the cursor.
     */
    @Override
    public void onEmojiDelete() {
        if (!joinContentView.getText().toString().isEmpty()) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            joinContentView.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            displayTextView(joinContentView.getSelectionStart(), true);
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        // The title accepts no emoji; in the content, the emoji text is inserted at the cursor, or
        // appended when there is no selection (index −1).
        if (joinTitleView.hasFocus()) {
            ToaskShow.showToast(this, "标题暂不支持输入自定义表情", Toast.LENGTH_SHORT);
        } else {
            int index = joinContentView.getSelectionStart();
            if (emoji != null) {
                Editable editable = joinContentView.getEditableText();
                if (index < 0) {
                    editable.append(emoji.getContent());
                } else {
                    editable.insert(index, emoji.getContent());
                }
            }
            // The new cursor sits just after the inserted text: an insertion at index 4 of text 6
            // characters long gives 10.
            displayTextView(index + emoji.getContent().length(), false);
        }
    }

    /**
     * Redraws the content field with emoji images, placing the cursor at cursorPosition. A failure
     * is only printed, leaving the text as it is.
     */
    private void displayTextView(int cursorPosition, boolean isDeleteAction) {
        try {
            EmojiUtil.displayEmojiText(joinContentView, joinContentView.getText().toString(),
                    this, cursorPosition, isDeleteAction);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //适配器回调方法.
    @Override
    public void imgNumCallBack(int position) {
        // The adapter's list is read after its deletion. More than one entry means at least one
        // real image remains, and the shown number leaves out a trailing placeholder.
        int count = adapter.viewList.size();
        if (count > 1) {
            if (adapter.viewList.get(count - 1).isAddFlag()) {
                joinPicNum.setText("" + (adapter.getCount() - 1));
            } else {
                joinPicNum.setText("" + (adapter.getCount()));
            }
            // From here on picList is the adapter's own list object, so later changes to either
            // are seen by both.
            picList = (ArrayList<ImgBean>) adapter.viewList;
            PrintLog.printDebug("BaseActivity", "删除之后的长度  ： " + picList.size());
            //删除之后imgID的变化处理：按剩下的图片重写
            rebuildImgIds();
            PrintLog.printDebug("BaseActivity", "--删除之后 -imgIDS--" + imgIds.toString());
        } else {
            joinPicNum.setVisibility(View.GONE);
            imgIds = new StringBuffer();
        }
    }

    /**
     * 按图片列表的顺序重写 imgIds：上传完成的图片写它的id，上传失败的写 error，还在上传的不写；每项后面带逗号
     */
    final void rebuildImgIds() {
        // Order follows picList: ids [7 uploaded, failed, still uploading, placeholder] give
        // "7,error,". Failure is detected by the bean's drawable being the upload-failed image.
        imgIds = new StringBuffer();
        for (ImgBean bean : picList) {
            if (bean.isUploadComplete()) {
                imgIds.append(bean.getImage_id() + ",");
            } else if (bean.getDrawableId() == R.mipmap.pic_fabu_scshibai) {
                imgIds.append("error,");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        PrintLog.printDebug("BaseActivity", "强制屏幕转换 ");
        super.onConfigurationChanged(newConfig);
        // Landscape is never kept: on rotating to it, the screen is forced back to portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


}
