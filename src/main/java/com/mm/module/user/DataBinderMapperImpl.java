/*
 * Maps this module's 144 layouts to their generated binding objects. It looks a layout up by
 * resource id plus the tag on the inflated root view, and also answers the reverse lookups the
 * data-binding runtime asks a mapper for. A global layout id first goes through layoutIndexes to a
 * local index from 1 to 144. getDataBinder then picks one of three bind methods by slices of 50,
 * and that method checks the view's tag against the one string its index accepts before building
 * the binding. getLayoutId runs the other way, from tag string to layout id through LayoutTags,
 * and convertBrIdToString reads names out of BrNames. The three static tables are filled once by
 * class initializers, only read afterwards, and must agree entry for entry. collectDependencies
 * returns the neighbouring mappers, built fresh on every call.
 */
package com.mm.module.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user.databinding.ActivityAboutBinding;
import app.user.databinding.ActivityAccountBinding;
import app.user.databinding.ActivityAuthAvatarBinding;
import app.user.databinding.ActivityAuthCenterBinding;
import app.user.databinding.ActivityAuthPersonInBinding;
import app.user.databinding.ActivityAuthUploadBinding;
import app.user.databinding.ActivityBillBinding;
import app.user.databinding.ActivityBindRecordBinding;
import app.user.databinding.ActivityBlackListBinding;
import app.user.databinding.ActivityCancellationBinding;
import app.user.databinding.WalletRechargeBinding;
import app.user.databinding.ActivityCostExplainBinding;
import app.user.databinding.ActivityCostSetBinding;
import app.user.databinding.ActivityEarningsBinding;
import databinding.ActivityEditContentBinding;
import app.user.databinding.ActivityEditDataBinding;
import app.user.databinding.ActivityEditLabelBinding;
import app.user.databinding.ActivityExchangeBinding2;
import databinding.ActivityFaceUploadAvatarBinding;
import app.user.databinding.ActivityFaceVerifyBinding;
import app.user.databinding.ActivityFaceVerifyAvatarBinding;
import app.user.databinding.ActivityFeedbackBinding;
import app.user.databinding.ActivityFriendBinding;
import app.user.databinding.ActivityLevelBinding2;
import databinding.ActivityLevelExplainBinding;
import app.user.databinding.ActivityMyMovingBinding;
import app.user.databinding.ActivityNoticeSetBinding;
import app.user.databinding.ActivityOccupationBinding;
import app.user.databinding.ActivityPermissionSetBinding;
import databinding.ActivityPersonBindInviteBinding;
import app.user.databinding.ActivityPersonPhotoBinding;
import app.user.databinding.ActivityPrivacyListBinding2;
import app.user.databinding.ActivityPrivacySetBinding;
import app.user.databinding.ActivityPrivacySetTaBinding;
import app.user.databinding.ActivityRealNameBinding2;
import databinding.ActivityRealNameResultBinding;
import app.user.databinding.ActivityRecordVoiceBinding;
import app.user.databinding.ActivityReportBinding;
import app.user.databinding.ActivitySetGreetBinding;
import app.user.databinding.ActivitySettingBinding;
import app.user.databinding.ActivityTaskCenterBinding;
import app.user.databinding.ActivityTeeagersBinding;
import app.user.databinding.ActivityTeenagersOperateBinding;
import app.user.databinding.ActivityUpLoadUserVideoBinding;
import app.user.databinding.UserMainBinding;
import app.user.databinding.ActivityVerifyPhoneBinding;
import app.user.databinding.ActivityVideoPlayBinding;
import app.user.databinding.ActivityVipCenterBinding;
import app.user.databinding.ActivityVipRechargeRecordBinding;
import app.user.databinding.ActivityWebAgreeBinding;
import app.user.databinding.ActivityWebEventsBinding;
import databinding.ActivityWhoseeBinding;
import app.user.databinding.DialogBindInviteRulesBinding;
import app.user.databinding.DialogCancelpayCoinBinding;
import app.user.databinding.DialogCancelpayDiscountBinding;
import app.user.databinding.DialogCancelpayFlashBinding;
import app.user.databinding.DialogCancelpayFlashConfirmBinding;
import databinding.DialogCancelpayPaySuccessBinding;
import app.user.databinding.DialogCancelpayVipBinding;
import app.user.databinding.DialogExchangeBinding;
import app.user.databinding.DialogFaceVerifyBinding;
import app.user.databinding.DialogFemaleTaskBinding;
import app.user.databinding.DialogInviteRulesBinding;
import app.user.databinding.DialogMaleTaskBinding;
import app.user.databinding.DialogOpenVipBinding;
import app.user.databinding.DialogPosterBinding;
import app.user.databinding.DialogShareInfoBinding;
import app.user.databinding.DialogSignBinding;
import app.user.databinding.DialogSignNewUserBinding;
import app.user.databinding.PaySubmitBinding;
import app.user.databinding.DialogSignSuccessBinding;
import app.user.databinding.DialogSignSuccessNewUserBinding;
import app.user.databinding.DialogSignVipTipsBinding;
import app.user.databinding.DialogTaskBinding;
import databinding.DialogVipGuideBinding;
import app.user.databinding.DialogVipPayBinding;
import app.user.databinding.DialogVipPrivilegeDetailBinding;
import app.user.databinding.DialogWithBinding;
import app.user.databinding.FragmentBillBinding;
import app.user.databinding.FragmentBindRecordBinding;
import app.user.databinding.FragmentExchangeBinding;
import app.user.databinding.FragmentFriendBinding;
import app.user.databinding.FragmentLevelBinding;
import databinding.FragmentUserBinding;
import app.user.databinding.UserMainInfoBinding;
import app.user.databinding.FragmentWhoseeBinding;
import databinding.ImDialogSendHeartFeltBinding;
import databinding.ItemBillBinding;
import app.user.databinding.ItemBillTitleBinding;
import app.user.databinding.ItemBindRecordBinding;
import app.user.databinding.ItemBlackBinding;
import app.user.databinding.ItemCancelPayDiscountBinding;
import app.user.databinding.ItemCancellationReasonBinding;
import app.user.databinding.ItemCommonLabelBinding;
import app.user.databinding.ItemEditPhotoBinding;
import app.user.databinding.ItemFemaleTaskBinding;
import app.user.databinding.ItemFriendBinding;
import app.user.databinding.ItemGoldHorRechargeBinding;
import app.user.databinding.ItemGoldRechargeBinding;
import app.user.databinding.ItemLabelTypeBinding;
import databinding.ItemLevelDescBinding;
import app.user.databinding.ItemLevelExplainBinding;
import app.user.databinding.ItemMaleTaskBinding;
import app.user.databinding.ItemOccupationBinding;
import app.user.databinding.ItemOpenVipPriceBinding;
import app.user.databinding.ItemPersonPhotoBinding;
import app.user.databinding.ItemPhotoBinding;
import app.user.databinding.ItemPointExchangeBinding;
import app.user.databinding.ItemPointExchangeV1Binding;
import app.user.databinding.ItemPrivacyHideBinding;
import app.user.databinding.ItemSendHeartFeltGiftBinding;
import app.user.databinding.ItemSignDialogBinding;
import app.user.databinding.ItemSignNewUserBinding;
import app.user.databinding.ItemSignRewardDayBinding;
import app.user.databinding.ItemTaskCenterBinding;
import app.user.databinding.ItemUserMainPhotoBinding;
import app.user.databinding.ItemUserSignBinding;
import app.user.databinding.ItemMemberComboBinding;
import app.user.databinding.ItemVipGiveBinding;
import app.user.databinding.ItemVipPriceBinding;
import app.user.databinding.ItemVipPrivilegeBinding;
import app.user.databinding.ItemVipPrivilegeDetailBinding;
import app.user.databinding.ItemVipRechargeRecordContentBinding;
import app.user.databinding.ItemVipRechargeRecordTitleBinding;
import app.user.databinding.PopupForbidBinding;
import app.user.databinding.PopupReportBlackBinding;
import app.user.databinding.PopupTeenagersBinding;
import app.user.databinding.PopupUpLevelBinding;
import app.user.databinding.PopupUpdateBinding;
import app.user.databinding.PopupVipMoreBinding;
import app.user.databinding.PopupWriteOffBinding;
import app.user.databinding.UserActivityBindPhoneCheckBinding;
import app.user.databinding.UserActivityBindPhoneInfoBinding;
import app.user.databinding.UserActivityCameraBinding;
import app.user.databinding.UserDialogAuthGuideBinding;
import app.user.databinding.UserDialogAuthRedBinding;
import app.user.databinding.UserDialogEditGreetRemarkBinding;
import app.user.databinding.UserDialogNewUserBagBinding;
import app.user.databinding.UserDialogSetGreetTextBinding;
import app.user.databinding.UserItemSetGreetPicBinding;
import app.user.databinding.UserItemSetGreetTextBinding;
import app.user.databinding.UserItemSetGreetVoiceBinding;
import app.user.databinding.UserItemWhoSeeBinding;
import app.user.databinding.UserViewPermissionStatusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the androidx DataBinderMapper contract so the runtime can ask for this module's
 * bindings by layout id or by tag. It holds no instance fields, so every instance answers
 * identically, and all lookups go through the static tables declared here and in the two nested
 * holders.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each global layout id to a local index, 1 through 144 with no gaps. SparseIntArray.get
   * returns 0 for a key it lacks, so everywhere this table is queried, 0 or below means the layout
   * is not one of this module's. A local index of 0 must therefore never be stored. The 144 passed
   * in is only the starting capacity; it matches the number of puts below, so the array does not
   * grow while the static block runs.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(144);

  static {
    // Numbering starts at 1 because 0 is what get returns for a missing key. Each index must equal
    // the case label in the bind method that builds this layout's binding, and the layout's tag
    // must also be a key in LayoutTags. If one of the three changes without the others, the tag
    // check for that case throws or getDataBinder returns null. Indexes follow the alphabetical
    // order of layout names, so inserting a name in the middle moves every later index, its case
    // label and possibly its group.
    layoutIndexes.put(UserLayoutIds.activity_about, 1);
    layoutIndexes.put(UserLayoutIds.activity_account, 2);
    layoutIndexes.put(UserLayoutIds.activity_auth_avatar, 3);
    layoutIndexes.put(UserLayoutIds.activity_auth_center, 4);
    layoutIndexes.put(UserLayoutIds.activity_auth_person_in, 5);
    layoutIndexes.put(UserLayoutIds.activity_auth_upload, 6);
    layoutIndexes.put(UserLayoutIds.activity_bill, 7);
    layoutIndexes.put(UserLayoutIds.activity_bind_record, 8);
    layoutIndexes.put(UserLayoutIds.activity_black_list, 9);
    layoutIndexes.put(UserLayoutIds.activity_cancellation, 10);
    // Index 11 is served by a case that builds WalletRechargeBinding, so this layout's binding
    // class is not named after the layout. To find or rename that binding, follow the index, not
    // the layout name.
    layoutIndexes.put(UserLayoutIds.activity_coin_recharge, 11);
    layoutIndexes.put(UserLayoutIds.activity_cost_explain, 12);
    layoutIndexes.put(UserLayoutIds.activity_cost_set, 13);
    layoutIndexes.put(UserLayoutIds.activity_earnings, 14);
    layoutIndexes.put(UserLayoutIds.activity_edit_content, 15);
    layoutIndexes.put(UserLayoutIds.activity_edit_data, 16);
    layoutIndexes.put(UserLayoutIds.activity_edit_label, 17);
    // Indexes 18, 24, 32 and 35 build classes whose names end in 2, as imported:
    // ActivityExchangeBinding2, ActivityLevelBinding2, ActivityPrivacyListBinding2 and
    // ActivityRealNameBinding2. Their tags still use the plain layout names.
    layoutIndexes.put(UserLayoutIds.activity_exchange, 18);
    layoutIndexes.put(UserLayoutIds.activity_face_upload_avatar, 19);
    layoutIndexes.put(UserLayoutIds.activity_face_verify, 20);
    layoutIndexes.put(UserLayoutIds.activity_face_verify_avatar, 21);
    layoutIndexes.put(UserLayoutIds.activity_feedback, 22);
    layoutIndexes.put(UserLayoutIds.activity_friend, 23);
    layoutIndexes.put(UserLayoutIds.activity_level, 24);
    layoutIndexes.put(UserLayoutIds.activity_level_explain, 25);
    layoutIndexes.put(UserLayoutIds.activity_my_moving, 26);
    layoutIndexes.put(UserLayoutIds.activity_notice_set, 27);
    layoutIndexes.put(UserLayoutIds.activity_occupation, 28);
    layoutIndexes.put(UserLayoutIds.activity_permission_set, 29);
    layoutIndexes.put(UserLayoutIds.activity_person_bind_invite, 30);
    layoutIndexes.put(UserLayoutIds.activity_person_photo, 31);
    layoutIndexes.put(UserLayoutIds.activity_privacy_list, 32);
    layoutIndexes.put(UserLayoutIds.activity_privacy_set, 33);
    layoutIndexes.put(UserLayoutIds.activity_privacy_set_ta, 34);
    layoutIndexes.put(UserLayoutIds.activity_real_name, 35);
    layoutIndexes.put(UserLayoutIds.activity_real_name_result, 36);
    layoutIndexes.put(UserLayoutIds.activity_record_voice, 37);
    layoutIndexes.put(UserLayoutIds.activity_report, 38);
    layoutIndexes.put(UserLayoutIds.activity_set_greet, 39);
    layoutIndexes.put(UserLayoutIds.activity_setting, 40);
    layoutIndexes.put(UserLayoutIds.activity_task_center, 41);
    layoutIndexes.put(UserLayoutIds.activity_teeagers, 42);
    layoutIndexes.put(UserLayoutIds.activity_teenagers_operate, 43);
    layoutIndexes.put(UserLayoutIds.activity_up_load_user_video, 44);
    // Index 45 builds UserMainBinding for activity_user_main, another case where the class name
    // does not follow the layout name.
    layoutIndexes.put(UserLayoutIds.activity_user_main, 45);
    layoutIndexes.put(UserLayoutIds.activity_verify_phone, 46);
    layoutIndexes.put(UserLayoutIds.activity_video_play, 47);
    layoutIndexes.put(UserLayoutIds.activity_vip_center, 48);
    layoutIndexes.put(UserLayoutIds.activity_vip_recharge_record, 49);
    // Index 50 is the last one in the first group: (50 - 1) / 50 is 0, so getDataBinder sends it
    // to bindFirstLayoutGroup, whose final case is 50.
    layoutIndexes.put(UserLayoutIds.activity_web_agree, 50);
    // Index 51 opens the second group: (51 - 1) / 50 is 1, so it reaches bindSecondLayoutGroup. If
    // an entry moves across this boundary, its case must move to the other bind method as well.
    // Otherwise the new group's switch finds no case and returns null.
    layoutIndexes.put(UserLayoutIds.activity_web_events, 51);
    layoutIndexes.put(UserLayoutIds.activity_whosee, 52);
    // Dialog layouts begin at index 53 and run through 78, still inside the second group apart
    // from none; all of them route to bindSecondLayoutGroup.
    layoutIndexes.put(UserLayoutIds.dialog_bind_invite_rules, 53);
    layoutIndexes.put(UserLayoutIds.dialog_cancelpay_coin, 54);
    layoutIndexes.put(UserLayoutIds.dialog_cancelpay_discount, 55);
    layoutIndexes.put(UserLayoutIds.dialog_cancelpay_flash, 56);
    layoutIndexes.put(UserLayoutIds.dialog_cancelpay_flash_confirm, 57);
    layoutIndexes.put(UserLayoutIds.dialog_cancelpay_pay_success, 58);
    layoutIndexes.put(UserLayoutIds.dialog_cancelpay_vip, 59);
    layoutIndexes.put(UserLayoutIds.dialog_exchange, 60);
    layoutIndexes.put(UserLayoutIds.dialog_face_verify, 61);
    layoutIndexes.put(UserLayoutIds.dialog_female_task, 62);
    layoutIndexes.put(UserLayoutIds.dialog_invite_rules, 63);
    layoutIndexes.put(UserLayoutIds.dialog_male_task, 64);
    layoutIndexes.put(UserLayoutIds.dialog_open_vip, 65);
    layoutIndexes.put(UserLayoutIds.dialog_poster, 66);
    layoutIndexes.put(UserLayoutIds.dialog_share_info, 67);
    layoutIndexes.put(UserLayoutIds.dialog_sign, 68);
    layoutIndexes.put(UserLayoutIds.dialog_sign_new_user, 69);
    // Index 70 is built as PaySubmitBinding although the layout and its tag are named
    // dialog_sign_reward.
    layoutIndexes.put(UserLayoutIds.dialog_sign_reward, 70);
    layoutIndexes.put(UserLayoutIds.dialog_sign_success, 71);
    layoutIndexes.put(UserLayoutIds.dialog_sign_success_new_user, 72);
    layoutIndexes.put(UserLayoutIds.dialog_sign_vip_tips, 73);
    layoutIndexes.put(UserLayoutIds.dialog_task, 74);
    layoutIndexes.put(UserLayoutIds.dialog_vip_guide, 75);
    layoutIndexes.put(UserLayoutIds.dialog_vip_pay, 76);
    layoutIndexes.put(UserLayoutIds.dialog_vip_privilege_detail, 77);
    layoutIndexes.put(UserLayoutIds.dialog_with, 78);
    // Fragment layouts take indexes 79 to 86. Index 85, fragment_user_info, is built as
    // UserMainInfoBinding.
    layoutIndexes.put(UserLayoutIds.fragment_bill, 79);
    layoutIndexes.put(UserLayoutIds.fragment_bind_record, 80);
    layoutIndexes.put(UserLayoutIds.fragment_exchange, 81);
    layoutIndexes.put(UserLayoutIds.fragment_friend, 82);
    layoutIndexes.put(UserLayoutIds.fragment_level, 83);
    layoutIndexes.put(UserLayoutIds.fragment_user, 84);
    layoutIndexes.put(UserLayoutIds.fragment_user_info, 85);
    layoutIndexes.put(UserLayoutIds.fragment_whosee, 86);
    layoutIndexes.put(UserLayoutIds.im_dialog_send_heart_felt, 87);
    // Item layouts begin at index 88 and straddle the second and third groups: 88 to 100 in
    // bindSecondLayoutGroup, 101 to 124 in bindThirdLayoutGroup.
    layoutIndexes.put(UserLayoutIds.item_bill, 88);
    layoutIndexes.put(UserLayoutIds.item_bill_title, 89);
    layoutIndexes.put(UserLayoutIds.item_bind_record, 90);
    layoutIndexes.put(UserLayoutIds.item_black, 91);
    layoutIndexes.put(UserLayoutIds.item_cancel_pay_discount, 92);
    layoutIndexes.put(UserLayoutIds.item_cancellation_reason, 93);
    layoutIndexes.put(UserLayoutIds.item_common_label, 94);
    layoutIndexes.put(UserLayoutIds.item_edit_photo, 95);
    layoutIndexes.put(UserLayoutIds.item_female_task, 96);
    layoutIndexes.put(UserLayoutIds.item_friend, 97);
    layoutIndexes.put(UserLayoutIds.item_gold_hor_recharge, 98);
    layoutIndexes.put(UserLayoutIds.item_gold_recharge, 99);
    // Index 100 closes the second group: (100 - 1) / 50 is 1.
    layoutIndexes.put(UserLayoutIds.item_label_type, 100);
    // Index 101 opens the third group: (101 - 1) / 50 is 2, which routes to bindThirdLayoutGroup.
    layoutIndexes.put(UserLayoutIds.item_level_desc, 101);
    layoutIndexes.put(UserLayoutIds.item_level_explain, 102);
    layoutIndexes.put(UserLayoutIds.item_male_task, 103);
    layoutIndexes.put(UserLayoutIds.item_occupation, 104);
    layoutIndexes.put(UserLayoutIds.item_open_vip_price, 105);
    layoutIndexes.put(UserLayoutIds.item_person_photo, 106);
    layoutIndexes.put(UserLayoutIds.item_photo, 107);
    layoutIndexes.put(UserLayoutIds.item_point_exchange, 108);
    layoutIndexes.put(UserLayoutIds.item_point_exchange_v1, 109);
    layoutIndexes.put(UserLayoutIds.item_privacy_hide, 110);
    layoutIndexes.put(UserLayoutIds.item_send_heart_felt_gift, 111);
    layoutIndexes.put(UserLayoutIds.item_sign_dialog, 112);
    layoutIndexes.put(UserLayoutIds.item_sign_new_user, 113);
    layoutIndexes.put(UserLayoutIds.item_sign_reward_day, 114);
    layoutIndexes.put(UserLayoutIds.item_task_center, 115);
    layoutIndexes.put(UserLayoutIds.item_user_main_photo, 116);
    layoutIndexes.put(UserLayoutIds.item_user_sign, 117);
    // Index 118, item_vip_dialog_price, maps to a case that builds ItemMemberComboBinding rather
    // than a class named after the layout.
    layoutIndexes.put(UserLayoutIds.item_vip_dialog_price, 118);
    layoutIndexes.put(UserLayoutIds.item_vip_give, 119);
    layoutIndexes.put(UserLayoutIds.item_vip_price, 120);
    layoutIndexes.put(UserLayoutIds.item_vip_privilege, 121);
    layoutIndexes.put(UserLayoutIds.item_vip_privilege_detail, 122);
    layoutIndexes.put(UserLayoutIds.item_vip_recharge_record_content, 123);
    layoutIndexes.put(UserLayoutIds.item_vip_recharge_record_title, 124);
    // Popup layouts take indexes 125 to 131 and the user_-prefixed layouts 132 to 144, all in the
    // third group.
    layoutIndexes.put(UserLayoutIds.popup_forbid, 125);
    layoutIndexes.put(UserLayoutIds.popup_report_black, 126);
    layoutIndexes.put(UserLayoutIds.popup_teenagers, 127);
    layoutIndexes.put(UserLayoutIds.popup_up_level, 128);
    layoutIndexes.put(UserLayoutIds.popup_update, 129);
    layoutIndexes.put(UserLayoutIds.popup_vip_more, 130);
    layoutIndexes.put(UserLayoutIds.popup_write_off, 131);
    layoutIndexes.put(UserLayoutIds.user_activity_bind_phone_check, 132);
    layoutIndexes.put(UserLayoutIds.user_activity_bind_phone_info, 133);
    layoutIndexes.put(UserLayoutIds.user_activity_camera, 134);
    layoutIndexes.put(UserLayoutIds.user_dialog_auth_guide, 135);
    layoutIndexes.put(UserLayoutIds.user_dialog_auth_red, 136);
    layoutIndexes.put(UserLayoutIds.user_dialog_edit_greet_remark, 137);
    layoutIndexes.put(UserLayoutIds.user_dialog_new_user_bag, 138);
    layoutIndexes.put(UserLayoutIds.user_dialog_set_greet_text, 139);
    layoutIndexes.put(UserLayoutIds.user_item_set_greet_pic, 140);
    layoutIndexes.put(UserLayoutIds.user_item_set_greet_text, 141);
    layoutIndexes.put(UserLayoutIds.user_item_set_greet_voice, 142);
    layoutIndexes.put(UserLayoutIds.user_item_who_see, 143);
    // Index 144 is the highest: (144 - 1) / 50 is 2, still the third group. A layout appended as
    // 145 through 150 would also land in group 2 and only needs a case in bindThirdLayoutGroup.
    // Index 151 gives (151 - 1) / 50 = 3, which has no case in the outer switch, so getDataBinder
    // returns null for it until a fourth bind method and case exist.
    layoutIndexes.put(UserLayoutIds.user_view_permission_status, 144);
  }

  /**
   * Overload for a binding that spans several root views. It applies the same array, id and tag
   * checks as the single-view path. It builds nothing itself, so every call that does not throw
   * ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array, or a layout id missing from layoutIndexes (get gives 0), returns null
    // before any view is touched. As a result, views[0] below is never read from an empty array.
    if(views == null || views.length == 0 || layoutIndexes.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected. For a layout this module owns, an untagged first
    // root throws a RuntimeException instead of returning null.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached when the id belongs to this module and the first view is tagged. The caller receives
    // the same null as for a layout id this module does not own.
    return null;
  }

  /**
   * Main entry for single-root layouts, in three steps. First, the global id becomes a local
   * index. Second, the index picks one of three bind methods by slices of 50. Third, that method
   * compares the view's tag with the single string accepted for the index and only then calls the
   * binding's constructor with the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A value of 0 means the id is not in layoutIndexes. The method then skips straight to the
    // final return null without calling getTag, so a null view is only dereferenced for ids this
    // module owns.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so every comparison in the bind methods uses the
      // same object. The bind methods never read the view's tag again.
      Object tag = view.getTag();
      // A missing tag on a layout this module owns is an error rather than a miss. The
      // RuntimeException here is separate from the IllegalArgumentException the bind methods throw
      // when a tag is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local indexes are split into groups of 50, one bind method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: local index 37 gives (37 - 1) / 50 = 0, this case. Index 88 gives 87 /
        // 50 = 1, the next case, and index 130 gives 129 / 50 = 2, the third. Integer division
        // truncates, so the slices are exactly 1 to 50, 51 to 100 and 101 to 150.
        case 0: {
          return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
        // Third slice, indexes 101 to 150. Only 101 to 144 have cases inside, so 145 to 150 would
        // pass this routing and still get null back from bindThirdLayoutGroup.
        case 2: {
          return bindThirdLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in layoutIndexes, and for any index whose slice has no case in the
    // switch above. With the current range of 1 to 144, only the first of these can occur.
    return null;
  }

  /**
   * Turns a BR field id back into its name through BrNames. SparseArray.get gives null for an id
   * it lacks, so only ids 0 to 3 produce a name; every other id, negative ones included, yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrName;
    tmpBrName = BrNames.idToBrName.get(localId);
    return tmpBrName;
  }

  /**
   * Lists the other mappers to consult alongside this one, in a fixed order. A new ArrayList
   * holding new mapper instances is built on every call, so changing a returned list does not
   * affect later calls. The capacity of 5 equals the number of adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the androidx base adapters mapper. The rest are the com.mm.lib.base and
    // com.mm.lib.common mappers, followed by the bindingcollectionadapter2 core and recyclerview
    // mappers, which are two separate classes.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.lib.base.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for local indexes 1 to 50. Every case has the same shape: if the tag equals
   * the fixed "layout/<name>_0" string, the binding is created; otherwise IllegalArgumentException
   * is thrown with the received tag. Because every case either returns or throws, no case falls
   * through to the next.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch only matches 1 to 50. Any other index reaches the final return null, which cannot
    // happen while getDataBinder chooses the group with (index - 1) / 50.
    switch(localizedLayoutId) {
      case  1: {
        // The literal sits on the left of equals, so a non-String tag or a string in any other
        // form misses the match and reaches the throw. Such a tag does not cause a
        // ClassCastException or NullPointerException. A tag with a suffix other than _0 also
        // misses, because only the exact _0 string is accepted.
        if ("layout/activity_about_0".equals(tag)) {
          // The component from getDataBinder goes straight into the constructor. The mapper keeps
          // no reference to the binding it returns, so each call yields a new object.
          return new ActivityAboutBinding(component, view);
        }

        // The message includes the received tag, which shows what the view actually carried when
        // the check failed.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_auth_avatar_0".equals(tag)) {
          return new ActivityAuthAvatarBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_auth_avatar is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_auth_center_0".equals(tag)) {
          return new ActivityAuthCenterBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_auth_center is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_auth_person_in_0".equals(tag)) {
          return new ActivityAuthPersonInBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_auth_person_in is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_auth_upload_0".equals(tag)) {
          return new ActivityAuthUploadBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_auth_upload is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_bill_0".equals(tag)) {
          return new ActivityBillBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_bind_record_0".equals(tag)) {
          return new ActivityBindRecordBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_bind_record is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_cancellation_0".equals(tag)) {
          return new ActivityCancellationBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
      }
      // Index 11 checks the activity_coin_recharge tag but builds WalletRechargeBinding. This tag
      // string and the matching LayoutTags key must both stay "layout/activity_coin_recharge_0"
      // for the pair to line up.
      case  11: {
        if ("layout/activity_coin_recharge_0".equals(tag)) {
          return new WalletRechargeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_coin_recharge is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_cost_explain_0".equals(tag)) {
          return new ActivityCostExplainBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_cost_explain is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_cost_set_0".equals(tag)) {
          return new ActivityCostSetBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_cost_set is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_earnings_0".equals(tag)) {
          return new ActivityEarningsBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_earnings is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_edit_content_0".equals(tag)) {
          return new ActivityEditContentBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_edit_content is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_edit_data_0".equals(tag)) {
          return new ActivityEditDataBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_edit_data is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_edit_label_0".equals(tag)) {
          return new ActivityEditLabelBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_edit_label is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_exchange_0".equals(tag)) {
          // The class built is ActivityExchangeBinding2, as imported; the tag string does not
          // depend on that name.
          return new ActivityExchangeBinding2(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_face_upload_avatar_0".equals(tag)) {
          return new ActivityFaceUploadAvatarBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_face_upload_avatar is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_face_verify_0".equals(tag)) {
          return new ActivityFaceVerifyBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_face_verify is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_face_verify_avatar_0".equals(tag)) {
          return new ActivityFaceVerifyAvatarBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_face_verify_avatar is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_friend_0".equals(tag)) {
          return new ActivityFriendBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_friend is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_level_0".equals(tag)) {
          return new ActivityLevelBinding2(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_level_explain_0".equals(tag)) {
          // ActivityLevelExplainBinding is one of several bindings imported from the databinding
          // package rather than app.user.databinding. If such a class moves package, only its
          // import changes, not this case.
          return new ActivityLevelExplainBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_level_explain is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_my_moving_0".equals(tag)) {
          return new ActivityMyMovingBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_my_moving is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_notice_set_0".equals(tag)) {
          return new ActivityNoticeSetBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_notice_set is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_occupation_0".equals(tag)) {
          return new ActivityOccupationBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_occupation is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_permission_set_0".equals(tag)) {
          return new ActivityPermissionSetBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_permission_set is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_person_bind_invite_0".equals(tag)) {
          return new ActivityPersonBindInviteBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_person_bind_invite is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_person_photo_0".equals(tag)) {
          return new ActivityPersonPhotoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_person_photo is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_privacy_list_0".equals(tag)) {
          return new ActivityPrivacyListBinding2(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_privacy_list is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_privacy_set_0".equals(tag)) {
          return new ActivityPrivacySetBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_privacy_set is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_privacy_set_ta_0".equals(tag)) {
          return new ActivityPrivacySetTaBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_privacy_set_ta is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBinding2(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_real_name_result_0".equals(tag)) {
          return new ActivityRealNameResultBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_real_name_result is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_record_voice_0".equals(tag)) {
          return new ActivityRecordVoiceBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_record_voice is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_set_greet_0".equals(tag)) {
          return new ActivitySetGreetBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_set_greet is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_task_center_0".equals(tag)) {
          return new ActivityTaskCenterBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
      }
      // The accepted tag is "layout/activity_teeagers_0" exactly as spelled here. It has to match
      // the LayoutTags key character for character, since equals does no fuzzy matching.
      case  42: {
        if ("layout/activity_teeagers_0".equals(tag)) {
          return new ActivityTeeagersBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_teeagers is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_teenagers_operate_0".equals(tag)) {
          return new ActivityTeenagersOperateBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_teenagers_operate is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_up_load_user_video_0".equals(tag)) {
          return new ActivityUpLoadUserVideoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_up_load_user_video is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_user_main_0".equals(tag)) {
          // Index 45 builds UserMainBinding for the activity_user_main tag. Because the class and
          // layout names differ, a search for this layout's binding should start from this case.
          return new UserMainBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_user_main is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_verify_phone_0".equals(tag)) {
          return new ActivityVerifyPhoneBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_vip_center_0".equals(tag)) {
          return new ActivityVipCenterBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_vip_recharge_record_0".equals(tag)) {
          return new ActivityVipRechargeRecordBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_vip_recharge_record is invalid. Received: " + tag);
      }
      // Last case of the first group, index 50; index 51 is handled in bindSecondLayoutGroup.
      case  50: {
        if ("layout/activity_web_agree_0".equals(tag)) {
          return new ActivityWebAgreeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_web_agree is invalid. Received: " + tag);
      }
    }
    // Not reached while getDataBinder only passes 1 to 50 here; it gives the method a result for
    // any other int.
    return null;
  }

  /**
   * Builds bindings for local indexes 51 to 100, with the same tag-or-throw shape as the first
   * group. It is private and only called from getDataBinder with an index whose (index - 1) / 50
   * is 1.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first of this group. It appears only in this switch; a copy of it in
      // bindFirstLayoutGroup would never be reached, since getDataBinder never sends 51 there.
      case  51: {
        if ("layout/activity_web_events_0".equals(tag)) {
          return new ActivityWebEventsBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_web_events is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_whosee_0".equals(tag)) {
          return new ActivityWhoseeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for activity_whosee is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_bind_invite_rules_0".equals(tag)) {
          return new DialogBindInviteRulesBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_bind_invite_rules is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_cancelpay_coin_0".equals(tag)) {
          return new DialogCancelpayCoinBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_cancelpay_coin is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_cancelpay_discount_0".equals(tag)) {
          return new DialogCancelpayDiscountBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_cancelpay_discount is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/dialog_cancelpay_flash_0".equals(tag)) {
          return new DialogCancelpayFlashBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_cancelpay_flash is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_cancelpay_flash_confirm_0".equals(tag)) {
          return new DialogCancelpayFlashConfirmBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_cancelpay_flash_confirm is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_cancelpay_pay_success_0".equals(tag)) {
          // DialogCancelpayPaySuccessBinding comes from the databinding package import, not
          // app.user.databinding. The case itself does not depend on that.
          return new DialogCancelpayPaySuccessBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_cancelpay_pay_success is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/dialog_cancelpay_vip_0".equals(tag)) {
          return new DialogCancelpayVipBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_cancelpay_vip is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_exchange_0".equals(tag)) {
          return new DialogExchangeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_exchange is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_face_verify_0".equals(tag)) {
          return new DialogFaceVerifyBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_face_verify is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_female_task_0".equals(tag)) {
          return new DialogFemaleTaskBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_female_task is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_invite_rules_0".equals(tag)) {
          return new DialogInviteRulesBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_invite_rules is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_male_task_0".equals(tag)) {
          return new DialogMaleTaskBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_male_task is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_open_vip_0".equals(tag)) {
          return new DialogOpenVipBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_open_vip is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_poster_0".equals(tag)) {
          return new DialogPosterBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_poster is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_share_info_0".equals(tag)) {
          return new DialogShareInfoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_share_info is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/dialog_sign_0".equals(tag)) {
          return new DialogSignBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_sign_new_user_0".equals(tag)) {
          return new DialogSignNewUserBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_sign_new_user is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dialog_sign_reward_0".equals(tag)) {
          // Index 70 checks the dialog_sign_reward tag but builds PaySubmitBinding. Nothing in the
          // tag names that class, so any change to this layout's binding class must be made here
          // by hand.
          return new PaySubmitBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/dialog_sign_success_0".equals(tag)) {
          return new DialogSignSuccessBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_sign_success is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/dialog_sign_success_new_user_0".equals(tag)) {
          return new DialogSignSuccessNewUserBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_sign_success_new_user is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/dialog_sign_vip_tips_0".equals(tag)) {
          return new DialogSignVipTipsBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_sign_vip_tips is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/dialog_task_0".equals(tag)) {
          return new DialogTaskBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_task is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/dialog_vip_guide_0".equals(tag)) {
          return new DialogVipGuideBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_vip_guide is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/dialog_vip_pay_0".equals(tag)) {
          return new DialogVipPayBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_vip_pay is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/dialog_vip_privilege_detail_0".equals(tag)) {
          return new DialogVipPrivilegeDetailBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_vip_privilege_detail is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/dialog_with_0".equals(tag)) {
          return new DialogWithBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for dialog_with is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_bill_0".equals(tag)) {
          return new FragmentBillBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_bind_record_0".equals(tag)) {
          return new FragmentBindRecordBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_bind_record is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_exchange_0".equals(tag)) {
          return new FragmentExchangeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_friend_0".equals(tag)) {
          return new FragmentFriendBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_level_0".equals(tag)) {
          return new FragmentLevelBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_level is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          // Index 85 checks the fragment_user_info tag and builds UserMainInfoBinding.
          return new UserMainInfoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_whosee_0".equals(tag)) {
          return new FragmentWhoseeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_whosee is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/im_dialog_send_heart_felt_0".equals(tag)) {
          return new ImDialogSendHeartFeltBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for im_dialog_send_heart_felt is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_bill_0".equals(tag)) {
          // ItemBillBinding resolves to the class imported from the databinding package, whereas
          // ItemBillTitleBinding at index 89 comes from app.user.databinding. The two item
          // layouts' bindings therefore live in different packages.
          return new ItemBillBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_bill_title_0".equals(tag)) {
          return new ItemBillTitleBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_bill_title is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_bind_record_0".equals(tag)) {
          return new ItemBindRecordBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_bind_record is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_black_0".equals(tag)) {
          return new ItemBlackBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_black is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_cancel_pay_discount_0".equals(tag)) {
          return new ItemCancelPayDiscountBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_cancel_pay_discount is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/item_cancellation_reason_0".equals(tag)) {
          return new ItemCancellationReasonBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_cancellation_reason is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/item_common_label_0".equals(tag)) {
          return new ItemCommonLabelBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_common_label is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/item_edit_photo_0".equals(tag)) {
          return new ItemEditPhotoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_edit_photo is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/item_female_task_0".equals(tag)) {
          return new ItemFemaleTaskBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_female_task is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_friend_0".equals(tag)) {
          return new ItemFriendBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_gold_hor_recharge_0".equals(tag)) {
          return new ItemGoldHorRechargeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_gold_hor_recharge is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_gold_recharge_0".equals(tag)) {
          return new ItemGoldRechargeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_gold_recharge is invalid. Received: " + tag);
      }
      // Index 100, the last in this group; index 101 is handled in bindThirdLayoutGroup.
      case  100: {
        if ("layout/item_label_type_0".equals(tag)) {
          return new ItemLabelTypeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_label_type is invalid. Received: " + tag);
      }
    }
    // Not reached for the 51 to 100 indexes getDataBinder sends here.
    return null;
  }

  /**
   * Builds bindings for indexes 101 to 144. Unlike the other two bind methods it is public, so
   * code outside this class can call it with an index that never came from layoutIndexes. Any
   * value outside 101 to 144 gives null. It does no null check of its own on the tag: a null tag
   * fails equals and reaches that case's throw with "Received: null".
   */
  public final ViewDataBinding bindThirdLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  101: {
        if ("layout/item_level_desc_0".equals(tag)) {
          // ItemLevelDescBinding also comes from the databinding package import; the tag check is
          // the same as everywhere else.
          return new ItemLevelDescBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_level_desc is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_level_explain_0".equals(tag)) {
          return new ItemLevelExplainBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_level_explain is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_male_task_0".equals(tag)) {
          return new ItemMaleTaskBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_male_task is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_occupation_0".equals(tag)) {
          return new ItemOccupationBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_occupation is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_open_vip_price_0".equals(tag)) {
          return new ItemOpenVipPriceBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_open_vip_price is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_person_photo_0".equals(tag)) {
          return new ItemPersonPhotoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_person_photo is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_point_exchange_0".equals(tag)) {
          return new ItemPointExchangeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_point_exchange is invalid. Received: " + tag);
      }
      case  109: {
        // Indexes 108 and 109 build separate classes for the two point-exchange item layouts. Each
        // tag is compared in full, so "layout/item_point_exchange_0" never matches this case, and
        // the _v1 tag never matches 108.
        if ("layout/item_point_exchange_v1_0".equals(tag)) {
          return new ItemPointExchangeV1Binding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_point_exchange_v1 is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_privacy_hide_0".equals(tag)) {
          return new ItemPrivacyHideBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_privacy_hide is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_send_heart_felt_gift_0".equals(tag)) {
          return new ItemSendHeartFeltGiftBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_send_heart_felt_gift is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_sign_dialog_0".equals(tag)) {
          return new ItemSignDialogBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_sign_dialog is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_sign_new_user_0".equals(tag)) {
          return new ItemSignNewUserBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_sign_new_user is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_sign_reward_day_0".equals(tag)) {
          return new ItemSignRewardDayBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_sign_reward_day is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_task_center_0".equals(tag)) {
          return new ItemTaskCenterBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_task_center is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_user_main_photo_0".equals(tag)) {
          return new ItemUserMainPhotoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_user_main_photo is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_user_sign_0".equals(tag)) {
          return new ItemUserSignBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_user_sign is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_vip_dialog_price_0".equals(tag)) {
          // Index 118 checks the item_vip_dialog_price tag and builds ItemMemberComboBinding.
          // Searching for a binding named after the layout will not find it.
          return new ItemMemberComboBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_vip_dialog_price is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_vip_give_0".equals(tag)) {
          return new ItemVipGiveBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_vip_give is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_vip_price_0".equals(tag)) {
          return new ItemVipPriceBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_vip_privilege_0".equals(tag)) {
          return new ItemVipPrivilegeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_vip_privilege is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_vip_privilege_detail_0".equals(tag)) {
          return new ItemVipPrivilegeDetailBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_vip_privilege_detail is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_vip_recharge_record_content_0".equals(tag)) {
          return new ItemVipRechargeRecordContentBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_vip_recharge_record_content is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_vip_recharge_record_title_0".equals(tag)) {
          return new ItemVipRechargeRecordTitleBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for item_vip_recharge_record_title is invalid. Received: " + tag);
      }
      case  125: {
        // First of the popup layouts, index 125; these through 131 follow the same tag-or-throw
        // rule.
        if ("layout/popup_forbid_0".equals(tag)) {
          return new PopupForbidBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for popup_forbid is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/popup_report_black_0".equals(tag)) {
          return new PopupReportBlackBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for popup_report_black is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/popup_teenagers_0".equals(tag)) {
          return new PopupTeenagersBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for popup_teenagers is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/popup_up_level_0".equals(tag)) {
          return new PopupUpLevelBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for popup_up_level is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/popup_update_0".equals(tag)) {
          return new PopupUpdateBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/popup_vip_more_0".equals(tag)) {
          return new PopupVipMoreBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for popup_vip_more is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/popup_write_off_0".equals(tag)) {
          return new PopupWriteOffBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for popup_write_off is invalid. Received: " + tag);
      }
      case  132: {
        // The user_-prefixed layouts start at index 132. Their tags keep the prefix, as in
        // "layout/user_activity_bind_phone_check_0".
        if ("layout/user_activity_bind_phone_check_0".equals(tag)) {
          return new UserActivityBindPhoneCheckBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_activity_bind_phone_check is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/user_activity_bind_phone_info_0".equals(tag)) {
          return new UserActivityBindPhoneInfoBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_activity_bind_phone_info is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/user_activity_camera_0".equals(tag)) {
          return new UserActivityCameraBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_activity_camera is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/user_dialog_auth_guide_0".equals(tag)) {
          return new UserDialogAuthGuideBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_dialog_auth_guide is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/user_dialog_auth_red_0".equals(tag)) {
          return new UserDialogAuthRedBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_dialog_auth_red is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/user_dialog_edit_greet_remark_0".equals(tag)) {
          return new UserDialogEditGreetRemarkBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_dialog_edit_greet_remark is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/user_dialog_new_user_bag_0".equals(tag)) {
          return new UserDialogNewUserBagBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_dialog_new_user_bag is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/user_dialog_set_greet_text_0".equals(tag)) {
          return new UserDialogSetGreetTextBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_dialog_set_greet_text is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/user_item_set_greet_pic_0".equals(tag)) {
          return new UserItemSetGreetPicBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_item_set_greet_pic is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/user_item_set_greet_text_0".equals(tag)) {
          return new UserItemSetGreetTextBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_item_set_greet_text is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/user_item_set_greet_voice_0".equals(tag)) {
          return new UserItemSetGreetVoiceBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_item_set_greet_voice is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/user_item_who_see_0".equals(tag)) {
          return new UserItemWhoSeeBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_item_who_see is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/user_view_permission_status_0".equals(tag)) {
          // Index 144 is the highest this module uses. A later layout needs a new case here for
          // indexes up to 150, or a new group beyond that.
          return new UserViewPermissionStatusBinding(component, view);
        }

        throw new IllegalArgumentException("The tag for user_view_permission_status is invalid. Received: " + tag);
      }
    }
    // Not reached for the 101 to 144 indexes getDataBinder sends here; callers of this public
    // method with other values receive this null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the global layout id. A null tag and an unknown tag both
   * give 0, the same "no layout" value layoutIndexes uses, so callers cannot tell the two apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answered up front, so a null tag never reaches the map lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss comes back as null and must become 0 before
    // unboxing. Returning tmpVal unboxed on a miss would throw NullPointerException.
    Integer tmpVal = LayoutTags.idsByLayoutTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the tag-to-id table. It is abstract with only static members, so it is never
   * instantiated. Its static block runs the first time idsByLayoutTag is touched; within this
   * class, that is the first getLayoutId call with a non-null tag.
   */
  public abstract static class LayoutTags {
    /**
     * Keys are the exact tag strings the bind methods compare against, and values are the global
     * layout ids. Each pair must match a layoutIndexes entry and a case label, or getLayoutId and
     * getDataBinder disagree about a layout.
     */
    public static final HashMap<String, Integer> idsByLayoutTag;
    static {
      // With HashMap's default load factor of 0.75, a requested capacity of 144 is rounded up to a
      // 256-slot table with a resize threshold of 192. The 144 puts below therefore never trigger
      // a rehash.
      idsByLayoutTag = new HashMap<String, Integer>(144);
      // Every key is "layout/" plus the layout name plus "_0". A put with a key already present
      // replaces the earlier value, so a repeated tag would point at the later layout.
      idsByLayoutTag.put("layout/activity_about_0", UserLayoutIds.activity_about);
      idsByLayoutTag.put("layout/activity_account_0", UserLayoutIds.activity_account);
      idsByLayoutTag.put("layout/activity_auth_avatar_0", UserLayoutIds.activity_auth_avatar);
      idsByLayoutTag.put("layout/activity_auth_center_0", UserLayoutIds.activity_auth_center);
      idsByLayoutTag.put("layout/activity_auth_person_in_0", UserLayoutIds.activity_auth_person_in);
      idsByLayoutTag.put("layout/activity_auth_upload_0", UserLayoutIds.activity_auth_upload);
      idsByLayoutTag.put("layout/activity_bill_0", UserLayoutIds.activity_bill);
      idsByLayoutTag.put("layout/activity_bind_record_0", UserLayoutIds.activity_bind_record);
      idsByLayoutTag.put("layout/activity_black_list_0", UserLayoutIds.activity_black_list);
      idsByLayoutTag.put("layout/activity_cancellation_0", UserLayoutIds.activity_cancellation);
      // The key uses the layout's own name, even though the binding built for it at index 11 is
      // WalletRechargeBinding.
      idsByLayoutTag.put("layout/activity_coin_recharge_0", UserLayoutIds.activity_coin_recharge);
      idsByLayoutTag.put("layout/activity_cost_explain_0", UserLayoutIds.activity_cost_explain);
      idsByLayoutTag.put("layout/activity_cost_set_0", UserLayoutIds.activity_cost_set);
      idsByLayoutTag.put("layout/activity_earnings_0", UserLayoutIds.activity_earnings);
      idsByLayoutTag.put("layout/activity_edit_content_0", UserLayoutIds.activity_edit_content);
      idsByLayoutTag.put("layout/activity_edit_data_0", UserLayoutIds.activity_edit_data);
      idsByLayoutTag.put("layout/activity_edit_label_0", UserLayoutIds.activity_edit_label);
      idsByLayoutTag.put("layout/activity_exchange_0", UserLayoutIds.activity_exchange);
      idsByLayoutTag.put("layout/activity_face_upload_avatar_0", UserLayoutIds.activity_face_upload_avatar);
      idsByLayoutTag.put("layout/activity_face_verify_0", UserLayoutIds.activity_face_verify);
      idsByLayoutTag.put("layout/activity_face_verify_avatar_0", UserLayoutIds.activity_face_verify_avatar);
      idsByLayoutTag.put("layout/activity_feedback_0", UserLayoutIds.activity_feedback);
      idsByLayoutTag.put("layout/activity_friend_0", UserLayoutIds.activity_friend);
      idsByLayoutTag.put("layout/activity_level_0", UserLayoutIds.activity_level);
      idsByLayoutTag.put("layout/activity_level_explain_0", UserLayoutIds.activity_level_explain);
      idsByLayoutTag.put("layout/activity_my_moving_0", UserLayoutIds.activity_my_moving);
      idsByLayoutTag.put("layout/activity_notice_set_0", UserLayoutIds.activity_notice_set);
      idsByLayoutTag.put("layout/activity_occupation_0", UserLayoutIds.activity_occupation);
      idsByLayoutTag.put("layout/activity_permission_set_0", UserLayoutIds.activity_permission_set);
      idsByLayoutTag.put("layout/activity_person_bind_invite_0", UserLayoutIds.activity_person_bind_invite);
      idsByLayoutTag.put("layout/activity_person_photo_0", UserLayoutIds.activity_person_photo);
      idsByLayoutTag.put("layout/activity_privacy_list_0", UserLayoutIds.activity_privacy_list);
      idsByLayoutTag.put("layout/activity_privacy_set_0", UserLayoutIds.activity_privacy_set);
      idsByLayoutTag.put("layout/activity_privacy_set_ta_0", UserLayoutIds.activity_privacy_set_ta);
      idsByLayoutTag.put("layout/activity_real_name_0", UserLayoutIds.activity_real_name);
      idsByLayoutTag.put("layout/activity_real_name_result_0", UserLayoutIds.activity_real_name_result);
      idsByLayoutTag.put("layout/activity_record_voice_0", UserLayoutIds.activity_record_voice);
      idsByLayoutTag.put("layout/activity_report_0", UserLayoutIds.activity_report);
      idsByLayoutTag.put("layout/activity_set_greet_0", UserLayoutIds.activity_set_greet);
      idsByLayoutTag.put("layout/activity_setting_0", UserLayoutIds.activity_setting);
      idsByLayoutTag.put("layout/activity_task_center_0", UserLayoutIds.activity_task_center);
      idsByLayoutTag.put("layout/activity_teeagers_0", UserLayoutIds.activity_teeagers);
      idsByLayoutTag.put("layout/activity_teenagers_operate_0", UserLayoutIds.activity_teenagers_operate);
      idsByLayoutTag.put("layout/activity_up_load_user_video_0", UserLayoutIds.activity_up_load_user_video);
      idsByLayoutTag.put("layout/activity_user_main_0", UserLayoutIds.activity_user_main);
      idsByLayoutTag.put("layout/activity_verify_phone_0", UserLayoutIds.activity_verify_phone);
      idsByLayoutTag.put("layout/activity_video_play_0", UserLayoutIds.activity_video_play);
      idsByLayoutTag.put("layout/activity_vip_center_0", UserLayoutIds.activity_vip_center);
      idsByLayoutTag.put("layout/activity_vip_recharge_record_0", UserLayoutIds.activity_vip_recharge_record);
      idsByLayoutTag.put("layout/activity_web_agree_0", UserLayoutIds.activity_web_agree);
      idsByLayoutTag.put("layout/activity_web_events_0", UserLayoutIds.activity_web_events);
      idsByLayoutTag.put("layout/activity_whosee_0", UserLayoutIds.activity_whosee);
      idsByLayoutTag.put("layout/dialog_bind_invite_rules_0", UserLayoutIds.dialog_bind_invite_rules);
      idsByLayoutTag.put("layout/dialog_cancelpay_coin_0", UserLayoutIds.dialog_cancelpay_coin);
      idsByLayoutTag.put("layout/dialog_cancelpay_discount_0", UserLayoutIds.dialog_cancelpay_discount);
      idsByLayoutTag.put("layout/dialog_cancelpay_flash_0", UserLayoutIds.dialog_cancelpay_flash);
      idsByLayoutTag.put("layout/dialog_cancelpay_flash_confirm_0", UserLayoutIds.dialog_cancelpay_flash_confirm);
      idsByLayoutTag.put("layout/dialog_cancelpay_pay_success_0", UserLayoutIds.dialog_cancelpay_pay_success);
      idsByLayoutTag.put("layout/dialog_cancelpay_vip_0", UserLayoutIds.dialog_cancelpay_vip);
      idsByLayoutTag.put("layout/dialog_exchange_0", UserLayoutIds.dialog_exchange);
      idsByLayoutTag.put("layout/dialog_face_verify_0", UserLayoutIds.dialog_face_verify);
      idsByLayoutTag.put("layout/dialog_female_task_0", UserLayoutIds.dialog_female_task);
      idsByLayoutTag.put("layout/dialog_invite_rules_0", UserLayoutIds.dialog_invite_rules);
      idsByLayoutTag.put("layout/dialog_male_task_0", UserLayoutIds.dialog_male_task);
      idsByLayoutTag.put("layout/dialog_open_vip_0", UserLayoutIds.dialog_open_vip);
      idsByLayoutTag.put("layout/dialog_poster_0", UserLayoutIds.dialog_poster);
      idsByLayoutTag.put("layout/dialog_share_info_0", UserLayoutIds.dialog_share_info);
      idsByLayoutTag.put("layout/dialog_sign_0", UserLayoutIds.dialog_sign);
      idsByLayoutTag.put("layout/dialog_sign_new_user_0", UserLayoutIds.dialog_sign_new_user);
      // Tag for index 70; the case that accepts it builds PaySubmitBinding.
      idsByLayoutTag.put("layout/dialog_sign_reward_0", UserLayoutIds.dialog_sign_reward);
      idsByLayoutTag.put("layout/dialog_sign_success_0", UserLayoutIds.dialog_sign_success);
      idsByLayoutTag.put("layout/dialog_sign_success_new_user_0", UserLayoutIds.dialog_sign_success_new_user);
      idsByLayoutTag.put("layout/dialog_sign_vip_tips_0", UserLayoutIds.dialog_sign_vip_tips);
      idsByLayoutTag.put("layout/dialog_task_0", UserLayoutIds.dialog_task);
      idsByLayoutTag.put("layout/dialog_vip_guide_0", UserLayoutIds.dialog_vip_guide);
      idsByLayoutTag.put("layout/dialog_vip_pay_0", UserLayoutIds.dialog_vip_pay);
      idsByLayoutTag.put("layout/dialog_vip_privilege_detail_0", UserLayoutIds.dialog_vip_privilege_detail);
      idsByLayoutTag.put("layout/dialog_with_0", UserLayoutIds.dialog_with);
      idsByLayoutTag.put("layout/fragment_bill_0", UserLayoutIds.fragment_bill);
      idsByLayoutTag.put("layout/fragment_bind_record_0", UserLayoutIds.fragment_bind_record);
      idsByLayoutTag.put("layout/fragment_exchange_0", UserLayoutIds.fragment_exchange);
      idsByLayoutTag.put("layout/fragment_friend_0", UserLayoutIds.fragment_friend);
      idsByLayoutTag.put("layout/fragment_level_0", UserLayoutIds.fragment_level);
      idsByLayoutTag.put("layout/fragment_user_0", UserLayoutIds.fragment_user);
      // Tag for index 85; the case that accepts it builds UserMainInfoBinding.
      idsByLayoutTag.put("layout/fragment_user_info_0", UserLayoutIds.fragment_user_info);
      idsByLayoutTag.put("layout/fragment_whosee_0", UserLayoutIds.fragment_whosee);
      idsByLayoutTag.put("layout/im_dialog_send_heart_felt_0", UserLayoutIds.im_dialog_send_heart_felt);
      idsByLayoutTag.put("layout/item_bill_0", UserLayoutIds.item_bill);
      idsByLayoutTag.put("layout/item_bill_title_0", UserLayoutIds.item_bill_title);
      idsByLayoutTag.put("layout/item_bind_record_0", UserLayoutIds.item_bind_record);
      idsByLayoutTag.put("layout/item_black_0", UserLayoutIds.item_black);
      idsByLayoutTag.put("layout/item_cancel_pay_discount_0", UserLayoutIds.item_cancel_pay_discount);
      idsByLayoutTag.put("layout/item_cancellation_reason_0", UserLayoutIds.item_cancellation_reason);
      idsByLayoutTag.put("layout/item_common_label_0", UserLayoutIds.item_common_label);
      idsByLayoutTag.put("layout/item_edit_photo_0", UserLayoutIds.item_edit_photo);
      idsByLayoutTag.put("layout/item_female_task_0", UserLayoutIds.item_female_task);
      idsByLayoutTag.put("layout/item_friend_0", UserLayoutIds.item_friend);
      idsByLayoutTag.put("layout/item_gold_hor_recharge_0", UserLayoutIds.item_gold_hor_recharge);
      idsByLayoutTag.put("layout/item_gold_recharge_0", UserLayoutIds.item_gold_recharge);
      idsByLayoutTag.put("layout/item_label_type_0", UserLayoutIds.item_label_type);
      idsByLayoutTag.put("layout/item_level_desc_0", UserLayoutIds.item_level_desc);
      idsByLayoutTag.put("layout/item_level_explain_0", UserLayoutIds.item_level_explain);
      idsByLayoutTag.put("layout/item_male_task_0", UserLayoutIds.item_male_task);
      idsByLayoutTag.put("layout/item_occupation_0", UserLayoutIds.item_occupation);
      idsByLayoutTag.put("layout/item_open_vip_price_0", UserLayoutIds.item_open_vip_price);
      idsByLayoutTag.put("layout/item_person_photo_0", UserLayoutIds.item_person_photo);
      idsByLayoutTag.put("layout/item_photo_0", UserLayoutIds.item_photo);
      idsByLayoutTag.put("layout/item_point_exchange_0", UserLayoutIds.item_point_exchange);
      idsByLayoutTag.put("layout/item_point_exchange_v1_0", UserLayoutIds.item_point_exchange_v1);
      idsByLayoutTag.put("layout/item_privacy_hide_0", UserLayoutIds.item_privacy_hide);
      idsByLayoutTag.put("layout/item_send_heart_felt_gift_0", UserLayoutIds.item_send_heart_felt_gift);
      idsByLayoutTag.put("layout/item_sign_dialog_0", UserLayoutIds.item_sign_dialog);
      idsByLayoutTag.put("layout/item_sign_new_user_0", UserLayoutIds.item_sign_new_user);
      idsByLayoutTag.put("layout/item_sign_reward_day_0", UserLayoutIds.item_sign_reward_day);
      idsByLayoutTag.put("layout/item_task_center_0", UserLayoutIds.item_task_center);
      idsByLayoutTag.put("layout/item_user_main_photo_0", UserLayoutIds.item_user_main_photo);
      idsByLayoutTag.put("layout/item_user_sign_0", UserLayoutIds.item_user_sign);
      // Tag for index 118; the case that accepts it builds ItemMemberComboBinding.
      idsByLayoutTag.put("layout/item_vip_dialog_price_0", UserLayoutIds.item_vip_dialog_price);
      idsByLayoutTag.put("layout/item_vip_give_0", UserLayoutIds.item_vip_give);
      idsByLayoutTag.put("layout/item_vip_price_0", UserLayoutIds.item_vip_price);
      idsByLayoutTag.put("layout/item_vip_privilege_0", UserLayoutIds.item_vip_privilege);
      idsByLayoutTag.put("layout/item_vip_privilege_detail_0", UserLayoutIds.item_vip_privilege_detail);
      idsByLayoutTag.put("layout/item_vip_recharge_record_content_0", UserLayoutIds.item_vip_recharge_record_content);
      idsByLayoutTag.put("layout/item_vip_recharge_record_title_0", UserLayoutIds.item_vip_recharge_record_title);
      idsByLayoutTag.put("layout/popup_forbid_0", UserLayoutIds.popup_forbid);
      idsByLayoutTag.put("layout/popup_report_black_0", UserLayoutIds.popup_report_black);
      idsByLayoutTag.put("layout/popup_teenagers_0", UserLayoutIds.popup_teenagers);
      idsByLayoutTag.put("layout/popup_up_level_0", UserLayoutIds.popup_up_level);
      idsByLayoutTag.put("layout/popup_update_0", UserLayoutIds.popup_update);
      idsByLayoutTag.put("layout/popup_vip_more_0", UserLayoutIds.popup_vip_more);
      idsByLayoutTag.put("layout/popup_write_off_0", UserLayoutIds.popup_write_off);
      idsByLayoutTag.put("layout/user_activity_bind_phone_check_0", UserLayoutIds.user_activity_bind_phone_check);
      idsByLayoutTag.put("layout/user_activity_bind_phone_info_0", UserLayoutIds.user_activity_bind_phone_info);
      idsByLayoutTag.put("layout/user_activity_camera_0", UserLayoutIds.user_activity_camera);
      idsByLayoutTag.put("layout/user_dialog_auth_guide_0", UserLayoutIds.user_dialog_auth_guide);
      idsByLayoutTag.put("layout/user_dialog_auth_red_0", UserLayoutIds.user_dialog_auth_red);
      idsByLayoutTag.put("layout/user_dialog_edit_greet_remark_0", UserLayoutIds.user_dialog_edit_greet_remark);
      idsByLayoutTag.put("layout/user_dialog_new_user_bag_0", UserLayoutIds.user_dialog_new_user_bag);
      idsByLayoutTag.put("layout/user_dialog_set_greet_text_0", UserLayoutIds.user_dialog_set_greet_text);
      idsByLayoutTag.put("layout/user_item_set_greet_pic_0", UserLayoutIds.user_item_set_greet_pic);
      idsByLayoutTag.put("layout/user_item_set_greet_text_0", UserLayoutIds.user_item_set_greet_text);
      idsByLayoutTag.put("layout/user_item_set_greet_voice_0", UserLayoutIds.user_item_set_greet_voice);
      idsByLayoutTag.put("layout/user_item_who_see_0", UserLayoutIds.user_item_who_see);
      // Last of 144 entries, the same count as layoutIndexes. A layout added to one table and not
      // the other leaves getLayoutId and getDataBinder out of step.
      idsByLayoutTag.put("layout/user_view_permission_status_0", UserLayoutIds.user_view_permission_status);
    }
  }

  /**
   * Holder for the BR id to name table read by convertBrIdToString. It is abstract with only
   * static members, so it is never instantiated and is filled on first use.
   */
  public abstract static class BrNames {
    public static final SparseArray<String> idToBrName;
    static {
      // Capacity 4 matches the four puts, and the ids run from 0 to 3 with no gaps.
      idToBrName = new SparseArray<String>(4);
      // Id 0 is _all, and ids 1 to 3 follow in alphabetical order of their names. For example,
      // convertBrIdToString(2) returns titleVm and convertBrIdToString(3) returns vm.
      idToBrName.put(0, "_all");
      idToBrName.put(1, "emptyVm");
      idToBrName.put(2, "titleVm");
      idToBrName.put(3, "vm");
    }
  }
}
