/*
 * A TextView that opens a DatePickerDialog on click and writes the chosen day back as its own text
 * in yyyy-MM-dd. The text doubles as the stored value: showPicker parses it to preselect the
 * dialog, and falls back to minDate and then to today. minDate also sets the earliest day the
 * dialog lets the user pick.
 */
package com.garneno.mdt.common.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 点击弹出日期选择的文本框，选中的日期以 yyyy-MM-dd 显示。setMinDate 限定最早可选日期。
 * 不可用（setEnabled(false)）时点击无效。
 */
public class DatePickerTextView extends AppCompatTextView {

    private static final String FORMAT = "yyyy-MM-dd";

    private Date minDate;

    public DatePickerTextView(Context context) {
        this(context, null);
    }

    public DatePickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DatePickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setting a click listener makes the view clickable; a disabled view gets no clicks, so
        // the picker stays closed.
        setOnClickListener(v -> showPicker());
    }

    /**
     * @param minDate yyyy-MM-dd，格式不对时不限制
     */
    public void setMinDate(String minDate) {
        // An empty or unparsable string gives null, which removes any earlier limit.
        this.minDate = parse(minDate);
    }

    private void showPicker() {
        Calendar calendar = Calendar.getInstance();
        // Preselection order: the current text, else minDate, else today from
        // Calendar.getInstance.
        Date current = parse(getText() == null ? null : getText().toString());
        if (current != null) {
            calendar.setTime(current);
        } else if (minDate != null) {
            calendar.setTime(minDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // The month from the dialog is zero-based, the same as Calendar.set expects, so no
            // adjustment is needed; the time of day left over from now is dropped by the format.
            picked.set(year, month, dayOfMonth);
            setText(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        dialog.show();
    }

    private static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over into the
            // next unit instead of failing, and characters after a valid date are ignored;
            // ParseException covers text that does not match at all.
            return new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
