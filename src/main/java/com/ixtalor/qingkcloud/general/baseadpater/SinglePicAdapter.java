/*
 * Renders list rows made of an image, up to three text lines and optional status or type icons,
 * for the many screens named by pageType, or a no-content placeholder when the inherited
 * showNoContent flag is set. getView first hides the optional views, then reads the row bean by
 * reflection through getFieldByList into a map from display key to string value. It fills the
 * title, second and third lines and the image from that map, and a switch on pageType then decides
 * which views show and which icons they carry. Several cases read back text that the map loop has
 * already put into secondView, so the loop has to run before the switch. A final pass hides empty
 * second and third lines and handles the divider under the last row.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseListViewHolder;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.TypeFaceFont;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Set;

public class SinglePicAdapter<T> extends IPullToRefreshListAdapter {
    /**
     * Holds the same Context given to the superclass. It is used for Picasso and SharedPreUtils,
     * while the inherited context serves resources, fonts and sizes.
     */
    private Context mContext;
    /**
     * Chooses the branch of the switch in getView. A value that matches no case leaves the image,
     * the second and third lines and the icons hidden by the reset.
     */
    private String pageType;

    public SinglePicAdapter(Context context, String pageType) {
        super(context);
        this.mContext = context;
        this.pageType = pageType;
        //热修复框架要求引用Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids only follow rows while the list order stays
        // fixed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseListViewHolder holder;
        // Inflation and the findViewById lookups happen only for a new view; a recycled view
        // brings its holder back through the tag.
        if (view == null) {
            holder = new BaseListViewHolder();
            view = inflater.inflate(R.layout.single_pic_layout, null);
            holder.columnTotalLayout = (RelativeLayout) view.findViewById(R.id.columnTotalLayout);//频道列表界面的总布局
            holder.imgView = (ImageView) view.findViewById(R.id.single_pic_imgView);
            holder.firstNameView = (TextView) view.findViewById(R.id.single_pic_firstNameView);
            holder.secondView = (TextView) view.findViewById(R.id.single_pic_secondNameView);
            holder.thirdView = (TextView) view.findViewById(R.id.single_pic_thirdNameView);
            holder.liveIcon = (TextView) view.findViewById(R.id.single_pic_live_iconImg);
            holder.campaignImgView = (ImageView) view.findViewById(R.id.single_pic_campaignState);
            holder.modernStatusImgView = (ImageView) view.findViewById(R.id.modern_status_imgView);
            holder.collectTypeImg = (ImageView) view.findViewById(R.id.single_pic_collectType);
            holder.lineView = view.findViewById(R.id.single_lineView);
            holder.bottomView = view.findViewById(R.id.single_bottomView);
            holder.noContentView = (LinearLayout) view.findViewById(R.id.single_zanWuLayout);
            holder.zanwuImg = (ImageView) view.findViewById(R.id.zanwuImgView);
            holder.contentPart = (ViewGroup) view.findViewById(R.id.single_topPart);
            view.setTag(holder);
        } else {
            holder = (BaseListViewHolder) view.getTag();
        }

        if (isListPage) {
            // On list pages the whole row gets a 7 dp left margin. setMargins replaces the layout
            // params each time the row is bound.
            setMargins(holder.columnTotalLayout, 7);
        }

        // Recycled views keep the visibility left by their previous row, so these optional views
        // are hidden first and the switch shows only what the current pageType needs.
        // modernStatusImgView, lineView and bottomView are not part of this reset.
        holder.campaignImgView.setVisibility(View.GONE);
        holder.imgView.setVisibility(View.GONE);
        holder.secondView.setVisibility(View.GONE);
        holder.thirdView.setVisibility(View.GONE);
        holder.liveIcon.setVisibility(View.GONE);
        holder.collectTypeImg.setVisibility(View.GONE);
        // Single-line is the default here; several cases below switch the title to two lines.
        holder.firstNameView.setSingleLine(true);
        if (showNoContent) {
            PrintLog.printDebug("singlePic", "----显示暂无内容 ---");
            // The placeholder spans the full screen width with the inherited noContentViewHeight,
            // and the top content part is hidden as a whole instead of child by child.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.getScreenWidth(context), noContentViewHeight);
            holder.noContentView.setLayoutParams(params);
            holder.zanwuImg.setImageResource(R.mipmap.nocontent);
            holder.noContentView.setVisibility(View.VISIBLE);
            holder.contentPart.setVisibility(View.GONE);

        } else {
            holder.noContentView.setVisibility(View.GONE);
            holder.contentPart.setVisibility(View.VISIBLE);
            Object rowData = getItem(position);
            Class<?> rowClass = rowData.getClass();
            HashMap<String, Object> rowHashMap = new HashMap<>();
            Field[] field;

            try {
                // Each keyList entry pairs a display key with a bean field name around "_". For
                // "secondName_author" the field author is read and stored under "secondName".
                field = getFieldByList(rowClass);
                for (int k = 0; k < field.length; k++) {
                    // setAccessible lets private bean fields be read as well.
                    field[k].setAccessible(true);
                    Object object = field[k].get(rowData);
                    // Values are stored as strings, and a null field becomes an empty string, so
                    // the empty checks below hide its line.
                    rowHashMap.put(keyList.get(k).toString().split("_")[0], object == null ? "" : object + "");
                }
            } catch (Exception e) {
                // A missing field makes getFieldByList throw before any value is read. The map
                // then stays empty, and the final checks hide the second and third lines.
                PrintLog.printError("SinglePicAdapter: ", e.getMessage());
                e.printStackTrace();
            }
            Set<String> rowSet = rowHashMap.keySet();
            // Keys are tested in this order with contains, so a key holding both firstName and img
            // fills only the title. Keys such as programType, fourName or type match no branch
            // here; only the switch reads them.
            for (String key : rowSet) {
                // Every value is already a string, so an empty field gives a blank line until the
                // checks after the switch hide it.
                String value = "" + rowHashMap.get(key);
                if (key.contains("firstName")) {
                    holder.firstNameView.setText(value);
                } else if (key.contains("secondName")) {
                    holder.secondView.setText(value);
                } else if (key.contains("thirdName")) {
                    holder.thirdView.setText(value);
                } else if (key.contains("img")) {
                    // A non-empty value is loaded as an image URL, with the default picture shown
                    // while loading and on failure. RGB_565 keeps two bytes per pixel and no
                    // alpha, half the memory of ARGB_8888.
                    if (!CommonUtils.isEmpty(value)) {
                        Picasso.with(mContext).load(value)
                                .placeholder(R.mipmap.singlepicdefault)
                                .error(R.mipmap.singlepicdefault)
                                .config(Bitmap.Config.RGB_565)
                                .into(holder.imgView);
                    } else {
                        // The cancel matters for a recycled view: a load started for an earlier
                        // row could otherwise finish later and replace the default picture.
                        Picasso.with(mContext).cancelRequest(holder.imgView);
                        holder.imgView.setImageResource(R.mipmap.singlepicdefault);
                    }
                }
            }

            // Each case only turns views on and sets texts or icons; anything a case leaves out
            // stays as the reset above set it.
            switch (pageType) {  //根据不同的页面设置不同的控件的显示情况
                case "liveList":  //1.直播列表界面
                    holder.imgView.setVisibility(View.VISIBLE);
                    // The icon font draws the audio_icon and video_icon strings as glyphs.
                    // programType "liveAudio" picks the audio glyph, and any other value or a
                    // missing key picks the video glyph.
                    holder.liveIcon.setTypeface(TypeFaceFont.getInstance(context).getIconfont());
                    if ("liveAudio".equals(rowHashMap.get("programType"))) {
                        holder.liveIcon.setText(context.getResources().getString(R.string.audio_icon));
                    } else {
                        holder.liveIcon.setText(context.getResources().getString(R.string.video_icon));
                    }
                    // A stored statusColor of 0 counts as unset, and the icon keeps its current
                    // text colour.
                    int i = SharedPreUtils.getPreIntInfo(mContext, "statusColor");
                    if (i != 0) {
                        holder.liveIcon.setTextColor(i);
                    }
                    // The second and third lines appear only when their values are non-empty. The
                    // showBroadCast check below can hide them again.
                    if (rowHashMap.get("secondName") != null && !"".equals(rowHashMap.get("secondName"))) {
                        holder.secondView.setVisibility(View.VISIBLE);
                    }
                    if (rowHashMap.get("thirdName") != null && !CommonUtils.isEmpty(rowHashMap.get("thirdName").toString())) {
                        holder.thirdView.setVisibility(View.VISIBLE);
                    }
                    try {
                        // showBroadCast must be exactly "true" to show the live icon. "false", any
                        // other text, an empty string or a missing key hides the icon and both
                        // secondary lines.
                        if (rowHashMap.get("showBroadCast") != null && !CommonUtils.isEmpty(rowHashMap.get("showBroadCast").toString())) {
                            boolean showIcon = "true".equals(rowHashMap.get("showBroadCast").toString()) ? true : false;
                            if (showIcon) {
                                holder.liveIcon.setVisibility(View.VISIBLE);
                            } else {
                                holder.liveIcon.setVisibility(View.GONE);
                                holder.secondView.setVisibility(View.GONE);
                                holder.thirdView.setVisibility(View.GONE);
                            }
                        } else {
                            holder.liveIcon.setVisibility(View.GONE);
                            holder.secondView.setVisibility(View.GONE);
                            holder.thirdView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // If the check throws, the icon is shown and the secondary lines keep the
                        // visibility set just above.
                        holder.liveIcon.setVisibility(View.VISIBLE);
                        PrintLog.printError("SinglePicAdapter", "转换错误");
                    }
                    break;

                case "newsList":   //2.新闻列表页面
                case "categoryVideo":
                case "categoryVideoList":
                    // The third line is shown unconditionally here, but the empty check after the
                    // switch still hides it when thirdName is empty or missing.
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.thirdView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setMaxLines(2);
                    break;

                case "videoColumnList":   //3.视频、音频栏目界面
                case "audioColumnList":
                    holder.imgView.setVisibility(View.VISIBLE);
                    // In these pages thirdName holds a time string. It is converted by
                    // formatYMDTime and replaces the raw text the key loop wrote.
                    String time = rowHashMap.get("thirdName").toString();
                    String yestemdayTime = CommonUtils.formatYMDTime(time);
                    holder.thirdView.setText(yestemdayTime);
                    //根据是否有三级标签显示别的控件
                    holder.thirdView.setVisibility(View.VISIBLE);
                    holder.secondView.setVisibility(View.VISIBLE);
                    break;

                case "myCampaignListPage":   //4.我的活动界面
                case "moreCampaignPage":     //5.更多活动界面
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setVisibility(View.VISIBLE);
                    holder.secondView.setVisibility(View.VISIBLE);
                    holder.thirdView.setVisibility(View.VISIBLE);
                    // The "my" page always shows the app name as its second line. The "more" page
                    // keeps the row's secondName and falls back to the app name only when it is
                    // empty.
                    if ("myCampaignListPage".equals(pageType)) {
                        holder.secondView.setText(context.getResources().getText(R.string.app_name));
                    } else {
                        // An empty or null secondName is replaced by the app name.
                        if (CommonUtils.isEmpty(rowHashMap.get("secondName").toString())) {
                            holder.secondView.setText(context.getResources().getText(R.string.app_name));
                        }
                    }
                    // fourName "1", "2" and any other value, a missing key included, each pick one
                    // of three status images, and the image is always made visible.
                    if ("1".equals(rowHashMap.get("fourName"))) {
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_wdhd_jinxingzhong);
                    } else if ("2".equals(rowHashMap.get("fourName"))) {
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_yijieshu);
                    } else {
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_weikaishi);
                    }
                    holder.modernStatusImgView.setVisibility(View.VISIBLE);

                    // The raw thirdName written by the key loop is replaced by its year-month-day
                    // form.
                    String timeString = rowHashMap.get("thirdName").toString();
                    holder.thirdView.setText(CommonUtils.formatYMDTime(timeString));
                    break;

                case "newsPicList":   //新闻直播列表
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setMaxLines(2);
                    // In this case secondName is the live start time, formatted
                    // month-day-hour-minute and prefixed to the third line. The second line itself
                    // stays hidden because this case never shows it, and the third line still
                    // disappears after the switch if thirdName is empty or missing.
                    holder.thirdView.setText("直播时间：" + CommonUtils.formatMDHMTime(rowHashMap.get("secondName").toString()));
                    holder.thirdView.setVisibility(View.VISIBLE);
                    //直播状态
                    if (rowHashMap.get("fourName") != null) {  //直播状态
                        // processing, end, noStart and playBack each pick a status image. An empty
                        // or other value leaves whatever image the recycled view last held, yet
                        // the view is still shown.
                        String fourName = rowHashMap.get("fourName").toString();
                        if (!CommonUtils.isEmpty(fourName)) {
                            if ("processing".equals(fourName)) {
                                holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_zhibozhong);
                            } else if ("end".equals(fourName)) {
                                holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_yijieshu);
                            } else if ("noStart".equals(fourName)) {
                                holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_weikaishi);
                            } else if ("playBack".equals(fourName)) {
                                holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_huifang);
                            }
                        }
                    }
                    holder.modernStatusImgView.setVisibility(View.VISIBLE);

                    //判断直播的类型
                    String typeString = rowHashMap.get("type").toString();
                    // "photo" and "video" pick the two live-type images; any other value keeps the
                    // recycled image, though the view is still made visible.
                    if (!CommonUtils.isEmpty(typeString)) {
                        if ("photo".equals(typeString)) {   //图文直播
                            holder.collectTypeImg.setImageResource(R.mipmap.ic_zhibo_tuwen);
                        } else if ("video".equals(typeString)) {  //视频直播
                            holder.collectTypeImg.setImageResource(R.mipmap.ic_zhibo_shipin);
                        }
                    }
                    holder.collectTypeImg.setVisibility(View.VISIBLE);
                    break;

                case "lotteryList":  //16.抽奖列表
                case "announceAreaList":  //14.公告列表
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(true);
                    holder.firstNameView.setMaxLines(2);
                    holder.thirdView.setVisibility(View.VISIBLE);
                    // The status is read back from secondView, whose text the key loop set from
                    // secondName. "1", "2" and anything else choose among the three status images.
                    String statuString = holder.secondView.getText().toString();
                    if ("1".equals(statuString)) {  //进行中
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_wdhd_jinxingzhong);
                    } else if ("2".equals(statuString)) {  //已结束
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_yijieshu);
                    } else {                             //未开始
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_weikaishi);
                    }
                    holder.modernStatusImgView.setVisibility(View.VISIBLE);
                    // thirdName and fourName are the start and end times, each formatted
                    // month-day-hour-minute and joined with 至. A missing or empty thirdName still
                    // hides this line after the switch.
                    String beginTime = CommonUtils.formatMDHMTime(rowHashMap.get("thirdName").toString());
                    String endTime = CommonUtils.formatMDHMTime(rowHashMap.get("fourName").toString());
                    holder.thirdView.setText(beginTime + "至" + endTime);
                    holder.thirdView.setVisibility(View.VISIBLE);
                    break;


                case "myGiftPage":  //6.我的礼品界面
                case "moreGiftPage":  //7.更多礼品界面
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setVisibility(View.VISIBLE);
                    // Both claim dates are formatted year-month-day and joined into one third line
                    // after the "领奖:" prefix.
                    String startTimne = CommonUtils.formatYMDTime(rowHashMap.get("thirdName").toString());  //开始时间
                    String endtTime = CommonUtils.formatYMDTime(rowHashMap.get("fourName").toString());  //结束时间
                    holder.thirdView.setText("领奖:" + startTimne + "至" + endtTime);
                    holder.thirdView.setVisibility(View.VISIBLE);
                    // fiveName "0" and "1" pick two gift images, and any other value picks the
                    // third; the result goes into campaignImgView, which the reset hid.
                    String isGet = rowHashMap.get("fiveName").toString();
                    if ("0".equals(isGet)) { //未领取
                        holder.campaignImgView.setImageResource(R.mipmap.gift_notget);
                    } else if ("1".equals(isGet)) {  //已领取
                        holder.campaignImgView.setImageResource(R.mipmap.gift_hasget);
                    } else {  //已过期
                        holder.campaignImgView.setImageResource(R.mipmap.gift_haspass);
                    }
                    holder.campaignImgView.setVisibility(View.VISIBLE);
                    // The same app-name rule as the campaign pages applies: always on the "my"
                    // page, and only as a fallback for an empty secondName on the "more" page.
                    if ("myGiftPage".equals(pageType)) {
                        holder.secondView.setText(context.getResources().getText(R.string.app_name));
                    } else {
                        if (CommonUtils.isEmpty(rowHashMap.get("secondName").toString())) {
                            holder.secondView.setText(context.getResources().getText(R.string.app_name));
                        }
                    }
                    holder.secondView.setVisibility(View.VISIBLE);
                    break;

                case "moreCollectPage":   //8.我的收藏界面和更多收藏界面
                case "myCollectPage":
                case "moreHistoryPage":   //34.更多的浏览历史界面
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setMaxLines(2);
                    //根据列表的类型设置不同控件的显示情况
                    holder.thirdView.setVisibility(View.VISIBLE);
                    // The third line is the app name on myCollectPage. On the other two pages it
                    // keeps thirdName and falls back to the app name only when thirdName is empty.
                    if ("myCollectPage".equals(pageType)) {
                        holder.thirdView.setText(context.getResources().getText(R.string.app_name));
                    } else {
                        if (CommonUtils.isEmpty(rowHashMap.get("thirdName").toString())) {
                            holder.thirdView.setText(context.getResources().getText(R.string.app_name));
                        }
                    }
                    // The collect type comes from the second line's text, written from secondName
                    // by the key loop. Several type values share one icon, and an unknown type
                    // keeps the recycled image even though the view is shown.
                    String collectType = holder.secondView.getText().toString();

                    if ("liveVideo".equals(collectType)) { //直播
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_tv);
                    } else if ("video".equals(collectType)) { //视频
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_video);
                    } else if ("news".equals(collectType)) { //新闻
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_news);
                    } else if ("audio".equals(collectType)) { //音频
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_audio);
                    } else if ("liveAudio".equals(collectType)) { //音频直播
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_liveaudio);
                    } else if ("categoryVideo".equals(collectType)) {  //分类视频
                        holder.collectTypeImg.setImageResource(R.mipmap.ic_list_fenleishipin);
                    } else if ("modern".equals(collectType)) {  //现场直播
                        holder.collectTypeImg.setImageResource(R.mipmap.ic_list_xianchagnzhibo);
                    } else if ("activity".equals(collectType)
                            || "question".equals(collectType)
                            || "vote".equals(collectType)
                            || "signup".equals(collectType)) {  //互动专区
                        holder.collectTypeImg.setImageResource(R.mipmap.ic_list_huodongzhuanqu);
                    } else if ("lottery".equals(collectType)
                            || "egg".equals(collectType)
                            || "card".equals(collectType)
                            || "shake".equals(collectType)) {  //抽奖活动
                        holder.collectTypeImg.setImageResource(R.mipmap.ic_list_choujianghudong);
                    } else if ("snap".equals(collectType)) {  //快拍分享
                        holder.collectTypeImg.setImageResource(R.mipmap.ic_list_kuaipaifenxiang);
                    } else if ("imageText".equals(collectType)) { //图文直播
                        holder.collectTypeImg.setImageResource(R.mipmap.ic_list_tuwenzhibo);
                    }
                    holder.collectTypeImg.setVisibility(View.VISIBLE);
                    break;

                case "searchResultCategoryVideo":  //35.搜索结果界面-分类点播
                case "searchResultDemand":   //9.搜索结果界面-点播
                case "searchResultLive":     //9.搜索结果界面-直播
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setMaxLines(2);
                    // The content type is read back from secondView as in the collect pages. Only
                    // the four listed values set an icon; any other keeps the recycled image.
                    String type = holder.secondView.getText().toString();
                    if ("liveVideo".equals(type)) { //直播
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_tv);
                    } else if ("audio".equals(type)) {  //音频
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_audio);
                    } else if ("video".equals(type)) { //视频
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_video);
                    } else if ("liveAudio".equals(type)) { //音频直播
                        holder.collectTypeImg.setImageResource(R.mipmap.collect_liveaudio);
                    }
                    holder.collectTypeImg.setVisibility(View.VISIBLE);
                    break;

                case "searchResultNews":       //10.搜索结果界面-新闻
                case "webSite":    //34.网站首页
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setMaxLines(2);
                    break;

                case "searchResultCampaign":  //11.搜索结果界面-活动
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setMaxLines(2);
                    // beginTime and endTime are joined as stored, without formatting. Here
                    // secondName is a status code: "0" and "1" pick their images, and anything
                    // else picks the third.
                    holder.thirdView.setText(rowHashMap.get("beginTime") + "至" + rowHashMap.get("endTime"));
                    holder.thirdView.setVisibility(View.VISIBLE);
                    String status_activity = rowHashMap.get("secondName").toString();
                    if ("0".equals(status_activity)) {      //未开始
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_weikaishi);
                    } else if ("1".equals(status_activity)) {   //进行中
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_wdhd_jinxingzhong);
                    } else {                                 //已结束
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_yijieshu);
                    }
                    holder.modernStatusImgView.setVisibility(View.VISIBLE);
                    break;
                case "searchResultModern":  //12.搜索结果界面-现场直播
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setMaxLines(2);
                    // The second line may wrap to two lines here, unlike in the other cases.
                    holder.secondView.setMaxLines(2);
                    holder.thirdView.setText(rowHashMap.get("beginTime") + "至" + rowHashMap.get("endTime"));
                    holder.thirdView.setVisibility(View.VISIBLE);
                    // fourName "1", "2", "0" and "3" each pick a status image; any other value
                    // keeps the recycled image.
                    String status_live = rowHashMap.get("fourName").toString();
                    if ("1".equals(status_live)) {      //进行中
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_zhibozhong);
                    } else if ("2".equals(status_live)) {   //已结束
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_yijieshu);
                    } else if ("0".equals(status_live)) {     //未开始
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_weikaishi);
                    } else if ("3".equals(status_live)) {     //回放
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_huifang);
                    }

                    // activeType "1" picks one type image and any other non-empty value the other.
                    // An empty value leaves collectTypeImg hidden from the reset.
                    String typeString_live = rowHashMap.get("activeType").toString();
                    if (!CommonUtils.isEmpty(typeString_live)) {
                        if ("1".equals(typeString_live)) {   //视频直播
                            holder.collectTypeImg.setImageResource(R.mipmap.ic_zhibo_shipin);
                        } else {   //图文直播
                            holder.collectTypeImg.setImageResource(R.mipmap.ic_zhibo_tuwen);
                        }
                        holder.collectTypeImg.setVisibility(View.VISIBLE);
                    }

                    holder.modernStatusImgView.setVisibility(View.VISIBLE);
                    break;
                case "searchResultSnap":      //13.搜索结果界面-快拍
                    holder.imgView.setVisibility(View.VISIBLE);
                    holder.firstNameView.setSingleLine(false);
                    holder.firstNameView.setMaxLines(2);
                    holder.thirdView.setText(rowHashMap.get("beginTime") + "至" + rowHashMap.get("endTime"));
                    holder.thirdView.setVisibility(View.VISIBLE);
                    // Only "1", "2" and "0" set a status image here. There is no playback case.
                    String status_snap = rowHashMap.get("fourName").toString();
                    if ("1".equals(status_snap)) {      //进行中
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_wdhd_jinxingzhong);
                    } else if ("2".equals(status_snap)) {   //已结束
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_yijieshu);
                    } else if ("0".equals(status_snap)) {     //未开始
                        holder.modernStatusImgView.setImageResource(R.mipmap.ic_zhibo_weikaishi);
                    }
                    holder.modernStatusImgView.setVisibility(View.VISIBLE);
                    break;
            }

            // These checks run after the switch and override it: a missing or empty secondName or
            // thirdName hides its line even where a case made it visible. Because the map holds
            // strings, comparing with "" is enough.
            if (rowHashMap.get("secondName") == null || "".equals(rowHashMap.get("secondName"))) {
                holder.secondView.setVisibility(View.GONE);
            }
            if (rowHashMap.get("thirdName") == null || "".equals(rowHashMap.get("thirdName"))) {
                holder.thirdView.setVisibility(View.GONE);
            }
            //设置栏目列表的底部最后一个列表的线条为不显示
            if (!CommonUtils.isEmpty(listPosition) && "indexPage".equals(listPosition)) {
                //不写代码
            } else {
                // Outside the index page the last row hides its divider. With viewList holding 5
                // rows, position 4 hides lineView, while positions 0 to 3 show it and hide
                // bottomView. On the index page neither view is touched here.
                if (position == (viewList.size() - 1)) {
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                    holder.bottomView.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    /**
     * 获取keyList中指定的实体bean属性
     *
     * @throws NoSuchFieldException
     */
    private Field[] getFieldByList(Class<?> rowClass) throws NoSuchFieldException {
        Field[] field;
        field = new Field[keyList.size()];
        for (int i = 0; i < keyList.size(); i++) {
            // getDeclaredField finds only fields declared on the row's own class, not its
            // superclasses. The name is the text between the first and second "_", for example
            // "author" in "secondName_author".
            field[i] = rowClass.getDeclaredField(keyList.get(i).toString().split("_")[1]);
        }
        return field;
    }

    /**
     * Replaces the view's layout params with MATCH_PARENT width and height and a left margin of dp
     * converted to pixels by CommonUtils.dip2px. The other three margins become 0.
     */
    private void setMargins(View v, int dp) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        p.setMargins(CommonUtils.dip2px(context, dp), 0, 0, 0);
        v.setLayoutParams(p);
    }
}
