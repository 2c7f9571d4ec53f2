/*
 * Fills the caller's atlas with every route of the module_message group: activities, fragments and
 * one provider, each as a RouteMeta keyed by its path. loadInto only writes into the map it is
 * given and keeps no state of its own, so a second call just rewrites the same keys. Each entry
 * pairs a RouteType with its target class, the path, the group name, an optional map of extra name
 * to type code, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.message.ChatListFragment;
import com.mm.module.message.MessageFragment;
import com.mm.module.message.MessageProviderImpl;
import com.mm.module.message.view.BeautySetActivity;
import com.mm.module.message.view.CallActivity;
import com.mm.module.message.view.CallListActivity;
import com.mm.module.message.view.CallRecordFragment;
import com.mm.module.message.view.ChatActivity;
import com.mm.module.message.view.ChatFragment;
import com.mm.module.message.view.ChatManagerActivity;
import com.mm.module.message.view.ChatPrivateFragment;
import com.mm.module.message.view.CommonChatListFragment;
import com.mm.module.message.view.GroupChatActivity;
import com.mm.module.message.view.GroupChatFragment;
import com.mm.module.message.view.GroupListActivity;
import com.mm.module.message.view.OnlineNoticeListActivity;
import com.mm.module.message.view.QuickAccostHelperActivity;
import com.mm.module.message.view.QuickGroupChatActivity;
import com.mm.module.message.view.QuickGroupChatFragment;
import com.mm.module.message.view.SecretFriendActivity;
import com.mm.module.message.view.SecretFriendFragment;
import com.mm.module.message.view.SimulationCallActivity;
import com.mm.module.message.view.StrangeActivity;
import com.mm.module.message.view.SystemListActivity;
import com.mm.module.message.view.UnreadListActivity;
import com.mm.module.message.view.WatchListFragment;

import java.util.Map;

public class ARouter$$Group$$module_message implements IRouteGroup {
  /**
   * Map.put replaces any value already stored under a key, so if the atlas already holds one of
   * these paths, the entry written here wins. The keys within this method are all distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the camel-case path, while the path stored inside the RouteMeta is all
    // lower case. A lookup in atlas has to match the key's spelling, and the two forms differ for
    // every mixed-case route below.
    atlas.put("/module_message/beautySet/activity", RouteMeta.build(RouteType.ACTIVITY, BeautySetActivity.class, "/module_message/beautyset/activity", "module_message", null, -1, -2147483648));
    // Seven extras are declared for the call screen. isSender, openCamera and fromFloat share code
    // 0; rtcType, toUserId and mic_enter_type share code 8; callResult alone uses 9.
    atlas.put("/module_message/call/activity", RouteMeta.build(RouteType.ACTIVITY, CallActivity.class, "/module_message/call/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("isSender", 0); put("openCamera", 0); put("rtcType", 8); put("fromFloat", 0); put("callResult", 9); put("toUserId", 8); put("mic_enter_type", 8); }}, -1, -2147483648));
    atlas.put("/module_message/callList/activity", RouteMeta.build(RouteType.ACTIVITY, CallListActivity.class, "/module_message/calllist/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/callRecord/fragment", RouteMeta.build(RouteType.FRAGMENT, CallRecordFragment.class, "/module_message/callrecord/fragment", "module_message", null, -1, -2147483648));
    // toUserInfo is declared with code 8, while callUserInfo on the simulation call route uses 9,
    // so these two user extras carry different type codes.
    atlas.put("/module_message/chat/activity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/module_message/chat/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("toUserInfo", 8); }}, -1, -2147483648));
    atlas.put("/module_message/chat/fragment", RouteMeta.build(RouteType.FRAGMENT, ChatFragment.class, "/module_message/chat/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/chatList/fragment", RouteMeta.build(RouteType.FRAGMENT, ChatListFragment.class, "/module_message/chatlist/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/chatManager/activity", RouteMeta.build(RouteType.ACTIVITY, ChatManagerActivity.class, "/module_message/chatmanager/activity", "module_message", null, -1, -2147483648));
    // enterType is the only extra in this group declared with code 3.
    atlas.put("/module_message/chatPrivate/fragment", RouteMeta.build(RouteType.FRAGMENT, ChatPrivateFragment.class, "/module_message/chatprivate/fragment", "module_message", new java.util.HashMap<String, Integer>(){{put("enterType", 3); }}, -1, -2147483648));
    atlas.put("/module_message/commonChatList/fragment", RouteMeta.build(RouteType.FRAGMENT, CommonChatListFragment.class, "/module_message/commonchatlist/fragment", "module_message", null, -1, -2147483648));
    // The activity and fragment for groupChatDetail differ only in the last path segment. Only the
    // activity declares extras: groupId and extra, both with code 8.
    atlas.put("/module_message/groupChatDetail/activity", RouteMeta.build(RouteType.ACTIVITY, GroupChatActivity.class, "/module_message/groupchatdetail/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("groupId", 8); put("extra", 8); }}, -1, -2147483648));
    atlas.put("/module_message/groupChatDetail/fragment", RouteMeta.build(RouteType.FRAGMENT, GroupChatFragment.class, "/module_message/groupchatdetail/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/groupNotice/activity", RouteMeta.build(RouteType.ACTIVITY, GroupListActivity.class, "/module_message/groupnotice/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/message/fragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/module_message/message/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/onlineNotice/activity", RouteMeta.build(RouteType.ACTIVITY, OnlineNoticeListActivity.class, "/module_message/onlinenotice/activity", "module_message", null, -1, -2147483648));
    // This is the group's only PROVIDER route, and its path has no trailing kind segment, unlike
    // every other key here.
    atlas.put("/module_message/provider", RouteMeta.build(RouteType.PROVIDER, MessageProviderImpl.class, "/module_message/provider", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/quickAccostHelper/activity", RouteMeta.build(RouteType.ACTIVITY, QuickAccostHelperActivity.class, "/module_message/quickaccosthelper/activity", "module_message", null, -1, -2147483648));
    // This activity and the fragment on the next line both declare groupChatId with the same code,
    // 8.
    atlas.put("/module_message/quickGroupChat/activity", RouteMeta.build(RouteType.ACTIVITY, QuickGroupChatActivity.class, "/module_message/quickgroupchat/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("groupChatId", 8); }}, -1, -2147483648));
    atlas.put("/module_message/quickGroupChat/fragment", RouteMeta.build(RouteType.FRAGMENT, QuickGroupChatFragment.class, "/module_message/quickgroupchat/fragment", "module_message", new java.util.HashMap<String, Integer>(){{put("groupChatId", 8); }}, -1, -2147483648));
    atlas.put("/module_message/secretFriend/activity", RouteMeta.build(RouteType.ACTIVITY, SecretFriendActivity.class, "/module_message/secretfriend/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/secretFriend/fragment", RouteMeta.build(RouteType.FRAGMENT, SecretFriendFragment.class, "/module_message/secretfriend/fragment", "module_message", null, -1, -2147483648));
    // callUserInfo uses code 9 here, the same code it has on the module_home image route.
    atlas.put("/module_message/simulationCall/activity", RouteMeta.build(RouteType.ACTIVITY, SimulationCallActivity.class, "/module_message/simulationcall/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("callUserInfo", 9); }}, -1, -2147483648));
    atlas.put("/module_message/strange/activity", RouteMeta.build(RouteType.ACTIVITY, StrangeActivity.class, "/module_message/strange/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/systemList/activity", RouteMeta.build(RouteType.ACTIVITY, SystemListActivity.class, "/module_message/systemlist/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/unreadList/activity", RouteMeta.build(RouteType.ACTIVITY, UnreadListActivity.class, "/module_message/unreadlist/activity", "module_message", null, -1, -2147483648));
    // This is the last of 26 entries. Every put in this method passes the same group string,
    // module_message, and every path here starts with that segment.
    atlas.put("/module_message/watchList/fragment", RouteMeta.build(RouteType.FRAGMENT, WatchListFragment.class, "/module_message/watchlist/fragment", "module_message", null, -1, -2147483648));
  }
}
