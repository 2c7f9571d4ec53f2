/*
 * Registers the module_user group's routes whose classes are in the build (the user provider and
 * the mine tab) by putting one RouteMeta per path into the atlas map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.user.UserProviderImpl;
import com.mm.module.user.view.UserFragment;

import java.util.Map;

public class ARouter$$Group$$module_user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_user/provider", RouteMeta.build(RouteType.PROVIDER, UserProviderImpl.class, "/module_user/provider", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/user/fragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/module_user/user/fragment", "module_user", null, -1, -2147483648));
  }
}
