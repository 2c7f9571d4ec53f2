/*
 * Links the pay module's layouts (the combo, first-recharge, pay-type and 420 confirm dialogs and
 * the combo row) to their binding classes for the data-binding runtime, in the form of the module
 * mappers: a layout id selects a case, the root view's tag is checked and the binding is built;
 * getLayoutId goes from a tag back to the id.
 */
package com.mm.feature.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.feature.pay.databinding.DialogComboRechargeBinding;
import com.mm.feature.pay.databinding.DialogFirstRechargeBinding;
import com.mm.feature.pay.databinding.DialogPayTypeBinding;
import com.mm.feature.pay.databinding.ItemComboRechargeBinding;
import databinding.DialogRechrageConfirmBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two lookups work together: INTERNAL_LAYOUT_ID_LOOKUP turns the build's layout id into a local
 * case number for getDataBinder, and InnerLayoutIdLookup turns a root tag back into the build's
 * layout id for getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGCOMBORECHARGE = 1;
  private static final int LAYOUT_DIALOGFIRSTRECHARGE = 2;
  private static final int LAYOUT_DIALOGPAYTYPE = 3;
  private static final int LAYOUT_DIALOGRECHRAGECONFIRM = 4;
  private static final int LAYOUT_ITEMCOMBORECHARGE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_combo_recharge, LAYOUT_DIALOGCOMBORECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_recharge, LAYOUT_DIALOGFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_type, LAYOUT_DIALOGPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rechrage_confirm, LAYOUT_DIALOGRECHRAGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combo_recharge, LAYOUT_ITEMCOMBORECHARGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0, skips the switch and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so this is treated as an error
      // rather than answered with null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGCOMBORECHARGE: {
          // The tag must be "layout/<layout name>_0": a dialog_combo_recharge root tagged
          // "layout/dialog_combo_recharge_0" gets a DialogComboRechargeBinding, and any other tag
          // throws with both the layout name and the received tag in the message.
          if ("layout/dialog_combo_recharge_0".equals(tag)) {
            return new DialogComboRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_combo_recharge is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGFIRSTRECHARGE: {
          if ("layout/dialog_first_recharge_0".equals(tag)) {
            return new DialogFirstRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_recharge is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPAYTYPE: {
          if ("layout/dialog_pay_type_0".equals(tag)) {
            return new DialogPayTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_type is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRECHRAGECONFIRM: {
          if ("layout/dialog_rechrage_confirm_0".equals(tag)) {
            // This binding class is imported from the package databinding, not from this module's
            // databinding package like the other four.
            return new DialogRechrageConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rechrage_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOMBORECHARGE: {
          if ("layout/item_combo_recharge_0".equals(tag)) {
            return new ItemComboRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_recharge is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, since there is no first view to read a
    // tag from.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no case builds a binding from
    // several views, so this method returns null whenever it does not throw.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0; a matching tag such as
    // "layout/item_combo_recharge_0" gives R.layout.item_combo_recharge.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0, 4 and 5 map to "_all", "item" and "viewModel"; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the common library's mapper are returned as the two
    // dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds its table in a nested class so the table is built only when convertBrIdToString first
   * reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(4, "item");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // These keys must be the very tag strings checked in getDataBinder; if one differs,
      // getLayoutId returns 0 for that layout.
      sKeys.put("layout/dialog_combo_recharge_0", R.layout.dialog_combo_recharge);
      sKeys.put("layout/dialog_first_recharge_0", R.layout.dialog_first_recharge);
      sKeys.put("layout/dialog_pay_type_0", R.layout.dialog_pay_type);
      sKeys.put("layout/dialog_rechrage_confirm_0", R.layout.dialog_rechrage_confirm);
      sKeys.put("layout/item_combo_recharge_0", R.layout.item_combo_recharge);
    }
  }
}
