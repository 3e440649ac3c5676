/*
 * Checks the preview screen that offers no delete. The test builds two image items whose paths
 * point at the test server's files. It opens the screen through intent extras at the second image,
 * pages back, and reads the position counter and whether a delete label is shown.
 */
package com.jaltato.sunningCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImagePreviewTest extends AppTest {

    /** Two images open at the tapped one, page, and offer no delete. */
    @Test
    public void previewOpensAtTappedImageAndPagesWithoutDelete() {
        ArrayList<ImageItem> images = new ArrayList<>();
        for (String name : new String[]{"house1.png", "house2.png"}) {
            ImageItem item = new ImageItem();
            // baseUrl ends the prefix, so "files/" joins it directly.
            item.path = server.baseUrl() + "files/" + name;
            images.add(item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewNoDelActivity.class);
        // These extra keys must match the ones the preview screen reads; position 1 selects the
        // second image.
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", 1);
        intent.putExtra("extra_from_items", true);
        ImagePreviewNoDelActivity preview = start(ImagePreviewNoDelActivity.class, intent);

        ViewPager pager = preview.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // The counter is taken as the first shown text and counts from 1: item 1 of two reads
        // "2/2".
        assertEquals("2/2", texts(preview.getWindow().getDecorView()).get(0));
        pager.setCurrentItem(0);
        // Idling lets the page change run its callbacks before the counter is read again.
        idle();
        assertEquals("1/2", texts(preview.getWindow().getDecorView()).get(0));
        assertNull(viewWithText(preview.getWindow().getDecorView(), "删除"));
    }
}
