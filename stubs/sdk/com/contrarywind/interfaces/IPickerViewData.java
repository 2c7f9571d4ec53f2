/*
 * Stand-in for Android-PickerView (com.contrarywind, not served by any registry): an option item
 * that gives the text its wheel row shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
