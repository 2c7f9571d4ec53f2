/*
 * Puts the four module_speed routes into the caller's atlas: a provider, two activities and a
 * fragment. Each is a RouteMeta keyed by its path, with priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.speed.SpeedPushProviderImpl;
import com.mm.module.speed.view.SpeedGrabActivity;
import com.mm.module.speed.view.SpeedPushActivity;

import speedgrab.SpeedGrabFragment;

import java.util.Map;

public class ARouter$$Group$$module_speed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the message group, the provider's path has no trailing kind segment, and no extras are
    // declared for it.
    atlas.put("/module_speed/provider", RouteMeta.build(RouteType.PROVIDER, SpeedPushProviderImpl.class, "/module_speed/provider", "module_speed", null, -1, -2147483648));
    atlas.put("/module_speed/speedGrab/activity", RouteMeta.build(RouteType.ACTIVITY, SpeedGrabActivity.class, "/module_speed/speedgrab/activity", "module_speed", null, -1, -2147483648));
    // SpeedGrabFragment is imported from the speedgrab package rather than from
    // com.mm.module.speed, yet it is registered in this group under a module_speed path.
    atlas.put("/module_speed/speedGrab/fragment", RouteMeta.build(RouteType.FRAGMENT, SpeedGrabFragment.class, "/module_speed/speedgrab/fragment", "module_speed", null, -1, -2147483648));
    // speed_push_type is declared with code 8 and speedPushInfo with code 9, the same code
    // callUserInfo carries in the other groups.
    atlas.put("/module_speed/speedPush/activity", RouteMeta.build(RouteType.ACTIVITY, SpeedPushActivity.class, "/module_speed/speedpush/activity", "module_speed", new java.util.HashMap<String, Integer>(){{put("speed_push_type", 8); put("speedPushInfo", 9); }}, -1, -2147483648));
  }
}
