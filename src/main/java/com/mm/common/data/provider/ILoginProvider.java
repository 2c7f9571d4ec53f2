/*
 * Exposes a single logout operation as an ARouter IProvider service.
 */
package com.mm.common.data.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILoginProvider extends IProvider {
    void logout();
}
