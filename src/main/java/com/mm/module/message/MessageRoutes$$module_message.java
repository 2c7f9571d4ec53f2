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
    atlas.put("/module_message/chatList/fragment", RouteMeta.build(RouteType.FRAGMENT, ChatListFragment.class, "/module_message/chatlist/fragment", "module_message", null, -1, -2147483648));
    atlas.put("/module_message/message/fragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/module_message/message/fragment", "module_message", null, -1, -2147483648));
  }
}
