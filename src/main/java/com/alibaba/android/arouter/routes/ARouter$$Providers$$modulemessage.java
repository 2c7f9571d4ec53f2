/*
 * The message module's provider index: maps the provider interface it implements
 * (IMessageProvider) to the route of its implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.module.message.MessageProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$modulemessage implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.mm.common.data.provider.IMessageProvider", RouteMeta.build(RouteType.PROVIDER, MessageProviderImpl.class, "/module_message/provider", "module_message", null, -1, -2147483648));
  }
}
