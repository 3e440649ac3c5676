/*
 * A RecyclerView whose height is measured as tall as its content needs, so the whole list is laid
 * out at once instead of being scrolled.
 */
package com.jaltato.sunningCity.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不滑动
 */
public class NoScrollRecyclerView extends RecyclerView {

       public NoScrollRecyclerView(Context context) {
             super(context);
         }
       public NoScrollRecyclerView(Context context, AttributeSet attrs) {
             super(context, attrs);
         }
       public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
             super(context, attrs, defStyle);
         }
       @Override
     protected void onMeasure(int widthSpec, int heightSpec) {
             // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top
             // two bits store the mode. The width spec is passed on unchanged.
             int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                     View.MeasureSpec.AT_MOST);
             super.onMeasure(widthSpec, expandSpec);
         }
     }
