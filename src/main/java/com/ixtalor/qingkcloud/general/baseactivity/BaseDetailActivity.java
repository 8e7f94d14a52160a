/*
 * Base activity for detail screens. It fetches an item's details or the next item through
 * ApiRequest, adds and removes favourites, keeps watch progress in shared preferences, and shows a
 * comment input panel over a layout the caller supplies. addViewOnKeyBoard builds that panel and
 * wires its keyboard, emoji and send handlers. Several paths close the panel: an overlay tap, the
 * keyboard hiding outside emoji mode, a successful post, and the back key. Each path removes the
 * view, resets the shared flags and removes the emoji fragment. The many empty methods are hooks
 * for subclasses.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.commonview.CommentLayout;
import com.ixtalor.qingkcloud.general.commonview.KeyboardListenRelativeLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.DisplayUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.InputMethodUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.paike.WorkDetailActivity;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;
import com.ixtalor.qingkcloud.mvc.paike.presenter.WorksDetailTopPresenter;
import com.tb.emoji.Emoji;
import com.tb.emoji.FaceFragment;
import com.tb.emoji.EmojiUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Implements FaceFragment.OnEmojiListener so the emoji fragment that addViewOnKeyBoard adds can
 * report picks and deletions to onEmojiClick and onEmojiDelete; the type parameter is not used by
 * the code here.
 */
public abstract class BaseDetailActivity<T> extends BaseActivity implements FaceFragment.OnEmojiListener{

	private final String TAG = "BaseDetailActivity";
	/**节目编号**/
	public String programId;
	/**节目类型**/
	public String programType;
	
	/**
	 * Set only when addViewOnKeyBoard receives a non-null layout; it decides the posting path and
	 * whether the back key tears the panel down.
	 */
	public CommentLayout cListLayout;

	/**评论输入框的主页面**/
	public KeyboardListenRelativeLayout commentLayout;
	/**
	 * Null until addViewOnKeyBoard runs. The text watcher and hideSoftInputFromWindow check for
	 * that, but the emoji callbacks expect the panel to exist.
	 */
	EditText commentContentEditText;
	 /**
	  * Draft text saved when the keyboard hides and the panel closes, restored when the panel is
	  * next built, and cleared after a successful post.
	  */
	 String contentText;
	TextView inputNum;
	/**
	 * Assigned in addViewOnKeyBoard from the field's context; every close path uses it to hide the
	 * keyboard.
	 */
	InputMethodManager inputManager;
	Button sendButton;
	/**
	 * Becomes true on the first KEYBOARD_STATE_SHOW, so repeated show events do not redo the
	 * layout. Each close path resets it.
	 */
	public Boolean editTextShow=false;//标记输入框是否显示;
	/**
	 * Filled by CommonUtils.getKeyboardHeight; a negative value together with a comment list
	 * layout adds a status-bar-height bottom margin to the panel.
	 */
	int keyBoardHeight = 0;
	/**添加表情标识**/
	public boolean isShowEmoj=false;
	/***评论添加**/
	CommentLayout.CommentCallBack commentCallBack = new CommentLayout.CommentCallBack() {
		// Passed to cListLayout.postCommentData. On success the panel closes and the draft is
		// dropped, so the next panel opens empty with a grey send button.
		@Override
		public void commentCallBack() {
			PrintLog.printDebug(TAG, "添加评论成功 =====  隐藏输入框");
			contentText = null;
			isShowEmoj = false;
			// The keyboard is hidden with the field's token while the field is still attached; the
			// panel is removed on the next line.
			inputManager.hideSoftInputFromWindow(commentContentEditText.getWindowToken(), 0);
			rootView.removeView(commentLayout);
			editTextShow = false;
			isNumZero = true;
			// Removes the FaceFragment that addViewOnKeyBoard added, because each new panel adds a
			// fresh instance.
			getSupportFragmentManager().beginTransaction().remove(faceFragment).commit();
		}

		@Override
		public void addErrorListener() {
			// A failed post leaves the panel open and makes the overlay clickable so a tap can
			// still close it.
			extraRelayout.setClickable(true);
		}
	};
	/*****点评回调监听***/
	WorkCommentModel.IComment iComment=new  WorkCommentModel.IComment(){
		@Override
		public void commitDataListenwe() {
		}
		// Used on the presenter path through WorkDetailActivity.addComment and closes the panel
		// the same way commentCallBack does; of the other methods, only netErrorListener acts.
		public void addCommentListener(){
			PrintLog.printDebug(TAG, "添加评论成功   隐藏输入框");
			contentText = null;
			isShowEmoj = false;
			inputManager.hideSoftInputFromWindow(commentContentEditText.getWindowToken(), 0);
			rootView.removeView(commentLayout);
			editTextShow = false;
			isNumZero = true;
			getSupportFragmentManager().beginTransaction().remove(faceFragment).commit();
		}
		@Override
		public void noDataListener() {
		}
		@Override
		public void updateCommentText() {
		}
		@Override
		public void hasDataListener(List<CommentBean> result, int totalCount) {
		}
		@Override
		public void netErrorListener() {
			extraRelayout.setClickable(true);
		}

	};
	/***字数是否超过200**/
	Boolean isLengthMax = false;
	/****字数为0时  发送按钮设置为不可用的颜色**/
	Boolean isNumZero = true;
	/**
	 * Transparent area of the panel; tapping it closes the panel.
	 */
	RelativeLayout extraRelayout;

