// Stand-in for Android-PickerView (bigkoo) (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-level options picker shown as a single-choice dialog. "确定" reports the checked index as
 * options1 (options2 and options3 are 0); "取消" reports nothing.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int contentTextSize;
        private int cancelColor;
        private int submitColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Item text size in sp. */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final List<CharSequence> texts = new ArrayList<>();
    private int checked;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** The entries: IPickerViewData shows getPickerViewText, anything else its toString. */
    public void setPicker(List<?> items) {
        texts.clear();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        checked = 0;
    }

    /**
     * Shows the entries as a single-choice list in a system AlertDialog, unlike the library, which
     * shows its own wheel view; only one column is offered here.
     */
    public void show() {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(builder.context,
                android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (builder.contentTextSize > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                }
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(adapter, checked, (d, which) -> checked = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (checked >= 0 && checked < texts.size()) {
                        View button = ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
                        builder.listener.onOptionsSelect(checked, 0, 0, button);
                    }
                })
                .show();
        colourButtons(dialog, builder.cancelColor, builder.submitColor);
    }

    /** Gives a shown picker dialog's "取消" and "确定" their colours; 0 keeps the default. */
    static void colourButtons(AlertDialog dialog, int cancelColor, int submitColor) {
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }
}
