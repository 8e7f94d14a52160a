/*
 * Click listener for a row's delete button. It keeps the adapter, the row's LeaveMessage and its
 * position from when it was created, and on tap asks the adapter to delete that message's id at
 * that position. The position is fixed at creation and does not follow later changes to the list.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage.adapter;

import android.view.View;

import com.ixtalor.qingkcloud.bean.LeaveMessage;

/**
 * 留言行的删除按钮：删除这条留言
 */
class DeleteClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final LeaveMessage leaveMessage;
    final int position;

    DeleteClickListener(MessageAdapter adapter, LeaveMessage leaveMessage, int position) {
        this.adapter = adapter;
        this.leaveMessage = leaveMessage;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteMessage(leaveMessage.getLeaveMessageId(), position);
    }
}
