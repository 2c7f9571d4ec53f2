/*
 * Declares a recharge service contract as an ARouter IProvider. One method opens the in-call
 * recharge from three strings and a long, and the other shows a dialog driven by a flag.
 */
package com.mm.common.data.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRechargeProvider extends IProvider {

    // Default-argument helpers: each set bit in the mask marks a parameter to replace with its default.
    public static abstract class DefaultArgs {
        /**
         * Bit 1 defaults z to false. With mask 0 the caller's flag is forwarded unchanged.
         */
        public static void showRechargeDialog(IRechargeProvider iRechargeProvider, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRechargeDialog");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            iRechargeProvider.showRechargeDialog(z);
        }
    }

    void showCallRecharge(String str, String str2, long j, String str3);

    void showRechargeDialog(boolean z);
}
