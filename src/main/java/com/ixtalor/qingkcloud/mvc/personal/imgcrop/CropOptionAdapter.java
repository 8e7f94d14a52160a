/*
 * ArrayAdapter that shows each CropOption as a row with its icon and title. Rows reuse the
 * converted view, and each bind looks the two child views up again.
 */
package com.ixtalor.qingkcloud.mvc.personal.imgcrop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;

import java.util.List;

/**
 * 选择裁剪应用的列表：每行显示应用图标和名称
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {
    private final LayoutInflater inflater;

    public CropOptionAdapter(Context context, List<CropOption> options) {
        // The layout passed to super is the same one inflated below; since getView is overridden,
        // this method does the row creation itself.
        super(context, R.layout.crop_selector, options);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is; both children are set again below, so no old icon or
        // title remains.
        if (view == null) {
            view = inflater.inflate(R.layout.crop_selector, parent, false);
        }
        CropOption item = getItem(position);
        ((ImageView) view.findViewById(R.id.cropSelector_icon)).setImageDrawable(item.icon);
        ((TextView) view.findViewById(R.id.cropSelector_name)).setText(item.title);
        return view;
    }
}
