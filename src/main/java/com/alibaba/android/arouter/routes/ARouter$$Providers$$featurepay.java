/*
 * The pay module's provider index: maps the IPayProvider and IRechargeProvider interfaces to the
 * routes of their implementations, so each provider can be found by its interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.feature.pay.PayProviderImpl;
import com.mm.feature.pay.RechargeProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$featurepay implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.mm.common.data.provider.IPayProvider", RouteMeta.build(RouteType.PROVIDER, PayProviderImpl.class, "/feature_pay/payProvider", "feature_pay", null, -1, -2147483648));
    providers.put("com.mm.common.data.provider.IRechargeProvider", RouteMeta.build(RouteType.PROVIDER, RechargeProviderImpl.class, "/feature_pay/rechargeProvider", "feature_pay", null, -1, -2147483648));
  }
}
