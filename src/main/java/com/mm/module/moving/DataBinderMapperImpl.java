/*
 * Links the posts module's layouts (the feed item item_moving, the detail's comment, reply and
 * picture items, the editor's picture and add items) to their binding classes for the
 * data-binding runtime, in the form of the module mappers: a layout id selects a case, the root
 * view's tag is checked and the binding is built; getLayoutId goes from a tag back to the id.
 */
package com.mm.module.moving;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.moving.databinding.ItemPublishMovingAddBinding;
import app.moving.databinding.ItemPublishMovingPicBinding;
import app.moving.databinding.MovingDetailBinding;
import app.moving.databinding.MovingItemDetailCommentBinding;
import app.moving.databinding.MovingItemDetailCommentReplyBinding;
import app.moving.databinding.MovingItemDetailPicBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean a layout id that is not one of this module's.
   */
  private static final int LAYOUT_ITEMMOVING = 1;
  private static final int LAYOUT_ITEMPUBLISHMOVINGADD = 2;
  private static final int LAYOUT_ITEMPUBLISHMOVINGPIC = 3;
  private static final int LAYOUT_MOVINGITEMDETAILCOMMENT = 4;
  private static final int LAYOUT_MOVINGITEMDETAILCOMMENTREPLY = 5;
  private static final int LAYOUT_MOVINGITEMDETAILPIC = 6;

  /**
   * Maps each of the six R.layout ids of this module to its case number above; getDataBinder reads
   * it first, before any tag is checked.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moving, LAYOUT_ITEMMOVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_moving_add, LAYOUT_ITEMPUBLISHMOVINGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_moving_pic, LAYOUT_ITEMPUBLISHMOVINGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moving_item_detail_comment, LAYOUT_MOVINGITEMDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moving_item_detail_comment_reply, LAYOUT_MOVINGITEMDETAILCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moving_item_detail_pic, LAYOUT_MOVINGITEMDETAILPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module misses the lookup, gets 0, skips the whole block and ends in
    // the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from; with no tag there is nothing to
      // match, so it throws instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout and throws IllegalArgumentException
      // for any other tag. For example, R.layout.moving_item_detail_pic gives case 6, and the tag
      // must then equal layout/moving_item_detail_pic_0.
      switch (localizedLayoutId) {
        case LAYOUT_ITEMMOVING: {
          if ("layout/item_moving_0".equals(tag)) {
            return new MovingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moving is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPUBLISHMOVINGADD: {
          if ("layout/item_publish_moving_add_0".equals(tag)) {
            return new ItemPublishMovingAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_moving_add is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPUBLISHMOVINGPIC: {
          if ("layout/item_publish_moving_pic_0".equals(tag)) {
            return new ItemPublishMovingPicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_moving_pic is invalid. Received: " + tag);
        }
        case LAYOUT_MOVINGITEMDETAILCOMMENT: {
          if ("layout/moving_item_detail_comment_0".equals(tag)) {
            return new MovingItemDetailCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moving_item_detail_comment is invalid. Received: " + tag);
        }
        case LAYOUT_MOVINGITEMDETAILCOMMENTREPLY: {
          if ("layout/moving_item_detail_comment_reply_0".equals(tag)) {
            return new MovingItemDetailCommentReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moving_item_detail_comment_reply is invalid. Received: " + tag);
        }
        case LAYOUT_MOVINGITEMDETAILPIC: {
          if ("layout/moving_item_detail_pic_0".equals(tag)) {
            return new MovingItemDetailPicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moving_item_detail_pic is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup runs.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The tag is looked up in InnerLayoutIdLookup. For example, layout/item_moving_0 gives
    // R.layout.item_moving, while an unknown string gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the BR variable name for the id. An id not in InnerBrLookup gives SparseArray's
    // default, null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base adapters library and of the common library, so that their
    // layouts and BR ids are served alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * BR variable ids paired with their names, read only by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(4, "item");
      sKeys.put(5, "viewModel");
      sKeys.put(7, "move_viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each root-view tag string paired with its R.layout id, the reverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP. getLayoutId reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/item_moving_0", R.layout.item_moving);
      sKeys.put("layout/item_publish_moving_add_0", R.layout.item_publish_moving_add);
      sKeys.put("layout/item_publish_moving_pic_0", R.layout.item_publish_moving_pic);
      sKeys.put("layout/moving_item_detail_comment_0", R.layout.moving_item_detail_comment);
      sKeys.put("layout/moving_item_detail_comment_reply_0", R.layout.moving_item_detail_comment_reply);
      sKeys.put("layout/moving_item_detail_pic_0", R.layout.moving_item_detail_pic);
    }
  }
}
