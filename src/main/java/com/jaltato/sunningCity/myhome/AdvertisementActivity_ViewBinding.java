/*
 * Connects AdvertisementActivity's views for ButterKnife. The constructor finds the image view and
 * the back button in a source view, stores the image view on the activity and sends back-button
 * clicks to onViewClicked. unbind undoes each of these steps.
 */
package com.jaltato.sunningCity.myhome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
    private AdvertisementActivity target;

    private View ivBack;

    public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
        // The window's decor view serves as the source, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has another type, so a layout
        // mismatch shows up at bind time.
        target.ivAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_advertisement, "field 'ivAdvertisement'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        // A debouncing listener ignores a second click that arrives right after a handled one, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdvertisementActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdvertisement = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
