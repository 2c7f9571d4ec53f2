/*
 * Registers the UploadUserVideo group's route (/UploadUserVideo/activity, the intro video page)
 * by putting its RouteMeta into the atlas map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.user.view.UploadUserVideoActivity;

import java.util.Map;

public class ARouter$$Group$$UploadUserVideo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/UploadUserVideo/activity", RouteMeta.build(RouteType.ACTIVITY, UploadUserVideoActivity.class, "/UploadUserVideo/activity", "UploadUserVideo", null, -1, -2147483648));
  }
}
