/*
 * Message-board screen for one component, whose id comes from the "componentId" intent extra. It
 * shows cached messages at once, then refreshes from the server. Pull-to-refresh and load-more
 * come from XRefreshView, with a header row holding the user's avatar and a tap-to-write field.
 * Loading, submitting, deleting and keyboard events are handled by small helper classes. These
 * read this activity's package-private fields (dataSource, adapter, loadCallBack, views) and the
 * static refreshOrMore, which records whether the last request was the initial load (0), a refresh
 * (1) or a load-more (2), so errors can be shown the right way. initData must run before the input
 * methods are used, since it creates the InputMethodManager and the data source.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LeaveMessage;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.KeyboardListenRelativeLayout;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.leavemessage.adapter.MessageAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 留言详情
 */
public class MessageActivity extends BaseActivity implements TextWatcher,MessageAdapter.DeleteInterface{
    @butterknife.Bind(R.id.message_listView)
    ListView messageListView;
    @butterknife.Bind(R.id.message_xRfreshview)
    XRefreshView xRefreshView;
    @butterknife.Bind(R.id.message_noContent)
    LinearLayout messageNoContent;
    @butterknife.Bind(R.id.message_editPart)
    RelativeLayout messageEditPart;
    @butterknife.Bind(R.id.message_commit_button)
    Button messageCommitButton;
    @butterknife.Bind(R.id.message_exit_button)
    Button messageExitButton;
    @butterknife.Bind(R.id.message_content_textview)
    EditText messageContentTextview;
    @butterknife.Bind(R.id.message_inputNum)
    TextView messageInputNum;
    @butterknife.Bind(R.id.message_layout)
    KeyboardListenRelativeLayout messageLayout;
    @butterknife.Bind(R.id.message_zheZhao)
    View messageZheZhao;


    /**
     * These two views belong to the separately inflated list header, so ButterKnife's bind(this)
     * cannot reach them and initView looks them up by hand.
     */
    private TextView messageInputTextview;
    private RoundImageView messageHeadImageview;
    private InputMethodManager manager;


    /**
     * Static, so one value is shared by every instance and kept after this activity closes. The
     * code here only ever sets it to 1 or 2, never back to 0.
     */
    static int refreshOrMore = 0;
    /**
     * Created in initData; the refresh listener, delete callback and submit callback all call it,
     * so they must not fire before initData.
     */
    ApiRequest<LeaveMessage> dataSource;
    MessageAdapter adapter;
    /**
     * Replaced in initData by whatever list the data source returns from its cache.
     */
    private List<LeaveMessage> dataList = new ArrayList<>();
    /**
     * One callback serves the initial load, refreshes and load-more, so its loadList cannot tell
     * which kind of request produced the result.
     */
    DataLoadCallback<LeaveMessage> loadCallBack = new MessageLoadCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected String setTitle() {
        return "用户留言";
    }