	/**
	 * Host layout for the panel, taken from the rooView argument of addViewOnKeyBoard.
	 */
	public RelativeLayout rootView;
	LinearLayout editPartLayout;
	/**
	 * Holds the FaceFragment; shown only in emoji mode, in the space the keyboard used.
	 */
	RelativeLayout emojContainer;
	/**
	 * New instance per panel; added in addViewOnKeyBoard and removed on each close path.
	 */
	public FaceFragment faceFragment;
	/**
	 * Updates the "n/200" counter and the send button colour from EmojiUtils.getTextLength, and
	 * caps input once the count passes 200.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Skips updates while the field is missing or not in a window. In addViewOnKeyBoard
			// the draft is set before the panel is attached, so this returns early there and the
			// counter is set by hand.
			if(commentContentEditText == null || commentContentEditText.getWindowToken() == null) {
				return;
			}
			Editable e = commentContentEditText.getText();
			int result = 0;
			if(e != null) {
				result = EmojiUtils.getTextLength(BaseDetailActivity.this, e.toString());
			}
			// For example, a count of 12 shows "12/200".
			inputNum.setText(result+"/200");
			// An empty field greys out the send button, and isNumZero marks that state so the
			// theme colour comes back on the first character.
			if( result == 0 ){
				isNumZero = true;
				CommonUtils.setThemeCheckViewBackground(BaseDetailActivity.this, sendButton, Color.parseColor("#D3D3D3"));
			}else if(result>200){
				isLengthMax = true;
				// Over 200, the filter is pinned to the text's current length, so further typing
				// is blocked until text is deleted. isLengthMax also makes onEmojiClick ignore new
				// emoji.
				commentContentEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(e.length()) });
				// Paints the first three characters red. Any count of 201 to 999 has three digits,
				// so "203/200" shows "203" in red.
				SpannableStringBuilder builder = new SpannableStringBuilder(inputNum.getText().toString());
				ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF0000);
				builder.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				inputNum.setText(builder);
			}else {
				// The theme colour is repainted only when leaving the empty state, not on every
				// keystroke.
				if(isNumZero){
					if (sendButton != null) {
						CommonUtils.setThemeCheckViewBackground(BaseDetailActivity.this, sendButton);
					}
				}
				// Back in range (1 to 200). The flags are cleared so the next overflow repaints,
				// the length filter is lifted and the field is re-enabled.
				isNumZero =false;
				if(isLengthMax){
					commentContentEditText.setFilters(new InputFilter[0]);
				}
				isLengthMax = false;
				commentContentEditText.setClickable(true);
				commentContentEditText.setEnabled(true);
			}
		}

		@Override public void afterTextChanged(Editable s) {
		}
	} ;

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected String setTitle() {
		return "";
	}

	@Override
	public void initView() {
		Log.e(TAG,"ZHIXING  初始化 ");
		DisplayUtils.init(this);
		//获取键盘状态
		InputMethodUtils.detectKeyboard(this);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Receives the results of the detail and next-item fetches and of the favourite add and remove
	 * calls; dealException may get a null exception when there is only a message.
	 */
	public interface BaseDetailCallBack {

