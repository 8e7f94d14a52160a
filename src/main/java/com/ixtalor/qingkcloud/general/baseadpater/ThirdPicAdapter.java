/*
 * Draws each row object as one cell of a grid. A cell holds a 3:4 cover, a title, optional second
 * and third lines and a live badge; when showNoContent is set, a wide "no content" placeholder is
 * drawn instead. getView reuses the holder kept in the view's tag, sizes the cover from the grid's
 * column width, turns the row into a key-to-text map through getRowMap and keyList, then binds
 * text and starts a Picasso load. The GridView passed in must be non-null, since each getView
 * reads its column count, padding and spacing.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseListViewHolder;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Set;

/**
 * 三列显示：每个格子一张竖图（3:4）和标题，下面可有二级、三级标题；有广告头部时第一排上方留出间隔。
 * 取值方式同 SinglePicAdapter：keyList 的每项 "key_field" 通过反射从行对象取出 field 的值放到 key 下。
 */
public class ThirdPicAdapter<T> extends IPullToRefreshListAdapter {
    /**
     * Context used for the Picasso calls.
     */
    private Context mContext;
    /**
     * Picks page-specific behaviour: "videoColumnList" and "audioColumnList" reformat the third
     * line, and "liveList" allows the live badge.
     */
    private String pageType;
    /** 所在的表格，用来计算每个格子的宽度 */
    private GridView gridView;
    /** 列表上方是否显示了广告位（广告位下面的第一排需要留出间隔） */
    private boolean isShowAd;

    public ThirdPicAdapter(Context context, String pageType, GridView gridView, boolean isShowAd) {
        super(context);
        this.mContext = context;
        this.pageType = pageType;
        this.gridView = gridView;
        this.isShowAd = isShowAd;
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
        // A new cell is inflated and its children looked up once. A recycled cell takes its holder
        // back from the tag, so every visibility below has to be set explicitly.
        if (view == null) {
            holder = new BaseListViewHolder();
            view = inflater.inflate(R.layout.third_pic_layout, null);
            holder.columnTotalLayout = (RelativeLayout) view.findViewById(R.id.third_pic_totalLayout);
            holder.contentPart = (ViewGroup) view.findViewById(R.id.third_pic_topPart);
            holder.imgView = (ImageView) view.findViewById(R.id.third_pic_imgView);
            holder.liveIcon = (TextView) view.findViewById(R.id.third_pic_live_iconImg);
            holder.firstNameView = (TextView) view.findViewById(R.id.third_pic_firstNameView);
            holder.secondView = (TextView) view.findViewById(R.id.third_pic_secondNameView);
            holder.thirdView = (TextView) view.findViewById(R.id.third_pic_thirdNameView);
            holder.spaceView = view.findViewById(R.id.third_pic_spaceView);
            holder.noContentView = (LinearLayout) view.findViewById(R.id.third_pic_zanWuLayout);
            holder.zanwuImg = (ImageView) view.findViewById(R.id.third_pic_zanwuImgView);
            view.setTag(holder);
        } else {
            holder = (BaseListViewHolder) view.getTag();
        }

        // While the flag is set, every position shows only the placeholder, sized to screen width
        // by noContentViewHeight. It returns before any row data is read.
        if (showNoContent) {
            PrintLog.printDebug("thirdPic", "----显示暂无内容 ---");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.getScreenWidth(context), noContentViewHeight);
            holder.noContentView.setLayoutParams(params);
            holder.zanwuImg.setImageResource(R.mipmap.nocontent);
            holder.noContentView.setVisibility(View.VISIBLE);
            holder.contentPart.setVisibility(View.GONE);
            return view;
        }
        // Clears what a recycled placeholder or live cell may have left visible.
        holder.noContentView.setVisibility(View.GONE);
        holder.contentPart.setVisibility(View.VISIBLE);
        holder.liveIcon.setVisibility(View.GONE);
        //有广告位时第一排与广告之间留出间隔
        int columns = gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 3;
        // A column count of zero or less falls back to 3. With 3 columns, only positions 0, 1 and
        // 2 (the first row) get the gap under the ad.
        if (isShowAd && position < columns) {
            holder.spaceView.setVisibility(View.VISIBLE);
        } else {
            holder.spaceView.setVisibility(View.GONE);
        }

