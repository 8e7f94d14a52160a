/*
 * Custom LinearLayout that shows the top of a work's detail view: title, author, time, text,
 * images, likes, a snapshot link and a comment entry row. Each constructor inflates the layout and
 * binds the fields through initView. setData then fills the views from one WorksBean, and onClick
 * works on that same bean, so setData must run before the like, snapshot or delete areas are
 * tapped. A like changes the screen at once and then sends a request. Deletion first asks for
 * confirmation in a dialog.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.paike.WorkDetailActivity;
import com.ixtalor.qingkcloud.mvc.paike.adapter.HeadAdapter;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 *作品详情顶部布局
 */
public class WorksDetailTopPresenter extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "WorksDetailTopPresenter";

    /**
     * Kept from the constructor; the comment row click casts it to WorkDetailActivity, so the view
     * must be created with that activity as its context.
     */
    Context context;

    /**
     * 作品标题栏
     */
    @Bind(R.id.works_titleView)
    TextView worksTitleView;
    /**
     * 头像区域
     */
    @Bind(R.id.works_headImgView)
    ImageView worksHeadImgView;
    /**
     * 作者昵称
     */
    @Bind(R.id.author_nameView)
    TextView authorNameView;
    /**
     * 作品投稿时间
     */
    @Bind(R.id.works_timeView)
    TextView worksTimeView;
    /**
     * 文字内容
     */
    @Bind(R.id.works_contentView)
    TextView worksContentView;
    /**
     * 图片的容器
     */
    @Bind(R.id.works_imgViews)
    LinearLayout worksImgViews;
    /**
     * 喜欢人数区域
     */
    @Bind(R.id.works_loveNumView)
    TextView worksLoveNumView;
    @Bind(R.id.works_lovePart)
    LinearLayout worksLovePart;
    @Bind(R.id.works_loveImgGridView)
    RecyclerView worksLoveImgGridView;
    @Bind(R.id.work_likeImg)
    ImageView workLikeImg;
    /**
     * 评论内容
     */
    @Bind(R.id.comment_num_textview)
    TextView commentNumTextview;
    @Bind(R.id.comment_userhead_imageview)
    RoundImageView commentUserheadImageview;
    @Bind(R.id.comment_content_textview)
    TextView commentContentTextview;
    @Bind(R.id.general_comment_layout)
    RelativeLayout generalCommentLayout;
    @Bind(R.id.comment_content_layout)
    RelativeLayout commentContentLayout;

    /*审核中标志*/
    @Bind(R.id.works_status)
    TextView worksStatusView;
    /*快照展示*/
    @Bind(R.id.works_snapImg)
    ImageView worksSnapImg;
    @Bind(R.id.works_snapTitlePart)
    RelativeLayout worksSnapTitlePart;
    @Bind(R.id.works_snapTitleView)
    TextView worksSnapTitleView;
    @Bind(R.id.works_toSnapDetail)
    ImageView worksToSnapDetail;
    @Bind(R.id.works_deletePart)
    LinearLayout worksDeletePart;
    @Bind(R.id.works_lovers)
    RelativeLayout worksLovers;

    private LayoutInflater    inflater;//视图填充器
    private HeadAdapter            adapter;
    /**
     * Starts as the same list handed to HeadAdapter. setData may replace it, and both setData and
     * the like click cap it at 5 urls before passing it to the adapter through setHeadUrls.
     */
    private List<String>      headUrlList = new ArrayList<String>();
    /**
     * Null until setData runs; the like and snapshot clicks and the deleteWorks and addLike
     * requests all read it.
     */
    WorksBean workBean;


    public WorksDetailTopPresenter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public WorksDetailTopPresenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public WorksDetailTopPresenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Called from every constructor. The layout must be inflated into this view before
     * ButterKnife.bind, since binding looks up the child ids and throws on any that are missing.
     * The like area and comment row get their click listeners here, before any WorksBean is set.
     */
    private void initView() {
        inflater.inflate(R.layout.works_top_layout, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);

        //赞图片列表初始化
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        worksLoveImgGridView.setLayoutManager(llm);
        worksLoveImgGridView.setHasFixedSize(true);
        adapter = new HeadAdapter(context, headUrlList);
        worksLoveImgGridView.setAdapter(adapter);
        worksLovePart.setOnClickListener(this);
        //主题设置
        CommonUtils.setThemeBackground(context,worksLovePart);
        generalCommentLayout.setBackgroundColor(Color.WHITE);

        /*设置用户的头像*/
        String customerImg = SharedPreUtils.getPreStringInfo(context,"user_customerImg");
        // The comment row shows the signed-in user's own image, read from shared preferences under
        // user_customerImg, not the author's.
        CommonUtils.setUserHeadImg(context,commentUserheadImageview,customerImg);

        commentContentLayout.setOnClickListener(this);
    }

    /**
     * Expects a non-null bean. A second call appends the images again, because worksImgViews is
     * never cleared, and any status, delete or snapshot part switched on for an earlier bean stays
     * visible.
     */
    public void setData(WorksBean workBean) {

        this.workBean = workBean;
        // A status of checking shows the 审核中 label. The same status also keeps the snapshot part
        // hidden and hides the likers row and comment title further down.
        if ("checking".equals(workBean.getStatus())){
            worksStatusView.setText("审核中");
            worksStatusView.setBackgroundColor(getResources().getColor(R.color.checking_color));
            worksStatusView.setVisibility(VISIBLE);
        }
        // The delete area and its listener appear only when canDel is the string 1.
        if ("1".equals(this.workBean.getCanDel())){
            worksDeletePart.setVisibility(VISIBLE);
            worksDeletePart.setOnClickListener(this);
        }
        /** 快照展示*/
        if(workBean.isShowSnapTitle() && !"checking".equals(workBean.getStatus())){
            worksSnapTitlePart.setVisibility(VISIBLE);
            worksSnapTitleView.setText(workBean.getSnapTitle());
            if(!CommonUtils.isEmpty(workBean.getSnapImg())){
                Picasso.with(context).load(workBean.getSnapImg())
                        .placeholder(R.mipmap.paike_listdefault)
                        .error(R.mipmap.paike_listdefault)
                        .config(Bitmap.Config.RGB_565)
                        .resize((int) (AutoUtils. getPercentWidth1px()*20), (int) (AutoUtils. getPercentHeight1px()*20))
                        .centerCrop()
                        .into(worksSnapImg);
            }else{
                worksSnapImg.setImageResource(R.mipmap.ic_launcher);
            }
            worksSnapTitlePart.setOnClickListener(this);
            worksToSnapDetail.setOnClickListener(this);
        }
        /** 标题 */
        worksTitleView.setText(workBean.getTitle());

        // Shared preferences may hold, under the works id, a name and a head image joined by &_&.
        // This is the fallback when the bean lacks them: a&_&b.jpg gives localName a and
        // localHeadImg b.jpg, while a string without the separator gives only a name.
        String name_head = SharedPreUtils.getPreStringInfo(context,workBean.getWorksId());
        PrintLog.printDebug(TAG,"--name_head--" + name_head);
        String localName = "";
        String localHeadImg = "";
        if(!CommonUtils.isEmpty(name_head)){
            String[] preStr = name_head.split("&_&");
            // Exactly two pieces yield a trimmed image; three or more keep only the first piece as
            // the name and leave the image empty.
            if(preStr.length == 2){
                localName = name_head.split("&_&")[0];
                localHeadImg = name_head.split("&_&")[1].trim();
            }else{
                localName = name_head.split("&_&")[0];
            }
            PrintLog.printDebug(TAG, "--localName--" + localName + " ===localHeadImg== " + localHeadImg);
        }

        /** 用户名称 */
        if (CommonUtils.isEmpty(workBean.getCustomerName())){
            if(!CommonUtils.isEmpty(name_head)){
                authorNameView.setText(localName);
            }else{
                authorNameView.setText("用户"+ CommonUtils.randomNum(11));
            }
        }else{
            authorNameView.setText(workBean.getCustomerName());
        }
        // 头像区域
        if (CommonUtils.isEmpty(workBean.getHeadImg())){
            CommonUtils.setUserHeadImg(context, worksHeadImgView, localHeadImg);
        }else{
            CommonUtils.setUserHeadImg(context, worksHeadImgView, workBean.getHeadImg());
        }

        // 作品投稿时间
        worksTimeView.setText(workBean.getCreateTime());
        //文字内容
        try {
            // Content is passed with its own length; a null content is skipped so the like
            // and image parts are still filled in.
            if (workBean.getContent() != null) {
                com.tb.emoji.c.a(worksContentView,workBean.getContent(),context,workBean.getContent().length(),false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // work_comment_title has no bound field, so it is looked up with findViewById here.
        if("checking".equals(workBean.getStatus())){
            worksLovers.setVisibility(GONE);
            findViewById(R.id.work_comment_title).setVisibility(GONE);
        }else{
            // 喜欢人数
            if (CommonUtils.isEmpty(workBean.getLikeNum())){
                worksLoveNumView.setText("0人喜欢");
            }else{
                worksLoveNumView.setText(workBean.getLikeNum()+"人喜欢");
            }
            if("true".equals(workBean.getIsLike())){
                workLikeImg.setImageResource(R.mipmap.ic_paikexq_yixihuan);
            }else{
                workLikeImg.setImageResource(R.mipmap.ic_paikexq_xihuan);
            }
            // 点赞头像列表，最多5个
                String likeUrls = workBean.getLikeUrls();
                // Like urls come as one comma-separated string, and only the first five are kept:
                // a,b,c,d,e,f shows a to e. When the string is empty, the adapter keeps its
                // current list.
                if (!CommonUtils.isEmpty(likeUrls)){
                    String[] likeUrl = likeUrls.split(",");
                    headUrlList = new ArrayList<String>(Arrays.asList(likeUrl));
                    if (headUrlList.size() > 5){
                        headUrlList = headUrlList.subList(0,5);
                    }
                    adapter.setHeadUrls(headUrlList);
                    adapter.notifyDataSetChanged();
                }
            worksLovers.setVisibility(VISIBLE);
        }
        // Each image entry must look like url?width=W&height=H. The first parameter counts only if
        // it is named width, and the second only if it is named height; otherwise that size stays
        // 0. A missing ?, & or = throws ArrayIndexOutOfBoundsException, and a non-integer value
        // throws NumberFormatException. Neither is caught in setData, and images added before the
        // failure stay.
        String imgUrls = workBean.getImgUrls();
        if (!CommonUtils.isEmpty(imgUrls)){
            String[] imgs = imgUrls.split(",");
            for (int i=0;i<imgs.length;i++){

                String imgUrl = imgs[i].split("\\?")[0];

                // 地址参数形如 width=..&height=..
                String widthStr = imgs[i].split("\\?")[1];
                String heightStr = widthStr.split("&")[1];
                int width = 0;
                int height = 0;
                if("width".equals(widthStr.split("&")[0].split("=")[0])){
                    width = Integer.parseInt(widthStr.split("&")[0].split("=")[1]);
                }
                if("height".equals(heightStr.split("=")[0])){
                    height = Integer.parseInt(heightStr.split("=")[1]);
                }
                // With a screen width of 1080, an entry 1200 by 900 exceeds 1080 - 56 = 1024, so
                // the width becomes 1024 and the height 900 * 1024 / 1200 = 768. A height still
                // above 1920 is then capped the same way, with the width scaled by 1920 over the
                // old height. Integer division truncates each result.
                int screenWidth = CommonUtils.getScreenWidth(context);
                if(width > screenWidth - 56){
                    int tempWidth = width;
                    width = screenWidth - 56;
                    height = height * width / tempWidth;
                }
                if(height > 1920){
                    int tempHeight = height;
                    height = 1920;
                    width = width * height / tempHeight;
                }
                ImageView imgeView = new ImageView(context);
                LayoutParams layoutParams = new LayoutParams(
                        (int) (width*AutoUtils.getPercentWidth1px()),
                        (int) (height*AutoUtils.getPercentHeight1px()));
                layoutParams.setMargins(0,0,0,24);
                imgeView.setLayoutParams(layoutParams);
                // fit() makes Picasso size the image to the ImageView's measured bounds, which is
                // why the layout params are set first.
                Picasso.with(context).load(imgUrl)
                        .placeholder(R.mipmap.paike_listdefault)
                        .error(R.mipmap.paike_listdefault)
                        .config(Bitmap.Config.RGB_565)
                        .fit()
                        .into(imgeView);
                worksImgViews.addView(imgeView);
            }
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.works_lovePart:
                // A like needs a network connection and must pass CommonUtils.skipLoginPage; if
                // skipLoginPage returns true, nothing else happens.
                if (!CommonUtils.isNetOk(context)){
                    ToaskShow.showToast(context, "网络已断开，请稍后重试", 0);
                    return;
                }
                if(!CommonUtils.skipLoginPage(context)){
                    // Only an isLike of exactly false counts as not yet liked; null or any other
                    // value shows the 您已添加过 toast.
                    if ("false".equals(workBean.getIsLike())){ //还没点过赞
                        String customerImg = SharedPreUtils.getPreStringInfo(context,"user_customerImg");
                        Log.e("presenter","点赞 ");
                        // The screen changes before addLike runs. The user's image goes first in
                        // the likers list, trimmed to five, and isLike becomes true so a second
                        // tap is refused. For example, likeNum 4 shows 5人喜欢, while a non-numeric
                        // likeNum leaves the label as it was; the bean's likeNum itself is not
                        // changed.
                        headUrlList.add(0,customerImg);
                        if(headUrlList.size() > 5){
                            headUrlList = headUrlList.subList(0,5);
                        }
                        adapter.setHeadUrls(headUrlList);
                        adapter.notifyDataSetChanged();
                        workBean.setIsLike("true");
                        workLikeImg.setImageResource(R.mipmap.ic_paikexq_yixihuan);
                        if (CommonUtils.isEmpty(workBean.getLikeNum())){
                            worksLoveNumView.setText("1人喜欢");
                        }else{
                            if(CommonUtils.isNumeric(workBean.getLikeNum())){
                                worksLoveNumView.setText(Integer.parseInt(workBean.getLikeNum()) + 1 + "人喜欢");
                            }
                        }
                        addLike();
                    }else{
                        ToaskShow.showToast(context, "您已添加过", 0);
                    }
                }
                break;
            case R.id.comment_content_layout:
                PrintLog.printError(TAG, "打开输入框");
                // Opening the comment input calls WorkDetailActivity.replayAction(null), and the
                // comment text view is then made unclickable.
                if(!CommonUtils.skipLoginPage(context)) {
                    ((WorkDetailActivity) context).replayAction(null);
                    commentContentTextview.setClickable(false);
                }
                break;
            case R.id.works_snapTitlePart:
            case R.id.works_toSnapDetail:
                // The snapshot title and the arrow both open the snapDetailPage route with the
                // bean's snapId. These listeners exist only if setData showed the snapshot part.
                HashMap<String, String> snapParam = new HashMap();
                snapParam.put("snapId", workBean.getSnapId());
                PageRouter.buildSchemeUrl(context, "snapDetailPage", snapParam, true);
                break;
            case R.id.works_deletePart:
                if(!CommonUtils.isNetOk(context)){
                    ToaskShow.showToast(context, "网络已断开，请联网后重试", 0);
                    return;
                }
                // Deletion needs a network connection and then shows a confirm dialog.
                // DeleteConfirmListener and DeleteCancelListener both receive this view.
                final TextView textView = new TextView(context);
                textView.setText("确定要删除该条作品吗?");
                textView.setPadding(10, 30, 10, 10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(18);
                CommonUtils.getBuilder(context).setView(textView)
                        .setPositiveButton("确定", new DeleteConfirmListener(this))
                        .setNegativeButton("取消", new DeleteCancelListener(this))
                        .show();
                break;
        }
    }

    /**
     * 删除作品
     */
    final void deleteWorks(){
        // Sends model snap, method delete and the worksId through ApiRequest; DeleteWorksCallback,
        // given this view, handles the reply.
        PrintLog.printDebug(TAG, "删除我的作品 ");

        HashMap<String, String> params = new HashMap<>();
        params.put("model","snap");
        params.put("method","delete");
        params.put("worksId",workBean.getWorksId());
        new ApiRequest<>(context).sendRequest(params,new DeleteWorksCallback(this));
    }

    /**
     * Same request shape as deleteWorks but with method like. onClick has already updated the
     * screen before this request is sent.
     */
    private void addLike(){
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "snap");
        params.put("method", "like");
        params.put("worksId", workBean.getWorksId());
        new ApiRequest<>(context).sendRequest(params, new AddLikeCallback(this));
    }

    /**
     * Writes the count as 评论 (共N条), e.g. 0 gives 评论 (共0条).
     */
    public void setCommentNum(int num){
        commentNumTextview.setText("评论 (共" + num + "条)");
    }

    /**
     * Clears the typed text and brings back the 我也说两句... hint; clickability turned off by the
     * comment row click is not restored here.
     */
    public void setCommentContentText(){
        commentContentTextview.setHint("我也说两句...");
        commentContentTextview.setText("");
    }
}
