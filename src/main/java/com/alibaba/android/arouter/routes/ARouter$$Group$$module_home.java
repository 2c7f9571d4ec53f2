/*
 * Adds the five module_home routes to the caller's atlas, three fragments and two activities. Each
 * is a RouteMeta keyed by its path, with priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.home.view.HomeFragment;
import com.mm.module.home.view.HomeSearchActivity;
import com.mm.module.home.view.HomeUserFragment;
import com.mm.module.home.view.HomeVideoFragment;
import com.mm.module.home.view.ImagePageActivity;

import java.util.Map;

public class ARouter$$Group$$module_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isRegister is spelled without the "ed" that the app group's main activity uses for
    // isRegistered. Both are declared with code 0.
    atlas.put("/module_home/home/fragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/module_home/home/fragment", "module_home", new java.util.HashMap<String, Integer>(){{put("isRegister", 0); }}, -1, -2147483648));
    // This route is registered as ACTIVITY even though its path ends in fragment, so the RouteType
    // is what records the target's kind, not the path text. The path stored in the meta is the
    // all-lower-case form of the key.
    atlas.put("/module_home/homeSearch/fragment", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/module_home/homesearch/fragment", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/homeUser/fragment", RouteMeta.build(RouteType.FRAGMENT, HomeUserFragment.class, "/module_home/homeuser/fragment", "module_home", new java.util.HashMap<String, Integer>(){{put("isUpData", 0); put("homeUserType", 3); put("type", 8); }}, -1, -2147483648));
    atlas.put("/module_home/homeVideo/fragment", RouteMeta.build(RouteType.FRAGMENT, HomeVideoFragment.class, "/module_home/homevideo/fragment", "module_home", null, -1, -2147483648));
    // The route declares three extras with three different codes: index 3, pics 8 and callUserInfo
    // 9.
    atlas.put("/module_home/image/activity", RouteMeta.build(RouteType.ACTIVITY, ImagePageActivity.class, "/module_home/image/activity", "module_home", new java.util.HashMap<String, Integer>(){{put("index", 3); put("pics", 8); put("callUserInfo", 9); }}, -1, -2147483648));
  }
}
