/*
 * Connects CommonWebActivity's web view, content container and empty-state layout to their layout
 * ids, and releases them on unbind. Each lookup is required and cast to the field's type, with the
 * field name passed for error reporting. unbind nulls the same three fields so the activity holds
 * no old view references.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;

public class CommonWebActivity$$ViewBinder<T extends CommonWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.commonWeb_content, "field 'webView'");
        target.webView = (BaseWebView) finder.castView(view, R.id.commonWeb_content, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.webPageContent, "field 'webPageContent'");
        target.webPageContent = (RelativeLayout) finder.castView(view, R.id.webPageContent, "field 'webPageContent'");
        view = (View) finder.findRequiredView(source, R.id.webPage_noContent, "field 'webPageNoContent'");
        target.webPageNoContent = (LinearLayout) finder.castView(view, R.id.webPage_noContent, "field 'webPageNoContent'");
    }

    @Override
    public void unbind(T target) {
        // This list must match the fields that bind assigns.
        target.webView = null;
        target.webPageContent = null;
        target.webPageNoContent = null;
    }
}
