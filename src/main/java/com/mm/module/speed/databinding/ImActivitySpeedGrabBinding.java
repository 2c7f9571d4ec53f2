/*
 * The binding type of the speed-grab screen's layout im_activity_speed_grab: the video/voice tab
 * bar and the pull-to-refresh layout around the request list.
 */
package com.mm.module.speed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ImActivitySpeedGrabBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ImActivitySpeedGrabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator magicIndicator, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.refreshLayout = refreshLayout;
    }
}
