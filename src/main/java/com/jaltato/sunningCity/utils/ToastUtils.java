/*
 * Shows the given text in a short toast within the given context.
 */
package com.jaltato.sunningCity.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
