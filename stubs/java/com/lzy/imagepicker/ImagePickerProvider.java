// Stand-in for ImagePicker (lzy) (not served by any registry here): lets the camera app write the photo ImageGridActivity asks for.
package com.lzy.imagepicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the files of the app's pictures folder, so that the camera app, granted the URI by the
 * capture intent, can write the photo there. The URI's path is the file's absolute path:
 * content://PACKAGE.imagepicker/ABSOLUTE/PATH.
 */
public class ImagePickerProvider extends ContentProvider {

    /** The app's external pictures folder, or its cache folder when there is no external storage. */
    public static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : context.getCacheDir();
    }

    public static Uri uriFor(Context context, File file) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".imagepicker")
                .path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(String.valueOf(uri.getPath()));
        boolean inPictures;
        try {
            inPictures = picturesDir(getContext()).getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            inPictures = false;
        }
        if (!inPictures) {
            throw new FileNotFoundException("Not in the pictures folder: " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
