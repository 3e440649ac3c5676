// Stand-in for AppUpdateManager (hailong) (not served by any registry here): only the members this app calls.
package com.hailong.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers a new version in a dialog; "立即更新" downloads the APK into the app's files folder.
 */
public class AppUpdateManager {

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String[] updateContent = new String[0];
        private String newVerName = "";
        private boolean updateForce;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        /** The dialog shows one line per entry. */
        public Builder updateContent(String[] updateContent) {
            this.updateContent = updateContent == null ? new String[0] : updateContent;
            return this;
        }

        public Builder newVerName(String newVerName) {
            this.newVerName = newVerName == null ? "" : newVerName;
            return this;
        }

        /** true: no "稍后再说" and the dialog can't be dismissed. */
        public Builder updateForce(boolean updateForce) {
            this.updateForce = updateForce;
            return this;
        }

        /** Shows the dialog, unless the activity is gone. */
        public AppUpdateManager build() {
            AppUpdateManager manager = new AppUpdateManager(this);
            if (activity != null && !activity.isFinishing()) {
                manager.showDialog();
            }
            return manager;
        }
    }

    private final Builder builder;

    private AppUpdateManager(Builder builder) {
        this.builder = builder;
    }

    private void showDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("发现新版本 " + builder.newVerName)
                .setMessage(TextUtils.join("\n", builder.updateContent))
                .setCancelable(!builder.updateForce)
                .setPositiveButton("立即更新", (d, which) -> download());
        if (!builder.updateForce) {
            dialog.setNegativeButton("稍后再说", null);
        }
        dialog.show();
    }

    private void download() {
        final Context context = builder.activity.getApplicationContext();
        final String url = builder.apkUrl;
        Toast.makeText(context, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            File dir = context.getExternalFilesDir(null);
            File apk = new File(dir != null ? dir : context.getFilesDir(), "update.apk");
            String message;
            try {
                save(url, apk);
                message = "下载完成：" + apk.getName();
            } catch (IOException | RuntimeException e) {
                message = "下载失败：" + e.getMessage();
            }
            final String text = message;
            builder.activity.runOnUiThread(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
        }).start();
    }

    private static void save(String url, File apk) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
