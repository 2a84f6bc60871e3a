// Stand-in for fule.com.mydatapicker.DataPickerDialog of the unpublished fule picker module (not
// served here): a bottom dialog with one wheel over the given texts. "确定" reports the chosen text and
// its index to OnDataSelectedListener.onDataSelected; the title text, back or a tap outside cancel
// it (onCancel).
package fule.com.mydatapicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class DataPickerDialog extends Dialog {

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    DataPickerDialog(Context context, final List<String> data, int selection, String title,
                     final OnDataSelectedListener listener) {
        super(context);
        final NumberPicker picker = new NumberPicker(context);
        PickerDialogs.setLabels(picker, data.toArray(new String[0]), selection);
        PickerDialogs.setUp(this, title == null ? "取消" : title, new Runnable() {
            @Override
            public void run() {
                int position = picker.getValue();
                if (listener != null && position < data.size()) {
                    listener.onDataSelected(data.get(position), position);
                }
            }
        }, picker);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final List<String> data = new ArrayList<>();
        private int selection;
        private String title;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            return new DataPickerDialog(context, data, selection, title, listener);
        }
    }
}
