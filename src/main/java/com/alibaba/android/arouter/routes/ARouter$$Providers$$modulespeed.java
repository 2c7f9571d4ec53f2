/*
 * The speed module's provider index: maps the provider interface it implements
 * (ISpeedPushProvider) to the route of its implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.module.speed.SpeedPushProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$modulespeed implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.mm.common.data.provider.ISpeedPushProvider", RouteMeta.build(RouteType.PROVIDER, SpeedPushProviderImpl.class, "/module_speed/provider", "module_speed", null, -1, -2147483648));
  }
}
