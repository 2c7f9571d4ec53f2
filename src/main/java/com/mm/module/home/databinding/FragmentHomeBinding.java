/*
 * The binding of layout fragment_home (data binding's generated form, the base of
 * databinding.FragmentHomeBinding that the home mapper builds): the home screen's status bar
 * space, tab indicator, banner and page pager.
 */
package com.mm.module.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("rawtypes")
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final View topBar;
    @NonNull
    public final ViewPager2 viewPager;

    protected FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
            Banner banner, MagicIndicator indicator, View topBar, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }
}
