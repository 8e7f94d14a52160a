/*
 * Connects the views inflated from the works top layout to the fields of a
 * WorksDetailTopPresenter, and clears them again. ButterKnife.bind(this) in the presenter's
 * initView finds this binder and calls bind with the presenter as both target and view source.
 * Every view id must therefore exist in the layout inflated just before. unbind sets each bound
 * field back to null, after which the presenter's view fields can no longer be used.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;

/**
 * Generic over T so a subclass of WorksDetailTopPresenter gets the same field assignments; the
 * binder holds no state, so one instance can serve any number of targets.
 */
public class WorksDetailTopPresenter$$ViewBinder<T extends WorksDetailTopPresenter> implements ButterKnife.ViewBinder<T> {
  public WorksDetailTopPresenter$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before its cast.
    View view;
    // Each description string names the field being set, so a failure message points at the right
    // field.
    view = (View) finder.findRequiredView(source, R.id.works_titleView, "field 'worksTitleView'");
    target.worksTitleView = (TextView) finder.castView(view, R.id.works_titleView, "field 'worksTitleView'");
    view = (View) finder.findRequiredView(source, R.id.works_headImgView, "field 'worksHeadImgView'");
    target.worksHeadImgView = (ImageView) finder.castView(view, R.id.works_headImgView, "field 'worksHeadImgView'");
    view = (View) finder.findRequiredView(source, R.id.author_nameView, "field 'authorNameView'");
    target.authorNameView = (TextView) finder.castView(view, R.id.author_nameView, "field 'authorNameView'");
    view = (View) finder.findRequiredView(source, R.id.works_timeView, "field 'worksTimeView'");
    target.worksTimeView = (TextView) finder.castView(view, R.id.works_timeView, "field 'worksTimeView'");
    view = (View) finder.findRequiredView(source, R.id.works_contentView, "field 'worksContentView'");
    target.worksContentView = (TextView) finder.castView(view, R.id.works_contentView, "field 'worksContentView'");
    view = (View) finder.findRequiredView(source, R.id.works_imgViews, "field 'worksImgViews'");
    target.worksImgViews = (LinearLayout) finder.castView(view, R.id.works_imgViews, "field 'worksImgViews'");
    view = (View) finder.findRequiredView(source, R.id.works_loveNumView, "field 'worksLoveNumView'");
    target.worksLoveNumView = (TextView) finder.castView(view, R.id.works_loveNumView, "field 'worksLoveNumView'");
    view = (View) finder.findRequiredView(source, R.id.works_lovePart, "field 'worksLovePart'");
    target.worksLovePart = (LinearLayout) finder.castView(view, R.id.works_lovePart, "field 'worksLovePart'");
    view = (View) finder.findRequiredView(source, R.id.works_loveImgGridView, "field 'worksLoveImgGridView'");
    // Bound as a RecyclerView; initView then gives it a horizontal LinearLayoutManager and the
    // HeadAdapter.
    target.worksLoveImgGridView = (RecyclerView) finder.castView(view, R.id.works_loveImgGridView, "field 'worksLoveImgGridView'");
    view = (View) finder.findRequiredView(source, R.id.work_likeImg, "field 'workLikeImg'");
    target.workLikeImg = (ImageView) finder.castView(view, R.id.work_likeImg, "field 'workLikeImg'");
    view = (View) finder.findRequiredView(source, R.id.comment_num_textview, "field 'commentNumTextview'");
    target.commentNumTextview = (TextView) finder.castView(view, R.id.comment_num_textview, "field 'commentNumTextview'");
    view = (View) finder.findRequiredView(source, R.id.comment_userhead_imageview, "field 'commentUserheadImageview'");
    // The comment avatar is cast to RoundImageView, so the layout must declare that custom class
    // at this id, not a plain ImageView.
    target.commentUserheadImageview = (RoundImageView) finder.castView(view, R.id.comment_userhead_imageview, "field 'commentUserheadImageview'");
    view = (View) finder.findRequiredView(source, R.id.comment_content_textview, "field 'commentContentTextview'");
    target.commentContentTextview = (TextView) finder.castView(view, R.id.comment_content_textview, "field 'commentContentTextview'");
    view = (View) finder.findRequiredView(source, R.id.general_comment_layout, "field 'generalCommentLayout'");
    target.generalCommentLayout = (RelativeLayout) finder.castView(view, R.id.general_comment_layout, "field 'generalCommentLayout'");
    view = (View) finder.findRequiredView(source, R.id.comment_content_layout, "field 'commentContentLayout'");
    target.commentContentLayout = (RelativeLayout) finder.castView(view, R.id.comment_content_layout, "field 'commentContentLayout'");
    // Here the id works_status and the field worksStatusView have different names, so renaming
    // either one means changing this line as well.
    view = (View) finder.findRequiredView(source, R.id.works_status, "field 'worksStatusView'");
    target.worksStatusView = (TextView) finder.castView(view, R.id.works_status, "field 'worksStatusView'");
    view = (View) finder.findRequiredView(source, R.id.works_snapImg, "field 'worksSnapImg'");
    target.worksSnapImg = (ImageView) finder.castView(view, R.id.works_snapImg, "field 'worksSnapImg'");
    view = (View) finder.findRequiredView(source, R.id.works_snapTitlePart, "field 'worksSnapTitlePart'");
    target.worksSnapTitlePart = (RelativeLayout) finder.castView(view, R.id.works_snapTitlePart, "field 'worksSnapTitlePart'");
    view = (View) finder.findRequiredView(source, R.id.works_deletePart, "field 'worksDeletePart'");
    target.worksDeletePart = (LinearLayout) finder.castView(view, R.id.works_deletePart, "field 'worksDeletePart'");
    view = (View) finder.findRequiredView(source, R.id.works_lovers, "field 'worksLovers'");
    target.worksLovers = (RelativeLayout) finder.castView(view, R.id.works_lovers, "field 'worksLovers'");
    view = (View) finder.findRequiredView(source, R.id.works_snapTitleView, "field 'worksSnapTitleView'");
    target.worksSnapTitleView = (TextView) finder.castView(view, R.id.works_snapTitleView, "field 'worksSnapTitleView'");
    view = (View) finder.findRequiredView(source, R.id.works_toSnapDetail, "field 'worksToSnapDetail'");
    target.worksToSnapDetail = (ImageView) finder.castView(view, R.id.works_toSnapDetail, "field 'worksToSnapDetail'");
  }

  @Override
  public void unbind(T target) {
    target.worksTitleView = null;
    target.worksHeadImgView = null;
    target.authorNameView = null;
    target.worksTimeView = null;
    target.worksContentView = null;
    target.worksImgViews = null;
    target.worksLoveNumView = null;
    target.worksLovePart = null;
    target.worksLoveImgGridView = null;
    target.workLikeImg = null;
    target.commentNumTextview = null;
    target.commentUserheadImageview = null;
    target.commentContentTextview = null;
    target.generalCommentLayout = null;
    target.commentContentLayout = null;
    target.worksStatusView = null;
    target.worksSnapImg = null;
    target.worksSnapTitlePart = null;
    target.worksDeletePart = null;
    target.worksLovers = null;
    target.worksSnapTitleView = null;
    target.worksToSnapDetail = null;
  }
}
