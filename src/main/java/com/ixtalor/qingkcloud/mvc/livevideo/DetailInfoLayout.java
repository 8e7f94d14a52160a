/*
 * Builds a two-tab detail panel for a program: a schedule tab with a day selector and list, and a
 * comment tab backed by CommentLayout. Construction inflates live_detail_layout, binds its views
 * and wires both tab headers to onClick, which swaps the visible tab and its underline. loadData
 * must run before the schedule or image methods, since it creates broadcastAdapter, fills the day
 * selector and requests the first day's schedule. Requests carry httpTag, so a later day request
 * cancels one still in flight, and their results go to BroadcastCallback.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.CommentLayout;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.typesView.ItemTypeScroolView;
import com.ixtalor.qingkcloud.general.listener.PageLoadListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.livevideo.adapter.BroadcastItemAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播点播节目列表Layout
 */
public class DetailInfoLayout extends RelativeLayout implements View.OnClickListener{
    @Bind(R.id.live_page_programlist)
    TextView livePageProgramlist; //节目列表index 0
    @Bind(R.id.live_page_left_relative)
    LinearLayout livePageLeftRelative; //节目列表点击区域 0
    @Bind(R.id.live_page_wydongtai)
    TextView livePageWydongtai; //评论Text index 1
    @Bind(R.id.live_page_middle_comment)
    LinearLayout livePageMiddleComment; //评论点击区域 1
    @Bind(R.id.live_page_tab_top)
    LinearLayout livePageTabTop;
    @Bind(R.id.live_page_left_relativeImg)
    RelativeLayout livePageLeftRelativeImg; //节目列表底部分隔线 0
    @Bind(R.id.live_page_right_commentImg)
    RelativeLayout livePageRightCommentImg; //评论底部分隔线 1
    @Bind(R.id.live_page_left_relative_layout)
    LinearLayout livePageLeftRelativeLayout;
    @Bind(R.id.months)
    ItemTypeScroolView months;
    @Bind(R.id.broadcatlist)
    ListView broadcatlistView;
    @Bind(R.id.liveVideoBroadcastEmpty)
    RelativeLayout liveVideoBroadcastEmpty;
    @Bind(R.id.liveVideo_broadcatLayout)
    RelativeLayout liveVideoBroadcatLayout;
    @Bind(R.id.liveVideo_commentLayout)
    RelativeLayout liveVideoCommentLayout;
    //评论列表公共页面
    @Bind(R.id.comment_layout)
    CommentLayout commentLayout;
    @Bind(R.id.liveDescription)
    TextView liveDescription;
    @Bind(R.id.liveDetail_layout)
    RelativeLayout liveDetailLayout;
    @Bind(R.id.live_page_left_relativeImgView)
    ImageView livePageLeftRelativeImgView;
    @Bind(R.id.live_page_right_commentImgView)
    ImageView livePageRightCommentImgView;
    @Bind(R.id.liveTitle)
    TextView liveTitle;
    @Bind(R.id.playcountnum)
    TextView playcountnum;
    @Bind(R.id.livePlaycountLayout)
    RelativeLayout livePlaycountLayout;
    @Bind(R.id.loadedtip)
    RelativeLayout loadedtip;
    /**
     * Context passed to every constructor; showErrorLayout casts it to BaseDetailActivity, so that
     * path needs this panel to live in such an activity.
     */
    Context myContext;
    private String programID;
    private LayoutInflater inflater;
    List<BroadcastProgramRealation> broadcastList;
    //日期数据
    List<String> broadcatDays;
    //上次请求的日期
    String lastMonthRequest;
    /**
     * Tag for every schedule request and for cancelling it; it stays null unless setHttpTag is
     * called.
     */
    private String httpTag;
    private Boolean isFirstClickComment = true;
    private Boolean isShowBroadcast = true;
    /**
     * 直播子列表
     */
    BroadcastItemAdapter broadcastAdapter;
    //点播节目描述
    String description;
    //节目类型
    String programType;
    //频道名称
    String channelName;
    //频道图片
    String imgUrl;
    /**
     * Called by showDescription, but only the four-argument constructor sets it, so
     * showDescription relies on that constructor.
     */
    PageLoadListener loadCompeleteBack;
    public DetailInfoLayout(Context context){
        super(context);
        this.myContext=context;
        inflater = LayoutInflater.from(myContext);
        initView();
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
    public String getHttpTag() {
        return httpTag;
    }
    public void setHttpTag(String httpTag) {
        this.httpTag = httpTag;
    }
    public DetailInfoLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        this.myContext=context;
        inflater = LayoutInflater.from(myContext);
        initView();
        Class<Hack> hackClass = Hack.class;
    }
    /**
     * The only constructor that sets programID, programType and the load listener; the other two
     * leave them null.
     */
    public DetailInfoLayout(Context context, String programID, String programType, PageLoadListener loadCompeleteBack){
        super(context);
        this.myContext=context;
        this.programID=programID;
        this.programType=programType;
        this.loadCompeleteBack=loadCompeleteBack;
        this.isShowBroadcast=isShowBroadcast;
        inflater = LayoutInflater.from(myContext);
        initView();
        Class<Hack> hackClass = Hack.class;
    }
    /**
     * Inflation must come before binding, because the binder looks the ids up among the inflated
     * children. Theming the program-list text and both underline images makes the program-list tab
     * start out highlighted.
     */
    private void initView(){
        inflater.inflate(R.layout.live_detail_layout, this);
        ButterKnife.bind(this);
        CommonUtils.setThemeTextViewBackground(myContext, livePageProgramlist);
        CommonUtils.setThemeBackground(myContext, livePageLeftRelativeImgView);
        CommonUtils.setThemeBackground(myContext, livePageRightCommentImgView);
        AutoUtils.auto(this);
        livePageLeftRelative.setOnClickListener(this);
        livePageMiddleComment.setOnClickListener(this);
    }

