/*
 * Shows a list of strings as rows of itemstypescroolview, reusing rows through an ItemsType tag,
 * and colors the row at curForcused with the theme color applied by
 * CommonUtils.setThemeTextViewBackground.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class HorizontalItemsTypeAdapter extends IPullToRefreshListAdapter<String> {

    /**
     * Defaults to 0, so the first row starts highlighted; setForcused only stores the index, and
     * the list must be notified to redraw.
     */
    private int curForcused = 0;
    private Context context;

    public HorizontalItemsTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ItemsType {
        RelativeLayout commonSelLayout;
        TextView commonSelName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemsType itemsType = null;
        // Only one layout is ever inflated here, so any non-null convertView carries an ItemsType
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.itemstypescroolview, null);
            itemsType = new ItemsType();
            itemsType.commonSelLayout = (RelativeLayout) convertView.findViewById(R.id.common_sel_layout);
            itemsType.commonSelName = (TextView) convertView.findViewById(R.id.common_sel_name);
            convertView.setTag(itemsType);
        } else {
            itemsType = (ItemsType) convertView.getTag();
        }
        AutoUtils.autoSize(convertView);
        // position must be within viewList, which the base class holds.
        String itemBean = viewList.get(position);
        itemsType.commonSelName.setText(itemBean);
        itemsType.commonSelName.setVisibility(View.VISIBLE);
        // Other rows get the unselected text color; setThemeTextViewBackground only sets the color.
        if (curForcused == position) {
            CommonUtils.setThemeTextViewBackground(context, itemsType.commonSelName);
        } else {
            itemsType.commonSelName.setTextColor(itemsType.commonSelName.getResources().getColor(R.color.month_notselected));
        }
        return convertView;
    }

    public void setForcused(int forcused) {
        this.curForcused = forcused;
    }
}
