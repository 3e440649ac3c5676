/*
 * Makes every bottom navigation item always show its label and stop shifting when it is selected.
 */
package com.jaltato.sunningCity.weight;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewHelper {

    public  static void disableShiftMode(BottomNavigationView view){
        // This cast is outside the try, so a first child of another type throws to the caller.
        BottomNavigationMenuView menu = (BottomNavigationMenuView) view.getChildAt(0);
        // A failure in here, such as a child that is not an item, is swallowed, and the items
        // after it stay unchanged.
        try{
            menu.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
            for(int i=0;i<menu.getChildCount();i++){
                BottomNavigationItemView item =(BottomNavigationItemView) menu.getChildAt(i);
                item.setShifting(false);
            }
        } catch (Exception e) {
            // ignored
        }

    }
}