    public String getProgramID() {
        return programID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    /**
     * Only a programType of exactly "liveVideo" gets the watching suffix; any other value, null
     * included, gets the listening suffix. For example, playcount "12" with liveVideo shows 12
     * followed by the watching suffix.
     */
    public void showPlayCount(String title,String playcount){
        liveTitle.setText(title);
        if ("liveVideo".equals(programType)){
            playcountnum.setText(playcount+"人观看");
        }else{
            playcountnum.setText(playcount+"人收听");
        }
        livePlaycountLayout.setVisibility(VISIBLE);
    }
    /**
     * The adapter gets its type, day index 0 and first date before the first request.
     * lastMonthRequest is set only after that request, so the first call skips the
     * cancel-and-clear step. broadcatDays.get(0) needs getFiveDays to return at least one entry.
     */
    public void loadData(){
        LiveProgramBean liveProgramBean = new LiveProgramBean();
        broadcatDays = liveProgramBean.getFiveDays();
        months.initData(broadcatDays, "#efeff4");
        months.getQxsxGridView().setOnItemClickListener(new BroadcastDayClickListener(DetailInfoLayout.this));
        //直播节目适配
        broadcastAdapter = new BroadcastItemAdapter(myContext);
        broadcatlistView.setAdapter(broadcastAdapter);
        broadcastAdapter.setLiveType(programType);
        broadcastAdapter.setDays(0);
        // This date uses the plain current year plus a dash plus the first day entry.
        broadcastAdapter.setDateTime(Calendar.getInstance().get(Calendar.YEAR) + "-" + broadcatDays.get(0));
        if (programID != null && !"".equals(programID)) {
            if (CommonUtils.isNetOk(myContext))// 网络可用
            {
                broadcastAdapter.setLiveVideoId(programID);
            }
        }
        liveDetailLayout.setVisibility(VISIBLE);
        getProgramBroadcastByDay(broadcatDays.get(0));
        lastMonthRequest=broadcatDays.get(0);
    }
    /**
     * With showTips true, it shows the no-content text and hides the loading image. Each call adds
     * a new NetErrorLayout and hides the detail content.
     */
    public void showErrorLayout(Boolean showTips){
        NetErrorLayout errorLayout = new NetErrorLayout(myContext, new DetailRefreshListener(this));
        if (showTips) {
            errorLayout.setErrorTips(myContext.getResources().getString(R.string.nocontent_video));
            errorLayout.hiddLoadImg();
        }
        liveDetailLayout.setVisibility(GONE);
        addView(errorLayout);
        ((BaseDetailActivity)myContext).onNetError();
    }
    public void hideLayout(){
        liveDetailLayout.setVisibility(GONE);
    }
    /**
     * 根据日期获取直播节目
     */
    final void getProgramBroadcastByDay(String dateTime) {
        //取消上次请求
        if (lastMonthRequest!=null&&!"".equals(lastMonthRequest)){
            // Cancels by httpTag, the same tag the request below is sent with.
            if (httpTag != null) {
                OkHttpUtils.getInstance().cancelTag(httpTag);
            }
            // Swaps in a new empty list and refreshes the adapter, so the previous day's rows
            // vanish while the new request is pending.
            broadcastList=new ArrayList<>();
            broadcastAdapter.setResultList(broadcastList);
            broadcastAdapter.notifyDataSetChanged();
        }
        Map<String,String> params=new HashMap<>();
        params.put("model", "liveVideo");
        params.put("method", "broadcast");
        params.put("liveVideoId",programID);
        params.put("programType", programType);
        Calendar c = Calendar.getInstance();
        // The year comes from the clock shifted by AppConfig.TIME_LAG, so a day string d is sent
        // as that year, a dash, then d.
        c.setTimeInMillis(new Date().getTime() + AppConfig.TIME_LAG);
        params.put("dayTime",c.get(Calendar.YEAR) + "-" + dateTime);
        // The response is handled by BroadcastCallback, which holds this layout.
        OkHttpUtils.get().tag((Object) httpTag).params(params).build().execute(new BroadcastCallback(DetailInfoLayout.this));
    }

    /**
     * Does nothing unless programID is non-empty and the network is up. Otherwise it turns the
     * schedule tab into a description view: it hides the list, day selector and empty state, shows
     * the text and relabels the tab header.
     */
    public void showDescription(String description) {
        if (programID != null && !"".equals(programID)) {
            if (CommonUtils.isNetOk(myContext))// 网络可用
            {
                liveDetailLayout.setVisibility(VISIBLE);
                loadCompeleteBack.onLoadFinish();
                this.description=description;
                liveDescription.setText(description);
                broadcatlistView.setVisibility(GONE);
                months.setVisibility(GONE);
                livePageProgramlist.setText("频道介绍");
                liveVideoBroadcastEmpty.setVisibility(GONE);
                liveDescription.setVisibility(VISIBLE);
            }
        }
    }
    public void listenOnKeyDown(){

    }

    public CommentLayout getCommentLayout() {
        return commentLayout;
    }
    public void hideSoftInputFromWindow(){
    }
    /**
     * 评论回复
     */
    public void commentReply(CommentBean comment){
        commentLayout.commentReply(comment);
    }
    /**
     * Each case shows one content layout, hides the other, themes the chosen header and shows its
     * underline, and turns the other header black. The comment case reloads CommentLayout on every
     * click. Any other id has no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.live_page_left_relative://节目列表
                liveVideoBroadcatLayout.setVisibility(VISIBLE);
                liveVideoCommentLayout.setVisibility(GONE);
                livePageWydongtai.setTextColor(getResources().getColor(R.color.black));
                // INVISIBLE keeps the underline's space, so the header row does not shift.
                livePageRightCommentImg.setVisibility(INVISIBLE);
                livePageLeftRelativeImg.setVisibility(VISIBLE);
                CommonUtils.setThemeTextViewBackground(myContext, livePageProgramlist);
                break;
            case R.id.live_page_middle_comment://评论
                commentLayout.initData(programID,programType);
                isFirstClickComment=false;
                liveVideoBroadcatLayout.setVisibility(GONE);
                liveVideoCommentLayout.setVisibility(VISIBLE);
                CommonUtils.setThemeTextViewBackground(myContext, livePageWydongtai);
                livePageRightCommentImg.setVisibility(VISIBLE);
                livePageLeftRelativeImg.setVisibility(INVISIBLE);
                livePageProgramlist.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Pushes both the channel name and the image URL into the adapter, so setChannelName should
     * come first. It needs broadcastAdapter, which exists only after loadData.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        broadcastAdapter.setChannelName(channelName);
        broadcastAdapter.setImgUrl(imgUrl);
        broadcastAdapter.notifyDataSetChanged();
    }
}
