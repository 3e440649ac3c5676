/*
 * Full-screen image pager. The image list and start index come from the intent under ImagePicker's
 * extra keys, and a missing list becomes empty. Each page is a new ImageView loaded through
 * GlideUtils and removed when the pager drops it. A label shows the current page as one-based
 * "n/total".
 */
package com.jaltato.sunningCity.utils;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.R;

import java.util.ArrayList;

/**
 * Pages through the given images, starting at the selected one; nothing can be deleted here.
 */
public class ImagePreviewNoDelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) {
            images = new ArrayList<>();
        }
        // A final copy is needed because the adapter and listener below capture it, and images
        // itself is reassigned.
        final ArrayList<ImageItem> items = images;
        TextView tvDes = findViewById(R.id.tv_des);
        ViewPager viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                GlideUtils.loadImage(container.getContext(), items.get(position).path, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view balances the addView in instantiateItem, so pages that leave
                // the pager are freed.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The count is one-based: page index 2 of 5 images reads "3/5".
                tvDes.setText((position + 1) + "/" + items.size());
            }
        });
        // Defaults to 0 when the extra is absent.
        int position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        viewPager.setCurrentItem(position, false);
        // The label is set directly because the page listener may not fire for the start page,
        // above all when it is already page 0.
        tvDes.setText((position + 1) + "/" + items.size());
    }
}
