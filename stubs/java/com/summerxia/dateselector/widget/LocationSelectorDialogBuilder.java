// Stand-in for the date selector library's location dialog (com.summerxia.dateselector): a
// replacement written for this project, called members only. Three pickers (province, city,
// area) over a small built-in table; Save reports the choice.
package com.summerxia.dateselector.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class LocationSelectorDialogBuilder extends Dialog {
    /** Each row: province, then for each city "city:area,area,...". */
    private static final String[][] TABLE = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区,丰台区"},
            {"上海市", "上海市:黄浦区,徐汇区,静安区,浦东新区"},
            {"广东省", "广州市:天河区,越秀区,海珠区", "深圳市:南山区,福田区,罗湖区"},
            {"山东省", "济南市:历下区,市中区,槐荫区", "青岛市:市南区,市北区,崂山区"},
            {"江苏省", "南京市:玄武区,鼓楼区,秦淮区", "苏州市:姑苏区,吴中区"}};

    private final NumberPicker provinces;
    private final NumberPicker cities;
    private final NumberPicker areas;
    private OnSaveLocationLister listener;

    private LocationSelectorDialogBuilder(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        provinces = new NumberPicker(context);
        cities = new NumberPicker(context);
        areas = new NumberPicker(context);
        LinearLayout.LayoutParams third = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(provinces, third);
        wheels.addView(cities, new LinearLayout.LayoutParams(third));
        wheels.addView(areas, new LinearLayout.LayoutParams(third));
        root.addView(wheels);
        String[] names = new String[TABLE.length];
        for (int i = 0; i < TABLE.length; i++) {
            names[i] = TABLE[i][0];
        }
        fill(provinces, names);
        provinces.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cities.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas();
            }
        });
        fillCities();

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button save = new Button(context);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(save, new LinearLayout.LayoutParams(half));
        root.addView(buttons);
        setContentView(root);
    }

    public static LocationSelectorDialogBuilder getInstance(Context context) {
        return new LocationSelectorDialogBuilder(context);
    }

    public void setOnSaveLocationLister(OnSaveLocationLister l) {
        listener = l;
    }

    private static void fill(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private String[] cityRow(int city) {
        String[] row = TABLE[provinces.getValue()][city + 1].split(":");
        return new String[]{row[0], row[1]};
    }

    private void fillCities() {
        String[] row = TABLE[provinces.getValue()];
        String[] names = new String[row.length - 1];
        for (int i = 1; i < row.length; i++) {
            names[i - 1] = row[i].split(":")[0];
        }
        fill(cities, names);
        fillAreas();
    }

    private void fillAreas() {
        fill(areas, cityRow(cities.getValue())[1].split(","));
    }

    /**
     * The first argument carries the whole choice as "province_city_area" (the app shows and
     * submits only that one); city and area follow on their own.
     */
    private void save() {
        String province = TABLE[provinces.getValue()][0];
        String city = cityRow(cities.getValue())[0];
        String area = areas.getDisplayedValues()[areas.getValue()];
        dismiss();
        if (listener != null) {
            listener.onSaveLocation(province + "_" + city + "_" + area, city, area);
        }
    }

    public interface OnSaveLocationLister {
        void onSaveLocation(String province, String city, String area);
    }
}
