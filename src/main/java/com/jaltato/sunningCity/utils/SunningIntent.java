/*
 * Opens the login screen, or opens the dialer filled with a phone number. ACTION_DIAL only shows
 * the number; it places no call.
 */
package com.jaltato.sunningCity.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jaltato.sunningCity.mine.LoginActivity;

public class SunningIntent {
    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
