/*
 * The gift panel of the app, loaded through the router like the other providers: shows the gift
 * dialog for a user (whether figure gifts are open, the intimacy with them).
 */
package com.mm.common.data.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mm.common.data.model.UserInfo;

public interface IGiftProvider extends IProvider {
    void showGiftDialog(UserInfo toUser, boolean openFigureGift, int intimacy);

    /** The panel under the name the call screens open it by. */
    default void showGiftPanel(UserInfo toUser, boolean openFigureGift, int intimacy) {
        showGiftDialog(toUser, openFigureGift, intimacy);
    }
}
