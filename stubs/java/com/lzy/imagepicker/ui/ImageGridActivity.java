// Stand-in for ImagePicker (lzy) (not served by any registry here): only the members this app calls.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Picks images. With EXTRAS_TAKE_PICKERS true it takes one photo with the camera app; otherwise it
 * shows a grid of the images in the shared Pictures folder, where a tap selects or unselects one
 * (up to ImagePicker's select limit) and "完成" returns the selection. Either way the result is an
 * ArrayList of ImageItem in EXTRA_RESULT_ITEMS with the result code RESULT_CODE_ITEMS.
 */
public class ImageGridActivity extends Activity {

    /** Boolean extra: true opens the camera instead of the grid. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final int REQUEST_TAKE = 1001;
    private static final int REQUEST_PERMISSION = 1002;
    private static final String STATE_PHOTO = "photo";
    private static final int COLUMNS = 3;

    private final List<File> images = new ArrayList<>();
    private final List<File> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView title;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            String path = savedInstanceState == null ? null : savedInstanceState.getString(STATE_PHOTO);
            if (path != null) {
                photo = new File(path);
            } else {
                takePicture();
            }
            return;
        }
        setContentView(buildGrid());
        loadImages();
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString(STATE_PHOTO, photo.getAbsolutePath());
        }
    }

    private void takePicture() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        photo = new File(dir != null ? dir : getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera app writes the photo through the app's FileProvider (declared in the manifest)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".imagepicker", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE) {
            return;
        }
        if (resultCode == RESULT_OK && photo != null) {
            finishWith(Collections.singletonList(photo));
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void finishWith(List<File> files) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            item.name = file.getName();
            items.add(item);
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private View buildGrid() {
        final int cell = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(cell / 8, 0, 0, 0);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWith(selected));
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF303135);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(done);

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ImageGridActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                File file = images.get(position);
                // A selected cell gets a blue frame.
                int frame = selected.contains(file) ? cell / 16 : 0;
                view.setPadding(frame, frame, frame, frame);
                view.setBackgroundColor(frame > 0 ? 0xFF4E96F3 : Color.TRANSPARENT);
                // Loads each cell with Glide directly, unlike the library, which draws images
                // through the ImageLoader set on ImagePicker.
                Glide.with(ImageGridActivity.this).load(file).into(view);
                return view;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(adapter);
        // A tap on a cell toggles its selection here, unlike the library, which in multi-select
        // mode opens a preview on a tap and selects through each cell's check box.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void toggle(File file) {
        int limit = ImagePicker.getInstance().getSelectLimit();
        if (!selected.remove(file)) {
            if (selected.size() >= limit) {
                Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(file);
        }
        updateTitle();
        adapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        title.setText("已选 " + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit());
    }

    private void loadImages() {
        images.clear();
        // Walks only the shared Pictures folder on disk, unlike the library, which lists the
        // images of the system media store.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        selected.retainAll(images);
        updateTitle();
        adapter.notifyDataSetChanged();
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp")) {
                out.add(file);
            }
        }
    }
}
