/*
 * Shows two news lists under a tab bar, with village news first. Switching is handed to
 * MainActivity.showFragment, which gets the fragment shown so far and the one wanted, and returns
 * the new current one. The fragments array starts with fresh instances, which are replaced by any
 * the fragment manager restored.
 */
package com.jaltato.sunningCity.news;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jaltato.sunningCity.MainActivity;
import com.jaltato.sunningCity.R;

/**
 * Village and party news, one list fragment per tab, shown and hidden.
 */
public class NewsActivity extends AppCompatActivity {

    /**
     * Index i holds the fragment for tab position i, and the two lists get 0 and 1.
     */
    private final Fragment[] fragments = {new NewsCunCunListFragment(0), new NewsClassListFragment(1)};
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The returned fragment is kept as current so the next switch knows what it
                // switches away from.
                current = MainActivity.showFragment(NewsActivity.this, current, fragments[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < fragments.length; i++) {
            // After a recreation the manager has brought the tabs back itself; the first is shown.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(fragments[i].getClass().getName());
            if (restored != null) {
                fragments[i] = restored;
                current = restored;
            }
        }
        // Because this runs after the restore loop, it shows the restored instance of the first
        // tab instead of a second fresh copy.
        current = MainActivity.showFragment(this, current, fragments[0]);
    }
}
