/*
 * Adapter for the share dialog's platform grid: each cell shows a SharePlatform's icon and name,
 * while the item list and the inflater come from the base adapter.
 */
package com.ixtalor.qingkcloud.general.commonview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.SharePlatform;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 分享弹出层的平台格子：图标加平台名称
 */
public class SharePlatformsAdapter extends IPullToRefreshListAdapter<SharePlatform> {

    public SharePlatformsAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlatformHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the item root's layout_ attributes are not applied
            // here; autoSize scales the new view once, before its holder is cached in the tag.
            convertView = inflater.inflate(R.layout.share_platform_item, null);
            holder = new PlatformHolder();
            holder.platformImg = (ImageView) convertView.findViewById(R.id.share_platform_img);
            holder.platformName = (TextView) convertView.findViewById(R.id.share_platform_name);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            // Recycled views reuse their cached holder, which skips the findViewById calls and a
            // second scaling.
            holder = (PlatformHolder) convertView.getTag();
        }
        SharePlatform platform = getItem(position);
        holder.platformImg.setImageResource(platform.getPlatformDrawable());
        holder.platformName.setText(platform.getPlatformName());
        return convertView;
    }

    static class PlatformHolder {
        ImageView platformImg;
        TextView platformName;
    }
}
