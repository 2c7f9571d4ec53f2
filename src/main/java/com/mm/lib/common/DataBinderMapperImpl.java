/*
 * Links this module's layouts to their binding classes for the data-binding runtime. A layout
 * resource id is looked up in layoutIds to get a local number from 1 to 27. getDataBinder switches
 * on that number, checks the root view's tag and constructs the matching binding. getLayoutId goes
 * the other way, from a root tag to a resource id, and convertBrIdToString turns numeric BR ids
 * into property names. All three tables are static, filled once when the class loads and only read
 * afterwards.
 */
package com.mm.lib.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityCommonBinding;
import databinding.BubblePopupBinding;
import databinding.CommonDialogBinding;
import databinding.CommonPopupPermissionBinding;
import databinding.DialogBottomListBinding;
import databinding.DialogContentStringBinding;
import databinding.DialogContentStringTitleBinding;
import databinding.DialogContentStringTitleMessageBinding;
import databinding.DialogContentStringTitleTitleBinding;
import databinding.DialogOptionsSelectBinding;
import databinding.DialogScrollContentStringTitleBinding;
import databinding.LayoutFirstRechargeEntryBinding;
import databinding.LayoutImageVideoBannerBinding;
import databinding.PopupPermissionBinding;
import databinding.ProgressDialogBinding;
import databinding.ViewCommonEmptyBinding;
import databinding.ViewCommonTitleBinding;
import databinding.ViewNoticeBinding;
import databinding.ViewProbeCommonBinding;
import databinding.ViewProbeMovingBinding;
import databinding.ViewSearchBarBinding;
import databinding.ViewTagActiveBinding;
import databinding.ViewTagAvatarBinding;
import databinding.ViewTagLevelBinding;
import databinding.ViewTagSexBinding;
import databinding.ViewTagSex2Binding;
import databinding.ViewTagWatchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to the local number that selects a case in getDataBinder. An
   * unregistered id reads back as 0 from SparseIntArray, and callers treat 0 as "not this module's
   * layout". The 27 is only a starting capacity. A new layout also needs a switch case and an
   * InnerLayoutIdLookup entry, or it is skipped and null is returned.
   */
  public static final SparseIntArray layoutIds = 
