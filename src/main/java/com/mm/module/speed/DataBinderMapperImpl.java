/*
 * Maps the layout ids and binding tags of this module's seven layouts to their generated binding
 * classes, and gives names to its binding variables. idToLayoutIndex turns a layout id into a
 * small index. The single-view getDataBinder switches on that index and checks the root view's tag
 * before it builds the binding, while getLayoutId does the reverse lookup from tag to layout id
 * through LayoutTagIds. All three tables are filled in static initializers, so they are ready
 * before any method runs. Each layout must appear in every table with the same tag string.
 */
package com.mm.module.speed;

import res.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.DialogVideoPushBinding;
import bindings.ImActivitySpeedGrabBinding;
import bindings.ImActivitySpeedPushBinding;
import bindings.ImDialogItemSpeedGrabBinding;
import bindings.ImDialogSpeedPushBinding;
import bindings.ImFragmentSpeedGrabBinding;
import bindings.ImItemSpeedGrabBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper; the capacity of 7 matches the seven entries.
   */
  public static final SparseIntArray idToLayoutIndex = new SparseIntArray(7);

  static {
    idToLayoutIndex.put(LayoutIds.dialog_video_push, 1);
    idToLayoutIndex.put(LayoutIds.im_activity_speed_grab, 2);
    idToLayoutIndex.put(LayoutIds.im_activity_speed_push, 3);
    idToLayoutIndex.put(LayoutIds.im_dialog_item_speed_grab, 4);
    idToLayoutIndex.put(LayoutIds.im_dialog_speed_push, 5);
    idToLayoutIndex.put(LayoutIds.im_fragment_speed_grab, 6);
    idToLayoutIndex.put(LayoutIds.im_item_speed_grab, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before any lookup, so views[0] is only read when it exists.
    if (views == null || views.length == 0) {
      return null;
    }
    // For a layout of this module the first view's tag is required, and a missing tag throws
    // rather than giving a null result.
    if (idToLayoutIndex.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.im_dialog_speed_push gives 5, which selects the case that builds
    // ImDialogSpeedPushBinding; an id not in the table gives 0 and falls through to the final
    // null.
    int localizedLayoutId = idToLayoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string that LayoutTagIds also stores for that layout;
      // any other tag, even a valid tag of another layout here, throws IllegalArgumentException
      // naming the expected layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_video_push_0".equals(tag)) {
            return new DialogVideoPushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_push is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/im_activity_speed_grab_0".equals(tag)) {
            return new ImActivitySpeedGrabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_speed_grab is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/im_activity_speed_push_0".equals(tag)) {
            return new ImActivitySpeedPushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_speed_push is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/im_dialog_item_speed_grab_0".equals(tag)) {
            return new ImDialogItemSpeedGrabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_item_speed_grab is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/im_dialog_speed_push_0".equals(tag)) {
            return new ImDialogSpeedPushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_speed_push is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/im_fragment_speed_grab_0".equals(tag)) {
            return new ImFragmentSpeedGrabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_speed_grab is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/im_item_speed_grab_0".equals(tag)) {
            return new ImItemSpeedGrabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_speed_grab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id, so 3 yields "vm" while 4 yields null.
    return BindingVariableNames.idToVariableName.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; an unknown tag also returns 0, and the null
    // check on tmpVal keeps the unboxing from throwing.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of five mappers from the base and common modules and the binding libraries is
    // built on every call; the initial capacity matches the five entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.lib.base.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  public abstract static class LayoutTagIds {

    /**
     * Keys are the same tag strings that the switch in getDataBinder compares against, so renaming
     * a tag means changing both places.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

    static {
      tagToLayoutId.put("layout/dialog_video_push_0", LayoutIds.dialog_video_push);
      tagToLayoutId.put("layout/im_activity_speed_grab_0", LayoutIds.im_activity_speed_grab);
      tagToLayoutId.put("layout/im_activity_speed_push_0", LayoutIds.im_activity_speed_push);
      tagToLayoutId.put("layout/im_dialog_item_speed_grab_0", LayoutIds.im_dialog_item_speed_grab);
      tagToLayoutId.put("layout/im_dialog_speed_push_0", LayoutIds.im_dialog_speed_push);
      tagToLayoutId.put("layout/im_fragment_speed_grab_0", LayoutIds.im_fragment_speed_grab);
      tagToLayoutId.put("layout/im_item_speed_grab_0", LayoutIds.im_item_speed_grab);
    }
  }

  public abstract static class BindingVariableNames {

    /**
     * Key 0 is "_all"; keys 1 to 3 hold the variable names that convertBrIdToString returns.
     */
    public static final SparseArray<String> idToVariableName = new SparseArray<String>(4);

    static {
      idToVariableName.put(0, "_all");
      idToVariableName.put(1, "emptyVm");
      idToVariableName.put(2, "titleVm");
      idToVariableName.put(3, "vm");
    }
  }
}
