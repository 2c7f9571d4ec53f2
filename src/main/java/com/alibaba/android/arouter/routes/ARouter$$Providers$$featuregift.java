/*
 * The gift feature's provider index: maps IGiftProvider to the route of its implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.feature.gift.GiftProviderImpl;

import java.util.Map;

/**
 * The group string "feature_gift" below keeps its underscore, which this class name drops.
 */
public class ARouter$$Providers$$featuregift implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is IGiftProvider's full name as a plain string, so the compiler won't catch a
    // rename; the path matches the gift group's route.
    providers.put("com.mm.common.data.provider.IGiftProvider", RouteMeta.build(RouteType.PROVIDER, GiftProviderImpl.class, "/feature_gift/provider", "feature_gift", null, -1, -2147483648));
  }
}
