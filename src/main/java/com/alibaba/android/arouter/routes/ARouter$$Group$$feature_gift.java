/*
 * Registers the feature_gift group's routes: the gift panel's provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.feature.gift.GiftProviderImpl;

import java.util.Map;

/**
 * The group string "feature_gift" passed below matches the first segment of this group's one path.
 */
public class ARouter$$Group$$feature_gift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path is the same one the gift provider index maps IGiftProvider to, so both files
    // change together; extra -2147483648 is Integer.MIN_VALUE.
    atlas.put("/feature_gift/provider", RouteMeta.build(RouteType.PROVIDER, GiftProviderImpl.class, "/feature_gift/provider", "feature_gift", null, -1, -2147483648));
  }
}
