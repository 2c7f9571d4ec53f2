/*
 * Full-screen image pager: it reads routed extras, then builds one ImagePageFragment per
 * comma-separated URL in pics and shows them in a ViewPager2 with an "n/total" indicator.
 * Injection must run in initData2 before pics, mIndex and callUserInfo are read. The same
 * page-change callback is registered there and unregistered in releaseResources. The view model's
 * call starts in onResume and is cancelled in onPause, so it runs only while the screen is in
 * front.
 */
package com.mm.module.home.view;

import res.LayoutIds;

import adapter.ImagePagerAdapter;
import databinding.ActivityImagePageBinding;
import com.mm.lib.base.utils.RouterUtil;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.common.data.model.CallFemaleInfoBean;
import com.mm.lib.common.BaseActivity;
import com.mm.module.home.vm.SimulateCallViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_home/image/activity")
public class ImagePageActivity extends BaseActivity<SimulateCallViewModel> {

    @Autowired
    public String pics;
    @Autowired(name = "index")
    public int mIndex;
    @Autowired(name = "callUserInfo")
    public CallFemaleInfoBean callUserInfo;

    /**
     * Set only when pics is not null, so it stays 0 when no pictures were passed.
     */
    public int pageCount;
    public List fragments;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public ActivityImagePageBinding binding6;

    @Override
    public void initImmersionBar(@NonNull ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(false).statusBarView(getStatusViewId()).transparentNavigationBar().navigationBarDarkIcon(false).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_image_page;
    }

    @Override
    public Class<SimulateCallViewModel> getViewModelClass() {
        return SimulateCallViewModel.class;
    }

    @Override
    public void releaseResources() {
        if (fragments != null) {
            fragments.clear();
        }
        binding6.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = null;
    }

    @Override
    public void initData2(@Nullable Bundle savedInstanceState) {
        // Cast needed because the base class returns a generic binding.
        binding6 = (ActivityImagePageBinding) getDataBinding();
        // Fills pics, mIndex and callUserInfo from the intent; everything below depends on this
        // having run first.
        RouterUtil.getRouter().inject(this);
        if (callUserInfo != null ) {
            getVm().init(callUserInfo);
        }

        fragments = new ArrayList<>();
        // 将图片转换成数组
        if (pics != null) {
            // String.split drops trailing empty pieces: "a,b," gives two pages, while "a,b,c"
            // gives three.
            String[] picArr = pics.split(",");
            pageCount = picArr.length;
            for (int i = 0; i < picArr.length; i++) {
                ImagePageFragment test = ImagePageFragment.newInstance(picArr[i], "");
                fragments.add(test);
            }
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(this,fragments);
        binding6.viewPager.setAdapter(adapter);
        // 启用swipe滑动
        binding6.viewPager.setUserInputEnabled(true);

        // With mIndex 1 and three pictures this shows "2/3" before any page is selected.
        binding6.pageIndicator.setText(String.format("%s/%s", mIndex + 1, fragments.size()));
        // 设置选中页
        binding6.viewPager.setCurrentItem(mIndex, false);

        binding6.backButton.setOnClickListener(view -> {
            getVm().finish();
        });
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Uses pageCount, not fragments.size(); selecting position 0 of three pages shows
                // "1/3".
                binding6.pageIndicator.setText(String.format("%s/%s", position + 1, pageCount));
            }
        };
        // Registered after the first indicator text is set; releaseResources removes this same
        // instance, which is why it is kept in a field.
        binding6.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        binding6.photoView.setOnClickListener(view-> {
            getVm().finish();
        });
    }

    @Override
    public void onPause() {
        // Cancelled before the base pause so the call does not continue while the screen is
        // hidden.
        getVm().cancelCall();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started after the base resume, pairing with the cancel in onPause.
        getVm().startCall();
    }
}
