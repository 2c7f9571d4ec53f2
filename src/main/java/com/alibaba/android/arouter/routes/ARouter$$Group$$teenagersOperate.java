/*
 * Registers the teenagersOperate group's route (/teenagersOperate/activity) by putting its RouteMeta into the atlas map the
 * caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.user.view.TeenagersOperateActivity;

import java.util.Map;

public class ARouter$$Group$$teenagersOperate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/teenagersOperate/activity", RouteMeta.build(RouteType.ACTIVITY, TeenagersOperateActivity.class, "/teenagersOperate/activity", "teenagersOperate", null, -1, -2147483648));
  }
}
