/*
 * The user module's provider index: maps the provider interface it implements (IUserProvider)
 * to the route of its implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.module.user.UserProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$moduleuser implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.mm.common.data.provider.IUserProvider", RouteMeta.build(RouteType.PROVIDER, UserProviderImpl.class, "/module_user/provider", "module_user", null, -1, -2147483648));
  }
}
