/*
 * Registers the labelSelect group's route (/labelSelect/activity, the label picker of the profile
 * and edit pages) by putting its RouteMeta into the atlas map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.user.view.LabelEditActivity;

import java.util.Map;

public class ARouter$$Group$$labelSelect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/labelSelect/activity", RouteMeta.build(RouteType.ACTIVITY, LabelEditActivity.class, "/labelSelect/activity", "labelSelect", null, -1, -2147483648));
  }
}
