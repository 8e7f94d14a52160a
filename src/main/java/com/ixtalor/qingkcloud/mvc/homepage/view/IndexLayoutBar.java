/*
 * Builds a home-page grid block from a LayoutBar. It inflates a layout that holds an inner
 * GridLayout, sizes that grid to the display width, and adds one cell per layout entry. Cell width
 * and height come from the column count and from a spacing that showCellSpace "1" sets to zero.
 * Each entry's coordinate string gives its start column, start row and the spans. The entry's
 * style decides whether the cell shows an image loaded through Picasso, a single-line label, or an
 * image with the label under it. All of this runs from the constructors, and any exception inside
 * it is printed and ends the build.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LayoutBar;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页布局板块
 **/
public class IndexLayoutBar extends GridLayout{
    /**
     * Set by every constructor except the one-argument one; initLayoutBarView reads it for the
     * window service and for every child view it creates.
     */
    Context context;
    private LayoutInflater inflater;
    /**板块布局*/
    private GridLayout indexLayoutBar;
    /**板块布局数据*/
    private LayoutBar layoutBar;
    /**
     * Gap in pixels around cells, halved into each margin; initLayoutBarView sets it to 0 when
     * showCellSpace is "1".
     */
    private int space=10;
    /**
     * Defaults to "1" and is replaced only by the three-argument constructor.
     */
    String ad_style="1";
    private List<RelativeLayout> relativeLayoutList=new ArrayList<RelativeLayout>();

