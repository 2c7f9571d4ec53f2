/*
 * Position popup that inflates LayoutRes.common_popup_permission, binds that implementation view
 * when created, and lets callers set its title and body text. setDialogText looks its views up in
 * the popup's content view, so it only has an effect once that view holds tvTitle and tvContent.
 */
package com.mm.lib.common.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.core.PositionPopupView;
import com.mm.lib.common.IdRes;
import com.mm.lib.common.LayoutRes;

public class CommonPermissionDialog extends PositionPopupView {
    public ViewDataBinding binding = null;

    public CommonPermissionDialog(Context context) {
        super(context);
    }



/**
     * 设置公共权限弹框文本
     **/
public void setDialogText(String title,String content){
     // Any exception here, such as a null TextView when an id is not found, is caught and only
     // logged under the tag 测试, so the caller gets no sign that the text stayed unchanged.
     try {
         TextView tvTitle = getPopupContentView().findViewById(IdRes.tvTitle);
         TextView tvContent = getPopupContentView().findViewById(IdRes.tvContent);
         tvTitle.setText(title);
         tvContent.setText(content);

     }catch (Exception e){
         Log.e("测试", e.toString());
     }

}


    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return LayoutRes.common_popup_permission;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // binding stays null until onCreate has run, so code reading it before then must expect
        // null.
        binding = DataBindingUtil.bind(getPopupImplView());
    }

    public interface CommonPermissionCallback {

    }

    public void setCommonPermissionDiaCallback(CommonPermissionCallback callback) {
    }
}
