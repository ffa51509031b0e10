// Stand-in for the airsaid PickerView library's TimePickerView, which is not served: a dialog with
// the platform DatePicker and TimePicker; "确定" reports the chosen date and time.
package com.airsaid.pickerviewlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** 可选的时间部分：ALL 为年月日时分（只用到 ALL） */
    public enum Type {
        ALL
    }

    private final Context mContext;
    private String mTitle;
    private OnTimeSelectListener mOnTimeSelectListener;

    /**
     * The type is ignored, so this stub always shows both a date picker and a time picker, while
     * in the library the type chooses which wheels appear.
     */
    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mOnTimeSelectListener = listener;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(mContext);
        final TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(layout);
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(scrollView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.clear();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute());
                        mOnTimeSelectListener.onTimeSelect(calendar.getTime());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
