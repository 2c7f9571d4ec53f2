/*
 * Registers the vipCenter group's route (/vipCenter/activity) by putting its RouteMeta into the atlas map the
 * caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.user.view.VipCenterActivity;

import java.util.Map;

public class ARouter$$Group$$vipCenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vipCenter/activity", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/vipCenter/activity", "vipCenter", null, -1, -2147483648));
  }
}
