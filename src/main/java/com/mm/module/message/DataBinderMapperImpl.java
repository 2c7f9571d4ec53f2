/*
 * Turns Android data-binding requests for this module's layouts into binding objects: given an
 * inflated root view and an R.layout id, it returns the matching ViewDataBinding subclass, and
 * given a root-view tag string it returns the R.layout id. A request first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns the resource id into a local number from 1 to 90. That
 * number picks one of two switch methods, each covering up to 50 layouts, where the root view's
 * tag is checked before the binding is built. InnerLayoutIdLookup serves the reverse lookup from
 * tag to resource id, and InnerVarLookup turns variable ids into names. Layouts unknown here yield
 * null or 0, and collectDependencies lists the other mappers that cover layouts from elsewhere.
 */
package com.mm.module.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.databinding.ActivityBeautySetBinding;
import app.call.databinding.ActivityCallListBinding;
import app.call.databinding.ActivityChatBinding2;
import app.call.databinding.ActivityChatManagerBinding;
import app.call.databinding.ActivityGroupChatBinding;
import app.call.databinding.ActivityGroupListBinding;
import app.call.databinding.ActivityOnlineNoticeListBinding;
import app.call.databinding.ActivityQuickAccostListBinding;
import app.call.databinding.ActivityQuickGroupChatBinding;
import app.call.databinding.ActivitySecretFriendBinding;
import app.call.databinding.ActivitySimulationCallBinding;
import app.call.databinding.ActivityStrangeBinding;
import app.call.databinding.ActivitySystemListBinding;
import app.call.databinding.ActivityUnreadListBinding;
import databinding.CallRoomMsgViewBinding;
import app.call.databinding.DialogBekonScoreTipBinding;
import app.call.databinding.DialogCallBalanceBinding;
import app.call.databinding.DialogDatingVideoCommentBinding;
import databinding.DialogDisturbModeBinding;
import app.call.databinding.DialogFateVideoTipsBinding;
import app.call.databinding.DialogFemaleProbeBinding;
import app.call.databinding.DialogLongPressBinding;
import app.call.databinding.DialogNewOneKeyProbeBinding;
import app.call.databinding.DialogNoticeBinding;
import databinding.DialogOneKeyProbeBinding;
import app.call.databinding.DialogOptionsUserBinding;
import app.call.databinding.DialogPreventScamsBinding;
import app.call.databinding.DialogPriorityExposureTipsBinding;
import app.call.databinding.DialogPrivateCallTipBinding;
import databinding.DialogSetRemarkBinding;
import app.call.databinding.DialogVideoDescBinding;
import app.call.databinding.DialogWatchComboBinding;
import app.call.databinding.DialogWatchEndBinding;
import app.call.databinding.DialogWatchEquityBinding;
import app.call.databinding.DialogWatchInfoBinding;
import databinding.DialogWatchOpenSuccessBinding;
import app.call.databinding.DialogWatchRecordsBinding;
import app.call.databinding.DialogWatchRecordsItemBinding;
import app.call.databinding.DialogWinTureWordBinding;
import app.call.databinding.DialogWinTureWordItemBinding;
import app.call.databinding.FragmentCallRecordBinding;
import app.call.databinding.MessageChatBinding;
import app.call.databinding.FragmentChatListBinding;
import app.call.databinding.FragmentChatPrivateBinding2;
import app.call.databinding.FragmentCommonChatListBinding;
import app.call.databinding.FragmentGroupChatBinding2;
import app.call.databinding.FragmentMessageBinding;
import app.call.databinding.FragmentQuickGroupChatLtBinding;
import app.call.databinding.FragmentSecretFriendBinding;
import app.call.databinding.CallLayoutBinding;
import app.call.databinding.FragmentVoiceChatBinding;
import databinding.FragmentWatchListBinding;
import app.call.databinding.ImDialogEditAppBinding;
import app.call.databinding.ImDialogSuspensionBinding;
import app.call.databinding.ImDialogTureWordBinding;
import app.call.databinding.ImDialogTureWordItemBinding;
import app.call.databinding.ItemCallRecordBinding;
import databinding.ItemCallRoomMsgBinding;
import app.call.databinding.ItemChatCallBinding;
import app.call.databinding.ItemChatCallFeedbackBinding;
import app.call.databinding.ItemChatCardBinding;
import app.call.databinding.ItemChatGiftBinding;
import app.call.databinding.ItemChatImageBinding;
import app.call.databinding.ItemChatListBinding;
import app.call.databinding.ItemChatMoraDiceBinding;
import app.call.databinding.ItemChatMovingBinding;
import app.call.databinding.ItemChatNoticeBinding;
import app.call.databinding.ItemChatReplyTopicAcceptBinding;
import app.call.databinding.ItemChatReplyTopicSendBinding;
import app.call.databinding.ItemChatTopicABinding;
import app.call.databinding.ItemChatTopicQBinding;
import app.call.databinding.ItemChatUserCardBinding;
import app.call.databinding.ItemChatVoiceBinding;
import app.call.databinding.ItemChatWordBinding;
import databinding.ItemConversationBinding;
import app.call.databinding.ItemGroupChatMsgBinding;
import app.call.databinding.ItemGroupListBinding;
import app.call.databinding.ItemOneKeyProbeBinding;
import app.call.databinding.ItemOnlineNoticeListBinding;
import app.call.databinding.ItemOnlineNoticeUserBinding;
import app.call.databinding.ItemQuickAccostBinding;
import app.call.databinding.ItemReplyBinding;
import app.call.databinding.ItemSecretFriendBinding;
import databinding.ItemStrangeBinding;
import app.call.databinding.ItemSystemListBinding;
import app.call.databinding.ItemVideoCommentBinding;
import databinding.ItemWatchListBinding;
import databinding.PopupSecretSortBinding;
import app.call.databinding.ViewChatHeadBinding;
import app.call.databinding.ViewChatHeadWomanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers for exactly 90 layouts. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and
 * InnerLayoutIdLookup must all list the same layouts with the same tag text. A layout missing from
 * one of them makes that path return 0 or null, or throw, while the others still accept it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and the dispatch code treats only values above 0 as known layouts. Numbering from 0 would make
   * activity_beauty_set indistinguishable from an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBEAUTYSET = 1;

  private static final int LAYOUT_ACTIVITYCALLLIST = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCHATMANAGER = 4;

  private static final int LAYOUT_ACTIVITYGROUPCHAT = 5;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 6;

  private static final int LAYOUT_ACTIVITYONLINENOTICELIST = 7;

  private static final int LAYOUT_ACTIVITYQUICKACCOSTLIST = 8;

  private static final int LAYOUT_ACTIVITYQUICKGROUPCHAT = 9;

  private static final int LAYOUT_ACTIVITYSECRETFRIEND = 10;

  private static final int LAYOUT_ACTIVITYSIMULATIONCALL = 11;

  private static final int LAYOUT_ACTIVITYSTRANGE = 12;

  private static final int LAYOUT_ACTIVITYSYSTEMLIST = 13;

  private static final int LAYOUT_ACTIVITYUNREADLIST = 14;

  private static final int LAYOUT_CALLROOMMSGVIEW = 15;

  private static final int LAYOUT_DIALOGBEKONSCORETIP = 16;

  private static final int LAYOUT_DIALOGCALLBALANCE = 17;

  private static final int LAYOUT_DIALOGDATINGVIDEOCOMMENT = 18;

  private static final int LAYOUT_DIALOGDISTURBMODE = 19;

  private static final int LAYOUT_DIALOGFATEVIDEOTIPS = 20;

  private static final int LAYOUT_DIALOGFEMALEPROBE = 21;

  private static final int LAYOUT_DIALOGLONGPRESS = 22;

  private static final int LAYOUT_DIALOGNEWONEKEYPROBE = 23;

  private static final int LAYOUT_DIALOGNOTICE = 24;

  /**
   * dialog_one_key_probe (25) and dialog_new_one_key_probe (23) are separate layouts with separate
   * numbers and tags. A view tagged for one is rejected by the other's case.
   */
  private static final int LAYOUT_DIALOGONEKEYPROBE = 25;

  private static final int LAYOUT_DIALOGOPTIONSUSER = 26;

  private static final int LAYOUT_DIALOGPREVENTSCAMS = 27;

  private static final int LAYOUT_DIALOGPRIORITYEXPOSURETIPS = 28;

  private static final int LAYOUT_DIALOGPRIVATECALLTIP = 29;

  private static final int LAYOUT_DIALOGSETREMARK = 30;

  private static final int LAYOUT_DIALOGVIDEODESC = 31;

  private static final int LAYOUT_DIALOGWATCHCOMBO = 32;

  private static final int LAYOUT_DIALOGWATCHEND = 33;

  private static final int LAYOUT_DIALOGWATCHEQUITY = 34;

  private static final int LAYOUT_DIALOGWATCHINFO = 35;

  private static final int LAYOUT_DIALOGWATCHOPENSUCCESS = 36;

  private static final int LAYOUT_DIALOGWATCHRECORDS = 37;

  private static final int LAYOUT_DIALOGWATCHRECORDSITEM = 38;

  private static final int LAYOUT_DIALOGWINTUREWORD = 39;

  private static final int LAYOUT_DIALOGWINTUREWORDITEM = 40;

  private static final int LAYOUT_FRAGMENTCALLRECORD = 41;

  private static final int LAYOUT_FRAGMENTCHAT = 42;

  private static final int LAYOUT_FRAGMENTCHATLIST = 43;

  private static final int LAYOUT_FRAGMENTCHATPRIVATE = 44;

  private static final int LAYOUT_FRAGMENTCOMMONCHATLIST = 45;

  private static final int LAYOUT_FRAGMENTGROUPCHAT = 46;

  private static final int LAYOUT_FRAGMENTMESSAGE = 47;

  private static final int LAYOUT_FRAGMENTQUICKGROUPCHATLT = 48;

  private static final int LAYOUT_FRAGMENTSECRETFRIEND = 49;

  /**
   * Number 50 is the last one handled by getDataBinderBlock0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTVIDEOCHAT = 50;

  /**
   * Number 51 is the first one routed to getDataBinderBlock1, since (51 - 1) / 50 = 1. A layout
   * given 101 or more would compute block 2, and getDataBinder has no branch for that, so it would
   * return null.
   */
  private static final int LAYOUT_FRAGMENTVOICECHAT = 51;

  private static final int LAYOUT_FRAGMENTWATCHLIST = 52;

  private static final int LAYOUT_IMDIALOGEDITAPP = 53;

  private static final int LAYOUT_IMDIALOGSUSPENSION = 54;

  private static final int LAYOUT_IMDIALOGTUREWORD = 55;

  private static final int LAYOUT_IMDIALOGTUREWORDITEM = 56;

  private static final int LAYOUT_ITEMCALLRECORD = 57;

  private static final int LAYOUT_ITEMCALLROOMMSG = 58;

  private static final int LAYOUT_ITEMCHATCALL = 59;

  private static final int LAYOUT_ITEMCHATCALLFEEDBACK = 60;

  private static final int LAYOUT_ITEMCHATCARD = 61;

  private static final int LAYOUT_ITEMCHATGIFT = 62;

  private static final int LAYOUT_ITEMCHATIMAGE = 63;

  private static final int LAYOUT_ITEMCHATLIST = 64;

  private static final int LAYOUT_ITEMCHATMORADICE = 65;

  private static final int LAYOUT_ITEMCHATMOVING = 66;

  private static final int LAYOUT_ITEMCHATNOTICE = 67;

  private static final int LAYOUT_ITEMCHATREPLYTOPICACCEPT = 68;

  private static final int LAYOUT_ITEMCHATREPLYTOPICSEND = 69;

  private static final int LAYOUT_ITEMCHATTOPICA = 70;

  private static final int LAYOUT_ITEMCHATTOPICQ = 71;

  private static final int LAYOUT_ITEMCHATUSERCARD = 72;

  private static final int LAYOUT_ITEMCHATVOICE = 73;

  private static final int LAYOUT_ITEMCHATWORD = 74;

  private static final int LAYOUT_ITEMCONVERSATION = 75;

  private static final int LAYOUT_ITEMGROUPCHATMSG = 76;

  private static final int LAYOUT_ITEMGROUPLIST = 77;

  private static final int LAYOUT_ITEMONEKEYPROBE = 78;

  private static final int LAYOUT_ITEMONLINENOTICELIST = 79;

  private static final int LAYOUT_ITEMONLINENOTICEUSER = 80;

  private static final int LAYOUT_ITEMQUICKACCOST = 81;

  private static final int LAYOUT_ITEMREPLY = 82;

  private static final int LAYOUT_ITEMSECRETFRIEND = 83;

  private static final int LAYOUT_ITEMSTRANGE = 84;

  private static final int LAYOUT_ITEMSYSTEMLIST = 85;

  private static final int LAYOUT_ITEMVIDEOCOMMENT = 86;

  private static final int LAYOUT_ITEMWATCHLIST = 87;

  private static final int LAYOUT_POPUPSECRETSORT = 88;

  private static final int LAYOUT_VIEWCHATHEAD = 89;

  /**
   * Highest number in use. A new layout would take 91 and still land in block 1, because (91 - 1)
   * / 50 = 1, so only a new case in getDataBinderBlock1 would be needed.
   */
  private static final int LAYOUT_VIEWCHATHEADWOMAN = 90;

  /**
   * Maps a platform R.layout resource id to the local number above. The 90 is only the starting
   * capacity of the SparseIntArray, not a limit, and the array grows if more entries are put. A
   * key that was never put reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Filled once when the class is initialised, before any method of this class can run, so the
    // dispatch methods always see the full table. A second put for the same resource id would
    // replace the earlier number rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beauty_set, LAYOUT_ACTIVITYBEAUTYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_list, LAYOUT_ACTIVITYCALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_manager, LAYOUT_ACTIVITYCHATMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat, LAYOUT_ACTIVITYGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_notice_list, LAYOUT_ACTIVITYONLINENOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_accost_list, LAYOUT_ACTIVITYQUICKACCOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_group_chat, LAYOUT_ACTIVITYQUICKGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secret_friend, LAYOUT_ACTIVITYSECRETFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simulation_call, LAYOUT_ACTIVITYSIMULATIONCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strange, LAYOUT_ACTIVITYSTRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_list, LAYOUT_ACTIVITYSYSTEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unread_list, LAYOUT_ACTIVITYUNREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_room_msg_view, LAYOUT_CALLROOMMSGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bekon_score_tip, LAYOUT_DIALOGBEKONSCORETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_balance, LAYOUT_DIALOGCALLBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dating_video_comment, LAYOUT_DIALOGDATINGVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_disturb_mode, LAYOUT_DIALOGDISTURBMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fate_video_tips, LAYOUT_DIALOGFATEVIDEOTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_female_probe, LAYOUT_DIALOGFEMALEPROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_press, LAYOUT_DIALOGLONGPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_one_key_probe, LAYOUT_DIALOGNEWONEKEYPROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_key_probe, LAYOUT_DIALOGONEKEYPROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_options_user, LAYOUT_DIALOGOPTIONSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prevent_scams, LAYOUT_DIALOGPREVENTSCAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_priority_exposure_tips, LAYOUT_DIALOGPRIORITYEXPOSURETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_call_tip, LAYOUT_DIALOGPRIVATECALLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_remark, LAYOUT_DIALOGSETREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_desc, LAYOUT_DIALOGVIDEODESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_combo, LAYOUT_DIALOGWATCHCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_end, LAYOUT_DIALOGWATCHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_equity, LAYOUT_DIALOGWATCHEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_info, LAYOUT_DIALOGWATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_open_success, LAYOUT_DIALOGWATCHOPENSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_records, LAYOUT_DIALOGWATCHRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_records_item, LAYOUT_DIALOGWATCHRECORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_win_ture_word, LAYOUT_DIALOGWINTUREWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_win_ture_word_item, LAYOUT_DIALOGWINTUREWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_record, LAYOUT_FRAGMENTCALLRECORD);
    // fragment_chat's resource id maps to 42. Its case in block 0 builds MessageChatBinding, not a
    // class named after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_private, LAYOUT_FRAGMENTCHATPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_chat_list, LAYOUT_FRAGMENTCOMMONCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat, LAYOUT_FRAGMENTGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_group_chat_lt, LAYOUT_FRAGMENTQUICKGROUPCHATLT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secret_friend, LAYOUT_FRAGMENTSECRETFRIEND);
    // fragment_video_chat gets 50 and fragment_voice_chat gets 51, so these two neighbouring
    // entries are served by different switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_chat, LAYOUT_FRAGMENTVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_chat, LAYOUT_FRAGMENTVOICECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_list, LAYOUT_FRAGMENTWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_dialog_edit_app, LAYOUT_IMDIALOGEDITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_dialog_suspension, LAYOUT_IMDIALOGSUSPENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_dialog_ture_word, LAYOUT_IMDIALOGTUREWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_dialog_ture_word_item, LAYOUT_IMDIALOGTUREWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_record, LAYOUT_ITEMCALLRECORD);
    // item_call_room_msg gets 58 and is therefore handled in block 1, while the related
    // call_room_msg_view (15) is in block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_room_msg, LAYOUT_ITEMCALLROOMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_call, LAYOUT_ITEMCHATCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_call_feedback, LAYOUT_ITEMCHATCALLFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_card, LAYOUT_ITEMCHATCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_gift, LAYOUT_ITEMCHATGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_image, LAYOUT_ITEMCHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mora_dice, LAYOUT_ITEMCHATMORADICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_moving, LAYOUT_ITEMCHATMOVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_notice, LAYOUT_ITEMCHATNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_reply_topic_accept, LAYOUT_ITEMCHATREPLYTOPICACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_reply_topic_send, LAYOUT_ITEMCHATREPLYTOPICSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_topic_a, LAYOUT_ITEMCHATTOPICA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_topic_q, LAYOUT_ITEMCHATTOPICQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_user_card, LAYOUT_ITEMCHATUSERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_voice, LAYOUT_ITEMCHATVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_word, LAYOUT_ITEMCHATWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_chat_msg, LAYOUT_ITEMGROUPCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_list, LAYOUT_ITEMGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_key_probe, LAYOUT_ITEMONEKEYPROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_notice_list, LAYOUT_ITEMONLINENOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_notice_user, LAYOUT_ITEMONLINENOTICEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_accost, LAYOUT_ITEMQUICKACCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_secret_friend, LAYOUT_ITEMSECRETFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strange, LAYOUT_ITEMSTRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_list, LAYOUT_ITEMSYSTEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_comment, LAYOUT_ITEMVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_watch_list, LAYOUT_ITEMWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_secret_sort, LAYOUT_POPUPSECRETSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_head, LAYOUT_VIEWCHATHEAD);
    // Last entry. SparseIntArray keeps its keys sorted internally, so the order of these puts does
    // not affect lookups, only how easy the table is to compare with the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_head_woman, LAYOUT_VIEWCHATHEADWOMAN);
  }

  /**
   * Handles bindings built from several root views. For this module it never builds a binding. It
   * checks that, for a non-empty array and one of the 90 known layout ids, the first view carries
   * a tag, and then returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Each condition guards the next. A null or empty array skips the check, so views[0] is never
    // read. An unknown layout id reads 0 from the lookup and also skips it. Only views[0] is
    // inspected, and the tags of the other views are not looked at.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      // A known layout whose first root has no tag is reported with the same RuntimeException
      // message the single-view method uses.
      throw new RuntimeException("view must have a tag");
    }
    // Reached both after a passed check and for unknown layouts, so callers cannot tell those two
    // cases apart by the return value.
    return null;
  }

  /**
   * Main entry for single-root layouts. It converts the resource id to a local number, checks the
   * root tag, and delegates to the block method that holds that number's case. Unknown layout ids
   * return null without touching the view, so view may be null for them. For known ids, a null
   * view would throw NullPointerException on getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of R.layout.item_chat_word reads back 74, while an id that was never put in
    // the table reads back 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id belongs to no layout in this mapper, so the whole tag check and dispatch
    // are skipped and null is returned.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so both block methods compare against the same
      // object and never call getTag themselves.
      final Object tag = view.getTag();
      // A missing tag is rejected here with RuntimeException before any block is chosen, so the
      // tag comparisons in the block methods only ever see non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per method
      int blockIndex = (localizedLayoutId - 1) / 50;
      // Worked example: item_chat_word is 74, so (74 - 1) / 50 = 1 and the call goes to block 1.
      // activity_chat is 3, so (3 - 1) / 50 = 0 and it goes to block 0. The numbers are positive
      // and integer division truncates, so the blocks are exactly 1 to 50 and 51 to 100.
      if (blockIndex == 0) {
        return getDataBinderBlock0(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers 51 to 90. There is no branch for block 2 or higher, so a number above 100
      // falls through to the null below.
      if (blockIndex == 1) {
        return getDataBinderBlock1(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP and for any block index
    // without a branch.
    return null;
  }

  /**
   * Builds the binding for local numbers 1 to 50. The caller has already made sure tag is
   * non-null. Each case accepts exactly one tag string and constructs the binding from the given
   * component and root view. Any other tag, including one belonging to a different layout, throws
   * IllegalArgumentException naming the expected layout and the received tag.
   */
  public final ViewDataBinding getDataBinderBlock0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A number outside 1 to 50 matches no case and reaches the null at the end. getDataBinder
    // never passes such a number here, because it splits by (number - 1) / 50.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYBEAUTYSET: {
        // The string literal is the receiver of equals, so a tag of any type is compared without a
        // cast. A non-String tag simply fails the match and reaches the throw below.
        if ("layout/activity_beauty_set_0".equals(tag)) {
          return new ActivityBeautySetBinding(component, view);
        }
        // Every case ends in return or throw, so no case falls through into the next.
        throw new IllegalArgumentException("The tag for activity_beauty_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLLIST: {
        if ("layout/activity_call_list_0".equals(tag)) {
          return new ActivityCallListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          // activity_chat is bound by ActivityChatBinding2. The class name does not follow the
          // layout name, so when editing, find the binding for a layout by its tag string rather
          // than by class name.
          return new ActivityChatBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATMANAGER: {
        if ("layout/activity_chat_manager_0".equals(tag)) {
          return new ActivityChatManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPCHAT: {
        if ("layout/activity_group_chat_0".equals(tag)) {
          return new ActivityGroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPLIST: {
        if ("layout/activity_group_list_0".equals(tag)) {
          return new ActivityGroupListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINENOTICELIST: {
        if ("layout/activity_online_notice_list_0".equals(tag)) {
          return new ActivityOnlineNoticeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKACCOSTLIST: {
        if ("layout/activity_quick_accost_list_0".equals(tag)) {
          return new ActivityQuickAccostListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_accost_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKGROUPCHAT: {
        if ("layout/activity_quick_group_chat_0".equals(tag)) {
          return new ActivityQuickGroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECRETFRIEND: {
        if ("layout/activity_secret_friend_0".equals(tag)) {
          return new ActivitySecretFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secret_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMULATIONCALL: {
        if ("layout/activity_simulation_call_0".equals(tag)) {
          return new ActivitySimulationCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulation_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRANGE: {
        if ("layout/activity_strange_0".equals(tag)) {
          return new ActivityStrangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_strange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMLIST: {
        if ("layout/activity_system_list_0".equals(tag)) {
          return new ActivitySystemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREADLIST: {
        if ("layout/activity_unread_list_0".equals(tag)) {
          return new ActivityUnreadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unread_list is invalid. Received: " + tag);
      }
      // CallRoomMsgViewBinding comes from the databinding package rather than
      // app.call.databinding, as do several others such as DialogDisturbModeBinding and
      // ItemConversationBinding. Which class is built is decided by the imports, not by this
      // switch.
      case  LAYOUT_CALLROOMMSGVIEW: {
        if ("layout/call_room_msg_view_0".equals(tag)) {
          return new CallRoomMsgViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for call_room_msg_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBEKONSCORETIP: {
        if ("layout/dialog_bekon_score_tip_0".equals(tag)) {
          return new DialogBekonScoreTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bekon_score_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALLBALANCE: {
        if ("layout/dialog_call_balance_0".equals(tag)) {
          return new DialogCallBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATINGVIDEOCOMMENT: {
        if ("layout/dialog_dating_video_comment_0".equals(tag)) {
          return new DialogDatingVideoCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dating_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISTURBMODE: {
        if ("layout/dialog_disturb_mode_0".equals(tag)) {
          return new DialogDisturbModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disturb_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFATEVIDEOTIPS: {
        if ("layout/dialog_fate_video_tips_0".equals(tag)) {
          return new DialogFateVideoTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fate_video_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEMALEPROBE: {
        if ("layout/dialog_female_probe_0".equals(tag)) {
          return new DialogFemaleProbeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_female_probe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLONGPRESS: {
        if ("layout/dialog_long_press_0".equals(tag)) {
          return new DialogLongPressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_long_press is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWONEKEYPROBE: {
        if ("layout/dialog_new_one_key_probe_0".equals(tag)) {
          return new DialogNewOneKeyProbeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_one_key_probe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTICE: {
        if ("layout/dialog_notice_0".equals(tag)) {
          return new DialogNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGONEKEYPROBE: {
        if ("layout/dialog_one_key_probe_0".equals(tag)) {
          return new DialogOneKeyProbeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_one_key_probe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONSUSER: {
        if ("layout/dialog_options_user_0".equals(tag)) {
          return new DialogOptionsUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_options_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREVENTSCAMS: {
        if ("layout/dialog_prevent_scams_0".equals(tag)) {
          return new DialogPreventScamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prevent_scams is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIORITYEXPOSURETIPS: {
        if ("layout/dialog_priority_exposure_tips_0".equals(tag)) {
          return new DialogPriorityExposureTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_priority_exposure_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVATECALLTIP: {
        if ("layout/dialog_private_call_tip_0".equals(tag)) {
          return new DialogPrivateCallTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_call_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETREMARK: {
        if ("layout/dialog_set_remark_0".equals(tag)) {
          return new DialogSetRemarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEODESC: {
        if ("layout/dialog_video_desc_0".equals(tag)) {
          return new DialogVideoDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHCOMBO: {
        if ("layout/dialog_watch_combo_0".equals(tag)) {
          return new DialogWatchComboBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_combo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHEND: {
        if ("layout/dialog_watch_end_0".equals(tag)) {
          return new DialogWatchEndBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_end is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHEQUITY: {
        if ("layout/dialog_watch_equity_0".equals(tag)) {
          return new DialogWatchEquityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_equity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHINFO: {
        if ("layout/dialog_watch_info_0".equals(tag)) {
          return new DialogWatchInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHOPENSUCCESS: {
        if ("layout/dialog_watch_open_success_0".equals(tag)) {
          return new DialogWatchOpenSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_open_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHRECORDS: {
        if ("layout/dialog_watch_records_0".equals(tag)) {
          return new DialogWatchRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_records is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHRECORDSITEM: {
        if ("layout/dialog_watch_records_item_0".equals(tag)) {
          return new DialogWatchRecordsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_records_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWINTUREWORD: {
        if ("layout/dialog_win_ture_word_0".equals(tag)) {
          return new DialogWinTureWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_win_ture_word is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWINTUREWORDITEM: {
        if ("layout/dialog_win_ture_word_item_0".equals(tag)) {
          return new DialogWinTureWordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_win_ture_word_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLRECORD: {
        if ("layout/fragment_call_record_0".equals(tag)) {
          return new FragmentCallRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          // fragment_chat is bound by MessageChatBinding, another case where the class name
          // differs from the layout name.
          return new MessageChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      // fragment_chat_private maps to FragmentChatPrivateBinding2, and fragment_group_chat below
      // maps to FragmentGroupChatBinding2.
      case  LAYOUT_FRAGMENTCHATPRIVATE: {
        if ("layout/fragment_chat_private_0".equals(tag)) {
          return new FragmentChatPrivateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_private is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONCHATLIST: {
        if ("layout/fragment_common_chat_list_0".equals(tag)) {
          return new FragmentCommonChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHAT: {
        if ("layout/fragment_group_chat_0".equals(tag)) {
          return new FragmentGroupChatBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKGROUPCHATLT: {
        if ("layout/fragment_quick_group_chat_lt_0".equals(tag)) {
          return new FragmentQuickGroupChatLtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_group_chat_lt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECRETFRIEND: {
        if ("layout/fragment_secret_friend_0".equals(tag)) {
          return new FragmentSecretFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_secret_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCHAT: {
        if ("layout/fragment_video_chat_0".equals(tag)) {
          // fragment_video_chat, number 50, is the last case of this block and is bound by
          // CallLayoutBinding.
          return new CallLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_chat is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case here, since every listed case has already returned
    // or thrown.
    return null;
  }

  /**
   * Same contract as getDataBinderBlock0, for local numbers 51 to 90. An exact tag match builds
   * the binding, any other tag throws IllegalArgumentException, and an unlisted number returns
   * null.
   */
  public final ViewDataBinding getDataBinderBlock1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this block, number 51. Renumbering a layout across the 50 boundary means
      // moving its case from one method to the other as well.
      case  LAYOUT_FRAGMENTVOICECHAT: {
        if ("layout/fragment_voice_chat_0".equals(tag)) {
          return new FragmentVoiceChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCHLIST: {
        if ("layout/fragment_watch_list_0".equals(tag)) {
          return new FragmentWatchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_IMDIALOGEDITAPP: {
        if ("layout/im_dialog_edit_app_0".equals(tag)) {
          return new ImDialogEditAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_dialog_edit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_IMDIALOGSUSPENSION: {
        if ("layout/im_dialog_suspension_0".equals(tag)) {
          return new ImDialogSuspensionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_dialog_suspension is invalid. Received: " + tag);
      }
      case  LAYOUT_IMDIALOGTUREWORD: {
        if ("layout/im_dialog_ture_word_0".equals(tag)) {
          return new ImDialogTureWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_dialog_ture_word is invalid. Received: " + tag);
      }
      case  LAYOUT_IMDIALOGTUREWORDITEM: {
        if ("layout/im_dialog_ture_word_item_0".equals(tag)) {
          return new ImDialogTureWordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_dialog_ture_word_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLRECORD: {
        if ("layout/item_call_record_0".equals(tag)) {
          return new ItemCallRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLROOMMSG: {
        if ("layout/item_call_room_msg_0".equals(tag)) {
          return new ItemCallRoomMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_room_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCALL: {
        if ("layout/item_chat_call_0".equals(tag)) {
          return new ItemChatCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCALLFEEDBACK: {
        if ("layout/item_chat_call_feedback_0".equals(tag)) {
          return new ItemChatCallFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_call_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCARD: {
        if ("layout/item_chat_card_0".equals(tag)) {
          return new ItemChatCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGIFT: {
        if ("layout/item_chat_gift_0".equals(tag)) {
          return new ItemChatGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATIMAGE: {
        if ("layout/item_chat_image_0".equals(tag)) {
          return new ItemChatImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLIST: {
        if ("layout/item_chat_list_0".equals(tag)) {
          return new ItemChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMORADICE: {
        if ("layout/item_chat_mora_dice_0".equals(tag)) {
          return new ItemChatMoraDiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mora_dice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMOVING: {
        if ("layout/item_chat_moving_0".equals(tag)) {
          return new ItemChatMovingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_moving is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATNOTICE: {
        if ("layout/item_chat_notice_0".equals(tag)) {
          return new ItemChatNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATREPLYTOPICACCEPT: {
        if ("layout/item_chat_reply_topic_accept_0".equals(tag)) {
          return new ItemChatReplyTopicAcceptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_reply_topic_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATREPLYTOPICSEND: {
        if ("layout/item_chat_reply_topic_send_0".equals(tag)) {
          return new ItemChatReplyTopicSendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_reply_topic_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTOPICA: {
        if ("layout/item_chat_topic_a_0".equals(tag)) {
          return new ItemChatTopicABinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_topic_a is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTOPICQ: {
        if ("layout/item_chat_topic_q_0".equals(tag)) {
          return new ItemChatTopicQBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_topic_q is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATUSERCARD: {
        if ("layout/item_chat_user_card_0".equals(tag)) {
          return new ItemChatUserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_user_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATVOICE: {
        if ("layout/item_chat_voice_0".equals(tag)) {
          return new ItemChatVoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATWORD: {
        if ("layout/item_chat_word_0".equals(tag)) {
          return new ItemChatWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          // ItemConversationBinding is imported from the databinding package, like the other
          // bindings here that are not from app.call.databinding.
          return new ItemConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATMSG: {
        if ("layout/item_group_chat_msg_0".equals(tag)) {
          return new ItemGroupChatMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPLIST: {
        if ("layout/item_group_list_0".equals(tag)) {
          return new ItemGroupListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONEKEYPROBE: {
        if ("layout/item_one_key_probe_0".equals(tag)) {
          return new ItemOneKeyProbeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_key_probe is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINENOTICELIST: {
        if ("layout/item_online_notice_list_0".equals(tag)) {
          return new ItemOnlineNoticeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINENOTICEUSER: {
        if ("layout/item_online_notice_user_0".equals(tag)) {
          return new ItemOnlineNoticeUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_notice_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKACCOST: {
        if ("layout/item_quick_accost_0".equals(tag)) {
          return new ItemQuickAccostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_accost is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLY: {
        if ("layout/item_reply_0".equals(tag)) {
          return new ItemReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECRETFRIEND: {
        if ("layout/item_secret_friend_0".equals(tag)) {
          return new ItemSecretFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_secret_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRANGE: {
        if ("layout/item_strange_0".equals(tag)) {
          return new ItemStrangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strange is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMLIST: {
        if ("layout/item_system_list_0".equals(tag)) {
          return new ItemSystemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCOMMENT: {
        if ("layout/item_video_comment_0".equals(tag)) {
          return new ItemVideoCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWATCHLIST: {
        if ("layout/item_watch_list_0".equals(tag)) {
          return new ItemWatchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_watch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSECRETSORT: {
        if ("layout/popup_secret_sort_0".equals(tag)) {
          return new PopupSecretSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_secret_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATHEAD: {
        if ("layout/view_chat_head_0".equals(tag)) {
          return new ViewChatHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATHEADWOMAN: {
        if ("layout/view_chat_head_woman_0".equals(tag)) {
          // Last case, number 90. Layouts numbered up to 100 can still be added to this switch
          // without a new block method.
          return new ViewChatHeadWomanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_head_woman is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case in this block.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Both a null tag and a tag
   * missing from the table give 0, which is never a valid Android resource id, so it signals no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching the table. HashMap accepts null keys, but the table holds none, so a
    // null tag would give 0 either way; this only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the tag table is
    // filled the first time any tag is looked up. Example: "layout/item_chat_word_0" yields
    // R.layout.item_chat_word.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is tested before unboxing, because returning tmpVal directly for an unknown tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The argument is used as a variable id into InnerVarLookup's name table. Example: 3 gives "vm"
   * and 0 gives "_all", while 4 or any other missing key gives null, which SparseArray.get returns
   * for missing keys.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return InnerVarLookup.sKeys.get(localizedLayoutId);
  }

  /**
   * Lists the mappers of the other modules and libraries this one depends on, so layouts not known
   * here can be resolved by them. A new instance of each mapper is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six additions below. Adding more mappers only makes
    // the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mm.feature.gift.DataBinderMapperImpl());
    result.add(new com.mm.lib.base.DataBinderMapperImpl());
    result.add(new com.mm.lib.common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    // A fresh ArrayList is returned each time, so a caller changing it does not affect later
    // calls.
    return result;
  }

  /**
   * Holds only a static table and is declared abstract, so it is never instantiated. Ids are dense
   * from 0 to 3, matching the capacity of 4. A new variable must take the next free id and be
   * added here, or convertBrIdToString returns null for it.
   */
  public abstract static class InnerVarLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", the name data binding uses for all variables at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyVm");
      sKeys.put(2, "titleVm");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Maps a tag string to an R.layout id, the inverse of the tag checks in the two block methods.
   * Each key must equal, character for character, the literal tested in the matching case, or
   * getLayoutId and getDataBinder will disagree about that layout.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Constructed with a capacity of 90, HashMap rounds its table up to 128 buckets with a resize
     * threshold of 96 at the default load factor. The 90 entries therefore fit without a resize,
     * and up to 6 more could be added before one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same strings the
      // block methods compare against.
      sKeys.put("layout/activity_beauty_set_0", R.layout.activity_beauty_set);
      sKeys.put("layout/activity_call_list_0", R.layout.activity_call_list);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_manager_0", R.layout.activity_chat_manager);
      sKeys.put("layout/activity_group_chat_0", R.layout.activity_group_chat);
      sKeys.put("layout/activity_group_list_0", R.layout.activity_group_list);
      sKeys.put("layout/activity_online_notice_list_0", R.layout.activity_online_notice_list);
      sKeys.put("layout/activity_quick_accost_list_0", R.layout.activity_quick_accost_list);
      sKeys.put("layout/activity_quick_group_chat_0", R.layout.activity_quick_group_chat);
      sKeys.put("layout/activity_secret_friend_0", R.layout.activity_secret_friend);
      sKeys.put("layout/activity_simulation_call_0", R.layout.activity_simulation_call);
      sKeys.put("layout/activity_strange_0", R.layout.activity_strange);
      sKeys.put("layout/activity_system_list_0", R.layout.activity_system_list);
      sKeys.put("layout/activity_unread_list_0", R.layout.activity_unread_list);
      sKeys.put("layout/call_room_msg_view_0", R.layout.call_room_msg_view);
      sKeys.put("layout/dialog_bekon_score_tip_0", R.layout.dialog_bekon_score_tip);
      sKeys.put("layout/dialog_call_balance_0", R.layout.dialog_call_balance);
      sKeys.put("layout/dialog_dating_video_comment_0", R.layout.dialog_dating_video_comment);
      sKeys.put("layout/dialog_disturb_mode_0", R.layout.dialog_disturb_mode);
      sKeys.put("layout/dialog_fate_video_tips_0", R.layout.dialog_fate_video_tips);
      sKeys.put("layout/dialog_female_probe_0", R.layout.dialog_female_probe);
      sKeys.put("layout/dialog_long_press_0", R.layout.dialog_long_press);
      sKeys.put("layout/dialog_new_one_key_probe_0", R.layout.dialog_new_one_key_probe);
      sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_one_key_probe_0", R.layout.dialog_one_key_probe);
      sKeys.put("layout/dialog_options_user_0", R.layout.dialog_options_user);
      sKeys.put("layout/dialog_prevent_scams_0", R.layout.dialog_prevent_scams);
      sKeys.put("layout/dialog_priority_exposure_tips_0", R.layout.dialog_priority_exposure_tips);
      sKeys.put("layout/dialog_private_call_tip_0", R.layout.dialog_private_call_tip);
      sKeys.put("layout/dialog_set_remark_0", R.layout.dialog_set_remark);
      sKeys.put("layout/dialog_video_desc_0", R.layout.dialog_video_desc);
      sKeys.put("layout/dialog_watch_combo_0", R.layout.dialog_watch_combo);
      sKeys.put("layout/dialog_watch_end_0", R.layout.dialog_watch_end);
      sKeys.put("layout/dialog_watch_equity_0", R.layout.dialog_watch_equity);
      sKeys.put("layout/dialog_watch_info_0", R.layout.dialog_watch_info);
      sKeys.put("layout/dialog_watch_open_success_0", R.layout.dialog_watch_open_success);
      sKeys.put("layout/dialog_watch_records_0", R.layout.dialog_watch_records);
      sKeys.put("layout/dialog_watch_records_item_0", R.layout.dialog_watch_records_item);
      sKeys.put("layout/dialog_win_ture_word_0", R.layout.dialog_win_ture_word);
      sKeys.put("layout/dialog_win_ture_word_item_0", R.layout.dialog_win_ture_word_item);
      sKeys.put("layout/fragment_call_record_0", R.layout.fragment_call_record);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_chat_private_0", R.layout.fragment_chat_private);
      sKeys.put("layout/fragment_common_chat_list_0", R.layout.fragment_common_chat_list);
      sKeys.put("layout/fragment_group_chat_0", R.layout.fragment_group_chat);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_quick_group_chat_lt_0", R.layout.fragment_quick_group_chat_lt);
      sKeys.put("layout/fragment_secret_friend_0", R.layout.fragment_secret_friend);
      // fragment_video_chat keeps its own layout name in the tag, even though its binding class is
      // CallLayoutBinding.
      sKeys.put("layout/fragment_video_chat_0", R.layout.fragment_video_chat);
      sKeys.put("layout/fragment_voice_chat_0", R.layout.fragment_voice_chat);
      sKeys.put("layout/fragment_watch_list_0", R.layout.fragment_watch_list);
      sKeys.put("layout/im_dialog_edit_app_0", R.layout.im_dialog_edit_app);
      sKeys.put("layout/im_dialog_suspension_0", R.layout.im_dialog_suspension);
      sKeys.put("layout/im_dialog_ture_word_0", R.layout.im_dialog_ture_word);
      sKeys.put("layout/im_dialog_ture_word_item_0", R.layout.im_dialog_ture_word_item);
      sKeys.put("layout/item_call_record_0", R.layout.item_call_record);
      sKeys.put("layout/item_call_room_msg_0", R.layout.item_call_room_msg);
      sKeys.put("layout/item_chat_call_0", R.layout.item_chat_call);
      sKeys.put("layout/item_chat_call_feedback_0", R.layout.item_chat_call_feedback);
      sKeys.put("layout/item_chat_card_0", R.layout.item_chat_card);
      sKeys.put("layout/item_chat_gift_0", R.layout.item_chat_gift);
      sKeys.put("layout/item_chat_image_0", R.layout.item_chat_image);
      sKeys.put("layout/item_chat_list_0", R.layout.item_chat_list);
      sKeys.put("layout/item_chat_mora_dice_0", R.layout.item_chat_mora_dice);
      sKeys.put("layout/item_chat_moving_0", R.layout.item_chat_moving);
      sKeys.put("layout/item_chat_notice_0", R.layout.item_chat_notice);
      sKeys.put("layout/item_chat_reply_topic_accept_0", R.layout.item_chat_reply_topic_accept);
      sKeys.put("layout/item_chat_reply_topic_send_0", R.layout.item_chat_reply_topic_send);
      sKeys.put("layout/item_chat_topic_a_0", R.layout.item_chat_topic_a);
      sKeys.put("layout/item_chat_topic_q_0", R.layout.item_chat_topic_q);
      sKeys.put("layout/item_chat_user_card_0", R.layout.item_chat_user_card);
      sKeys.put("layout/item_chat_voice_0", R.layout.item_chat_voice);
      sKeys.put("layout/item_chat_word_0", R.layout.item_chat_word);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_group_chat_msg_0", R.layout.item_group_chat_msg);
      sKeys.put("layout/item_group_list_0", R.layout.item_group_list);
      sKeys.put("layout/item_one_key_probe_0", R.layout.item_one_key_probe);
      sKeys.put("layout/item_online_notice_list_0", R.layout.item_online_notice_list);
      sKeys.put("layout/item_online_notice_user_0", R.layout.item_online_notice_user);
      sKeys.put("layout/item_quick_accost_0", R.layout.item_quick_accost);
      sKeys.put("layout/item_reply_0", R.layout.item_reply);
      sKeys.put("layout/item_secret_friend_0", R.layout.item_secret_friend);
      sKeys.put("layout/item_strange_0", R.layout.item_strange);
      sKeys.put("layout/item_system_list_0", R.layout.item_system_list);
      sKeys.put("layout/item_video_comment_0", R.layout.item_video_comment);
      sKeys.put("layout/item_watch_list_0", R.layout.item_watch_list);
      sKeys.put("layout/popup_secret_sort_0", R.layout.popup_secret_sort);
      sKeys.put("layout/view_chat_head_0", R.layout.view_chat_head);
      // Last entry. A later put with an existing key would replace that key's id rather than add a
      // second entry.
      sKeys.put("layout/view_chat_head_woman_0", R.layout.view_chat_head_woman);
    }
  }
}
