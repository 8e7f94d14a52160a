/*
 * Binds WorksCommentPresenter's seven view fields, one per @Bind annotation, to the views with the
 * matching ids under the given source, and clears them again on unbind. bind requires every view:
 * findRequiredView fails when an id is absent, and castView checks the found view against the
 * field's type. Layout ids and field types must therefore match the annotations. unbind sets the
 * same fields to null, so the presenter must not use them after unbinding.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class WorksCommentPresenter$$ViewBinder<T extends com.ixtalor.qingkcloud.mvc.paike.presenter.WorksCommentPresenter>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		// The quoted field name identifies the field in the error raised for a missing or mistyped
		// view.
		target.commentNumTextview = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.comment_num_textview, "field 'commentNumTextview'"),
				R.id.comment_num_textview, "field 'commentNumTextview'");
		target.commentContentTextview = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.comment_content_textview, "field 'commentContentTextview'"),
				R.id.comment_content_textview, "field 'commentContentTextview'");
		target.commentContentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.comment_content_layout, "field 'commentContentLayout'"),
				R.id.comment_content_layout, "field 'commentContentLayout'");
		target.generalCommentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.general_comment_layout, "field 'generalCommentLayout'"),
				R.id.general_comment_layout, "field 'generalCommentLayout'");
		target.workCommentListView = (ListView) finder.castView((View) finder.findRequiredView(source,
				R.id.workComment_listView, "field 'workCommentListView'"),
				R.id.workComment_listView, "field 'workCommentListView'");
		// noCommentLayout is a TextView bound to workComment_zanWuImg; the id decides which view
		// is bound, not the field name.
		target.noCommentLayout = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.workComment_zanWuImg, "field 'noCommentLayout'"),
				R.id.workComment_zanWuImg, "field 'noCommentLayout'");
		target.commentUserheadImageview = (ImageView) finder.castView((View) finder.findRequiredView(source,
				R.id.comment_userhead_imageview, "field 'commentUserheadImageview'"),
				R.id.comment_userhead_imageview, "field 'commentUserheadImageview'");
	}

	@Override
	public void unbind(T target) {
		// Nulls exactly the fields that bind assigns, dropping the references into the view tree.
		target.commentNumTextview = null;
		target.commentContentTextview = null;
		target.commentContentLayout = null;
		target.generalCommentLayout = null;
		target.workCommentListView = null;
		target.noCommentLayout = null;
		target.commentUserheadImageview = null;
	}
}
