/*
 * Maps this module's data-binding layouts to their binding classes, so that a view inflated from
 * one of these layouts gets the matching binding object. Layout resource ids are first turned into
 * small local indices by layoutIds, and getDataBinder switches on that index and checks the view's
 * root tag before building the binding. getLayoutId does the reverse lookup, from a tag string to
 * a layout id, through InnerLayoutLookup. InnerBrLookup turns binding variable ids back into
 * names. collectDependencies lists the mappers of the libraries this module's layouts depend on.
 * Adding a layout needs a matching entry in layoutIds, a switch case and an InnerLayoutLookup key.
 */
package com.mm.module.home;

import databinding.ActivityHomeSearchBinding;
import databinding.ActivityImagePageBindingImpl;
import databinding.DialogHomeCallVideoBinding;
import databinding.FragmentHomeBinding;
import databinding.FragmentHomeUserBinding;
import databinding.FragmentHomeVideoBinding;
import databinding.FragmentImagePageBindingImpl;
import databinding.ItemBannerBinding;
import databinding.ItemHomeBinding;
import databinding.ItemHomePhotoBinding;
import databinding.ItemHomeVideoBinding;
import databinding.PopupScreenBinding;

import res.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to local indices 1 to 12; SparseIntArray.get returns 0 for an absent
   * key, so an index above 0 means the layout belongs to this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    layoutIds.put(LayoutIds.activity_home_search, 1);
    layoutIds.put(LayoutIds.activity_image_page, 2);
    layoutIds.put(LayoutIds.dialog_home_call_video, 3);
    layoutIds.put(LayoutIds.fragment_home, 4);
    layoutIds.put(LayoutIds.fragment_home_user, 5);
    layoutIds.put(LayoutIds.fragment_home_video, 6);
    layoutIds.put(LayoutIds.fragment_image_page, 7);
    layoutIds.put(LayoutIds.item_banner, 8);
    layoutIds.put(LayoutIds.item_home, 9);
    layoutIds.put(LayoutIds.item_home_photo, 10);
    layoutIds.put(LayoutIds.item_home_video, 11);
    layoutIds.put(LayoutIds.popup_screen, 12);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingMapper, View[] views,
      int layoutId) {
    // For a known layout, the first view of the array must carry a tag; this is the only case that
    // throws here.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every other call on the multi-view variant ends here with null, including known layouts
    // whose first view is tagged.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingMapper, View view, int layoutId) {
    // For example, LayoutIds.item_home gives 9 here, and case 9 then builds an ItemHomeBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout not in the table gives 0, skips all checks and falls through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout from this module that has no root tag cannot be matched, so this fails loudly
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its own layout variant "_0"; any other tag for
      // that layout throws IllegalArgumentException and names the tag it got.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/activity_home_search_0".equals(tag)) {
            return new ActivityHomeSearchBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_image_page_0".equals(tag)) {
            return new ActivityImagePageBindingImpl(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_page is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/dialog_home_call_video_0".equals(tag)) {
            return new DialogHomeCallVideoBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_call_video is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/fragment_home_user_0".equals(tag)) {
            return new FragmentHomeUserBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_user is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/fragment_home_video_0".equals(tag)) {
            return new FragmentHomeVideoBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/fragment_image_page_0".equals(tag)) {
            return new FragmentImagePageBindingImpl(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_page is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/item_home_photo_0".equals(tag)) {
            return new ItemHomePhotoBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for item_home_photo is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/item_home_video_0".equals(tag)) {
            return new ItemHomeVideoBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/popup_screen_0".equals(tag)) {
            return new PopupScreenBinding(bindingMapper, view);
          }
          throw new IllegalArgumentException("The tag for popup_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in layoutIds.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that is not among 0 to 3.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which never matches a real layout id in the
    // table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutLookup.sKeys.get(tag);
    // Unboxing is guarded so that a missing key returns 0 rather than throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List collectDependencies() {
    // A new mapper of each library is built on every call; the capacity of 5 matches the five
    // entries added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.lib.base.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerLayoutLookup {
    /**
     * The reverse of layoutIds: each "layout/<name>_0" tag maps to the same resource id that
     * layoutIds maps to the index of that case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_home_search_0", LayoutIds.activity_home_search);
      sKeys.put("layout/activity_image_page_0", LayoutIds.activity_image_page);
      sKeys.put("layout/dialog_home_call_video_0", LayoutIds.dialog_home_call_video);
      sKeys.put("layout/fragment_home_0", LayoutIds.fragment_home);
      sKeys.put("layout/fragment_home_user_0", LayoutIds.fragment_home_user);
      sKeys.put("layout/fragment_home_video_0", LayoutIds.fragment_home_video);
      sKeys.put("layout/fragment_image_page_0", LayoutIds.fragment_image_page);
      sKeys.put("layout/item_banner_0", LayoutIds.item_banner);
      sKeys.put("layout/item_home_0", LayoutIds.item_home);
      sKeys.put("layout/item_home_photo_0", LayoutIds.item_home_photo);
      sKeys.put("layout/item_home_video_0", LayoutIds.item_home_video);
      sKeys.put("layout/popup_screen_0", LayoutIds.popup_screen);
    }
  }

  public abstract static class InnerBrLookup {
    /**
     * Index 0 is "_all"; the other keys are the binding variable names used by this module's
     * layouts.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyVm");
      sKeys.put(2, "titleVm");
      sKeys.put(3, "vm");
    }
  }
}
