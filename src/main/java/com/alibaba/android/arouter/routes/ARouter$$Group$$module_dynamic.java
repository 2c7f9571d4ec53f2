/*
 * Registers the module_dynamic group's routes (the posts module's screens: the list of posts, a
 * post's detail and the post editor) by putting one RouteMeta per path into the atlas map the
 * caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.moving.view.MovingDetailActivity;
import com.mm.module.moving.view.MovingListFragment;
import com.mm.module.moving.view.PublishMovingActivity;

import java.util.Map;

public class ARouter$$Group$$module_dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_dynamic/detail/activity", RouteMeta.build(RouteType.ACTIVITY, MovingDetailActivity.class, "/module_dynamic/detail/activity", "module_dynamic", new java.util.HashMap<String, Integer>(){{put("id", 8); put("need_input", 0); }}, -1, -2147483648));
    atlas.put("/module_dynamic/publish/moving/activity", RouteMeta.build(RouteType.ACTIVITY, PublishMovingActivity.class, "/module_dynamic/publish/moving/activity", "module_dynamic", new java.util.HashMap<String, Integer>(){{put("movingBean", 11); }}, -1, -2147483648));
    atlas.put("/module_dynamic/userMovingList/fragment", RouteMeta.build(RouteType.FRAGMENT, MovingListFragment.class, "/module_dynamic/usermovinglist/fragment", "module_dynamic", new java.util.HashMap<String, Integer>(){{put("userId", 8); }}, -1, -2147483648));
  }
}
