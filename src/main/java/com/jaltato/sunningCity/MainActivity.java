/*
 * Hosts three tab fragments in one container and switches them as the bottom navigation changes.
 * The fragments are created once with the activity and kept. showFragment hides the current one
 * and shows or adds the chosen one, so each tab keeps its view and state while hidden. Other code
 * switches tabs through setCurrentTab, which selects the navigation item and so reaches the same
 * listener.
 */
package com.jaltato.sunningCity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltato.sunningCity.myhome.SunningFragment;
import com.jaltato.sunningCity.mymine.MineFragment;
import com.jaltato.sunningCity.neighborhoodcircle.NeighborhoodCircleFragment;
import com.jaltato.sunningCity.weight.BottomNavigationViewHelper;

/**
 * The launcher: home, neighbourhood circle and mine, one fragment per tab, shown and hidden.
 */
public class MainActivity extends AppCompatActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_CIRCLE = 1;
    public static final int TAB_MINE = 2;
    /**
     * Indexed by the TAB_ constants and kept in step with fragments: entry i's item shows
     * fragments[i].
     */
    private static final int[] TAB_IDS = {R.id.navigation_home, R.id.navigation_circle, R.id.navigation_mine};

    private final Fragment[] fragments = {new SunningFragment(), new NeighborhoodCircleFragment(), new MineFragment()};
    private Fragment current;
    private BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        // Returning true lets the tapped item show as selected. An id not in TAB_IDS changes no
        // fragment.
        navigation.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == item.getItemId()) {
                    current = showFragment(this, current, fragments[i]);
                }
            }
            return true;
        });
        // current is still null here, so nothing is hidden and the home fragment is added.
        current = showFragment(this, current, fragments[TAB_HOME]);
    }

    public void setCurrentTab(int tab) {
        // tab must be 0 to 2. Selecting the item runs the listener set in onCreate, and that
        // listener does the fragment switch.
        navigation.setSelectedItemId(TAB_IDS[tab]);
    }

    /**
     * Hides the shown fragment of fl_container and shows target there, added the first time under
     * its class name as tag; returns target.
     */
    public static Fragment showFragment(FragmentActivity activity, Fragment current, Fragment target) {
        // Reselecting the shown tab opens no transaction.
        if (target == current) {
            return current;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_container, target, target.getClass().getName());
        }
        // commit schedules the transaction instead of running it at once, so the swap appears
        // after this method returns.
        transaction.commit();
        return target;
    }
}
