/*
 * Shows an intro block with a title, a date and a content text, inflated from a layout into this
 * RelativeLayout. Both constructors run init, which inflates the layout, binds the annotated
 * fields and scales sizes with AutoUtils, so the fields are set before setData is called. The
 * optional page type changes only how setData styles the block.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.zhy.autolayout.utils.AutoUtils;

public class IntroView extends RelativeLayout {

    private Context context;
    private LayoutInflater inflater;
    @Bind(R.id.liveBroadTitle) TextView introTitle;
    @Bind(R.id.introDate) TextView introDateTextView;
    @Bind(R.id.liveBroadIntroContent) TextView introContentTextView;
    @Bind(R.id.intro_timeImg) ImageView introTimeImg;
    /**
     * Stays null when the one-argument constructor is used, which keeps the default style.
     */
    private String pageType;
    public IntroView(Context context) {
        super(context);
        init(context);
    }

    public IntroView(Context context,String type){
        super(context);
        this.pageType = type;
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context); //获取布局加载器
        initView();
    }

    private void initView(){
        // Passing this as root attaches the layout's views to this view, so the bind call that
        // follows can find them by id.
        inflater.inflate(R.layout.introlayout, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
    }
    public void setData(String introTitle,String introDate,String introContent){
        this.introTitle.setText(introTitle);
        this.introDateTextView.setText(introDate);
        this.introContentTextView.setText(introContent);
        // Putting the constant first keeps a null page type from throwing. Since the type is fixed
        // at construction, every setData call on one view applies the same styling.
        if("snapDetailPage".equals(pageType)){   //快拍详情页面样式稍修改
           this.introTimeImg.setVisibility(VISIBLE);
            this.introContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }

    }

}
