/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a one-wheel
 * options picker. Each row shows an item's getPickerViewText() (toString() for other items);
 * returnData hands the picked row to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        wheelsLayout.removeAllViews();
        wheel = null;
        if (optionsItems == null || optionsItems.isEmpty()) {
            return;
        }
        String label = mPickerOptions.label1 == null ? "" : mPickerOptions.label1;
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = optionsItems.get(i);
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item)) + label;
        }
        wheel = addWheel(0, texts.length - 1, mPickerOptions.option1, null, mPickerOptions.cyclic1);
        wheel.setDisplayedValues(texts);
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel != null ? wheel.getValue() : 0, 0, 0, null);
        }
    }
}
