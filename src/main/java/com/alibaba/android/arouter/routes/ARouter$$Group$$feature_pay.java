/*
 * Registers the feature_pay group's routes: the pay and recharge providers and the pay web page
 * fragment. One RouteMeta per path goes into the atlas map the caller passes in; the params map
 * gives each extra name its type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.feature.pay.PayProviderImpl;
import com.mm.feature.pay.RechargeProviderImpl;
import com.mm.feature.pay.WebViewFragment;

import java.util.Map;

public class ARouter$$Group$$feature_pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/feature_pay/payProvider", RouteMeta.build(RouteType.PROVIDER, PayProviderImpl.class, "/feature_pay/payprovider", "feature_pay", null, -1, -2147483648));
    atlas.put("/feature_pay/rechargeProvider", RouteMeta.build(RouteType.PROVIDER, RechargeProviderImpl.class, "/feature_pay/rechargeprovider", "feature_pay", null, -1, -2147483648));
    atlas.put("/feature_pay/webView/fragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/feature_pay/webview/fragment", "feature_pay", new java.util.HashMap<String, Integer>(){{put("mLoadUrl", 8); }}, -1, -2147483648));
  }
}
