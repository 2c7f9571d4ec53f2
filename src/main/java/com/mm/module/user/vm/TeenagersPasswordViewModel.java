/*
 * Drives the teen-mode screens, which have a verification-code step and a four-digit password step
 * and are used to turn teen mode on or off. init sets the tip text from the closing and
 * confirmingOpen flags. It then wires observers that split passwordInput into four digit fields
 * and enable the next button once the code has four characters. nextCommand walks a
 * set-then-confirm password flow that is keyed on the button label. Each of the three UserInfoApi
 * calls records its result under the "teenagers_open" preference and finishes the screen.
 * requestCode starts a 60-second resend countdown, and unUnit stops it.
 */
package com.mm.module.user.vm;

import io.reactivex.rxjava3.disposables.Disposable;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.api.UserInfoApi;

import com.mm.common.data.model.LoginBean;
import com.mm.lib.base.component.command.BindingAction;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.base.utils.PreferenceUtil;
import com.mm.lib.base.utils.LTLogUtil;
import com.mm.lib.common.ActivityHolder;
import com.mm.lib.common.BaseActivity;
import com.mm.lib.common.ColorRes;
import com.mm.lib.common.vm.BaseViewModel;
import com.mm.module.user.model.TeenagersStatusBean;
import com.mm.module.user.view.TeenagersActivity;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

import toast.ToastUtil;

import java.util.concurrent.TimeUnit;

public class TeenagersPasswordViewModel extends BaseViewModel {
    /**
     * firstPassword holds the first entry in set-then-confirm mode. newPassword holds the value
     * openTeenagers actually sends, so it must be filled before that call.
     */
    public String firstPassword;
    public String newPassword;

    public MutableLiveData<String> tipText = new MutableLiveData<>();
    public MutableLiveData<String> phoneText = new MutableLiveData<>();
    public MutableLiveData<String> passwordInput = new MutableLiveData<>("");
    public MutableLiveData<String> firstDigit = new MutableLiveData<>("");
    public MutableLiveData<String> secondDigit = new MutableLiveData<>("");
    public MutableLiveData<String> thirdDigit = new MutableLiveData<>("");
    public MutableLiveData<String> fourthDigit = new MutableLiveData<>("");
    public MutableLiveData<String> codeInput = new MutableLiveData<>("");
    public MutableLiveData<String> getCodeText = new MutableLiveData<>("获取验证码");
    public MutableLiveData<Boolean> getCodeEnabled = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> nextEnabled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> inputComplete = new MutableLiveData<>(false);
    public MutableLiveData<String> nextButtonText = new MutableLiveData<>("下一步");
    public MutableLiveData<Integer> codeStepVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> passwordStepVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> confirmVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> extraVisibility = new MutableLiveData<>(View.GONE);
    /**
     * These mode flags are read by init, nextCommand and the passwordInput observer but never set
     * in this class, so they must be set before init runs. In the submit paths, closing only takes
     * effect when confirmingOpen is also true.
     */
    public boolean confirmingOpen;
    public boolean closing;

    /**
     * These relays carry no payload. codeStepRelay fires from init and sendCodeCommand, and
     * passwordStepRelay fires from switchCommand.
     */
    public LiveCommand codeStepRelay = new LiveCommand();
    public LiveCommand passwordStepRelay = new LiveCommand();
    public BindingCommand sendCodeCommand;
    public BindingCommand requestCodeCommand;
    public BindingCommand closeCommand;
    public BindingCommand nextCommand;
    public BindingCommand switchCommand;

    /**
     * Seconds left in the resend countdown. It goes back to 60 only when it reaches 0.
     */
    public int countdownSeconds = 60;

