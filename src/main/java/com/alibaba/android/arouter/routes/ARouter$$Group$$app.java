/*
 * Registers the app group's two activity routes and its JSON service by putting one RouteMeta per path into the atlas
 * map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talroza.dks.JsonServiceImpl;
import com.talroza.dks.MainActivity;
import com.talroza.dks.StartActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The params map gives each extra name an integer type code. Priority -1 and extra
    // Integer.MIN_VALUE are the same on every route in these groups.
    atlas.put("/app/main/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main/activity", "app", new java.util.HashMap<String, Integer>(){{put("loginType", 8); put("isRegistered", 0); }}, -1, -2147483648));
    atlas.put("/app/start/activity", RouteMeta.build(RouteType.ACTIVITY, StartActivity.class, "/app/start/activity", "app", null, -1, -2147483648));
    atlas.put("/app/json/service", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/app/json/service", "app", null, -1, -2147483648));
  }
}