    @Override
    public void initView() {
        // The loading overlay stays over messageLayout until MessageLoadCallback hides it on
        // success or failure.
        showLoadingView(true,messageLayout);
        // The adjust-pan helper is applied only on API 19 and 20. For example, SDK 21 and above
        // skip it.
        if (Build.VERSION.SDK_INT>= 19 && Build.VERSION.SDK_INT < 21) {
            FixAdjustPan.assistActivity(this);
        }
        // Hides the toolbar buttons inherited from BaseActivity that this screen does not use.
        serachButton.setVisibility(View.GONE);//搜索
        userInfoButton.setVisibility(View.GONE);//登录注册
        shareButton.setVisibility(View.GONE);//分享
        moreButton.setVisibility(View.GONE);//更多
        feedBackButton.setVisibility(View.GONE);//意见反馈
        setXrefreshView();

        // The header is inflated without a parent, so its layout params are applied when the
        // ListView adds it.
        View headview = getLayoutInflater().inflate(R.layout.message_head_layout, null);
        messageInputTextview = (TextView) headview.findViewById(R.id.message_inputTextview);
        messageHeadImageview = (RoundImageView) headview.findViewById(R.id.message_headImageview);
        String customerImg = SharedPreUtils.getPreStringInfo(this, "user_customerImg");
        String localHeadImgPath = SharedPreUtils.getPreStringInfo(this, "user_localHeadImg");
        // Avatar priority: a locally stored image file, then the server image URL, which is also
        // stored in AppContext, then the default drawable. Picasso's fit() scales the image to the
        // view and RGB_565 uses 2 bytes per pixel.
        if (!CommonUtils.isEmpty(localHeadImgPath)) {
            Picasso.with(this).load(new File(localHeadImgPath)).error(R.mipmap.general_comment_headimg)
                    .placeholder(R.mipmap.general_comment_headimg).config(Bitmap.Config.RGB_565).fit()
                    .into(messageHeadImageview);
        } else {
            if (!CommonUtils.isEmpty(customerImg)) {
                CommonUtils.setUserHeadImg(this, messageHeadImageview, customerImg);
                AppContext.getInstance().setCustomerHeadImg(customerImg);
            } else {
                messageHeadImageview.setImageResource(R.mipmap.general_comment_headimg);
            }
        }
        // The header is added before setAdapter; older Android versions reject addHeaderView after
        // an adapter is set. It also takes list position 0.
        messageListView.addHeaderView(headview);
        adapter=new MessageAdapter(this);
        // The adapter reports deletions and an emptied list back through deleteCallBack and
        // noDataCallBack.
        adapter.setDeleteInterface(this);
        messageListView.setAdapter(adapter);
        // This activity's onClick handles the header field, the commit and cancel buttons, and the
        // mask.
        messageInputTextview.setOnClickListener(this);
        messageContentTextview.addTextChangedListener(this);
        messageCommitButton.setOnClickListener(this);
        messageExitButton.setOnClickListener(this);
        // When the keyboard is dismissed by the system, the edit panel is collapsed as well.
        messageLayout.setOnKeyboardStateChangedListener(new KeyboardStateListener(this));
        messageZheZhao.setOnClickListener(this);
    }
    /**
     * 初始化下啦控件
     */
    private void setXrefreshView() {
        xRefreshView.setPullRefreshEnable(true);//是否可以下拉刷新
        xRefreshView.setPullLoadEnable(true);//设置是否可以上拉加载
        xRefreshView.setAutoLoadMore(false);//滑到底部自动加载
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(500);
        xRefreshView.setMoveForHorizontal(false);
        xRefreshView.setXRefreshViewListener(new XRefreshListener(this));
    }

