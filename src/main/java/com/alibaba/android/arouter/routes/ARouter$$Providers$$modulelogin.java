/*
 * The login module's provider index: maps the ILoginProvider interface to the route of its
 * implementation, so the provider can be found by its interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torneno.module.mm.LoginProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$modulelogin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.mm.common.data.provider.ILoginProvider", RouteMeta.build(RouteType.PROVIDER, LoginProviderImpl.class, "/module_login/provider", "module_login", null, -1, -2147483648));
  }
}
