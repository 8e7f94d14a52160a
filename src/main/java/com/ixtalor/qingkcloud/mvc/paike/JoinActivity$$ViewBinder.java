/*
 * Binds the views of the activity_join layout to the matching fields of a JoinActivity. bind()
 * looks up each view by id in the source, casts it to the field's widget type and stores it on the
 * target. unbind() clears the same thirteen fields. bind must run before the activity touches any
 * of these fields, and unbind releases them so the activity's views are not held after teardown.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.KeyboardListenRelativeLayout;

public class JoinActivity$$ViewBinder<T extends JoinActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two Finder calls: findRequiredView fails if the id is absent from the
     * source, and castView fails if the view is not of the field's type. The quoted field name
     * goes into either error message. Fields are filled in layout-declaration order, so the first
     * missing view stops binding and leaves the later fields unset.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view into the cast on
        // the next line.
        View view;
        view = (View) finder.findRequiredView(source, R.id.join_titleView, "field 'joinTitleView'");
        target.joinTitleView = (EditText) finder.castView(view, R.id.join_titleView, "field 'joinTitleView'");
        view = (View) finder.findRequiredView(source, R.id.join_contentView, "field 'joinContentView'");
        target.joinContentView = (EditText) finder.castView(view, R.id.join_contentView, "field 'joinContentView'");
        view = (View) finder.findRequiredView(source, R.id.join_img, "field 'joinImg'");
        target.joinImg = (ImageView) finder.castView(view, R.id.join_img, "field 'joinImg'");
        view = (View) finder.findRequiredView(source, R.id.join_biaoQing, "field 'joinBiaoQing'");
        target.joinBiaoQing = (ImageView) finder.castView(view, R.id.join_biaoQing, "field 'joinBiaoQing'");
        view = (View) finder.findRequiredView(source, R.id.join_textNum, "field 'joinTextNum'");
        target.joinTextNum = (TextView) finder.castView(view, R.id.join_textNum, "field 'joinTextNum'");
        view = (View) finder.findRequiredView(source, R.id.join_imgGridView, "field 'joinImgGridView'");
        target.joinImgGridView = (GridView) finder.castView(view, R.id.join_imgGridView, "field 'joinImgGridView'");
        view = (View) finder.findRequiredView(source, R.id.join_addImg, "field 'joinAddImg'");
        target.joinAddImg = (LinearLayout) finder.castView(view, R.id.join_addImg, "field 'joinAddImg'");
        view = (View) finder.findRequiredView(source, R.id.emojContainer, "field 'emojContainer'");
        target.emojContainer = (RelativeLayout) finder.castView(view, R.id.emojContainer, "field 'emojContainer'");
        view = (View) finder.findRequiredView(source, R.id.join_bottomPart, "field 'joinBottomPart'");
        target.joinBottomPart = (RelativeLayout) finder.castView(view, R.id.join_bottomPart, "field 'joinBottomPart'");
        view = (View) finder.findRequiredView(source, R.id.join_Layout, "field 'joinLayout'");
        target.joinLayout = (KeyboardListenRelativeLayout) finder.castView(view, R.id.join_Layout, "field 'joinLayout'");
        view = (View) finder.findRequiredView(source, R.id.join_picNum, "field 'joinPicNum'");
        target.joinPicNum = (TextView) finder.castView(view, R.id.join_picNum, "field 'joinPicNum'");
        view = (View) finder.findRequiredView(source, R.id.join_biaotiDel, "field 'joinBiaotiDel'");
        target.joinBiaotiDel = (ImageView) finder.castView(view, R.id.join_biaotiDel, "field 'joinBiaotiDel'");
        view = (View) finder.findRequiredView(source, R.id.join_totalCount, "field 'joinTotalCount'");
        target.joinTotalCount = (TextView) finder.castView(view, R.id.join_totalCount, "field 'joinTotalCount'");
    }

    /**
     * Nulls exactly the fields bind sets, so this binder keeps no view reference on the target
     * once unbound.
     */
    public void unbind(T target) {
        target.joinTitleView = null;
        target.joinContentView = null;
        target.joinImg = null;
        target.joinBiaoQing = null;
        target.joinTextNum = null;
        target.joinImgGridView = null;
        target.joinAddImg = null;
        target.emojContainer = null;
        target.joinBottomPart = null;
        target.joinLayout = null;
        target.joinPicNum = null;
        target.joinBiaotiDel = null;
        target.joinTotalCount = null;
    }
}
