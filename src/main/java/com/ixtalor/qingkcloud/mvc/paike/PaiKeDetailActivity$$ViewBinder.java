/*
 * Binds the views of a PaiKeDetailActivity layout to the activity's fields through ButterKnife's
 * Finder, and clears them again. bind looks up each view by resource id with findRequiredView,
 * which fails when the id is missing from source and puts the quoted field description in its
 * message. For typed fields it also passes the view through castView, so the field's declared type
 * is checked against the found view. unbind nulls exactly the fields bind set, so the two lists
 * must change together whenever a bound field is added to or removed from the activity.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Generic in T so one binder serves PaiKeDetailActivity and any subclass; it writes the activity's
 * package-private fields directly, which only works because both classes share this package.
 */
public class PaiKeDetailActivity$$ViewBinder<T extends PaiKeDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches, and the lookups run top to bottom, so the first id
     * missing from the layout stops binding and leaves every later field unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Reused for every lookup, holding the untyped view just found before it is cast and
        // stored.
        View view;

        // pkDetailLineBar, pkDetailHotLine and pkDetailNewLine are declared as plain View in the
        // activity, so they are stored without a castView step; the other fields are cast to their
        // own types.
        view = (View) finder.findRequiredView(source, R.id.pkDetailLine_bar, "field 'pkDetailLineBar'");
        target.pkDetailLineBar = view;

        view = (View) finder.findRequiredView(source, R.id.pkDetail_imgView, "field 'pkDetailImgView'");
        target.pkDetailImgView = finder.castView(view, R.id.pkDetail_imgView, "field 'pkDetailImgView'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_numView, "field 'pkDetailNumView'");
        target.pkDetailNumView = finder.castView(view, R.id.pkDetail_numView, "field 'pkDetailNumView'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_statusView, "field 'pkDetailStatusView'");
        target.pkDetailStatusView = finder.castView(view, R.id.pkDetail_statusView, "field 'pkDetailStatusView'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_xqButton, "field 'pkDetailXqButton'");
        target.pkDetailXqButton = finder.castView(view, R.id.pkDetail_xqButton, "field 'pkDetailXqButton'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_hotLine, "field 'pkDetailHotLine'");
        target.pkDetailHotLine = view;

        view = (View) finder.findRequiredView(source, R.id.pkDetail_hotTextView, "field 'pkDetailHotTextView'");
        target.pkDetailHotTextView = finder.castView(view, R.id.pkDetail_hotTextView, "field 'pkDetailHotTextView'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_newLine, "field 'pkDetailNewLine'");
        target.pkDetailNewLine = view;

        view = (View) finder.findRequiredView(source, R.id.pkDetail_newTextView, "field 'pkDetailNewTextView'");
        target.pkDetailNewTextView = finder.castView(view, R.id.pkDetail_newTextView, "field 'pkDetailNewTextView'");

        // The id and field names here must match the layout and the activity exactly as written,
        // or the lookup or the assignment fails.
        view = (View) finder.findRequiredView(source, R.id.pkDeital_noContent, "field 'pkDeitalNoContent'");
        target.pkDeitalNoContent = finder.castView(view, R.id.pkDeital_noContent, "field 'pkDeitalNoContent'");

        view = (View) finder.findRequiredView(source, R.id.pkDeital_layout, "field 'pkDeitalLayout'");
        target.pkDeitalLayout = finder.castView(view, R.id.pkDeital_layout, "field 'pkDeitalLayout'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_addButton, "field 'pkDetailAddButton'");
        target.pkDetailAddButton = finder.castView(view, R.id.pkDetail_addButton, "field 'pkDetailAddButton'");

        // search02 and search01 are the two containers the activity moves pkdetailPaikeTab between
        // while scrolling, so both must be present in the layout.
        view = (View) finder.findRequiredView(source, R.id.search02, "field 'search02'");
        target.search02 = finder.castView(view, R.id.search02, "field 'search02'");

        view = (View) finder.findRequiredView(source, R.id.search01, "field 'search01'");
        target.search01 = finder.castView(view, R.id.search01, "field 'search01'");

        view = (View) finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
        target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");

        view = (View) finder.findRequiredView(source, R.id.pkdetail_paikeTab, "field 'pkdetailPaikeTab'");
        target.pkdetailPaikeTab = finder.castView(view, R.id.pkdetail_paikeTab, "field 'pkdetailPaikeTab'");

        view = (View) finder.findRequiredView(source, R.id.paike_contentPart, "field 'paikeContentPart'");
        target.paikeContentPart = finder.castView(view, R.id.paike_contentPart, "field 'paikeContentPart'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_topBack, "field 'pkDetailTopBack'");
        target.pkDetailTopBack = finder.castView(view, R.id.pkDetail_topBack, "field 'pkDetailTopBack'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_topShare, "field 'pkDetailTopShare'");
        target.pkDetailTopShare = finder.castView(view, R.id.pkDetail_topShare, "field 'pkDetailTopShare'");

        view = (View) finder.findRequiredView(source, R.id.pdDetail_titlePart, "field 'pdDetailTitlePart'");
        target.pdDetailTitlePart = finder.castView(view, R.id.pdDetail_titlePart, "field 'pdDetailTitlePart'");

        // The id pkDetail_listView feeds the field pullToRefreshGridView; the description string
        // names the field, so a failure message points at the field rather than the id.
        view = (View) finder.findRequiredView(source, R.id.pkDetail_listView, "field 'pullToRefreshGridView'");
        target.pullToRefreshGridView = finder.castView(view, R.id.pkDetail_listView, "field 'pullToRefreshGridView'");

        // xRefreshView wraps the work list; the activity configures it only after this binding has
        // run, so binding must come first.
        view = (View) finder.findRequiredView(source, R.id.pkDetail_xRefreshView, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.pkDetail_xRefreshView, "field 'xRefreshView'");

        view = (View) finder.findRequiredView(source, R.id.paike_workListContent, "field 'paikeWorkListContent'");
        target.paikeWorkListContent = finder.castView(view, R.id.paike_workListContent, "field 'paikeWorkListContent'");

        view = (View) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_topBackPart, "field 'pkDetailTopBackPart'");
        target.pkDetailTopBackPart = finder.castView(view, R.id.pkDetail_topBackPart, "field 'pkDetailTopBackPart'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_topSharePart, "field 'pkDetailTopSharePart'");
        target.pkDetailTopSharePart = finder.castView(view, R.id.pkDetail_topSharePart, "field 'pkDetailTopSharePart'");

        view = (View) finder.findRequiredView(source, R.id.pkDetail_detailContent, "field 'pkDetailDetailContent'");
        target.pkDetailDetailContent = finder.castView(view, R.id.pkDetail_detailContent, "field 'pkDetailDetailContent'");
    }

    /**
     * Clears the same fields bind set, in the same order, so the activity holds no references to
     * the old views; the views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {

        target.pkDetailLineBar = null;
        target.pkDetailImgView = null;
        target.pkDetailNumView = null;
        target.pkDetailStatusView = null;
        target.pkDetailXqButton = null;
        target.pkDetailHotLine = null;
        target.pkDetailHotTextView = null;
        target.pkDetailNewLine = null;
        target.pkDetailNewTextView = null;
        target.pkDeitalNoContent = null;
        target.pkDeitalLayout = null;
        target.pkDetailAddButton = null;
        target.search02 = null;
        target.search01 = null;
        target.myScrollView = null;
        target.pkdetailPaikeTab = null;
        target.paikeContentPart = null;
        target.pkDetailTopBack = null;
        target.pkDetailTopShare = null;
        target.pdDetailTitlePart = null;
        target.pullToRefreshGridView = null;
        target.xRefreshView = null;
        target.paikeWorkListContent = null;
        target.titleTextView = null;
        target.pkDetailTopBackPart = null;
        target.pkDetailTopSharePart = null;
        target.pkDetailDetailContent = null;
    }
}
