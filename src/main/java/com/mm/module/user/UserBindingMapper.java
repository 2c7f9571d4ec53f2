/*
 * The data-binding mapper of the user module's layouts whose bindings are in the build (the
 * provider's dialogs, popups and their list rows), in the form of the module mappers: a layout id
 * selects a case, the root view's tag is checked and the binding is built; getLayoutId goes from a
 * tag back to the id. It stands in for the module's DataBinderMapperImpl, which names all 144 of
 * the module's bindings and joins the build once they all exist.
 */
package com.mm.module.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user.databinding.DialogCancelpayCoinBinding;
import app.user.databinding.DialogCancelpayDiscountBinding;
import app.user.databinding.DialogFaceVerifyBinding;
import app.user.databinding.DialogFemaleTaskBinding;
import app.user.databinding.DialogMaleTaskBinding;
import app.user.databinding.DialogSignBinding;
import app.user.databinding.DialogSignNewUserBinding;
import app.user.databinding.DialogSignSuccessBinding;
import app.user.databinding.DialogSignSuccessNewUserBinding;
import app.user.databinding.DialogSignVipTipsBinding;
import app.user.databinding.DialogTaskBinding;
import app.user.databinding.ItemCancelPayDiscountBinding;
import app.user.databinding.ItemFemaleTaskBinding;
import app.user.databinding.ItemMaleTaskBinding;
import app.user.databinding.ItemSendHeartFeltGiftBinding;
import app.user.databinding.ItemSignDialogBinding;
import app.user.databinding.ItemSignNewUserBinding;
import app.user.databinding.PopupForbidBinding;
import app.user.databinding.PopupUpLevelBinding;
import app.user.databinding.PopupWriteOffBinding;
import app.user.databinding.UserDialogAuthGuideBinding;
import app.user.databinding.UserDialogAuthRedBinding;
import app.user.databinding.UserDialogNewUserBagBinding;
import databinding.DialogCancelpayPaySuccessBinding;
import databinding.ImDialogSendHeartFeltBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserBindingMapper extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(25);
  static {
    layoutIds.put(UserLayoutIds.dialog_cancelpay_coin, 1);
    layoutIds.put(UserLayoutIds.dialog_cancelpay_discount, 2);
    layoutIds.put(UserLayoutIds.dialog_cancelpay_pay_success, 3);
    layoutIds.put(UserLayoutIds.dialog_face_verify, 4);
    layoutIds.put(UserLayoutIds.dialog_female_task, 5);
    layoutIds.put(UserLayoutIds.dialog_male_task, 6);
    layoutIds.put(UserLayoutIds.dialog_sign, 7);
    layoutIds.put(UserLayoutIds.dialog_sign_new_user, 8);
    layoutIds.put(UserLayoutIds.dialog_sign_success, 9);
    layoutIds.put(UserLayoutIds.dialog_sign_success_new_user, 10);
    layoutIds.put(UserLayoutIds.dialog_sign_vip_tips, 11);
    layoutIds.put(UserLayoutIds.dialog_task, 12);
    layoutIds.put(UserLayoutIds.im_dialog_send_heart_felt, 13);
    layoutIds.put(UserLayoutIds.item_cancel_pay_discount, 14);
    layoutIds.put(UserLayoutIds.item_female_task, 15);
    layoutIds.put(UserLayoutIds.item_male_task, 16);
    layoutIds.put(UserLayoutIds.item_send_heart_felt_gift, 17);
    layoutIds.put(UserLayoutIds.item_sign_dialog, 18);
    layoutIds.put(UserLayoutIds.item_sign_new_user, 19);
    layoutIds.put(UserLayoutIds.popup_forbid, 20);
    layoutIds.put(UserLayoutIds.popup_up_level, 21);
    layoutIds.put(UserLayoutIds.popup_write_off, 22);
    layoutIds.put(UserLayoutIds.user_dialog_auth_guide, 23);
    layoutIds.put(UserLayoutIds.user_dialog_auth_red, 24);
    layoutIds.put(UserLayoutIds.user_dialog_new_user_bag, 25);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/dialog_cancelpay_coin_0".equals(tag)) {
            return new DialogCancelpayCoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancelpay_coin is invalid. Received: " + tag);
        case 2:
          if ("layout/dialog_cancelpay_discount_0".equals(tag)) {
            return new DialogCancelpayDiscountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancelpay_discount is invalid. Received: " + tag);
        case 3:
          if ("layout/dialog_cancelpay_pay_success_0".equals(tag)) {
            return new DialogCancelpayPaySuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancelpay_pay_success is invalid. Received: " + tag);
        case 4:
          if ("layout/dialog_face_verify_0".equals(tag)) {
            return new DialogFaceVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_verify is invalid. Received: " + tag);
        case 5:
          if ("layout/dialog_female_task_0".equals(tag)) {
            return new DialogFemaleTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_female_task is invalid. Received: " + tag);
        case 6:
          if ("layout/dialog_male_task_0".equals(tag)) {
            return new DialogMaleTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_male_task is invalid. Received: " + tag);
        case 7:
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        case 8:
          if ("layout/dialog_sign_new_user_0".equals(tag)) {
            return new DialogSignNewUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_new_user is invalid. Received: " + tag);
        case 9:
          if ("layout/dialog_sign_success_0".equals(tag)) {
            return new DialogSignSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_success is invalid. Received: " + tag);
        case 10:
          if ("layout/dialog_sign_success_new_user_0".equals(tag)) {
            return new DialogSignSuccessNewUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_success_new_user is invalid. Received: " + tag);
        case 11:
          if ("layout/dialog_sign_vip_tips_0".equals(tag)) {
            return new DialogSignVipTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_vip_tips is invalid. Received: " + tag);
        case 12:
          if ("layout/dialog_task_0".equals(tag)) {
            return new DialogTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task is invalid. Received: " + tag);
        case 13:
          if ("layout/im_dialog_send_heart_felt_0".equals(tag)) {
            return new ImDialogSendHeartFeltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_send_heart_felt is invalid. Received: " + tag);
        case 14:
          if ("layout/item_cancel_pay_discount_0".equals(tag)) {
            return new ItemCancelPayDiscountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_pay_discount is invalid. Received: " + tag);
        case 15:
          if ("layout/item_female_task_0".equals(tag)) {
            return new ItemFemaleTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_female_task is invalid. Received: " + tag);
        case 16:
          if ("layout/item_male_task_0".equals(tag)) {
            return new ItemMaleTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_male_task is invalid. Received: " + tag);
        case 17:
          if ("layout/item_send_heart_felt_gift_0".equals(tag)) {
            return new ItemSendHeartFeltGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_heart_felt_gift is invalid. Received: " + tag);
        case 18:
          if ("layout/item_sign_dialog_0".equals(tag)) {
            return new ItemSignDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_dialog is invalid. Received: " + tag);
        case 19:
          if ("layout/item_sign_new_user_0".equals(tag)) {
            return new ItemSignNewUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_new_user is invalid. Received: " + tag);
        case 20:
          if ("layout/popup_forbid_0".equals(tag)) {
            return new PopupForbidBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_forbid is invalid. Received: " + tag);
        case 21:
          if ("layout/popup_up_level_0".equals(tag)) {
            return new PopupUpLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_up_level is invalid. Received: " + tag);
        case 22:
          if ("layout/popup_write_off_0".equals(tag)) {
            return new PopupWriteOffBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_write_off is invalid. Received: " + tag);
        case 23:
          if ("layout/user_dialog_auth_guide_0".equals(tag)) {
            return new UserDialogAuthGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_auth_guide is invalid. Received: " + tag);
        case 24:
          if ("layout/user_dialog_auth_red_0".equals(tag)) {
            return new UserDialogAuthRedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_auth_red is invalid. Received: " + tag);
        case 25:
          if ("layout/user_dialog_new_user_bag_0".equals(tag)) {
            return new UserDialogNewUserBagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_new_user_bag is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(4, "item");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/dialog_cancelpay_coin_0", UserLayoutIds.dialog_cancelpay_coin);
      sKeys.put("layout/dialog_cancelpay_discount_0", UserLayoutIds.dialog_cancelpay_discount);
      sKeys.put("layout/dialog_cancelpay_pay_success_0", UserLayoutIds.dialog_cancelpay_pay_success);
      sKeys.put("layout/dialog_face_verify_0", UserLayoutIds.dialog_face_verify);
      sKeys.put("layout/dialog_female_task_0", UserLayoutIds.dialog_female_task);
      sKeys.put("layout/dialog_male_task_0", UserLayoutIds.dialog_male_task);
      sKeys.put("layout/dialog_sign_0", UserLayoutIds.dialog_sign);
      sKeys.put("layout/dialog_sign_new_user_0", UserLayoutIds.dialog_sign_new_user);
      sKeys.put("layout/dialog_sign_success_0", UserLayoutIds.dialog_sign_success);
      sKeys.put("layout/dialog_sign_success_new_user_0", UserLayoutIds.dialog_sign_success_new_user);
      sKeys.put("layout/dialog_sign_vip_tips_0", UserLayoutIds.dialog_sign_vip_tips);
      sKeys.put("layout/dialog_task_0", UserLayoutIds.dialog_task);
      sKeys.put("layout/im_dialog_send_heart_felt_0", UserLayoutIds.im_dialog_send_heart_felt);
      sKeys.put("layout/item_cancel_pay_discount_0", UserLayoutIds.item_cancel_pay_discount);
      sKeys.put("layout/item_female_task_0", UserLayoutIds.item_female_task);
      sKeys.put("layout/item_male_task_0", UserLayoutIds.item_male_task);
      sKeys.put("layout/item_send_heart_felt_gift_0", UserLayoutIds.item_send_heart_felt_gift);
      sKeys.put("layout/item_sign_dialog_0", UserLayoutIds.item_sign_dialog);
      sKeys.put("layout/item_sign_new_user_0", UserLayoutIds.item_sign_new_user);
      sKeys.put("layout/popup_forbid_0", UserLayoutIds.popup_forbid);
      sKeys.put("layout/popup_up_level_0", UserLayoutIds.popup_up_level);
      sKeys.put("layout/popup_write_off_0", UserLayoutIds.popup_write_off);
      sKeys.put("layout/user_dialog_auth_guide_0", UserLayoutIds.user_dialog_auth_guide);
      sKeys.put("layout/user_dialog_auth_red_0", UserLayoutIds.user_dialog_auth_red);
      sKeys.put("layout/user_dialog_new_user_bag_0", UserLayoutIds.user_dialog_new_user_bag);
    }
  }
}
