/*
 * The title bar of a page (layout view_common_title): the title, a right text or icon, the bar's
 * background, and the commands of the back button and the right text. Every BaseViewModel owns one
 * (titleViewModel); the back button runs the owner's onBackPressed, the right side its
 * onRightTextClick.
 */
package com.mm.lib.common.vm;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mm.lib.base.component.command.BindingAction;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;

public class TitleViewModel {
    private final LiveCommand<String> title = new LiveCommand<>("");
    private final LiveCommand<String> rightText = new LiveCommand<>("");
    private final LiveCommand<Integer> rightTextVisibility = new LiveCommand<>(View.GONE);
    private final LiveCommand<Drawable> rightIcon = new LiveCommand<>();
    private final LiveCommand<Integer> rightIconVisibility = new LiveCommand<>(View.GONE);
    private final LiveCommand<Drawable> background = new LiveCommand<>();
    private final BindingCommand<Object> backCommand;
    private final BindingCommand<Object> rightCommand;

    public TitleViewModel(BaseViewModel owner) {
        backCommand = new BindingCommand<>((BindingAction) owner::onBackPressed);
        rightCommand = new BindingCommand<>((BindingAction) owner::onRightTextClick);
    }

    public LiveCommand<String> getTitle() {
        return title;
    }

    public LiveCommand<String> getRightText() {
        return rightText;
    }

    public LiveCommand<Integer> getRightTextVisibility() {
        return rightTextVisibility;
    }

    public LiveCommand<Drawable> getRightIcon() {
        return rightIcon;
    }

    public LiveCommand<Integer> getRightIconVisibility() {
        return rightIconVisibility;
    }

    public LiveCommand<Drawable> getBackground() {
        return background;
    }

    public void setBackground(Drawable drawable) {
        background.set(drawable);
    }

    public BindingCommand<Object> getBackCommand() {
        return backCommand;
    }

    public BindingCommand<Object> getRightCommand() {
        return rightCommand;
    }
}
