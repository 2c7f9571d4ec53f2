/*
 * Registers the module_login group's routes: the login, phone, registration and third-party
 * sign-in screens, and the login provider. One RouteMeta per path goes into the atlas map the
 * caller passes in; the params map gives each extra name its type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torneno.module.mm.LoginProviderImpl;
import com.torneno.module.mm.view.LoginActivity;
import com.torneno.module.mm.view.PhoneLoginActivity;
import com.torneno.module.mm.view.RegisteredActivity;
import com.torneno.module.mm.view.ThirdLoginActivity;

import java.util.Map;

public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_login/login/activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login/login/activity", "module_login", null, -1, -2147483648));
    atlas.put("/module_login/phoneLogin/activity", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/module_login/phonelogin/activity", "module_login", new java.util.HashMap<String, Integer>(){{put("enterType", 3); put("checkFlg", 8); put("name", 8); put("iconUrl", 8); put("nameList", 8); put("inviteVisible", 0); put("loginType", 8); }}, -1, -2147483648));
    atlas.put("/module_login/provider", RouteMeta.build(RouteType.PROVIDER, LoginProviderImpl.class, "/module_login/provider", "module_login", null, -1, -2147483648));
    atlas.put("/module_login/registered/activity", RouteMeta.build(RouteType.ACTIVITY, RegisteredActivity.class, "/module_login/registered/activity", "module_login", new java.util.HashMap<String, Integer>(){{put("name", 8); put("iconUrl", 8); put("nameList", 8); put("loginType", 8); put("invitedCode", 8); }}, -1, -2147483648));
    atlas.put("/module_login/thirdLogin/activity", RouteMeta.build(RouteType.ACTIVITY, ThirdLoginActivity.class, "/module_login/thirdlogin/activity", "module_login", new java.util.HashMap<String, Integer>(){{put("isWechat", 0); }}, -1, -2147483648));
  }
}