		public void sendBeanDetailInfo(String beanStr);

		/**
		 * 失败后的回调方法
		 * @param msg
		 */
		public void dealException(String msg, Exception e);

		/**
		 * 收藏标识的回调方法
		 * @param collectionID
		 */
		public void sendCollectionID(String collectionID);

		public void removeCollectionID();
	}

	/**
	 * Records programId and programType, which collectionAction and the watch-time key use later.
	 * Example: type "categoryVideo" with id "42" sends model=video, method=detail, videoId=42.
	 * Type "liveAudio" with an empty id sends model=liveVideo and componentId set to liveVideoId.
	 */
	public void getBeanDetailInfoByID(String id, String type, String liveVideoId, final BaseDetailCallBack callBack){
		this.programId = id;
		this.programType = type;
		Map<String, String> params = new HashMap<String, String>();
		if("liveAudio".equals(type) ){
			params.put("model",   "liveVideo" );
		}else if("categoryVideo".equals(type)){
			params.put("model",   "video" );
		}else{
			params.put("model",   type );
		}
		params.put("method", "detail" );
		// 根据不同的请求条件来区分
		if ("video".equals(type ) || "categoryVideo".equals(type ) ) {
			params.put("videoId",   id );
		} else if("audio".equals(type ) ){
			params.put("audioId",   id );
		} else {
			if(CommonUtils.isEmpty(id)){
				params.put("componentId",   liveVideoId );
			}else {
				params.put("liveVideoId",   id );
			}
		}
		ApiRequest request = new ApiRequest<>( params, this );
		request.setRequestTag(getClass().getSimpleName());
		request.loadData(new DataLoadCallback() {
			@Override
			public void loadList(List arg0) {
			}

			@Override
			public void loadString(String result) {
				// A ret of "0" counts as success and the whole raw JSON goes to the callback; the
				// loading view is removed only when the response is non-empty.
				if (result != null && !"".equals(result)) {
					removeLoadingView();
					String ret = GsonUtils.getNoteJsonString(result, "ret");
					if ("0".equals(ret)) {
						callBack.sendBeanDetailInfo(result);
					}else{
						callBack.dealException("获取数据失败", null);
					}
				} else {
					// 这里调用服务端接口返回错误
					callBack.dealException("获取数据失败", null);
				}
			}

			@Override
			public void systemError(Request request, String msg, Exception e) {
				callBack.dealException(msg, e);
			}

			@Override
			public void retLoad(String msg) {
				callBack.dealException("获取数据失败,重新加载", null);
			}
		});
	}

