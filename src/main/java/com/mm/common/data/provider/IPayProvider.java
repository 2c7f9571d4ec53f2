/*
 * Declares the payment service contract as an ARouter IProvider, with entry points that open
 * recharge or payment screens for a FragmentActivity and one that records a payment result. The
 * nested DefaultArgs helpers cover the five-argument recharge loaders and loadRechargeAct. Each
 * one checks that the trailing Object is null, defaults the flagged string argument and forwards
 * the call to the provider.
 */
package com.mm.common.data.provider;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPayProvider extends IProvider {

    // Default-argument helpers: each set bit in the mask marks a parameter to replace with its default.
    public static abstract class DefaultArgs {
        /**
         * Bit 16 marks the fifth parameter, str3, and replaces it with "N". The first four
         * arguments are always forwarded as given. Example: mask 16 turns (activity, s, 3, s2, x)
         * into (activity, s, 3, s2, "N").
         */
        public static void loadAPPActivityRecharge(IPayProvider iPayProvider, FragmentActivity fragmentActivity, String str, int i, String str2, String str3, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAPPActivityRecharge");
            }
            if ((i2 & 16) != 0) {
                str3 = "N";
            }
            iPayProvider.loadAPPActivityRecharge(fragmentActivity, str, i, str2, str3);
        }

        /**
         * Follows the same rule as loadAPPActivityRecharge: bit 16 sets str3 to "N".
         */
        public static void loadAPPRecharge(IPayProvider iPayProvider, FragmentActivity fragmentActivity, String str, int i, String str2, String str3, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAPPRecharge");
            }
            if ((i2 & 16) != 0) {
                str3 = "N";
            }
            iPayProvider.loadAPPRecharge(fragmentActivity, str, i, str2, str3);
        }

        /**
         * Also uses bit 16 to set the fifth argument str3 to "N".
         */
        public static void loadH5ActivityRechargeWebView(IPayProvider iPayProvider, FragmentActivity fragmentActivity, String str, int i, String str2, String str3, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadH5ActivityRechargeWebView");
            }
            if ((i2 & 16) != 0) {
                str3 = "N";
            }
            iPayProvider.loadH5ActivityRechargeWebView(fragmentActivity, str, i, str2, str3);
        }

        /**
         * Bit 16 likewise defaults str3 to "N"; any other bits in the mask are ignored.
         */
        public static void loadH5RechargeWebView(IPayProvider iPayProvider, FragmentActivity fragmentActivity, String str, int i, String str2, String str3, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadH5RechargeWebView");
            }
            if ((i2 & 16) != 0) {
                str3 = "N";
            }
            iPayProvider.loadH5RechargeWebView(fragmentActivity, str, i, str2, str3);
        }

        /**
         * Here str3 is the seventh parameter, so its flag is bit 64, and its default is "" rather
         * than "N". Example: mask 64 forwards (activity, str, i, i2, i3, str2, "").
         */
        public static void loadRechargeAct(IPayProvider iPayProvider, FragmentActivity fragmentActivity, String str, int i, int i2, int i3, String str2, String str3, int i4, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadRechargeAct");
            }
            if ((i4 & 64) != 0) {
                str3 = "";
            }
            iPayProvider.loadRechargeAct(fragmentActivity, str, i, i2, i3, str2, str3);
        }
    }

    void loadAPPActivityRecharge(FragmentActivity fragmentActivity, String str, int i, String str2, String str3);

    void loadAPPRecharge(FragmentActivity fragmentActivity, String str, int i, String str2, String str3);

    void loadH5ActivityRechargeWebView(FragmentActivity fragmentActivity, String str, int i, String str2, String str3);

    void loadH5RechargeWebView(FragmentActivity fragmentActivity, String str, int i, String str2, String str3);

    /**
     * loadPayWebPage, loadPaymentPage, loadRechargeCenter and loadRechargePage have no DefaultArgs
     * helper, so callers must supply every argument.
     */
    void loadPayWebPage(FragmentActivity fragmentActivity, String str, int i, int i2, int i3, String str2);

    void loadPaymentPage(FragmentActivity fragmentActivity, String str, int i, int i2, int i3, String str2);

    void loadRechargeAct(FragmentActivity fragmentActivity, String str, int i, int i2, int i3, String str2, String str3);

    void loadRechargeCenter(FragmentActivity fragmentActivity, String str, String str2, String str3, int i, int i2);

    void loadRechargePage(FragmentActivity fragmentActivity, String str, int i, int i2, int i3, String str2);

    void recordPayResult(int i, int i2, int i3);
}
