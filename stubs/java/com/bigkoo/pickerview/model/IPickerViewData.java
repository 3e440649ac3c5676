// Stand-in for Android-PickerView (bigkoo) (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.model;

/**
 * An entry of an options picker that chooses its own display text.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