    @Override
    public void initData() {
        // Must be set here before any click can reach showInputMethod or hideInputMethod, which
        // both use it.
        manager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // If the extra is missing, null goes into the request map and the cache key ends in
        // "null".
        String componentId=getIntent().getStringExtra("componentId");
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "leaveMessage");
        dataMap.put("method", "list");
        dataMap.put("componentId",componentId);
        Type type = new LeaveMessageListTypeToken(this).getType();
        //初始化数据相关类
        dataSource = new ApiRequest<>(dataMap.get("model") + dataMap.get("method") + componentId, true, true,
                dataMap, this, LeaveMessage.class, type);
        dataList = dataSource.getDataList();
        // With a non-empty cache the list is shown immediately and a background refresh follows.
        // Otherwise a normal first load runs with refreshOrMore left as it was.
        if (dataList != null && dataList.size() > 0) {
            PrintLog.printError("BaseActivity", "从缓存中获取到数据");
            messageNoContent.setVisibility(View.GONE);
            messageListView.setVisibility(View.VISIBLE);
            adapter.setResultList(dataList);
            adapter.notifyDataSetChanged();
            // Load-more is closed when the cache already holds every item. For example, 20 cached
            // of a total of 20 is complete, while 20 of 35 leaves load-more open.
            if (dataList != null && dataList.size() >= dataSource.getTotalCount()) {
                xRefreshView.setLoadComplete(true);
            } else {
                xRefreshView.setLoadComplete(false);
            }
            // Marked as a refresh so that a failure only stops the refresh header instead of
            // covering the cached list with the error page.
            refreshOrMore = 1;
            dataSource.refreshData(loadCallBack);
        } else {
            dataSource.loadData(loadCallBack);
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.message_inputTextview://显示输入框
                PrintLog.printDebug("BaseActivity","显示输入框显示键盘");
                // The input panel opens only when skipLoginPage returns false.
                boolean result= CommonUtils.skipLoginPage(this);
                if (!result){
                    showInputMethod();
                }
                break;
            case R.id.message_commit_button://提交留言信息
                PrintLog.printDebug("BaseActivity","提交留言信息");
                submitMessage();
                break;
            // The cancel button falls through to the mask case, so both hide the keyboard and the
            // panel.
            case R.id.message_exit_button://取消按钮隐藏键盘 和 输入框
            case R.id.message_zheZhao:
                PrintLog.printDebug("BaseActivity","点击取消按钮隐藏键盘 和 输入框");
                hideInputMethod();
                break;
        }
    }

    /**
     * 发布留言
     */
    private void submitMessage() {
        PrintLog.printDebug("BaseActivity","提交留言消息");
        HashMap<String,String> map=new HashMap<>();
        map.put("model","leaveMessage");
        map.put("method","add");
        // The message is sent only when checkIsNull returns false for the content field.
        boolean result=CommonUtils.checkIsNull(this,messageContentTextview,"请输入留言内容");
        if (!result){
            // The text goes through replaceSpecialChar before it is put into the request.
            map.put("content",CommonUtils.replaceSpecialChar(messageContentTextview.getText().toString()));
            map.put("componentId",getIntent().getStringExtra("componentId"));
            // The post overlay is removed by SubmitCallback on both the success and the error
            // path.
            showPostLoadingView(true,messageLayout);
            // A separate ApiRequest from dataSource is used for the post, so the list request and
            // its cache are not involved.
            new ApiRequest<>(this).postRequest(map,new SubmitCallback(this));
        }
    }

    /**
     * The panel is made visible and focused before showSoftInput, because the soft keyboard is
     * only shown for a focused view. The mask then catches taps outside the panel.
     */
    private void showInputMethod() {
        messageEditPart.setVisibility(View.VISIBLE);
        messageContentTextview.requestFocus();
        manager.showSoftInput(messageContentTextview, 0);
        messageNoContent.setVisibility(View.GONE);
        messageZheZhao.setVisibility(View.VISIBLE);
    }

    /**
     * Package-private and final so SubmitCallback can call it after a successful post.
     */
    final void hideInputMethod(){
        // The keyboard is hidden through the field's window token, which works even if focus has
        // moved.
        manager.hideSoftInputFromWindow(messageContentTextview.getWindowToken(),0);
        messageEditPart.setVisibility(View.GONE);
        messageZheZhao.setVisibility(View.GONE);
        // The empty-state view comes back only when the adapter's viewList holds no items, undoing
        // what showInputMethod hid.
        if (adapter!=null&&adapter.viewList.size()==0){
            messageNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The count is taken from the field itself. For example, "hello" shows "5/200" and themes the
     * commit button, while an empty field shows "0/200" with a grey button. This method only
     * displays the 200, it does not cut the text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        PrintLog.printDebug("BaseActivity","onTextChanged :"+s);
        int num = 0;
        CharSequence text = messageContentTextview.getText();
        if (text != null) {
            num = text.length();
        }
        if(num==0){
            CommonUtils.setThemeCheckViewBackground(this,messageCommitButton, Color.parseColor("#D3D3D3"));
        }else{
            CommonUtils.setThemeCheckViewBackground(this,messageCommitButton);
        }
        messageInputNum.setText(num + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up each @Bind id in the activity's current view hierarchy, so it can only
        // find views after a content view exists.
        ButterKnife.bind(this);
    }

    /**
     * 删除留言回调
     */
    @Override
    public void deleteCallBack() {
        // The no-argument Handler posts to the current thread's Looper. The list is refreshed 1000
        // ms after a delete.
        new Handler().postDelayed(new DelayedRefreshRunnable(this),1000);
    }

    @Override
    public void noDataCallBack() {
        // Called by the adapter when its list becomes empty.
        messageNoContent.setVisibility(View.VISIBLE);
    }
}