        //按列数算出图片宽度，高度按3:4
        int imgWidth = getColumnWidth();
        // Example: a 1080px screen, no padding and spacing 10 give (1080 - 20) / 3 = 353 wide and
        // 353 * 4 / 3 = 470 high, both by integer division.
        ViewGroup.LayoutParams imgParams = holder.imgView.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgWidth * 4 / 3;
        holder.imgView.setLayoutParams(imgParams);

        // A key missing from the map comes back null, and a field that held null arrives as the
        // string "null". That is why each text below is checked against both.
        HashMap<String, String> rowHashMap = getRowMap(getItem(position));
        String firstName = rowHashMap.get("firstName");
        String secondName = rowHashMap.get("secondName");
        String thirdName = rowHashMap.get("thirdName");
        String img = rowHashMap.get("img");

        // The title view stays in place and is just emptied, while the second and third lines
        // collapse entirely when blank.
        holder.firstNameView.setText(firstName == null || "null".equals(firstName) ? "" : firstName);
        if (CommonUtils.isEmpty(secondName) || "null".equals(secondName)) {
            holder.secondView.setVisibility(View.GONE);
        } else {
            holder.secondView.setText(secondName);
            holder.secondView.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isEmpty(thirdName) || "null".equals(thirdName)) {
            holder.thirdView.setVisibility(View.GONE);
        } else {
            //栏目列表显示年月日
            if ("videoColumnList".equals(pageType) || "audioColumnList".equals(pageType)) {
                thirdName = CommonUtils.formatYMDTime(thirdName);
            }
            holder.thirdView.setText(thirdName);
            holder.thirdView.setVisibility(View.VISIBLE);
        }
        //直播列表在图片上显示正在直播
        if ("liveList".equals(pageType) && "true".equals(rowHashMap.get("showBroadCast"))) {
            // The badge shows only when showBroadCast held boolean true, which maps to "true". It
            // was hidden above, so other rows stay without it.
            holder.liveIcon.setVisibility(View.VISIBLE);
        }
        // RGB_565 uses 2 bytes per pixel instead of 4, halving cover memory. The default image
        // shows while loading and on error.
        if (!CommonUtils.isEmpty(img) && !"null".equals(img)) {
            Picasso.with(mContext).load(img)
                    .placeholder(R.mipmap.twopicdefault)
                    .error(R.mipmap.twopicdefault)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.imgView);
        } else {
            // Cancels any earlier load still aimed at this recycled ImageView, so a late result
            // cannot replace the default image.
            Picasso.with(mContext).cancelRequest(holder.imgView);
            holder.imgView.setImageResource(R.mipmap.twopicdefault);
        }
        return view;
    }

    /**
     * 每列的宽度：屏幕宽度减去表格内边距和列间距后平分
     */
    private int getColumnWidth() {
        // Falls back to 3 like getView. Spacing is subtracted columns - 1 times because it sits
        // only between columns.
        int columns = gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 3;
        int width = CommonUtils.getScreenWidth(context) - gridView.getPaddingLeft() - gridView.getPaddingRight()
                - gridView.getHorizontalSpacing() * (columns - 1);
        return width / columns;
    }

    /**
     * 按 keyList 把行对象的属性取成 key -> 值 的表，取不到的属性不放入
     */
    private HashMap<String, String> getRowMap(Object rowData) {
        // Each entry "key_field" is split on "_", so "firstName_programName" reads field
        // programName into key firstName. With more underscores only the second part counts, so
        // "img_cover_url" reads field cover.
        HashMap<String, String> rowHashMap = new HashMap<>();
        Class<?> rowClass = rowData.getClass();
        for (int k = 0; k < keyList.size(); k++) {
            String[] keyField = keyList.get(k).toString().split("_");
            try {
                // getDeclaredField sees only fields declared on the row's own class, not inherited
                // ones. A missing field, or an entry with no "_", throws; the error is logged and
                // that key is left out.
                Field field = rowClass.getDeclaredField(keyField[1]);
                field.setAccessible(true);
                // Appending "" turns a null value into "null" and any other value into its
                // toString.
                rowHashMap.put(keyField[0], field.get(rowData) + "");
            } catch (Exception e) {
                PrintLog.printError("ThirdPicAdapter: ", e.getMessage());
            }
        }
        return rowHashMap;
    }
}