    public TeenagersPasswordViewModel() {
        sendCodeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                codeStepRelay.execute();
            }
        });
        requestCodeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                requestCode();
            }
        });
        closeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                closeTeenagers();
            }
        });

        // The button's current label doubles as step state. In set-then-confirm mode, the first
        // tap on "下一步" saves firstPassword and relabels the button to "确定". The second tap
        // compares the two entries: for example, 1234 then 1243 shows a mismatch toast and clears
        // only the confirmation. When confirmingOpen is set, the single entry is used as both
        // passwords.
        nextCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                if (nextButtonText.getValue().equals("下一步")) {
                    firstPassword = passwordInput.getValue();
                    tipText.setValue("确认密码");
                    nextButtonText.setValue("确定");
                    // Clearing the input triggers the observer's empty branch, which blanks the
                    // four digit fields before the confirmation is typed.
                    passwordInput.setValue("");
                } else if (nextButtonText.getValue().equals("确定")) {
                    if (confirmingOpen) {
                        firstPassword = passwordInput.getValue();
                        newPassword = passwordInput.getValue();
                        if (closing) {
                            closeWithPassword(passwordInput.getValue());
                        } else {
                            openTeenagers();
                        }

                    } else {
                        newPassword = passwordInput.getValue();
                        if (firstPassword.equals(newPassword)) {
                            openTeenagers();
                        } else {
                            ToastUtil.show("输入的密码不一致，请重新输入");
                            newPassword = "";
                            passwordInput.setValue("");
                        }
                    }

                }
            }
        });


        // Switches the visible step from code to password. Only the visibility values and the
        // relay change, so the entered code stays as it is.
        switchCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                passwordStepVisibility.setValue(View.VISIBLE);
                codeStepVisibility.setValue(View.GONE);
                passwordStepRelay.execute();
            }
        });
    }

	/**
	 * Countdown handle, kept so a new countdown or unUnit can call EGcAb on it. It stays null
	 * until requestCode first succeeds.
	 */
	public Disposable countDownDisposable;

    private void startCountDown() {
        // Any existing handle gets EGcAb before the field is overwritten, because this field is
        // the only reference the class keeps to it.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        countDownDisposable = null;
        countDownDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Each tick lowers the count and keeps the button disabled. Starting from
                        // 60, the first tick shows 59S后重新获取, and after 60 ticks the count resets
                        // to 60 and the label and enabled state return. countdownSeconds is not
                        // reset when a countdown starts, so a restart continues from the current
                        // value.
                        countdownSeconds--;
                        getCodeText.setValue(String.format("%sS后重新获取", countdownSeconds));
                        getCodeEnabled.setValue(false);
                        if (countdownSeconds == 0) {
                            countdownSeconds = 60;
                            getCodeText.setValue("获取验证码");
                            getCodeEnabled.setValue(true);
                            countDownDisposable.dispose();
                        }
                    }
                });
    }


    /**
     * The countdown starts only in the success callback. A failed request leaves the get-code
     * button enabled and shows the error message as a toast.
     */
    public void requestCode() {
        UserInfoApi.requestTeenagersCode().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                LTLogUtil.userI("getTeenagersCode Success");
                startCountDown();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastUtil.show(throwable.getMessage());
                LTLogUtil.userE("getTeenagersCode ERROR" + throwable.getMessage());
            }
        });
    }


    /**
     * Sends the verification code from codeInput. On success it stores teenagers_open as false and
     * finishes this screen. On failure it clears passwordInput and shows the error.
     */
    public void closeTeenagers() {
        UserInfoApi.requestCloseTeenagers(codeInput.getValue()).subscribe(new Consumer<TeenagersStatusBean>() {
            @Override
            public void accept(TeenagersStatusBean statusBean) {
                LTLogUtil.userI("teenagersCodeClose SUCCESS");
                PreferenceUtil.putBoolean("teenagers_open", false);
                ToastUtil.show("青少年模式已关闭");
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                passwordInput.setValue("");
                LTLogUtil.userI("teenagersCodeClose ERROR" + throwable.getMessage());
                ToastUtil.show(throwable.getMessage());
            }
        });
    }

    /**
     * Turns teen mode off by password. On success it also looks up an open TeenagersActivity by
     * class name in ActivityHolder and removes it before finishing this screen.
     */
    public void closeWithPassword(String password) {
        UserInfoApi.requestClosePassword(password).subscribe(new Consumer<TeenagersStatusBean>() {
            @Override
            public void accept(TeenagersStatusBean statusBean) {
                LTLogUtil.userI("teenagersPwdClose SUCCESS");
                PreferenceUtil.putBoolean("teenagers_open", false);
                ToastUtil.show("已关闭青少年模式");
                BaseActivity activity = ActivityHolder.findByName(TeenagersActivity.class.getName());
                if (activity != null) {
                    ActivityHolder.finishAndRemove(activity);
                }
                finish();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                passwordInput.setValue("");
                LTLogUtil.userI("teenagersPwdClose ERROR" + throwable.getMessage());
                ToastUtil.show(throwable.getMessage());
            }
        });
    }


    /**
     * Sends newPassword rather than passwordInput, so callers must set newPassword first. On
     * success it stores teenagers_open as true.
     */
    public void openTeenagers() {
        UserInfoApi.requestOpenTeenagers(newPassword).subscribe(new Consumer<TeenagersStatusBean>() {
            @Override
            public void accept(TeenagersStatusBean statusBean) {
                LTLogUtil.userI("teenagersOpen SUCCESS");
                PreferenceUtil.putBoolean("teenagers_open", true);
                ToastUtil.show("已开启青少年模式");
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                passwordInput.setValue("");
                LTLogUtil.userE("teenagersOpen ERROR" + throwable.getMessage());
                ToastUtil.show(throwable.getMessage());
            }
        });
    }


    @Override
    public void init() {
        super.init();

        getTitleBar().setBackground(getDrawable(ColorRes.transparent));
        // The phone number is read once from the current login value, so later changes to the
        // login data do not reach phoneText.
        phoneText.setValue(((LoginBean) getAppVM().getLoginLiveData().getValue()).getUser_phone());

        passwordInput.observe(this.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String passwordText) {
                if (!TextUtils.isEmpty(passwordText)) {
                    // Fills one digit field per character and blanks the rest; for example, "12"
                    // gives 1, 2, "", "". Text longer than four characters matches no branch, so
                    // the digit fields keep their old values while inputComplete turns false.
                    if (passwordText.length() == 1) {
                        firstDigit.setValue(passwordText);
                        secondDigit.setValue("");
                        thirdDigit.setValue("");
                        fourthDigit.setValue("");
                    } else if (passwordText.length() == 2) {
                        firstDigit.setValue(passwordText.substring(0, 1));
                        secondDigit.setValue(passwordText.substring(1, 2));
                        thirdDigit.setValue("");
                        fourthDigit.setValue("");
                    } else if (passwordText.length() == 3) {
                        firstDigit.setValue(passwordText.substring(0, 1));
                        secondDigit.setValue(passwordText.substring(1, 2));
                        thirdDigit.setValue(passwordText.substring(2, 3));
                        fourthDigit.setValue("");
                    } else if (passwordText.length() == 4) {
                        firstDigit.setValue(passwordText.substring(0, 1));
                        secondDigit.setValue(passwordText.substring(1, 2));
                        thirdDigit.setValue(passwordText.substring(2, 3));
                        fourthDigit.setValue(passwordText.substring(3, 4));
                    }

                    inputComplete.setValue(passwordText.length() == 4);
                    // In single-entry mode the fourth digit submits immediately, with no button
                    // tap. Every failure path clears passwordInput, so a wrong entry comes back
                    // into this observer through the empty branch, which resets the digits.
                    if (confirmingOpen && inputComplete.getValue()) {
                        if (closing) {
                            closeWithPassword(passwordInput.getValue());
                        } else {
                            firstPassword = passwordText;
                            newPassword = passwordText;
                            openTeenagers();
                        }
                    }
                } else {
                    firstDigit.setValue("");
                    secondDigit.setValue("");
                    thirdDigit.setValue("");
                    fourthDigit.setValue("");
                    inputComplete.setValue(false);
                }
            }
        });

        codeInput.observe(this.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String codeText) {
                if (!TextUtils.isEmpty(codeText)) {
                    // The next button is enabled only for exactly four characters. Empty, shorter
                    // or longer codes all disable it.
                    if (codeText.length() == 4) {
                        nextEnabled.setValue(true);
                    } else {
                        nextEnabled.setValue(false);
                    }
                } else {
                    nextEnabled.setValue(false);
                }

            }
        });

        codeStepVisibility.setValue(View.VISIBLE);
        passwordStepVisibility.setValue(View.GONE);
        codeStepRelay.execute();
        if (closing) {
            tipText.setValue("请输入密码确认关闭青少年模式");
            confirmVisibility.setValue(View.VISIBLE);
        } else {
            // In the plain open flow the confirm block stays hidden and the extra block is shown
            // instead. Both confirming variants show the confirm block.
            if (!confirmingOpen) {
                tipText.setValue("设置独立密码开启青少年");
                confirmVisibility.setValue(View.GONE);
                extraVisibility.setValue(View.VISIBLE);
            } else {
                tipText.setValue("请输入密码确认开启青少年模式");
                confirmVisibility.setValue(View.VISIBLE);
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void unUnit() {
        super.unUnit();
        // Calls EGcAb on the countdown handle during teardown. A null handle means no countdown
        // was ever started on this screen.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }
}
