// Stand-in for fule.com.mydatapicker.DatePickerDialog of the unpublished fule picker module (not
// served here): a bottom dialog with year / month / day wheels. The Builder's select values are
// zero-based (year - 1, month - 1, day - 1, as the callers pass them); setMaxYear/Month/Day cap the
// latest choosable date. "确定" reports {year, month (1-12), day} to OnDateSelectedListener; "取消",
// back or a tap outside call onCancel.
package fule.com.mydatapicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

public class DatePickerDialog extends Dialog {
    private static final int MIN_YEAR = 1900;

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final int maxYear;
    private final int maxMonth;
    private final int maxDay;

    DatePickerDialog(Context context, Builder b) {
        super(context);
        maxYear = b.maxYear > 0 ? b.maxYear : Math.max(DateUtil.getYear(), b.selectYear + 1);
        maxMonth = b.maxMonth > 0 ? b.maxMonth : 12;
        maxDay = b.maxDay > 0 ? b.maxDay : 31;
        final OnDateSelectedListener listener = b.listener;

        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(Math.min(MIN_YEAR, maxYear));
        yearPicker.setMaxValue(maxYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(clamp(b.selectYear + 1, yearPicker.getMinValue(), maxYear));
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        updateMonths(b.selectMonth + 1);
        updateDays(b.selectDay + 1);

        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == yearPicker) {
                    updateMonths(monthPicker.getValue());
                }
                updateDays(dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(change);
        monthPicker.setOnValueChangedListener(change);

        PickerDialogs.setUp(this, "取消", new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                }
            }
        }, yearPicker, monthPicker, dayPicker);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    private void updateMonths(int wanted) {
        int last = yearPicker.getValue() == maxYear ? Math.min(12, maxMonth) : 12;
        monthPicker.setMaxValue(last);
        monthPicker.setWrapSelectorWheel(false);
        monthPicker.setValue(clamp(wanted, 1, last));
    }

    private void updateDays(int wanted) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int last = DateUtil.getMonthDays(year, month);
        if (year == maxYear && month == maxMonth) {
            last = Math.min(last, maxDay);
        }
        dayPicker.setMaxValue(last);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setValue(clamp(wanted, 1, last));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        private int selectYear = DateUtil.getYear() - 1;
        private int selectMonth;
        private int selectDay;
        private int maxYear;
        private int maxMonth;
        private int maxDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            return new DatePickerDialog(context, this);
        }
    }
}
