/*
 * Binds the views of a DetailInfoLayout to its annotated fields, and later clears them, for
 * ButterKnife to call. bind resolves 22 resource ids against the given source, casts each found
 * view to the field's declared type and writes it straight into the target's package-visible
 * fields, which is why this class sits in the same package. unbind sets those same 22 fields back
 * to null. bind only works once the layout holding these ids has been inflated into the source, so
 * DetailInfoLayout inflates its layout before it calls ButterKnife.bind.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.CommentLayout;
import com.ixtalor.qingkcloud.general.commonview.typesView.ItemTypeScroolView;

/**
 * T is bounded by DetailInfoLayout, so the same binder fills the fields of that class or of any
 * subclass. It keeps no state of its own, so one instance can serve every target.
 */
public class DetailInfoLayout$$ViewBinder<T extends DetailInfoLayout> implements ButterKnife.ViewBinder<T> {
    /**
     * Takes no arguments and sets no fields; its body only references the Hack class.
     */
    public DetailInfoLayout$$ViewBinder() {
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each field takes two steps. findRequiredView fetches the view by id and fails, quoting the
     * field description, if the id is absent. castView then converts the view to the field's type
     * and fails with the same description if the type differs. A failure at any step stops
     * binding, leaving earlier fields set and later ones unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; it holds only the untyped view until
        // the cast that follows.
        View view;
        view = (View) finder.findRequiredView(source, R.id.live_page_programlist, "field 'livePageProgramlist'");
        target.livePageProgramlist = (TextView) finder.castView(view, R.id.live_page_programlist, "field 'livePageProgramlist'");
        view = (View) finder.findRequiredView(source, R.id.live_page_left_relative, "field 'livePageLeftRelative'");
        target.livePageLeftRelative = (LinearLayout) finder.castView(view, R.id.live_page_left_relative, "field 'livePageLeftRelative'");
        view = (View) finder.findRequiredView(source, R.id.live_page_wydongtai, "field 'livePageWydongtai'");
        target.livePageWydongtai = (TextView) finder.castView(view, R.id.live_page_wydongtai, "field 'livePageWydongtai'");
        view = (View) finder.findRequiredView(source, R.id.live_page_middle_comment, "field 'livePageMiddleComment'");
        target.livePageMiddleComment = (LinearLayout) finder.castView(view, R.id.live_page_middle_comment, "field 'livePageMiddleComment'");
        view = (View) finder.findRequiredView(source, R.id.live_page_tab_top, "field 'livePageTabTop'");
        target.livePageTabTop = (LinearLayout) finder.castView(view, R.id.live_page_tab_top, "field 'livePageTabTop'");
        view = (View) finder.findRequiredView(source, R.id.live_page_left_relativeImg, "field 'livePageLeftRelativeImg'");
        target.livePageLeftRelativeImg = (RelativeLayout) finder.castView(view, R.id.live_page_left_relativeImg, "field 'livePageLeftRelativeImg'");
        view = (View) finder.findRequiredView(source, R.id.live_page_right_commentImg, "field 'livePageRightCommentImg'");
        target.livePageRightCommentImg = (RelativeLayout) finder.castView(view, R.id.live_page_right_commentImg, "field 'livePageRightCommentImg'");
        view = (View) finder.findRequiredView(source, R.id.live_page_left_relative_layout, "field 'livePageLeftRelativeLayout'");
        target.livePageLeftRelativeLayout = (LinearLayout) finder.castView(view, R.id.live_page_left_relative_layout, "field 'livePageLeftRelativeLayout'");
        // months is a project view type, so this cast requires the layout to declare that exact
        // class, or a subclass of it, under this id.
        view = (View) finder.findRequiredView(source, R.id.months, "field 'months'");
        target.months = (ItemTypeScroolView) finder.castView(view, R.id.months, "field 'months'");
        // The id and the field name differ here; the description quotes the field name, which is
        // what an error message would show.
        view = (View) finder.findRequiredView(source, R.id.broadcatlist, "field 'broadcatlistView'");
        target.broadcatlistView = (ListView) finder.castView(view, R.id.broadcatlist, "field 'broadcatlistView'");
        view = (View) finder.findRequiredView(source, R.id.liveVideoBroadcastEmpty, "field 'liveVideoBroadcastEmpty'");
        target.liveVideoBroadcastEmpty = (RelativeLayout) finder.castView(view, R.id.liveVideoBroadcastEmpty, "field 'liveVideoBroadcastEmpty'");
        view = (View) finder.findRequiredView(source, R.id.liveVideo_broadcatLayout, "field 'liveVideoBroadcatLayout'");
        target.liveVideoBroadcatLayout = (RelativeLayout) finder.castView(view, R.id.liveVideo_broadcatLayout, "field 'liveVideoBroadcatLayout'");
        view = (View) finder.findRequiredView(source, R.id.liveVideo_commentLayout, "field 'liveVideoCommentLayout'");
        target.liveVideoCommentLayout = (RelativeLayout) finder.castView(view, R.id.liveVideo_commentLayout, "field 'liveVideoCommentLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = (CommentLayout) finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
        view = (View) finder.findRequiredView(source, R.id.liveDescription, "field 'liveDescription'");
        target.liveDescription = (TextView) finder.castView(view, R.id.liveDescription, "field 'liveDescription'");
        view = (View) finder.findRequiredView(source, R.id.liveDetail_layout, "field 'liveDetailLayout'");
        target.liveDetailLayout = (RelativeLayout) finder.castView(view, R.id.liveDetail_layout, "field 'liveDetailLayout'");
        view = (View) finder.findRequiredView(source, R.id.live_page_left_relativeImgView, "field 'livePageLeftRelativeImgView'");
        target.livePageLeftRelativeImgView = (ImageView) finder.castView(view, R.id.live_page_left_relativeImgView, "field 'livePageLeftRelativeImgView'");
        view = (View) finder.findRequiredView(source, R.id.live_page_right_commentImgView, "field 'livePageRightCommentImgView'");
        target.livePageRightCommentImgView = (ImageView) finder.castView(view, R.id.live_page_right_commentImgView, "field 'livePageRightCommentImgView'");
        view = (View) finder.findRequiredView(source, R.id.liveTitle, "field 'liveTitle'");
        target.liveTitle = (TextView) finder.castView(view, R.id.liveTitle, "field 'liveTitle'");
        view = (View) finder.findRequiredView(source, R.id.playcountnum, "field 'playcountnum'");
        target.playcountnum = (TextView) finder.castView(view, R.id.playcountnum, "field 'playcountnum'");
        view = (View) finder.findRequiredView(source, R.id.livePlaycountLayout, "field 'livePlaycountLayout'");
        target.livePlaycountLayout = (RelativeLayout) finder.castView(view, R.id.livePlaycountLayout, "field 'livePlaycountLayout'");
        view = (View) finder.findRequiredView(source, R.id.loadedtip, "field 'loadedtip'");
        // Last lookup. No lookup depends on another, since each one reads only its own id.
        target.loadedtip = (RelativeLayout) finder.castView(view, R.id.loadedtip, "field 'loadedtip'");
    }

    /**
     * Clears the same 22 fields that bind set, so the target no longer holds the views after
     * unbinding. Any field added to bind has to be cleared here too.
     */
    @Override
    public void unbind(T target) {
        target.livePageProgramlist = null;
        target.livePageLeftRelative = null;
        target.livePageWydongtai = null;
        target.livePageMiddleComment = null;
        target.livePageTabTop = null;
        target.livePageLeftRelativeImg = null;
        target.livePageRightCommentImg = null;
        target.livePageLeftRelativeLayout = null;
        target.months = null;
        target.broadcatlistView = null;
        target.liveVideoBroadcastEmpty = null;
        target.liveVideoBroadcatLayout = null;
        target.liveVideoCommentLayout = null;
        target.commentLayout = null;
        target.liveDescription = null;
        target.liveDetailLayout = null;
        target.livePageLeftRelativeImgView = null;
        target.livePageRightCommentImgView = null;
        target.liveTitle = null;
        target.playcountnum = null;
        target.livePlaycountLayout = null;
        target.loadedtip = null;
    }
}
