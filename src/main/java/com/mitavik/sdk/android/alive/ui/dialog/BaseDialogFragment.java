/*
 * Base for the SDK's full-screen dialogs. Subclasses supply a layout id and a back-press handler,
 * and this class inflates that layout, applies a no-title full-screen style, stretches the window
 * to match its parent over a dimmed background, and blocks dismissal by touching outside. When
 * registered as the dialog's key listener, onKey runs the subclass handler and then dismisses, but
 * only while the dialog is cancelable. show adds the fragment through its own transaction and
 * swallows any exception, so a failed show leaves no dialog and no error for the caller.
 */
package com.mitavik.sdk.android.alive.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import res.StyleIds;

/**
 * @Description : dialog基础类
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Subclasses may override this to change the background dimming; 0.5 half-dims the content
     * behind the dialog.
     */
    public Float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() can be null when the fragment shows no dialog, so both the dialog and its
        // window are null-checked before any setting is applied.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(getDimAmount());
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelable defaults to true here, which onKey requires before it handles the back key.
        setCancelable(true);
        int style = DialogFragment.STYLE_NO_TITLE;
        setStyle(style, StyleIds.jm_alive_ui_dialog_fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    public abstract int getLayoutId();

    public abstract void onBackPressed();

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, tag);
            // Any exception from beginning the transaction, adding the fragment or the commit() call
            // is printed and swallowed.
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try {
            super.onDismiss(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only while cancelable: the subclass's onBackPressed
        // runs first, then the dialog is dismissed, and returning true stops further handling; any
        // other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable()) {
            onBackPressed();
            dismiss();
            return true;
        } else {
            return false;
        }
    }
}
