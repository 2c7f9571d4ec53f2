/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): gets the
 * caller's own picker layout once it is inflated, to bind its views.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
