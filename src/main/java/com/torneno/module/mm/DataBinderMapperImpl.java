/*
 * Links the login module's layouts (activity_login, activity_phone_login, activity_registered,
 * activity_third_login) to their binding classes for the data-binding runtime, in the form of the
 * module mappers: a layout id selects a case, the root view's tag is checked and the binding is
 * built; getLayoutId goes from a tag back to the id.
 */
package com.torneno.module.mm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.LoginBinding;
import databinding.PhoneLoginBinding;
import databinding.RegisteredBinding;
import databinding.ThirdLoginBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so in
   * getDataBinder a lookup result of 0 means the layout id is not one of this module's four and
   * the method returns null.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;
  private static final int LAYOUT_ACTIVITYPHONELOGIN = 2;
  private static final int LAYOUT_ACTIVITYREGISTERED = 3;
  private static final int LAYOUT_ACTIVITYTHIRDLOGIN = 4;

  /**
   * Translates R.layout resource ids, which are large arbitrary integers, into the small case
   * numbers 1–4 that the switch in getDataBinder uses; it is sized for exactly those four entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registered, LAYOUT_ACTIVITYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_login, LAYOUT_ACTIVITYTHIRDLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag names the layout variant, for example "layout/activity_login_0". Each
      // case accepts only its own string and builds the matching binding; any other non-null tag
      // throws an IllegalArgumentException that names the tag it received.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new PhoneLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREGISTERED: {
          if ("layout/activity_registered_0".equals(tag)) {
            return new RegisteredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTHIRDLOGIN: {
          if ("layout/activity_third_login_0".equals(tag)) {
            return new ThirdLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of the two libraries this module's bindings build on, the base adapters
    // and the common library; the capacity of 2 matches those two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping each table in a nested holder class means its static block runs only when the table is
   * first read, not when this mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_registered_0", R.layout.activity_registered);
      sKeys.put("layout/activity_third_login_0", R.layout.activity_third_login);
    }
  }
}
