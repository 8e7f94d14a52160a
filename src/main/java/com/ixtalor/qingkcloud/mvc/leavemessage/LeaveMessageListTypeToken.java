/*
 * Gson type token giving List<LeaveMessage> for parsing the leave-message list, read from this
 * subclass's generic superclass.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import com.ixtalor.qingkcloud.bean.LeaveMessage;

import java.util.List;

class LeaveMessageListTypeToken extends com.google.gson.reflect.TypeToken<List<LeaveMessage>>{
    final MessageActivity activity;
	LeaveMessageListTypeToken(MessageActivity activity){
        this.activity=activity;
    }
}
