/*
 * Renders each list row as a single text line, or as a no-content placeholder when the inherited
 * showNoContent flag is set. getView inflates pure_text_layout only when no recycled view is
 * passed in, and keeps the child views in a BaseListViewHolder stored as the view's tag. For a
 * data row it calls getFieldByList to find, by reflection, the bean fields named in the inherited
 * keyList. It stores each field value under its display key, then puts any value whose key
 * contains "firstName" into the text view.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseListViewHolder;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Set;

public class PureTextAdapter<T> extends IPullToRefreshListAdapter{
    private String pageType;

    public PureTextAdapter(Context context, String pageType) {
        super(context);
        this.pageType = pageType;
        //热修复框架要求引用Hack类
        Class<Hack> hackClass = Hack.class;
    }


    @Override
    public long getItemId(int i) {
        // The row position itself is the id, so an id stays tied to a row only while the list
        // order does not change.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseListViewHolder holder;
        // A null view means there is no recycled row, so the layout is inflated and its children
        // are looked up once; later calls reuse them through the tag.
        if(view == null){
            holder = new BaseListViewHolder();
            view = inflater.inflate(R.layout.pure_text_layout,null);
            holder.firstNameView = (TextView) view.findViewById(R.id.pure_text_firstName);
            holder.noContentView = (LinearLayout) view.findViewById(R.id.pure_text_zanWuLayout);
            holder.lineView = view.findViewById(R.id.pure_text_lineView);
            holder.zanwuImg = (ImageView) view.findViewById(R.id.pure_zanwiImg);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        }else{
            holder = (BaseListViewHolder) view.getTag();
        }
        if (showNoContent) {
            PrintLog.printDebug("singlePic", "----显示暂无内容 ---");
            // The placeholder gets the full screen width and the inherited noContentViewHeight.
            // This replaces whatever layout params the recycled view had.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth(context), noContentViewHeight);
            holder.noContentView.setLayoutParams(params);
            holder.zanwuImg.setImageResource(R.mipmap.nocontent);
            holder.noContentView.setVisibility(View.VISIBLE);
            holder.firstNameView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.noContentView.setVisibility(View.GONE);
            holder.firstNameView.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
            Object rowData = getItem(position);
            Class<?> rowClass = rowData.getClass();
            HashMap<String, Object> rowHashMap = new HashMap<>();
            Field[] field;
            try {
                // Each keyList entry holds a display key and a field name around "_". For
                // "firstName_title" the field title is read and its value stored under
                // "firstName".
                field = getFieldByList(rowClass);
                for (int k = 0; k < field.length; k++) {
                    field[k].setAccessible(true);
                    Object object = field[k].get(rowData);
                    rowHashMap.put(keyList.get(k).toString().split("_")[0], object);
                }
            } catch (Exception e) {
                // getFieldByList throws before any value is read if a field is missing, so the map
                // stays empty and the text view keeps whatever text it already had.
                e.printStackTrace();
            }
            Set<String> rowSet = rowHashMap.keySet();
            for (String key : rowSet) {
                // A null field value shows as an empty line.
                String value = rowHashMap.get(key) == null ? "" : "" + rowHashMap.get(key);
                // Matching uses contains, so every key that has firstName in it writes the same
                // view; if there are several, the last one in the map's unordered iteration wins.
                if (key.contains("firstName")) {
                    holder.firstNameView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setText(value);
                }

            }
        }
        return view;
    }
    private Field[] getFieldByList(Class<?> rowClass) throws NoSuchFieldException {
        Field[] field;
        field = new Field[keyList.size()];
        for (int i = 0; i < keyList.size(); i++) {
            // getDeclaredField sees only fields declared by the row's own class, not inherited
            // ones, and throws NoSuchFieldException when the name is absent. Index 1 is the text
            // between the first and second underscore.
            field[i] = rowClass.getDeclaredField(keyList.get(i).toString().split("_")[1]);
        }
        return field;
    }
}
