/*
 * Shows one image of the pager: newInstance stores the URL in the arguments, and initData reads it
 * back and loads it into the photo view. Tapping the image finishes through the hosting activity's
 * view model.
 */
package com.mm.module.home.view;

import res.LayoutIds;

import databinding.FragmentImagePageBinding;
import image.ImageLoader;

import android.os.Bundle;

import com.mm.lib.common.PermissionRequestFragment;
import com.mm.lib.common.vm.BaseViewModel;

public class ImagePageFragment extends PermissionRequestFragment<BaseViewModel> {
    /**
     * Keeps its initial value when the fragment has no arguments.
     */
    public String imageUrl = "";

    //创建片段对象
    public static ImagePageFragment newInstance(String imageUrl, String desc) {
        ImagePageFragment f = new ImagePageFragment();
        //通过bundle对象向片段对象传递参数
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putString("desc", desc);
        // Arguments set this way are kept by the framework and are still there when the fragment
        // is re-created.
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_image_page;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initData() {
        FragmentImagePageBinding binding = (FragmentImagePageBinding)getBinding();
        //获取当前片段对象绑定的数据
        Bundle args = getArguments();
        if (args != null) {
            //获取到图片的url地址
            imageUrl = args.getString("imageUrl");
            // With no binding, the URL is still stored, but no image is loaded and no click
            // handler is set.
            if (binding != null) {
                ImageLoader.INSTANCE
                        .load(binding.photoView,imageUrl);
                binding.photoView.setOnClickListener(v-> {
                    getActivityViewModel().finish();
                });
            }
        }
    }

    @Override
    public void release() {

    }
}
