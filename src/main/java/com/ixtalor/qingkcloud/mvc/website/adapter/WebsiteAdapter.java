/*
 * Builds each grid cell by reusing or inflating the item layout, reading the row's name and image
 * address by reflection, then filling the views. The keyList and the rows come from
 * IPullToRefreshListAdapter. Any reflection failure is logged, and the cell still renders with
 * whatever values were read before it, falling back to the default picture.
 */
package com.ixtalor.qingkcloud.mvc.website.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseListViewHolder;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * 常用网站（webSite）和门户聚合（convergeGroup）列表：三列格子，每格一张图，下面是网站名称。
 * 取值方式同 SinglePicAdapter：keyList 的每项 "key_field" 通过反射从行对象取出 field 的值，
 * key 含 img 的是图片，含 firstName 的是名称；没有名称的（聚合项）只显示图片。
 */
public class WebsiteAdapter<T> extends IPullToRefreshListAdapter {
    /**
     * Used only as the tag text when a reflection error is logged.
     */
    private String pageType;

    public WebsiteAdapter(Context context, String pageType) {
        super(context);
        this.pageType = pageType;
        //热修复框架要求引用Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseListViewHolder holder;
        if (view == null) {
            holder = new BaseListViewHolder();
            view = inflater.inflate(R.layout.website_item_layout, null);
            holder.imgView = (ImageView) view.findViewById(R.id.website_item_imgView);
            holder.firstNameView = (TextView) view.findViewById(R.id.website_item_nameView);
            view.setTag(holder);
        } else {
            holder = (BaseListViewHolder) view.getTag();
        }
        // These are reset on every call, so a recycled cell never keeps the previous row's name or
        // picture.
        String name = null;
        String img = null;
        Object rowData = getItem(position);
        try {
            for (Object key : keyList) {
                // A key such as "img_logo" splits into part 0 "img" and field "logo". A key
                // without an underscore throws when part 1 is read, which ends the loop.
                String[] parts = key.toString().split("_");
                // getDeclaredField finds only fields declared on the row's own class, not
                // inherited ones, so a missing field throws NoSuchFieldException into the catch.
                Field field = rowData.getClass().getDeclaredField(parts[1]);
                field.setAccessible(true);
                Object value = field.get(rowData);
                // firstName is tested first, so a key containing both words fills the name. When
                // several keys share a kind, the last one wins.
                if (parts[0].contains("firstName")) {
                    name = value == null ? null : value.toString();
                } else if (parts[0].contains("img")) {
                    img = value == null ? null : value.toString();
                }
            }
        } catch (Exception e) {
            PrintLog.printError("WebsiteAdapter: ", pageType + " " + e.getMessage());
        }
        if (CommonUtils.isEmpty(name)) {
            holder.firstNameView.setVisibility(View.GONE);
        } else {
            holder.firstNameView.setText(name);
            holder.firstNameView.setVisibility(View.VISIBLE);
        }
        if (!CommonUtils.isEmpty(img)) {
            Picasso.with(context).load(img)
                    .placeholder(R.mipmap.twopicdefault)
                    .error(R.mipmap.twopicdefault)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.imgView);
        } else {
            // Cancelling stops a load still pending for this view's previous row from later
            // overwriting the default picture.
            Picasso.with(context).cancelRequest(holder.imgView);
            holder.imgView.setImageResource(R.mipmap.twopicdefault);
        }
        return view;
    }
}
