/*
 * Compound view that shows a program's title, play count, share button and collect button, filled
 * from a VideoBean. Each constructor keeps the context, inflates program_detail_view into this
 * view, binds the child fields and applies AutoUtils to the result. setData fills the widgets and
 * installs the click handlers. The share handler calls back into the hosting BaseActivity and the
 * collect handler into the hosting BaseDetailActivity. The collect or remove result comes back
 * through baseDetailCallBack, which flips the icon and updates the bean's collectId so the next
 * click does the opposite action.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.zhy.autolayout.utils.AutoUtils;

public class ProgramDetailView extends RelativeLayout {
    /**
     * Used as the log tag for the click messages.
     */
    String TAG = ProgramDetailView.class.getSimpleName();
    private LayoutInflater inflater;
    @Bind(R.id.programTitle)
    TextView programTitle;
    @Bind(R.id.playcountimg)
    ImageView playcountimg;
    @Bind(R.id.playcountnum)
    TextView playcountnum;
    @Bind(R.id.playNumLayout)
    RelativeLayout playNumLayout;
    @Bind(R.id.titlePlayNum)
    RelativeLayout titlePlayNum;
    @Bind(R.id.detail_share)
    ImageButton detailShare;
    @Bind(R.id.shareTextView)
    TextView shareTextView;
    @Bind(R.id.detail_sharePart)
    RelativeLayout detailSharePart;
    @Bind(R.id.detail_collection)
    ImageButton detailCollection;
    @Bind(R.id.collectionTextView)
    TextView collectionTextView;
    @Bind(R.id.detail_collectionPart)
    RelativeLayout detailCollectionPart;
    @Bind(R.id.buttomLineView)
    View buttomLineView;
    @Bind(R.id.introHeader)
    RelativeLayout introHeader;
    /**
     * Kept so the click handlers can cast it to the hosting activity; a host of another type fails
     * with ClassCastException on click.
     */
    Context context;
    /**
     * Shared between setData and baseDetailCallBack; the callback writes the collection state back
     * into this bean.
     */
    VideoBean videoBean;
    /**
     * Passed to shareAction as-is; it stays null unless setRootLayout is called first.
     */
    RelativeLayout totalLayout;


    public ProgramDetailView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public ProgramDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public ProgramDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Inflating with this as root puts the layout's children under this view. ButterKnife.bind
     * must come after that, or the required views are not found and binding fails.
     */
    private void initView() {
        inflater.inflate(R.layout.program_detail_view, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
    }

    public void setRootLayout(RelativeLayout totalLayout) {
        this.totalLayout = totalLayout;
    }

    /**
     * An empty collectId means the video is not collected, so the collect icon is shown; any id
     * shows the remove icon. Only a showPv of exactly "1" shows the play count; null, "0" or any
     * other value hides the count layout.
     */
    public void setData(final VideoBean videoBean) {
        this.videoBean = videoBean;
        programTitle.setText(videoBean.getVideoName());
        if (CommonUtils.isEmpty(videoBean.getCollectId())) {
            detailCollection.setBackgroundResource(R.mipmap.general_collect2);
        } else {
            detailCollection.setBackgroundResource(R.mipmap.general_removecollect2);
        }
        if(videoBean.getShowPv() != null && "1".equals(videoBean.getShowPv())){
            playNumLayout.setVisibility(VISIBLE);
            playcountnum.setText(videoBean.getPlayCount());
        }else{
            playNumLayout.setVisibility(GONE);
        }

        detailSharePart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintLog.printError(TAG, "点击了分享");
                // The share text embeds the video name between the corner brackets; the name,
                // image, platform URL and a fixed videoDetail tag go to the host's shareAction.
                String content = "我在#示例频道#看《" + videoBean.getVideoName() + "》";
                ((BaseActivity)context).shareAction(context, totalLayout, videoBean.getVideoName(), content, videoBean.getFlagImg(), videoBean.getPlatformUrl(), "videoDetail");

            }
        });
        detailCollectionPart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintLog.printError(TAG, "点击了搜藏");
                // Reads collectId at click time, not at setData time, so a change made by the
                // callback decides the next click.
                if (CommonUtils.isEmpty(videoBean.getCollectId())) {
                    ((BaseDetailActivity)context).collectionAction(baseDetailCallBack);
                } else {
                    ((BaseDetailActivity) context).removeCollectionAction(videoBean.getCollectId(), baseDetailCallBack);
                }

            }
        });
    }
    /**
     * sendCollectionID stores the returned id, so the next click takes the remove branch.
     * removeCollectionID sets collectId to "" so the next click collects again. sendBeanDetailInfo
     * and dealException do nothing here, so on an error the icon and the bean stay as they were.
     */
    BaseDetailActivity.BaseDetailCallBack baseDetailCallBack = new BaseDetailActivity.BaseDetailCallBack() {
        @Override
        public void sendCollectionID(String collectionId) {
            detailCollection.setBackgroundResource(R.mipmap.general_removecollect2);
            videoBean.setCollectId(collectionId);
        }

        @Override
        public void removeCollectionID() {
            detailCollection.setBackgroundResource(R.mipmap.general_collect2);
            videoBean.setCollectId("");
        }

        @Override
        public void sendBeanDetailInfo(String beanDetailInfo) {

        }

        @Override
        public void dealException(String errorMessage, Exception e) {

        }
    };


}
