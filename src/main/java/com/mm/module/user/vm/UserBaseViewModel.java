/*
 * Base for user-module view models built without a host; it passes null as the parent.
 */
package com.mm.module.user.vm;

import com.mm.lib.common.vm.BaseViewModel3;

public abstract class UserBaseViewModel extends BaseViewModel3 {
    protected UserBaseViewModel() {
        super(null);
    }
}