	/**
	 * Uses the same model mapping as the detail fetch but with method=getNext. Only video,
	 * categoryVideo and audio add an id parameter, and this path neither removes the loading view
	 * nor tags the request.
	 */
	public void getNextBeanDetailInfoByID(String id, String type,
			final BaseDetailCallBack callBack) {
		this.programId = id;
		this.programType = type;
		Map<String, String> params = new HashMap<String, String>();
		if("liveAudio".equals(type) ){
			params.put("model",   "liveVideo" );
		}else if("categoryVideo".equals(type)){
			params.put("model",   "video" );
		}else{
			params.put("model",   type );
		}
		params.put("method", "getNext" );
		// 根据不同的请求条件来区分
		if ("video".equals(type ) || "categoryVideo".equals(type ) ) {
			params.put("videoId",   id );
		} else if("audio".equals(type ) ){
			params.put("audioId",   id );
		}
		ApiRequest request = new ApiRequest<>( params, this );

		request.loadData(new DataLoadCallback() {
			@Override
			public void loadList(List arg0) {
			}

			@Override
			public void loadString(String result) {
				if (result != null && !"".equals(result)) {
					String ret = GsonUtils.getNoteJsonString(result, "ret");
					if ("0".equals(ret)) {
						callBack.sendBeanDetailInfo(result);
					}else{
						callBack.dealException("获取数据失败", null);
					}
				} else {
					// 这里调用服务端接口返回错误
					callBack.dealException("获取数据失败", null);
				}
			}

			@Override
			public void systemError(Request request, String msg, Exception e) {
				callBack.dealException(msg, e);
			}

			@Override
			public void retLoad(String msg) {
				callBack.dealException("获取数据失败", null);
			}
		});
	}
	/**
	 * 添加输入框对象
	 */
	public void addViewOnKeyBoard(final Context context, final RelativeLayout rooView, final CommentBean appraise,
								  final CommentLayout cListLayout, final WorksDetailTopPresenter presenter) {
		//点评的主layout 的view对象
		commentLayout = (KeyboardListenRelativeLayout) LayoutInflater.from(this).inflate(R.layout.general_comment_sendview, null);
		// Builds the comment panel. It restores any draft, wires the overlay, keyboard-state,
		// emoji and send handlers, then attaches the panel to the bottom of rooView and opens the
		// keyboard.
		commentContentEditText = (EditText) commentLayout.findViewById(R.id.comment_content_textview);
		inputNum = (TextView) commentLayout.findViewById(R.id.inputNum);

		commentContentEditText.addTextChangedListener(textWatcher);
		// The draft is re-rendered with emoji and its length written to the counter directly,
		// because the text watcher ignores changes before the panel is in a window.
		if(!CommonUtils.isEmpty(contentText)){
			commentContentEditText.setText(contentText);
			try {
				EmojiUtils.showEmojiText(commentContentEditText,contentText,this,contentText.length(),false);
				inputNum.setText(EmojiUtils.getTextLength(BaseDetailActivity.this, contentText)+"/200");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		//评论时候 透明布局 点击隐藏输入框
		extraRelayout = (RelativeLayout) commentLayout.findViewById(R.id.extraRelayout);
		//主内容ViewGrouup 可以获取是否显示表情
		editPartLayout = (LinearLayout) commentLayout.findViewById(R.id.editPart);
		// Below API 19 the edit area gets a fixed height of 282 scaled pixel units, which grows to
		// 682 when the keyboard or emoji panel is up.
		if(Build.VERSION.SDK_INT<19){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int)(AutoUtils.getPercentHeight1px() * 282));
			editPartLayout.setLayoutParams(params);
		}

		isNumZero = true;
		// Closes the panel without saving a draft and makes the list's comment field clickable
		// again.
		extraRelayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isNumZero = true;
				isShowEmoj = false;
				inputManager.hideSoftInputFromWindow(commentContentEditText.getWindowToken(), 0);
				rooView.removeView(commentLayout);
				editTextShow = false;
				Log.e(TAG, "=======隐藏软键盘和表情 ,输入框可点击,移除表情 强制隐藏软键盘  ");
				if (cListLayout != null) {
					cListLayout.commentContentTextview.setClickable(true);
				} else if(presenter!=null){
				}
				getSupportFragmentManager().beginTransaction().remove(faceFragment).commit();
			}
		});
		// Touching the field hides the emoji panel. Returning false lets the normal touch handling
		// still move focus and the cursor.
		commentContentEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(emojContainer!=null){
					PrintLog.printError("BaseDetailActivity","点击了commentContentEditText" );
					emojContainer.setVisibility(View.GONE);
					if(Build.VERSION.SDK_INT<19){
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								(int)(AutoUtils.getPercentHeight1px() * 282));
						editPartLayout.setLayoutParams(params);
					}
				}
				return false;
			}
		});

		// Stored so the callbacks that close the panel later can remove it from the same host.
		this.rootView = rooView;
		if (cListLayout != null) {
			this.cListLayout = cListLayout;
		}

		final ImageView emojButton = (ImageView) commentLayout.findViewById(R.id.emojButton);
		emojContainer = (RelativeLayout) commentLayout.findViewById(R.id.emojContainer);

		faceFragment = FaceFragment.newInstance();
		// commit() is asynchronous, so the fragment is placed after this method has added the
		// panel to rootView.
		getSupportFragmentManager().beginTransaction().add(R.id.emojContainer,faceFragment).commit();

		sendButton = (Button) commentLayout.findViewById(R.id.comment_commit_button);
		// Starts grey because the field is empty, which matches isNumZero being true.
		CommonUtils.setThemeCheckViewBackground(this, sendButton,Color.parseColor("#d3d3d3"));


		commentLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener()
		{
			@Override
			public void onKeyboardStateChanged(int state)
			{
				switch (state)
				{
					case KeyboardListenRelativeLayout.KEYBOARD_STATE_INIT:
						Log.e(TAG, "KEYBOARD_STATE_INIT");
						break;
					// When the keyboard hides outside emoji mode, the panel closes and the text is
					// kept as a draft. In emoji mode the emoji panel takes the keyboard's place
					// and the button switches to the keyboard icon.
					case KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE:
						Log.e( TAG,"隐藏软键盘");
						editTextShow = false;
						if(!isShowEmoj){
							isNumZero=true;
							rooView.removeView(commentLayout);
							contentText = commentContentEditText.getText()+"";
							editTextShow = false;

							Log.e(TAG, "隐藏软键盘和表情 ,输入框可点击,移除表情 qingzhi yincang    ");
							// The root view's token is used, as the focused field was just removed.
							inputManager.hideSoftInputFromWindow(rooView.getApplicationWindowToken(), 0);
							if (cListLayout != null) {
								cListLayout.commentContentTextview.setClickable(true);
							}
							getSupportFragmentManager().beginTransaction().remove(faceFragment).commit();
						}else {
							Log.e(TAG, "隐藏软键盘 ,显示表情 ");
							emojContainer.setVisibility(View.VISIBLE);
							emojButton.setImageResource(R.mipmap.bt_fabu_jianpan);
							if(Build.VERSION.SDK_INT<19){
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
										(int)(AutoUtils.getPercentHeight1px() * 682));
								editPartLayout.setLayoutParams(params);
							}
						}
						break;
					case KeyboardListenRelativeLayout.KEYBOARD_STATE_SHOW:
						// Only the first show event after opening changes layout; editTextShow
						// blocks the repeats.
						if(!editTextShow){
							Log.e(TAG, "软键盘显示 ========" + keyBoardHeight);
							editTextShow = true;
							emojContainer.setVisibility(View.GONE);
							if(Build.VERSION.SDK_INT<19){
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
										(int)(AutoUtils.getPercentHeight1px() * 682));
								editPartLayout.setLayoutParams(params);
							}
							emojButton.setImageResource(R.mipmap.bt_fabu_biaoqing);
						}
						break;
				}
			}
		});
		commentContentEditText.setFocusable(true);
		commentContentEditText.requestFocus();
		commentContentEditText.performClick();
		// inputManager is first assigned here, so the close handlers only work once this method
		// has run.
		inputManager = (InputMethodManager) commentContentEditText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(commentContentEditText,0);


		keyBoardHeight = CommonUtils.getKeyboardHeight((Activity) context);
		PrintLog.printError("BaseDetailActivity","keyBoardHeight:" + keyBoardHeight);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		commentLayout.setLayoutParams(params);
		// When the keyboard height is negative and a comment list layout is present, the panel
		// sits one status bar height above the bottom.
		if (keyBoardHeight < 0 && cListLayout != null) {
			params.setMargins(0, 0, 0, CommonUtils.getStatusBarHeight(context));
		}
		rootView.addView(commentLayout);
		//消掉上面的黑色
		if(Build.VERSION.SDK_INT>=19){
			emojContainer.setVisibility(View.GONE);
		}
		// The field is attached only by the addView above, so this retry 30 ms later asks for the
		// keyboard once the field is in the window.
		commentContentEditText.postDelayed(new Runnable() {
			public void run() {
				inputManager.showSoftInput(commentContentEditText,0);
			}
		},30);
		//表情按键
		emojButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(emojContainer.getVisibility()==View.VISIBLE){
					emojContainer.setVisibility(View.GONE);
					isShowEmoj = false;
					inputManager.showSoftInput(commentContentEditText,0);
				}else{
					isShowEmoj = true;
					inputManager.hideSoftInputFromWindow(commentContentEditText.getWindowToken(), 0);

				}
			}
		});
		//回复时提示被回复人的名称
		if(appraise!=null){
			// For a reply, the hint shows "@" plus the name of the person being answered.
			commentContentEditText.setHint("@"+appraise.getCustomerName());
		}
		//发送按钮
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: network, then blank text, then the 200 limit. Any failure
				// shows a toast and sends nothing.
				if(!CommonUtils.isNetOk(context)){
					ToaskShow.showToast(BaseDetailActivity.this, "网络连接失败", 0);
					return;
				}
				if(commentContentEditText.getText()==null||"".equals(commentContentEditText.getText().toString().trim())){
					ToaskShow.showToast(BaseDetailActivity.this, "请输入点评内容", Toast.LENGTH_LONG);
					return;
				}
				Editable e = commentContentEditText.getText();
				if(e!=null&&EmojiUtils.getTextLength(BaseDetailActivity.this, e.toString())>200){
					ToaskShow.showToast(BaseDetailActivity.this, "输入内容超出字数限制", Toast.LENGTH_SHORT);
					return ;
				}
				if (cListLayout != null) {
					cListLayout.commentContentTextview.setClickable(true);
				}
				// Special characters are replaced before posting, so the server gets the processed
				// string, not the raw field text.
				String contentStr = CommonUtils.replaceSpecialChar(commentContentEditText.getText().toString());
				//请求评论添加
				if(cListLayout!=null){
					if(CommonUtils.isNetOk(context)){
						((BaseActivity)context).showPostLoadingView(true,getRootView((Activity) context));
					}
					if(appraise!=null)
						cListLayout.postCommentData(contentStr,appraise.getCustomerId(), appraise.getCommentId(), commentCallBack);
					else
						cListLayout.postCommentData(contentStr,null,null, commentCallBack);
				}else if(presenter!=null){
					if(CommonUtils.isNetOk(context)){
						((BaseActivity)context).showPostLoadingView(true, getRootView((Activity) context));
					}
					if(appraise!=null)
						WorkDetailActivity.addComment(contentStr,appraise.getCustomerId(), appraise.getCommentId(),iComment);
					else
						WorkDetailActivity.addComment(contentStr,null,null,iComment);
				}
			}
		});
	}

	/**
	 * Re-renders the field's text with emoji images, using start as the cursor position; an
	 * IOException is only printed.
	 */
	private void displayTextView(int start, boolean isDel) {
		try
		{
			EmojiUtils.showEmojiText(commentContentEditText, commentContentEditText.getText().toString(),this,start, isDel);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void onEmojiClick(Emoji emoji) {
		if(isLengthMax){
			return;
		}
		int index = commentContentEditText.getSelectionStart();
		if (emoji != null) {
			Log.e("--main--", "index :" + index);
			Editable editable = commentContentEditText.getEditableText();
			if (index < 0) {
				editable.append(emoji.getContent());
			} else {
				editable.insert(index, emoji.getContent());
			}
		}
		int start = (index +   emoji.getContent().length());
		displayTextView(start,false);
	}

	@Override
	public void onEmojiDelete() {
		String content = commentContentEditText.getText().toString();
		if (content.isEmpty()) {
			return;
		}
		commentContentEditText.setClickable(true);
		commentContentEditText.setEnabled(true);
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_DEL);
		commentContentEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
		displayTextView(commentContentEditText.getSelectionStart(), true);

	}
	/**
	 * Changes the emoji container height only when it differs from the requested one; the panel
	 * must already be built.
	 */
	public void updateEmotionPanelHeight(final int requestHeight) {

		ViewGroup.LayoutParams params = emojContainer.getLayoutParams();
		if (params != null && params.height != requestHeight) {
			params.height = requestHeight;
			emojContainer.setLayoutParams(params);
		}
	}
	/**
	 * 评论详情调用
	 */
	protected void commentAction(){
		PrintLog.printDebug("BaseDetailActivity:", "点击了点评。");
	}
	public void replayAction(CommentBean appraise){
		PrintLog.printDebug("BaseDetailActivity:", "点击了回复。");
	}
	/**
	 * 点击收藏的时候回调此方法
	 * @param callBack
	 */
	public void collectionAction(final BaseDetailCallBack callBack){
		// skipLoginPage returning true stops the call. The favourite uses programId and
		// programType from the last detail request.
		if(CommonUtils.skipLoginPage(this)){
			return;
		}
		PrintLog.printDebug("BaseDetailActivity:", "点击了搜藏。");
		Map<String, String> params = new HashMap<String, String>();
		params.put("model", "collect" );
		params.put("method", "add" );
		params.put("programId", this.programId );
		params.put("programType",  this.programType );
		ApiRequest request = new ApiRequest<>( params, this );
		request.sendRequest(params, new DataLoadCallback() {
			@Override
			public void loadList(List arg0) {

			}

			@Override
			public void systemError(Request request, String msg, Exception e) {
				callBack.dealException(msg, e);
			}

			@Override
			public void retLoad(String msg) {
				callBack.dealException(msg, null);
			}

			@Override
			public void loadString(String result) {
				// The new favourite's collectId is read from results.body, with straight and curly
				// quotes removed.
				String results = GsonUtils.getNoteJsonString(result, "results");
				String body = GsonUtils.getNoteJsonString(results, "body");
				if (!CommonUtils.isEmpty(body)) {
					String collectId = GsonUtils.getNoteJsonString(body,
							"collectId");
					ToaskShow.showToast(BaseDetailActivity.this, "收藏成功", 1);
					collectId = collectId.replaceAll("“", "").replaceAll("”", "").replaceAll("\"", "");
					callBack.sendCollectionID(collectId);
				} else {
					String ret = GsonUtils.getNoteJsonString(results, "ret");
					String msg = GsonUtils.getNoteJsonString(results, "msg").replaceAll("“", "").replaceAll("”", "").replaceAll("\"", "");
					//替换掉msg中包含的引号
					if ("212".equals(ret)) {
						// 重复收藏
						callBack.sendCollectionID("1");
					} else if ("201".equals(ret)) {
						CommonUtils.auto_login(BaseDetailActivity.this);
						ToaskShow.showToast(BaseDetailActivity.this, "收藏失败，请重试!", 1);
						return;
					}
					ToaskShow.showToast(BaseDetailActivity.this, msg, Toast.LENGTH_SHORT);
				}
			}
		});
	}

	/**
	 * 删除收藏时候回调
	 * @param collectId
	 * @param callBack
	 */
	public void removeCollectionAction(final String collectId,final BaseDetailCallBack callBack){
		// Skipped when skipLoginPage returns true; otherwise it deletes the favourite identified
		// by collectId.
		if(CommonUtils.skipLoginPage(this)){
			return;
		}
		PrintLog.printDebug("BaseDetailActivity:", "取消搜藏。");

		Map<String, String> params = new HashMap<String, String>();
		params.put("model", "collect" );
		params.put("method", "delete" );
		params.put("collectId", collectId );
		ApiRequest request = new ApiRequest<>( params, this );

		request.sendRequest(params, new DataLoadCallback() {
			@Override
			public void loadList(List arg0) {

			}

			@Override
			public void systemError(Request request, String msg, Exception e) {
				callBack.dealException(msg, e);
			}

			@Override
			public void retLoad(String msg) {
				callBack.dealException(msg, null);
			}

			// Only a ret of 100 is a removal; any other code shows the server's message.
			@Override
			public void loadString(String result) {
				String results = GsonUtils.getNoteJsonString(result, "results");
				String msg = GsonUtils.getNoteJsonString(results, "msg");
				if (!"100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
					ToaskShow.showToast(BaseDetailActivity.this, CommonUtils.removeQuotes(msg), Toast.LENGTH_SHORT);
					return;
				}
				ToaskShow.showToast(BaseDetailActivity.this, "取消收藏成功", 1);
				callBack.removeCollectionID();
			}
		});
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}


	/**
	 * Hook that the detail fetch calls on any non-empty response.
	 */
	public void removeLoadingView(){

	}

	/**
	 * 分享视频
	 * @param mContext
	 * @param mVideoInfo
	 */
	public   void playerShare(Context mContext, Object mVideoInfo ){
		// mVideoInfo must be a VideoBean; its name, image and platform URL go to shareAction under
		// the "videoDetail" tag.
		VideoBean videoBean = (VideoBean) mVideoInfo;
		String name =  videoBean.getVideoName();
		String content= "我在#示例频道#看《" + videoBean.getVideoName() + "》" ;

		((BaseActivity)mContext).shareAction(
				mContext,
				null,
				name,
				content,
				videoBean.getFlagImg(),
				videoBean.getPlatformUrl(),
				"videoDetail");

	}

	/**
	 * 显示观看时间
	 */
	public void showWatchTime(String string) {
	}
	/**  隐藏观看时间 */
	public void hiddenWatchTime() {
	}
	/**  保存观看时长（超过10秒才保存） */
	public void saveBroadLength(long broadLength) {
		// Only values above 10000 ms are stored. The key joins the customer, program ID and type:
		// customer "7", program "42" and type "video" give "videoWatchTime742video".
		if(broadLength >10000){
			SharedPreUtils.setLongToPre(this,"videoWatchTime"+ AppContext.getInstance().getCustomerId()+ programId+programType, broadLength);
		}
		PrintLog.printDebug(TAG, "保存进度:"+broadLength);
	}
	/**获取观看时长 */
	public long getBroadLength() {
		// Reads the key that saveBroadLength writes, so programId and programType must match the
		// ones used when saving.
		long s = SharedPreUtils.getPreLongInfo(this,"videoWatchTime"+ AppContext.getInstance().getCustomerId()+ programId+programType);
		PrintLog.printDebug(TAG, "获取进度:"+s);
		return s;
	}

	/**
	 * 一开始播放的时候加载视频和进行播放;
	 */
	public void firstLoadVitamioAndPlay(){

	}
	public void loadSelectedVideo(VideoBean videoBean){

	}
	public void onRefresh(){

	}

	public void onNetError(){

	}

	/**播放下一个视频*/
	public void playNextVideo() {
	}
	public void showLoadingKView(){

	}
	public void removeLoadingKView(){

	}
	public  void showLoadingProgress( Boolean showOrCancel){
	}
	public void onReachErrorUrl(){
	}
	public void setStatusColorM(){
	}
	/**
	 *  隐藏软键盘
	 */
	public Boolean hideSoftInputFromWindow( ){
		// Returns whether the panel's keyboard was shown. If the panel has no field in a window,
		// nothing is hidden and only the flag is returned.
		if(commentContentEditText == null || commentContentEditText.getWindowToken() == null) {
			return editTextShow;
		}
		inputManager.hideSoftInputFromWindow(commentContentEditText.getWindowToken(), 0);
		return editTextShow;
	}

	/**
	 * Static, so the 1500 ms window is shared by every instance of this class.
	 */
	private static long lastClickTime;
	private synchronized  boolean isFastClick() {
		long time = System.currentTimeMillis();
		// Rejected presses do not move lastClickTime. After an accepted press at 0 ms, a press at
		// 1000 ms is dropped and one at 1600 ms passes.
		if ( time - lastClickTime < 1500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Throttles all keys, including back, and returns false without calling super.
		if(isFastClick()){
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.e(TAG, "DIANJIFANHUIDIAN点击返回按钮 ");
			// In emoji mode with a comment list, the panel is torn down and the adjustResize input
			// mode restored before the subclass hook runs, and the event is consumed.
			if (isShowEmoj) {
				if (rootView != null && cListLayout != null) {
					rootView.removeView(commentLayout);
					editTextShow = false;
					Log.e(TAG, "点击返回按钮  ");
					cListLayout.commentContentTextview.setClickable(true);
					getSupportFragmentManager().beginTransaction().remove(faceFragment).commit();
					InputMethodUtils.updateSoftInputMethod(BaseDetailActivity.this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					isShowEmoj = false;
				}
				//关闭当前activity (需要在子类中进行代码的重写)
				activityOnKeyDown();
				return true;

				//分享窗口存在时关闭它
			} else if (sharePop != null && sharePop.isShowing()) {
				// An open share popup is dismissed and cleared, then the subclass close hook runs
				// as well.
				sharePop.dismiss();
				sharePop = null;
				//关闭当前activity (需要在子类中进行代码的重写)
				activityOnKeyDown();
			} else {
				//关闭当前activity (需要在子类中进行代码的重写)
				activityOnKeyDown();
			}
		}
		return false;
	}

	/**
	 * Hook that runs for the back key; subclasses fill it in to close the screen.
	 */
	public void activityOnKeyDown() { }

	/**
	 * The activity's content frame, used as the host for the posting loading view.
	 */
	final ViewGroup getRootView(Activity context) {
		return (ViewGroup) context.findViewById(android.R.id.content);
	}
}
