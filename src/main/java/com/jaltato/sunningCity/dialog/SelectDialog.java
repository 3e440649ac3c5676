/*
 * Shows a bottom-anchored list of strings with a cancel row beneath it. The list is built in
 * onCreate from the names given to the constructor, and a tap on a row is forwarded to the
 * SelectDialogListener with the adapter arguments unchanged, after which the dialog closes.
 */
package com.jaltato.sunningCity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaltato.sunningCity.R;

import java.util.List;

/**
 * A list of choices at the bottom of the screen, with a cancel button under it.
 */
public class SelectDialog extends Dialog {
    private SelectDialogListener listener;
    private List<String> names;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        ListView listView = findViewById(R.id.lv_select);
        // Each string in names becomes one item_select row, with its text placed in that row's
        // tv_name view; the position handed to the listener is the index into names.
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select, R.id.tv_name, names));
        // The listener is called before dismiss, so it still runs while the dialog is showing and
        // can read the clicked row.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemClick(parent, view, position, id);
            dismiss();
        });
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        // The window is configured after setContentView so the bottom gravity and full-width
        // layout apply to the inflated content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