new SparseIntArray(27);
  static {
    // Local numbers must be positive and unique. A 0 would make the layout look unregistered, and
    // a repeated number would send two layouts to the same case.
    layoutIds.put(LayoutRes.activity_common, 1);
    layoutIds.put(LayoutRes.bubble_popup, 2);
    layoutIds.put(LayoutRes.common_dialog, 3);
    layoutIds.put(LayoutRes.common_popup_permission, 4);
    layoutIds.put(LayoutRes.dialog_bottom_list, 5);
    layoutIds.put(LayoutRes.dialog_content_string, 6);
    layoutIds.put(LayoutRes.dialog_content_string_title, 7);
    layoutIds.put(LayoutRes.dialog_content_string_title_message, 8);
    layoutIds.put(LayoutRes.dialog_content_string_title_title, 9);
    layoutIds.put(LayoutRes.dialog_options_select, 10);
    layoutIds.put(LayoutRes.dialog_scroll_content_string_title, 11);
    layoutIds.put(LayoutRes.layout_first_recharge_entry, 12);
    layoutIds.put(LayoutRes.layout_image_video_banner, 13);
    layoutIds.put(LayoutRes.popup_permission, 14);
    layoutIds.put(LayoutRes.progress_dialog, 15);
    layoutIds.put(LayoutRes.view_common_empty, 16);
    layoutIds.put(LayoutRes.view_common_title, 17);
    layoutIds.put(LayoutRes.view_notice, 18);
    layoutIds.put(LayoutRes.view_probe_common, 19);
    layoutIds.put(LayoutRes.view_probe_moving, 20);
    layoutIds.put(LayoutRes.view_search_bar, 21);
    layoutIds.put(LayoutRes.view_tag_active, 22);
    layoutIds.put(LayoutRes.view_tag_avatar, 23);
    layoutIds.put(LayoutRes.view_tag_level, 24);
    layoutIds.put(LayoutRes.view_tag_sex, 25);
    layoutIds.put(LayoutRes.view_tag_sex2, 26);
    layoutIds.put(LayoutRes.view_tag_watch, 27);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views != null && views.length != 0) {
      if(layoutIds.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only layouts registered in layoutIds get a binding. For example, LayoutRes.view_notice gives
    // 18, so case 18 checks the tag and builds a ViewNoticeBinding. Any other id yields 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that was inflated. It is required, so a registered
      // layout whose root has no tag stops with a RuntimeException instead of being bound to a
      // guessed class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag of the form "layout/<name>_0", the same string used as a
      // key in InnerLayoutIdLookup. Any other tag on a registered layout throws
      // IllegalArgumentException quoting the received tag, so a mismatch surfaces as soon as
      // binding is attempted.
      switch(localizedLayoutId) {
        case  1:
          // equals is called on the literal, so a tag that is not a String is simply unequal. It
          // then reaches the IllegalArgumentException rather than failing on a cast.
          if ("layout/activity_common_0".equals(tag)) {
            return new ActivityCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
        case  2:
          if ("layout/bubble_popup_0".equals(tag)) {
            return new BubblePopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bubble_popup is invalid. Received: " + tag);
        case  3:
          if ("layout/common_dialog_0".equals(tag)) {
            return new CommonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
        case  4:
          if ("layout/common_popup_permission_0".equals(tag)) {
            return new CommonPopupPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_popup_permission is invalid. Received: " + tag);
        case  5:
          if ("layout/dialog_bottom_list_0".equals(tag)) {
            return new DialogBottomListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_list is invalid. Received: " + tag);
        case  6:
          if ("layout/dialog_content_string_0".equals(tag)) {
            return new DialogContentStringBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_string is invalid. Received: " + tag);
        case  7:
          if ("layout/dialog_content_string_title_0".equals(tag)) {
            return new DialogContentStringTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_string_title is invalid. Received: " + tag);
        case  8:
          if ("layout/dialog_content_string_title_message_0".equals(tag)) {
            return new DialogContentStringTitleMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_string_title_message is invalid. Received: " + tag);
        case  9:
          if ("layout/dialog_content_string_title_title_0".equals(tag)) {
            return new DialogContentStringTitleTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_string_title_title is invalid. Received: " + tag);
        case  10:
          if ("layout/dialog_options_select_0".equals(tag)) {
            return new DialogOptionsSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options_select is invalid. Received: " + tag);
        case  11:
          if ("layout/dialog_scroll_content_string_title_0".equals(tag)) {
            return new DialogScrollContentStringTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scroll_content_string_title is invalid. Received: " + tag);
        case  12:
          if ("layout/layout_first_recharge_entry_0".equals(tag)) {
            return new LayoutFirstRechargeEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_first_recharge_entry is invalid. Received: " + tag);
        case  13:
          if ("layout/layout_image_video_banner_0".equals(tag)) {
            return new LayoutImageVideoBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_video_banner is invalid. Received: " + tag);
        case  14:
          if ("layout/popup_permission_0".equals(tag)) {
            return new PopupPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_permission is invalid. Received: " + tag);
        case  15:
          if ("layout/progress_dialog_0".equals(tag)) {
            return new ProgressDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
        case  16:
          if ("layout/view_common_empty_0".equals(tag)) {
            return new ViewCommonEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_empty is invalid. Received: " + tag);
        case  17:
          if ("layout/view_common_title_0".equals(tag)) {
            return new ViewCommonTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_title is invalid. Received: " + tag);
        case  18:
          if ("layout/view_notice_0".equals(tag)) {
            return new ViewNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notice is invalid. Received: " + tag);
        case  19:
          if ("layout/view_probe_common_0".equals(tag)) {
            return new ViewProbeCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_probe_common is invalid. Received: " + tag);
        case  20:
          if ("layout/view_probe_moving_0".equals(tag)) {
            return new ViewProbeMovingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_probe_moving is invalid. Received: " + tag);
        case  21:
          if ("layout/view_search_bar_0".equals(tag)) {
            return new ViewSearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_bar is invalid. Received: " + tag);
        case  22:
          if ("layout/view_tag_active_0".equals(tag)) {
            return new ViewTagActiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_active is invalid. Received: " + tag);
        case  23:
          if ("layout/view_tag_avatar_0".equals(tag)) {
            return new ViewTagAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_avatar is invalid. Received: " + tag);
        case  24:
          if ("layout/view_tag_level_0".equals(tag)) {
            return new ViewTagLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_level is invalid. Received: " + tag);
        case  25:
          if ("layout/view_tag_sex_0".equals(tag)) {
            return new ViewTagSexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_sex is invalid. Received: " + tag);
        case  26:
          if ("layout/view_tag_sex2_0".equals(tag)) {
            return new ViewTagSex2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_sex2 is invalid. Received: " + tag);
        case  27:
          if ("layout/view_tag_watch_0".equals(tag)) {
            return new ViewTagWatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_watch is invalid. Received: " + tag);
      }
    }
    // Reached when the resource id has no entry in layoutIds (local number 0), or when a number
    // has no case in the switch.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Turns a BR id into its property name through InnerBrLookup. For example, 3 gives "vm", while
    // an id outside 0 to 3, such as 7, gets null from SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot match any key, so it gets the same 0 that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder: "layout/view_tag_sex_0" yields
    // LayoutRes.view_tag_sex.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag returns null from the HashMap, so it is mapped to 0 here instead of being
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the modules these layouts rely on, so a lookup this class answers with
    // null or 0 can be answered by one of them. The list is built fresh on every call and is sized
    // for exactly these four.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.lib.base.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to property-name table. Id 0, "_all", stands for every bindable property at
   * once, and ids 1 to 3 are the names emptyVm, titleVm and vm.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyVm");
      sKeys.put(2, "titleVm");
      sKeys.put(3, "vm");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact root tags that getDataBinder compares against. This table and layoutIds
     * must describe the same 27 layouts, or getLayoutId and getDataBinder will disagree about
     * which layouts this module owns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/activity_common_0", LayoutRes.activity_common);
      sKeys.put("layout/bubble_popup_0", LayoutRes.bubble_popup);
      sKeys.put("layout/common_dialog_0", LayoutRes.common_dialog);
      sKeys.put("layout/common_popup_permission_0", LayoutRes.common_popup_permission);
      sKeys.put("layout/dialog_bottom_list_0", LayoutRes.dialog_bottom_list);
      sKeys.put("layout/dialog_content_string_0", LayoutRes.dialog_content_string);
      sKeys.put("layout/dialog_content_string_title_0", LayoutRes.dialog_content_string_title);
      sKeys.put("layout/dialog_content_string_title_message_0", LayoutRes.dialog_content_string_title_message);
      sKeys.put("layout/dialog_content_string_title_title_0", LayoutRes.dialog_content_string_title_title);
      sKeys.put("layout/dialog_options_select_0", LayoutRes.dialog_options_select);
      sKeys.put("layout/dialog_scroll_content_string_title_0", LayoutRes.dialog_scroll_content_string_title);
      sKeys.put("layout/layout_first_recharge_entry_0", LayoutRes.layout_first_recharge_entry);
      sKeys.put("layout/layout_image_video_banner_0", LayoutRes.layout_image_video_banner);
      sKeys.put("layout/popup_permission_0", LayoutRes.popup_permission);
      sKeys.put("layout/progress_dialog_0", LayoutRes.progress_dialog);
      sKeys.put("layout/view_common_empty_0", LayoutRes.view_common_empty);
      sKeys.put("layout/view_common_title_0", LayoutRes.view_common_title);
      sKeys.put("layout/view_notice_0", LayoutRes.view_notice);
      sKeys.put("layout/view_probe_common_0", LayoutRes.view_probe_common);
      sKeys.put("layout/view_probe_moving_0", LayoutRes.view_probe_moving);
      sKeys.put("layout/view_search_bar_0", LayoutRes.view_search_bar);
      sKeys.put("layout/view_tag_active_0", LayoutRes.view_tag_active);
      sKeys.put("layout/view_tag_avatar_0", LayoutRes.view_tag_avatar);
      sKeys.put("layout/view_tag_level_0", LayoutRes.view_tag_level);
      sKeys.put("layout/view_tag_sex_0", LayoutRes.view_tag_sex);
      sKeys.put("layout/view_tag_sex2_0", LayoutRes.view_tag_sex2);
      // The "_0" suffix has to match the literal in the corresponding getDataBinder case. Renaming
      // a layout's tag means changing both places and the layoutIds entry together.
      sKeys.put("layout/view_tag_watch_0", LayoutRes.view_tag_watch);
    }
  }
}
