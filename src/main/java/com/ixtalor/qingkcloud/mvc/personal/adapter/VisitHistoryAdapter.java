/*
 * Binds CustomerVisit records to rows of the visit history list. getView reuses rows through a
 * ViewHolder kept in the view tag and fills in the program and platform names. It picks a type
 * icon from the program type string and loads the cover with Picasso or shows a default image. On
 * the last row it swaps the divider for a bottom view.
 */
package com.ixtalor.qingkcloud.mvc.personal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CustomerVisit;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;

public class VisitHistoryAdapter extends IPullToRefreshListAdapter<CustomerVisit> {
    private Context mContext;

    public VisitHistoryAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 优化listView
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle: inflate one, look up its child
        // views once and store them in the tag, while recycled rows reuse the holder from getTag.
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout_ attributes are not applied from a
            // parent.
            convertView = inflater.inflate(R.layout.visti_history_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.visit_history_imgView);
            viewHolder.typeView = (ImageView) convertView.findViewById(R.id.visit_history_type);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.visit_history_programName);
            viewHolder.channelView = (TextView) convertView.findViewById(R.id.visit_history_canalNameView);
            viewHolder.lineView = convertView.findViewById(R.id.visit_lineView);
            viewHolder.bottomView = convertView.findViewById(R.id.visit_bottomView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CustomerVisit customerVisit = getItem(position);
        viewHolder.nameView.setText(customerVisit.getProgramName());

        // 类型图标
        if ("liveVideo".equals(customerVisit.getProgramType())) {
            // Each type test calls equals on the literal, so a null program type throws nothing
            // and matches no branch; a type that matches no branch sets no icon, and a recycled
            // row keeps its old one.
            viewHolder.typeView.setImageResource(R.mipmap.collect_tv);
        } else if ("video".equals(customerVisit.getProgramType())) {
            viewHolder.typeView.setImageResource(R.mipmap.collect_video);
        } else if ("news".equals(customerVisit.getProgramType())) {
            viewHolder.typeView.setImageResource(R.mipmap.collect_news);
        } else if ("liveAudio".equals(customerVisit.getProgramType())) {
            viewHolder.typeView.setImageResource(R.mipmap.collect_liveaudio);
        } else if ("categoryVideo".equals(customerVisit.getProgramType())) {
            viewHolder.typeView.setImageResource(R.mipmap.ic_list_fenleishipin);
        } else if ("modern".equals(customerVisit.getProgramType())) {
            viewHolder.typeView.setImageResource(R.mipmap.ic_list_xianchagnzhibo);
        } else if ("activity".equals(customerVisit.getProgramType()) ||
                "question".equals(customerVisit.getProgramType()) ||
                "vote".equals(customerVisit.getProgramType()) ||
                "signup".equals(customerVisit.getProgramType())) {
            // The types activity, question, vote and signup share one icon, and the next branch
            // does the same for lottery, egg, card and shake.
            viewHolder.typeView.setImageResource(R.mipmap.ic_list_huodongzhuanqu);
        } else if ("lottery".equals(customerVisit.getProgramType()) ||
                "egg".equals(customerVisit.getProgramType()) ||
                "card".equals(customerVisit.getProgramType()) ||
                "shake".equals(customerVisit.getProgramType())){
            viewHolder.typeView.setImageResource(R.mipmap.ic_list_choujianghudong);
        } else if ("snap".equals(customerVisit.getProgramType())){
            viewHolder.typeView.setImageResource(R.mipmap.ic_list_kuaipaifenxiang);
        } else if ("audio".equals(customerVisit.getProgramType())) {
            viewHolder.typeView.setImageResource(R.mipmap.collect_audio);
        } else if ("imageText".equals(customerVisit.getProgramType())) {
            viewHolder.typeView.setImageResource(R.mipmap.ic_list_tuwenzhibo);
        }

        // 封面
        if (!CommonUtils.isEmpty(customerVisit.getProgramImg())) {
            // RGB_565 uses two bytes per pixel with no alpha, half the memory of ARGB_8888; a
            // failed load shows singlepicdefault.
            Picasso.with(mContext)
                    .load(customerVisit.getProgramImg())
                    .config(Bitmap.Config.RGB_565)
                    .error(R.mipmap.singlepicdefault)
                    .into(viewHolder.imageView);
        } else {
            // Cancelling first stops an earlier load for this recycled ImageView from replacing
            // the default image when it finishes.
            Picasso.with(mContext).cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageResource(R.mipmap.singlepicdefault);
        }

        // 栏目名称
        viewHolder.channelView.setText(customerVisit.getPlatformName());

        // Only the last row hides the divider and shows the bottom view, so with 5 items position
        // 4 gets it; both branches set both views because rows are recycled.
        if (position == viewList.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.bottomView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.bottomView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so recycled rows skip repeated findViewById lookups.
     */
    class ViewHolder {
        ImageView typeView;
        TextView nameView;
        TextView channelView;
        ImageView imageView;
        View lineView;
        View bottomView;

    }

}
