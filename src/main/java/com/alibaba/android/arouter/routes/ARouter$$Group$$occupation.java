/*
 * Registers the occupation group's route (/occupation/activity, the job picker of the edit page)
 * by putting its RouteMeta into the atlas map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.user.view.OccupationActivity;

import java.util.Map;

public class ARouter$$Group$$occupation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/occupation/activity", RouteMeta.build(RouteType.ACTIVITY, OccupationActivity.class, "/occupation/activity", "occupation", null, -1, -2147483648));
  }
}