    public IndexLayoutBar(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initLayoutBarView();
    }
    public IndexLayoutBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        inflater = LayoutInflater.from(context);
        initLayoutBarView();
    }
    /**
     * Only this constructor supplies the LayoutBar that initLayoutBarView reads, so it is the one
     * that fills the grid.
     */
    public IndexLayoutBar(Context context, LayoutBar layoutBar, String ad_style) {
        super(context);
        this.context= context;
        this.layoutBar = layoutBar;
        this.ad_style = ad_style;
        inflater = LayoutInflater.from(context);
        initLayoutBarView();
    }
    /**
     * 初始化板块布局
     */
    private void initLayoutBarView(){
        try {

        // Base id. Each entry takes the next two values, the image id and then the label id, so
        // the label can be placed BELOW the image; the first entry gets 11111 and 11112.
        int id = 11110;
        // Inflates into this view itself, so the inner GridLayout found below is a child of this
        // GridLayout.
        inflater.inflate(R.layout.index_gridlayoutbar, this);
        AutoUtils.auto(this);
        indexLayoutBar=(GridLayout)findViewById(R.id.index_gridlayout);
        WindowManager wd = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        indexLayoutBar.setColumnCount(layoutBar.getColumns());
        indexLayoutBar.setRowCount(layoutBar.getRows());
        indexLayoutBar.setOrientation(GridLayout.HORIZONTAL);
        indexLayoutBar.setId(11110);
        indexLayoutBar.setBackgroundColor(Color.WHITE);
        GridLayout.LayoutParams ep=new GridLayout.LayoutParams();
        // The grid spans the full display width in pixels, and every cell size below is derived
        // from it.
        ep.width=wd.getDefaultDisplay().getWidth() ;
        // Because the field is changed, spacing stays 0 for the rest of the build.
        if (!CommonUtils.isEmpty(layoutBar.getShowCellSpace()) && "1".equals(layoutBar.getShowCellSpace())) {
            PrintLog.printError("IndexLayoutBar", "不显示内边距");
            space = 0;
        }
        //判断Item的宽度、
        int height;
        int hordisplay;
        // hordisplay is one column's width and height is one row's height. With one column: the
        // width minus one gap, and a third of the width. With up to three columns: the width left
        // after columns+1 gaps is split by the column count, and the row height is a third of that
        // width. With more columns: the remainder is split by 4 whatever the count, and the cells
        // are square. At 1080 px with space 10, 2 columns give (1080-30)/2 = 525 by 1050/3 = 350,
        // and 5 columns give (1080-60)/4 = 255 square.
        if(layoutBar.getColumns() ==1){
            hordisplay=(ep.width-space );
            height = ep.width/3 ;
        }else if(layoutBar.getColumns()<=3){
            hordisplay = (ep.width-(layoutBar.getColumns()+1)*space)/layoutBar.getColumns();
            height = (ep.width-(layoutBar.getColumns()+1)*space)/3 ;

        }else{
            hordisplay=(ep.width-(layoutBar.getColumns()+1)*space)/4;
            height = hordisplay;
        }
        ep.setMargins(0, 0, 0, 0);
        // Each row reserves its height plus one gap, e.g. 2 rows of 350 with space 10 give 720 px.
        ep.height = (height + space)*layoutBar.getRows();
        indexLayoutBar.setLayoutParams(ep);
        if(layoutBar.getLayoutList()!=null) {
            for (LayoutBar.Layout layout : layoutBar.getLayoutList()) {
                id += 1;
                // Fewer than four fields or non-numeric values throw here, and the outer catch
                // stops processing any remaining entries.
                String[] coordinate = layout.getCoordinate().split(",");//坐标 startX,startY,spanX,spanY
                int columnSpan = Integer.parseInt(coordinate[2]);
                int rowSpan = Integer.parseInt(coordinate[3]);
                RelativeLayout layoutItem = new RelativeLayout(context);
                layoutItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (layout.getLayoutBgcolor() != null && !"".equals(layout.getLayoutBgcolor())) {
                    layoutItem.setBackgroundColor(Color.parseColor(layout.getLayoutBgcolor()));
                }
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setId(id);
                // RGB_565 decodes the picture at two bytes per pixel with no alpha channel.
                Picasso.with(context).load(layout.getImg()).config(Bitmap.Config.RGB_565).into(imageView);

                TextView textView = new TextView(context);
                RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Places the label under the image whose id was set just above; the rule only
                // takes effect when both share a parent, as in the picText style.
                textViewParams.addRule(RelativeLayout.BELOW, id);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLines(1);
                textView.setText(layout.getName());
                String fontSize = layout.getFontSize();
                // Failures in this block are swallowed so the entry is still added; in that case
                // fontSize may still hold the raw string.
                try {
                    // An empty namePosition leaves the TextView's default gravity, and any value
                    // other than left or right centers the text.
                    if (!CommonUtils.isEmpty(layout.getNamePosition())) {
                        if ("left".equals(layout.getNamePosition())) {
                            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        } else if ("right".equals(layout.getNamePosition())) {
                            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        } else {
                            textView.setGravity(Gravity.CENTER);
                        }
                    }

                    // A decimal size keeps only its integer part, e.g. "15.5" becomes 15, and an
                    // empty size becomes 14; setTextSize treats the number as scaled pixels.
                    if (!CommonUtils.isEmpty(fontSize)) {
                        if (fontSize.contains(".")) {
                            fontSize = fontSize.split("\\.")[0];
                        }
                    } else {
                        fontSize = "14";
                    }
                    textView.setTextSize(Integer.parseInt(fontSize));
                } catch (Exception e) {

                }
                id += 1;
                textView.setId(id);
                // The listener is attached before the style check, so even a cell whose style
                // matches no branch below is clickable.
                layoutItem.setOnClickListener(new LayoutBarClickListener(this, layout));
                // A style other than pic, text and picText adds neither image nor label, which
                // leaves an empty cell that still takes its grid position.
                if (layout.getStyle().equals("pic")) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    layoutItem.addView(imageView, layoutParams);
                } else if (layout.getStyle().equals("text")) {
                    if (!CommonUtils.isEmpty(layout.getFontColor())) {
                        textView.setTextColor(Color.parseColor(layout.getFontColor()));
                    }
                    textView.setSingleLine(true);
                    layoutItem.addView(textView, textViewParams);
                } else if (layout.getStyle().equals("picText")) {
                    try {
                        if (!CommonUtils.isEmpty(layout.getFontColor())) {
                            textView.setTextColor(Color.parseColor(layout.getFontColor()));
                        }
                    } catch (Exception e) {
                        PrintLog.printError("IndexLayout:", e.getMessage());
                    }
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // The height given to the constructor is replaced on the next line. The image
                    // is shrunk in both directions by fontSize/2 + 29 dp to leave room for the
                    // label, e.g. size 14 takes 36 dp off the spanned height and width. fontSize
                    // is parsed again here, so a value that failed above throws and the outer
                    // catch ends the build.
                    RelativeLayout.LayoutParams ip = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hordisplay*rowSpan -CommonUtils.dip2px(context, 32-rowSpan*5));
                    ip.height = height * rowSpan - CommonUtils.dip2px(context,Integer.parseInt(fontSize) / 2 + 8 + 1 + 20);
                    ip.width = hordisplay * columnSpan - CommonUtils.dip2px(context,Integer.parseInt(fontSize) / 2 + 8 + 1 + 20);
                    ip.addRule(RelativeLayout.CENTER_HORIZONTAL, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    relativeLayout.addView(imageView, ip);
                    // The label sits 8 dp below the image and is fontSize+4 dp tall, e.g. 18 dp
                    // for size 14, which is enough for one line.
                    textViewParams.topMargin = CommonUtils.dip2px(context, +8);
                    textViewParams.height =  CommonUtils.dip2px(context, Integer.parseInt(fontSize)+4);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLines(1);
                    relativeLayout.addView(textView, textViewParams);
                    relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutItem.addView(relativeLayout, relativeLayoutParams);
                }
                GridLayout.LayoutParams gp = new GridLayout.LayoutParams();
                // A span of 1 gets exactly hordisplay, and wider spans add one gap per column,
                // e.g. span 2 at 525 with space 10 gives 1070. The height adds no gaps between
                // spanned rows.
                if (columnSpan <= 1) {
                    gp.width = hordisplay * columnSpan + (columnSpan - 1) * space;
                } else {
                    gp.width = hordisplay * columnSpan + space * (columnSpan);
                }
                gp.height = height * rowSpan;
                gp.columnSpec = GridLayout.spec(Integer.parseInt(coordinate[0]), columnSpan);
                gp.rowSpec = GridLayout.spec(Integer.parseInt(coordinate[1]), rowSpan);
                // A lone entry that does not start in column 0 is pushed right by its left margin.
                // Start column 1 with 525 wide and space 10 gives 1 × 535 + 5 = 540.
                if(layoutBar.getLayoutList().size()==1&&Integer.parseInt(coordinate[0])>0) {
                    gp.setMargins(Integer.parseInt(coordinate[0]) * (hordisplay + space) + space / 2, space / 2, space / 2, space / 2);
                }else{
                    gp.setMargins(space/2, space/2, space/2, space/2);
                }
                // Single cells are centered in their slot, while spanning cells stretch to fill
                // the spanned area.
                if (columnSpan <= 1 && rowSpan <= 1) {
                    gp.setGravity(Gravity.CENTER);
                } else {
                    gp.setGravity(Gravity.FILL);
                }
                indexLayoutBar.addView(layoutItem, gp);
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Each constant carries one of the style strings that initLayoutBarView compares as literals
     * against layout.getStyle().
     */
    public static enum Style{
        PIC("pic"),TEXT("text"),PICTEXT("picText");
        private final String styleString;
        Style(String styleString){
            this.styleString = styleString;
        }
    }

}
