// Stand-in for the date selector library (com.summerxia.dateselector): a replacement written for
// this project, called members only. A dialog with a date picker; Save reports "yyyy-MM-dd".
package com.summerxia.dateselector.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Locale;

public class DateTimeSelectorDialogBuilder extends Dialog {
    private final DatePicker picker;
    private OnSaveListener listener;

    private DateTimeSelectorDialogBuilder(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        picker = new DatePicker(context);
        picker.setMaxDate(System.currentTimeMillis());
        root.addView(picker);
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
                String date = String.format(Locale.US, "%04d-%02d-%02d",
                        picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                dismiss();
                if (listener != null) {
                    listener.onSaveSelectedDate(date);
                }
            }
        });
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(save, new LinearLayout.LayoutParams(half));
        root.addView(buttons);
        setContentView(root);
    }

    /** A new dialog for context; the caller keeps it to show it again. */
    public static DateTimeSelectorDialogBuilder getInstance(Context context) {
        return new DateTimeSelectorDialogBuilder(context);
    }

    public void setOnSaveListener(OnSaveListener l) {
        listener = l;
    }

    public interface OnSaveListener {
        /** selectedDate: "yyyy-MM-dd". */
        void onSaveSelectedDate(String selectedDate);
    }
}
