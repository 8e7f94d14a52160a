/*
 * Binds each LeaveMessage to a recycled list row, showing name, time, content and avatar, plus an
 * optional reply block and a pending-review label with a delete action. getView fills a ViewHolder
 * once per inflated row and reuses it through the view tag. A delete click goes through a
 * DeleteClickListener built with this adapter, the message and its position. deleteMessage sends
 * the delete request, and its DeleteCallback is also given the adapter and the position.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LeaveMessage;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 留言adapter.
 *
 */
public class MessageAdapter extends IPullToRefreshListAdapter<LeaveMessage> {
    /**
     * Listener registered through setDeleteInterface; it is null until that call.
     */
    DeleteInterface deleteInterface;
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row exists, so the row is inflated and every child
        // is looked up once; the holder is kept in the view tag so later passes skip findViewById.
        if(convertView == null){
            convertView = inflater.inflate(
                    R.layout.message_layout, null);
            holder=new ViewHolder();
            holder.headImage=(RoundImageView)convertView.findViewById(R.id.message_headImgView);
            holder.nameText=(TextView)convertView.findViewById(R.id.message_nameView);
            holder.contentText=(TextView)convertView.findViewById(R.id.message_content);
            holder.timeText=(TextView)convertView.findViewById(R.id.message_timeView);
            holder.replyContentText=(TextView)convertView.findViewById(R.id.message_replyContent);
            holder.statusText=(TextView)convertView.findViewById(R.id.message_status);
            holder.deleteText=(TextView)convertView.findViewById(R.id.message_delete);
            holder.delImage=(ImageView)convertView.findViewById(R.id.message_delImg);
            holder.replyAppNameText=(TextView)convertView.findViewById(R.id.message_replyAppName);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Scales the row's sizes with AutoUtils on every pass, whether the row is new or recycled.
        AutoUtils.auto(convertView);
        LeaveMessage leaveMessage=getItem(position);
        holder.nameText.setText(leaveMessage.getCustomerName());
        holder.timeText.setText(leaveMessage.getCreateTime());
        holder.contentText.setText(leaveMessage.getContent());

        // Each visibility is set in both branches because rows are recycled; a row that showed a
        // reply would otherwise keep showing it for a message without one. The delete image is
        // shown only alongside a reply.
        if(!CommonUtils.isEmpty(leaveMessage.getReplyContent())){
            holder.replyAppNameText.setText("星河频道回复：");
            holder.replyContentText.setText(leaveMessage.getReplyContent());
            holder.replyAppNameText.setVisibility(View.VISIBLE);
            holder.replyContentText.setVisibility(View.VISIBLE);
            holder.delImage.setVisibility(View.VISIBLE);
        }else{
            holder.replyAppNameText.setVisibility(View.GONE);
            holder.replyContentText.setVisibility(View.GONE);
            holder.delImage.setVisibility(View.GONE);
        }
        CommonUtils.setUserHeadImg(context,holder.headImage,leaveMessage.getCustomerImg());
        // Only a status of exactly "checking" shows the review label and the delete text; any
        // other value, including null, hides both, because equals is called on the literal.
        if("checking".equals(leaveMessage.getStatus())){
            holder.statusText.setText("审核中");
            holder.statusText.setVisibility(View.VISIBLE);
            holder.deleteText.setVisibility(View.VISIBLE);
        }else{
            holder.deleteText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        }
        // The listener is rebuilt on each bind so it carries the current message and position, not
        // those of the row's earlier occupant.
        if(holder.deleteText.getVisibility()==View.VISIBLE){
            holder.deleteText.setOnClickListener(new DeleteClickListener(this,leaveMessage,position));
        }
        return convertView;
    }

    public static interface DeleteInterface {
        public void deleteCallBack();
        public void noDataCallBack();
    }

    static class ViewHolder {
        RoundImageView headImage;
        TextView nameText;
        TextView timeText;
        TextView contentText;
        TextView replyContentText;
        TextView statusText;
        TextView deleteText;
        ImageView delImage;
        TextView replyAppNameText;
    }
    /**
     * Builds the request map from a fixed model and method plus the message id, and hands the
     * position to DeleteCallback so the result can be tied back to the row.
     */
    final void deleteMessage(String messageId,final int position){
       Map<String,String> parameters=new HashMap<String,String>();
        parameters.put("model","leaveMessage");
        parameters.put("method","delete");
        PrintLog.printError("MessageAdapter:", "messageId: " + messageId);
        parameters.put("leaveMessageId",messageId);
        ApiRequest request=new ApiRequest(context);
        request.sendRequest(parameters,new DeleteCallback(this,position));
    }

    public void setDeleteInterface(DeleteInterface deleteInterface) {
        this.deleteInterface = deleteInterface;
    }
}
