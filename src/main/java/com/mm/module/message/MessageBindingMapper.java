/*
 * The data-binding mapper of the message module's layouts whose bindings are in the build, in the
 * form of the module mappers: the root view's tag names the layout and selects the binding to
 * build; getLayoutId goes from a tag back to the layout id. It stands in for the module's
 * DataBinderMapperImpl until every binding that file names is in the build.
 */
package com.mm.module.message;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageBindingMapper extends DataBinderMapper {
  private static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(89);
  static {
    layoutIds.put("layout/activity_beauty_set_0", R.layout.activity_beauty_set);
    layoutIds.put("layout/activity_call_list_0", R.layout.activity_call_list);
    layoutIds.put("layout/activity_chat_0", R.layout.activity_chat);
    layoutIds.put("layout/activity_chat_manager_0", R.layout.activity_chat_manager);
    layoutIds.put("layout/activity_group_chat_0", R.layout.activity_group_chat);
    layoutIds.put("layout/activity_group_list_0", R.layout.activity_group_list);
    layoutIds.put("layout/activity_online_notice_list_0", R.layout.activity_online_notice_list);
    layoutIds.put("layout/activity_quick_accost_list_0", R.layout.activity_quick_accost_list);
    layoutIds.put("layout/activity_quick_group_chat_0", R.layout.activity_quick_group_chat);
    layoutIds.put("layout/activity_secret_friend_0", R.layout.activity_secret_friend);
    layoutIds.put("layout/activity_simulation_call_0", R.layout.activity_simulation_call);
    layoutIds.put("layout/activity_strange_0", R.layout.activity_strange);
    layoutIds.put("layout/activity_system_list_0", R.layout.activity_system_list);
    layoutIds.put("layout/activity_unread_list_0", R.layout.activity_unread_list);
    layoutIds.put("layout/call_room_msg_view_0", R.layout.call_room_msg_view);
    layoutIds.put("layout/dialog_bekon_score_tip_0", R.layout.dialog_bekon_score_tip);
    layoutIds.put("layout/dialog_call_balance_0", R.layout.dialog_call_balance);
    layoutIds.put("layout/dialog_dating_video_comment_0", R.layout.dialog_dating_video_comment);
    layoutIds.put("layout/dialog_disturb_mode_0", R.layout.dialog_disturb_mode);
    layoutIds.put("layout/dialog_fate_video_tips_0", R.layout.dialog_fate_video_tips);
    layoutIds.put("layout/dialog_female_probe_0", R.layout.dialog_female_probe);
    layoutIds.put("layout/dialog_long_press_0", R.layout.dialog_long_press);
    layoutIds.put("layout/dialog_new_one_key_probe_0", R.layout.dialog_new_one_key_probe);
    layoutIds.put("layout/dialog_notice_0", R.layout.dialog_notice);
    layoutIds.put("layout/dialog_one_key_probe_0", R.layout.dialog_one_key_probe);
    layoutIds.put("layout/dialog_options_user_0", R.layout.dialog_options_user);
    layoutIds.put("layout/dialog_prevent_scams_0", R.layout.dialog_prevent_scams);
    layoutIds.put("layout/dialog_priority_exposure_tips_0", R.layout.dialog_priority_exposure_tips);
    layoutIds.put("layout/dialog_private_call_tip_0", R.layout.dialog_private_call_tip);
    layoutIds.put("layout/dialog_set_remark_0", R.layout.dialog_set_remark);
    layoutIds.put("layout/dialog_video_desc_0", R.layout.dialog_video_desc);
    layoutIds.put("layout/dialog_watch_combo_0", R.layout.dialog_watch_combo);
    layoutIds.put("layout/dialog_watch_end_0", R.layout.dialog_watch_end);
    layoutIds.put("layout/dialog_watch_equity_0", R.layout.dialog_watch_equity);
    layoutIds.put("layout/dialog_watch_info_0", R.layout.dialog_watch_info);
    layoutIds.put("layout/dialog_watch_open_success_0", R.layout.dialog_watch_open_success);
    layoutIds.put("layout/dialog_watch_records_0", R.layout.dialog_watch_records);
    layoutIds.put("layout/dialog_watch_records_item_0", R.layout.dialog_watch_records_item);
    layoutIds.put("layout/dialog_win_ture_word_0", R.layout.dialog_win_ture_word);
    layoutIds.put("layout/dialog_win_ture_word_item_0", R.layout.dialog_win_ture_word_item);
    layoutIds.put("layout/fragment_call_record_0", R.layout.fragment_call_record);
    layoutIds.put("layout/fragment_chat_0", R.layout.fragment_chat);
    layoutIds.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
    layoutIds.put("layout/fragment_chat_private_0", R.layout.fragment_chat_private);
    layoutIds.put("layout/fragment_common_chat_list_0", R.layout.fragment_common_chat_list);
    layoutIds.put("layout/fragment_group_chat_0", R.layout.fragment_group_chat);
    layoutIds.put("layout/fragment_message_0", R.layout.fragment_message);
    layoutIds.put("layout/fragment_quick_group_chat_lt_0", R.layout.fragment_quick_group_chat_lt);
    layoutIds.put("layout/fragment_secret_friend_0", R.layout.fragment_secret_friend);
    layoutIds.put("layout/fragment_video_chat_0", R.layout.fragment_video_chat);
    layoutIds.put("layout/fragment_voice_chat_0", R.layout.fragment_voice_chat);
    layoutIds.put("layout/fragment_watch_list_0", R.layout.fragment_watch_list);
    layoutIds.put("layout/im_dialog_edit_app_0", R.layout.im_dialog_edit_app);
    layoutIds.put("layout/im_dialog_suspension_0", R.layout.im_dialog_suspension);
    layoutIds.put("layout/im_dialog_ture_word_0", R.layout.im_dialog_ture_word);
    layoutIds.put("layout/im_dialog_ture_word_item_0", R.layout.im_dialog_ture_word_item);
    layoutIds.put("layout/item_call_record_0", R.layout.item_call_record);
    layoutIds.put("layout/item_call_room_msg_0", R.layout.item_call_room_msg);
    layoutIds.put("layout/item_chat_call_0", R.layout.item_chat_call);
    layoutIds.put("layout/item_chat_call_feedback_0", R.layout.item_chat_call_feedback);
    layoutIds.put("layout/item_chat_card_0", R.layout.item_chat_card);
    layoutIds.put("layout/item_chat_gift_0", R.layout.item_chat_gift);
    layoutIds.put("layout/item_chat_image_0", R.layout.item_chat_image);
    layoutIds.put("layout/item_chat_list_0", R.layout.item_chat_list);
    layoutIds.put("layout/item_chat_mora_dice_0", R.layout.item_chat_mora_dice);
    layoutIds.put("layout/item_chat_moving_0", R.layout.item_chat_moving);
    layoutIds.put("layout/item_chat_notice_0", R.layout.item_chat_notice);
    layoutIds.put("layout/item_chat_reply_topic_accept_0", R.layout.item_chat_reply_topic_accept);
    layoutIds.put("layout/item_chat_reply_topic_send_0", R.layout.item_chat_reply_topic_send);
    layoutIds.put("layout/item_chat_topic_a_0", R.layout.item_chat_topic_a);
    layoutIds.put("layout/item_chat_topic_q_0", R.layout.item_chat_topic_q);
    layoutIds.put("layout/item_chat_user_card_0", R.layout.item_chat_user_card);
    layoutIds.put("layout/item_chat_voice_0", R.layout.item_chat_voice);
    layoutIds.put("layout/item_chat_word_0", R.layout.item_chat_word);
    layoutIds.put("layout/item_conversation_0", R.layout.item_conversation);
    layoutIds.put("layout/item_group_chat_msg_0", R.layout.item_group_chat_msg);
    layoutIds.put("layout/item_group_list_0", R.layout.item_group_list);
    layoutIds.put("layout/item_one_key_probe_0", R.layout.item_one_key_probe);
    layoutIds.put("layout/item_online_notice_list_0", R.layout.item_online_notice_list);
    layoutIds.put("layout/item_online_notice_user_0", R.layout.item_online_notice_user);
    layoutIds.put("layout/item_quick_accost_0", R.layout.item_quick_accost);
    layoutIds.put("layout/item_reply_0", R.layout.item_reply);
    layoutIds.put("layout/item_secret_friend_0", R.layout.item_secret_friend);
    layoutIds.put("layout/item_strange_0", R.layout.item_strange);
    layoutIds.put("layout/item_system_list_0", R.layout.item_system_list);
    layoutIds.put("layout/item_video_comment_0", R.layout.item_video_comment);
    layoutIds.put("layout/item_watch_list_0", R.layout.item_watch_list);
    layoutIds.put("layout/popup_secret_sort_0", R.layout.popup_secret_sort);
    layoutIds.put("layout/view_chat_head_0", R.layout.view_chat_head);
    layoutIds.put("layout/view_chat_head_woman_0", R.layout.view_chat_head_woman);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (!layoutIds.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!Integer.valueOf(layoutId).equals(layoutIds.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    switch ((String) tag) {
      case "layout/activity_beauty_set_0": return new app.call.databinding.ActivityBeautySetBinding(component, view);
      case "layout/activity_call_list_0": return new app.call.databinding.ActivityCallListBinding(component, view);
      case "layout/activity_chat_0": return new app.call.databinding.ActivityChatBinding2(component, view);
      case "layout/activity_chat_manager_0": return new app.call.databinding.ActivityChatManagerBinding(component, view);
      case "layout/activity_group_chat_0": return new app.call.databinding.ActivityGroupChatBinding(component, view);
      case "layout/activity_group_list_0": return new app.call.databinding.ActivityGroupListBinding(component, view);
      case "layout/activity_online_notice_list_0": return new app.call.databinding.ActivityOnlineNoticeListBinding(component, view);
      case "layout/activity_quick_accost_list_0": return new app.call.databinding.ActivityQuickAccostListBinding(component, view);
      case "layout/activity_quick_group_chat_0": return new app.call.databinding.ActivityQuickGroupChatBinding(component, view);
      case "layout/activity_secret_friend_0": return new app.call.databinding.ActivitySecretFriendBinding(component, view);
      case "layout/activity_simulation_call_0": return new app.call.databinding.ActivitySimulationCallBinding(component, view);
      case "layout/activity_strange_0": return new app.call.databinding.ActivityStrangeBinding(component, view);
      case "layout/activity_system_list_0": return new app.call.databinding.ActivitySystemListBinding(component, view);
      case "layout/activity_unread_list_0": return new app.call.databinding.ActivityUnreadListBinding(component, view);
      case "layout/call_room_msg_view_0": return new databinding.CallRoomMsgViewBinding(component, view);
      case "layout/dialog_bekon_score_tip_0": return new app.call.databinding.DialogBekonScoreTipBinding(component, view);
      case "layout/dialog_call_balance_0": return new app.call.databinding.DialogCallBalanceBinding(component, view);
      case "layout/dialog_dating_video_comment_0": return new app.call.databinding.DialogDatingVideoCommentBinding(component, view);
      case "layout/dialog_disturb_mode_0": return new databinding.DialogDisturbModeBinding(component, view);
      case "layout/dialog_fate_video_tips_0": return new app.call.databinding.DialogFateVideoTipsBinding(component, view);
      case "layout/dialog_female_probe_0": return new app.call.databinding.DialogFemaleProbeBinding(component, view);
      case "layout/dialog_long_press_0": return new app.call.databinding.DialogLongPressBinding(component, view);
      case "layout/dialog_new_one_key_probe_0": return new app.call.databinding.DialogNewOneKeyProbeBinding(component, view);
      case "layout/dialog_notice_0": return new app.call.databinding.DialogNoticeBinding(component, view);
      case "layout/dialog_one_key_probe_0": return new databinding.DialogOneKeyProbeBinding(component, view);
      case "layout/dialog_options_user_0": return new app.call.databinding.DialogOptionsUserBinding(component, view);
      case "layout/dialog_prevent_scams_0": return new app.call.databinding.DialogPreventScamsBinding(component, view);
      case "layout/dialog_priority_exposure_tips_0": return new app.call.databinding.DialogPriorityExposureTipsBinding(component, view);
      case "layout/dialog_private_call_tip_0": return new app.call.databinding.DialogPrivateCallTipBinding(component, view);
      case "layout/dialog_set_remark_0": return new databinding.DialogSetRemarkBinding(component, view);
      case "layout/dialog_video_desc_0": return new app.call.databinding.DialogVideoDescBinding(component, view);
      case "layout/dialog_watch_combo_0": return new app.call.databinding.DialogWatchComboBinding(component, view);
      case "layout/dialog_watch_end_0": return new app.call.databinding.DialogWatchEndBinding(component, view);
      case "layout/dialog_watch_equity_0": return new app.call.databinding.DialogWatchEquityBinding(component, view);
      case "layout/dialog_watch_info_0": return new app.call.databinding.DialogWatchInfoBinding(component, view);
      case "layout/dialog_watch_open_success_0": return new databinding.DialogWatchOpenSuccessBinding(component, view);
      case "layout/dialog_watch_records_0": return new app.call.databinding.DialogWatchRecordsBinding(component, view);
      case "layout/dialog_watch_records_item_0": return new app.call.databinding.DialogWatchRecordsItemBinding(component, view);
      case "layout/dialog_win_ture_word_0": return new app.call.databinding.DialogWinTureWordBinding(component, view);
      case "layout/dialog_win_ture_word_item_0": return new app.call.databinding.DialogWinTureWordItemBinding(component, view);
      case "layout/fragment_call_record_0": return new app.call.databinding.FragmentCallRecordBinding(component, view);
      case "layout/fragment_chat_0": return new app.call.databinding.MessageChatBinding(component, view);
      case "layout/fragment_chat_list_0": return new app.call.databinding.FragmentChatListBinding(component, view);
      case "layout/fragment_chat_private_0": return new app.call.databinding.FragmentChatPrivateBinding2(component, view);
      case "layout/fragment_common_chat_list_0": return new app.call.databinding.FragmentCommonChatListBinding(component, view);
      case "layout/fragment_group_chat_0": return new app.call.databinding.FragmentGroupChatBinding2(component, view);
      case "layout/fragment_message_0": return new app.call.databinding.FragmentMessageBinding(component, view);
      case "layout/fragment_quick_group_chat_lt_0": return new app.call.databinding.FragmentQuickGroupChatLtBinding(component, view);
      case "layout/fragment_secret_friend_0": return new app.call.databinding.FragmentSecretFriendBinding(component, view);
      case "layout/fragment_video_chat_0": return new app.call.databinding.CallLayoutBinding(component, view);
      case "layout/fragment_voice_chat_0": return new app.call.databinding.FragmentVoiceChatBinding(component, view);
      case "layout/fragment_watch_list_0": return new databinding.FragmentWatchListBinding(component, view);
      case "layout/im_dialog_edit_app_0": return new app.call.databinding.ImDialogEditAppBinding(component, view);
      case "layout/im_dialog_suspension_0": return new app.call.databinding.ImDialogSuspensionBinding(component, view);
      case "layout/im_dialog_ture_word_0": return new app.call.databinding.ImDialogTureWordBinding(component, view);
      case "layout/im_dialog_ture_word_item_0": return new app.call.databinding.ImDialogTureWordItemBinding(component, view);
      case "layout/item_call_record_0": return new app.call.databinding.ItemCallRecordBinding(component, view);
      case "layout/item_call_room_msg_0": return new databinding.ItemCallRoomMsgBinding(component, view);
      case "layout/item_chat_call_0": return new app.call.databinding.ItemChatCallBinding(component, view);
      case "layout/item_chat_call_feedback_0": return new app.call.databinding.ItemChatCallFeedbackBinding(component, view);
      case "layout/item_chat_card_0": return new app.call.databinding.ItemChatCardBinding(component, view);
      case "layout/item_chat_gift_0": return new app.call.databinding.ItemChatGiftBinding(component, view);
      case "layout/item_chat_image_0": return new app.call.databinding.ItemChatImageBinding(component, view);
      case "layout/item_chat_list_0": return new app.call.databinding.ItemChatListBinding(component, view);
      case "layout/item_chat_mora_dice_0": return new app.call.databinding.ItemChatMoraDiceBinding(component, view);
      case "layout/item_chat_moving_0": return new app.call.databinding.ItemChatMovingBinding(component, view);
      case "layout/item_chat_notice_0": return new app.call.databinding.ItemChatNoticeBinding(component, view);
      case "layout/item_chat_reply_topic_accept_0": return new app.call.databinding.ItemChatReplyTopicAcceptBinding(component, view);
      case "layout/item_chat_reply_topic_send_0": return new app.call.databinding.ItemChatReplyTopicSendBinding(component, view);
      case "layout/item_chat_topic_a_0": return new app.call.databinding.ItemChatTopicABinding(component, view);
      case "layout/item_chat_topic_q_0": return new app.call.databinding.ItemChatTopicQBinding(component, view);
      case "layout/item_chat_user_card_0": return new app.call.databinding.ItemChatUserCardBinding(component, view);
      case "layout/item_chat_voice_0": return new app.call.databinding.ItemChatVoiceBinding(component, view);
      case "layout/item_chat_word_0": return new app.call.databinding.ItemChatWordBinding(component, view);
      case "layout/item_conversation_0": return new databinding.ItemConversationBinding(component, view);
      case "layout/item_group_chat_msg_0": return new app.call.databinding.ItemGroupChatMsgBinding(component, view);
      case "layout/item_group_list_0": return new app.call.databinding.ItemGroupListBinding(component, view);
      case "layout/item_one_key_probe_0": return new app.call.databinding.ItemOneKeyProbeBinding(component, view);
      case "layout/item_online_notice_list_0": return new app.call.databinding.ItemOnlineNoticeListBinding(component, view);
      case "layout/item_online_notice_user_0": return new app.call.databinding.ItemOnlineNoticeUserBinding(component, view);
      case "layout/item_quick_accost_0": return new app.call.databinding.ItemQuickAccostBinding(component, view);
      case "layout/item_reply_0": return new app.call.databinding.ItemReplyBinding(component, view);
      case "layout/item_secret_friend_0": return new app.call.databinding.ItemSecretFriendBinding(component, view);
      case "layout/item_strange_0": return new databinding.ItemStrangeBinding(component, view);
      case "layout/item_system_list_0": return new app.call.databinding.ItemSystemListBinding(component, view);
      case "layout/item_video_comment_0": return new app.call.databinding.ItemVideoCommentBinding(component, view);
      case "layout/item_watch_list_0": return new databinding.ItemWatchListBinding(component, view);
      case "layout/popup_secret_sort_0": return new databinding.PopupSecretSortBinding(component, view);
      case "layout/view_chat_head_0": return new app.call.databinding.ViewChatHeadBinding(component, view);
      case "layout/view_chat_head_woman_0": return new app.call.databinding.ViewChatHeadWomanBinding(component, view);
      default: return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : layoutIds.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return InnerBrLookup.sKeys.get(localizedLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.feature.gift.DataBinderMapperImpl());
    result.add(new com.mm.lib.base.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyVm");
      sKeys.put(2, "titleVm");
      sKeys.put(3, "vm");
    }
  }
}
