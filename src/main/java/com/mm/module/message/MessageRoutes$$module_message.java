/*
 * The module_message route group while only part of the message module is in the build: the
 * routes of the first-commit group file (ARouter$$Group$$module_message) whose classes are built,
 * in its form. The group file replaces this one once all 26 of its classes are.
 */
package com.mm.module.message;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

public class MessageRoutes$$module_message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_message/chat/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.ChatActivity.class, "/module_message/chat/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("toUserInfo", 8); }}, -1, -2147483648));
    atlas.put("/module_message/chat/fragment", RouteMeta.build(RouteType.FRAGMENT, com.mm.module.message.view.ChatFragment.class, "/module_message/chat/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/chatList/fragment", RouteMeta.build(RouteType.FRAGMENT, ChatListFragment.class, "/module_message/chatlist/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/message/fragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/module_message/message/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/beautySet/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.BeautySetActivity.class, "/module_message/beautyset/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/call/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.CallActivity.class, "/module_message/call/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("isSender", 0); put("openCamera", 0); put("rtcType", 8); put("fromFloat", 0); put("callResult", 9); put("toUserId", 8); put("mic_enter_type", 8); }}, -1, -2147483648));
    atlas.put("/module_message/callList/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.CallListActivity.class, "/module_message/calllist/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/callRecord/fragment", RouteMeta.build(RouteType.FRAGMENT, com.mm.module.message.view.CallRecordFragment.class, "/module_message/callrecord/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/provider", RouteMeta.build(RouteType.PROVIDER, MessageProviderImpl.class, "/module_message/provider", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/simulationCall/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.SimulationCallActivity.class, "/module_message/simulationcall/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("callUserInfo", 9); }}, -1, -2147483648));
    atlas.put("/module_message/commonChatList/fragment", RouteMeta.build(RouteType.FRAGMENT, com.mm.module.message.view.CommonChatListFragment.class, "/module_message/commonchatlist/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/chatManager/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.ChatManagerActivity.class, "/module_message/chatmanager/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/chatPrivate/fragment", RouteMeta.build(RouteType.FRAGMENT, com.mm.module.message.view.ChatPrivateFragment.class, "/module_message/chatprivate/fragment", "module_message", new java.util.HashMap<String, Integer>(){{put("enterType", 3); }}, -1, -2147483648));
    atlas.put("/module_message/groupNotice/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.GroupListActivity.class, "/module_message/groupnotice/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/unreadList/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.UnreadListActivity.class, "/module_message/unreadlist/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/onlineNotice/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.OnlineNoticeListActivity.class, "/module_message/onlinenotice/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/quickAccostHelper/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.QuickAccostHelperActivity.class, "/module_message/quickaccosthelper/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/secretFriend/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.SecretFriendActivity.class, "/module_message/secretfriend/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/secretFriend/fragment", RouteMeta.build(RouteType.FRAGMENT, com.mm.module.message.view.SecretFriendFragment.class, "/module_message/secretfriend/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/strange/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.StrangeActivity.class, "/module_message/strange/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/systemList/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.SystemListActivity.class, "/module_message/systemlist/activity", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/quickGroupChat/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.QuickGroupChatActivity.class, "/module_message/quickgroupchat/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("groupChatId", 8); }}, -1, -2147483648));
    atlas.put("/module_message/quickGroupChat/fragment", RouteMeta.build(RouteType.FRAGMENT, com.mm.module.message.view.QuickGroupChatFragment.class, "/module_message/quickgroupchat/fragment", "module_message", new java.util.HashMap<String, Integer>(){{put("groupChatId", 8); }}, -1, -2147483648));
    atlas.put("/module_message/groupChatDetail/activity", RouteMeta.build(RouteType.ACTIVITY, com.mm.module.message.view.GroupChatActivity.class, "/module_message/groupchatdetail/activity", "module_message", new java.util.HashMap<String, Integer>(){{put("groupId", 8); put("extra", 8); }}, -1, -2147483648));
    atlas.put("/module_message/groupChatDetail/fragment", RouteMeta.build(RouteType.FRAGMENT, com.mm.module.message.view.GroupChatFragment.class, "/module_message/groupchatdetail/fragment", "module_message", null, -1, -2147483648));
  }
}
