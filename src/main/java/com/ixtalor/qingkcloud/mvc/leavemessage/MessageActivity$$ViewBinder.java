/*
 * ButterKnife binder for MessageActivity. bind resolves ten views from source through the Finder
 * and stores them in the target's fields, and unbind sets the same ten fields back to null. The
 * Finder lets the same lookups run whether source is an activity, a view or a dialog.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Looks up each bound view of the leave-message screen by id and assigns it to its field.
 */
public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order. The first missing id stops binding with an error, leaving
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view has this id, and castView throws if the view cannot be
    // cast to the field's type. The quoted field name is what those error messages report.
    view = finder.findRequiredView(source, R.id.message_listView, "field 'messageListView'");
    target.messageListView = finder.castView(view, R.id.message_listView, "field 'messageListView'");
    view = finder.findRequiredView(source, R.id.message_xRfreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.message_xRfreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.message_noContent, "field 'messageNoContent'");
    target.messageNoContent = finder.castView(view, R.id.message_noContent, "field 'messageNoContent'");
    view = finder.findRequiredView(source, R.id.message_editPart, "field 'messageEditPart'");
    target.messageEditPart = finder.castView(view, R.id.message_editPart, "field 'messageEditPart'");
    view = finder.findRequiredView(source, R.id.message_commit_button, "field 'messageCommitButton'");
    target.messageCommitButton = finder.castView(view, R.id.message_commit_button, "field 'messageCommitButton'");
    view = finder.findRequiredView(source, R.id.message_exit_button, "field 'messageExitButton'");
    target.messageExitButton = finder.castView(view, R.id.message_exit_button, "field 'messageExitButton'");
    view = finder.findRequiredView(source, R.id.message_content_textview, "field 'messageContentTextview'");
    target.messageContentTextview = finder.castView(view, R.id.message_content_textview, "field 'messageContentTextview'");
    view = finder.findRequiredView(source, R.id.message_inputNum, "field 'messageInputNum'");
    target.messageInputNum = finder.castView(view, R.id.message_inputNum, "field 'messageInputNum'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.message_zheZhao, "field 'messageZheZhao'");
    // No cast is made here, so messageZheZhao receives the found view as a plain View and must be
    // declared as View or a supertype.
    target.messageZheZhao = view;
  }

  /**
   * Clearing each bound field drops the activity's references to its views. Code running after
   * unbind must expect these fields to be null.
   */
  @Override public void unbind(T target) {
    target.messageListView = null;
    target.xRefreshView = null;
    target.messageNoContent = null;
    target.messageEditPart = null;
    target.messageCommitButton = null;
    target.messageExitButton = null;
    target.messageContentTextview = null;
    target.messageInputNum = null;
    target.messageLayout = null;
    target.messageZheZhao = null;
  }
}
