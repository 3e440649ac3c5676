/*
 * Lays out RecyclerView children as its parent LinearLayoutManager does. If a layout pass throws
 * IndexOutOfBoundsException, it logs the error and returns instead of crashing.
 */
package com.jaltato.sunningCity.weight;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.sunningCity.utils.LogUtils;

/**
 * A vertical LinearLayoutManager that survives a list replaced while a layout pass is running.
 */
public class MyContentLinearLayoutManager extends LinearLayoutManager {
    public MyContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only this exception type is caught; any other error from the pass still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("MyContentLinearLayoutManager", e.toString());
        }
    }
}
