/*
 * Fills the profile info section. In init it observes the parent UserProfileViewModel's userMain
 * and turns each update into levels, age, sex icon, a height/weight string and visibility flags
 * for optional rows. If no parent or lifecycle owner is found, nothing is observed and every row
 * keeps its initial empty or GONE value. The commands open the auth center (owner only), the rich
 * or charm level screen, or an explanatory dialog.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.vm.BaseViewModel as BaseViewModel2
import res.DrawableRes

/**
 * Description: 用户信息 VM
 */
class UserInfoViewModel : BaseViewModel2() {

    // LiveData for dynamic updates
    val genderAgeText = MutableLiveData<String>()
    var richLevel = MutableLiveData("")
    var charmLevel = MutableLiveData("")
    val age = MutableLiveData<String>()
    val sexIcon = MutableLiveData<Drawable?>()
    val heightWeight = MutableLiveData<String>()
    /**
     * The visibility fields start at View.GONE, so these rows stay hidden until the first profile
     * update arrives.
     */
    var heightWeightVisibility = MutableLiveData(View.GONE)
    var extraInfoVisibility = MutableLiveData(View.GONE)
    var ipVisibility = MutableLiveData(View.GONE)
    var cityVisibility = MutableLiveData(View.GONE)

    // Command Bindings
    val authCommand = BindingCommand {
        openAuthCenter()
    }

    val richLevelCommand = BindingCommand{
        openRichLevel()
    }

    val charmLevelCommand = BindingCommand{
        openCharmLevel()
    }

    val personalInfoCommand = BindingCommand {
        showPersonalInfo()
    }

    override fun init() {
        super.init()

        // 个人信息更新
        parentViewModel<UserProfileViewModel>()?.lifecycleOwner?.let { owner ->
            parentViewModel<UserProfileViewModel>()?.userMain?.observe(owner) { bean ->
                richLevel.value = bean.user_rich_level
                charmLevel.value = bean.user_charm_level
                age.value = UserUtil.getAge(bean.user_birth).toString()
                sexIcon.value =
                    getDrawable(if (bean.userSex() == 1) DrawableRes.ic_user_sex_male else DrawableRes.ic_user_sex_female)
                // Sex 1 is treated as male, and any other value shows the female label and icon.
                genderAgeText.value = if (bean.userSex() == 1) {
                    "男 ${UserUtil.getAge(bean.user_birth)}岁"
                } else {
                    "女 ${UserUtil.getAge(bean.user_birth)}岁"
                }

                // Height and weight are joined with a dot only when both are present. For example,
                // "170" and "60" give "170.60", while an empty height with "60" gives just "60".
                val heightWeightStr = StringBuilder()
                heightWeightStr.append(bean.user_height)
                if (heightWeightStr.isNotEmpty() && !TextUtils.isEmpty(bean.user_weight)) heightWeightStr.append(".")
                heightWeight.value = heightWeightStr.append(bean.user_weight).toString()
                // Hidden when both parts were empty and the joined string is therefore empty.
                heightWeightVisibility.value =
                    if (TextUtils.isEmpty(heightWeight.value)) View.GONE else View.VISIBLE

                // The extra row shows if any one of education, profession or income is non-empty.
                extraInfoVisibility.value =
                    if (bean.user_education.isNotEmpty() || bean.user_profession.isNotEmpty() || bean.user_income.isNotEmpty()) View.VISIBLE else View.GONE
                ipVisibility.value =
                    if (!bean.user_ip_address.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The city row shows only when user_city is non-null and non-empty.
                cityVisibility.value = if (bean.userSex() == 1) {
                    if (!bean.user_city.isNullOrEmpty()) View.VISIBLE else View.GONE
                } else {
                    if (!bean.user_city.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * The handlers are extensions on UserInfoViewModel, so the command lambdas call them with the
     * instance as receiver and can reach parentViewModel.
     */
    companion object {

        /**
         * 实名认证中心
         */
        private fun UserInfoViewModel.openAuthCenter() {
            ///判断是否本人进行的操作
            if (parentViewModel<UserProfileViewModel>()?.isSelf != true) return
            // Reached only when the parent reports isSelf as true, and a missing parent counts as
            // not self.
            RouterUtil.build("/module_user/authCenter/activity").launch()
        }

        private fun UserInfoViewModel.openRichLevel(){
            // Both level screens use one route and differ only in index, which is 0 here and 1 in
            // openCharmLevel. The parent's userId is passed along and is null when there is no
            // parent.
            RouterUtil.build("/module_user/richCharmLevel/activity").withString("userId",
                parentViewModel<UserProfileViewModel>()?.userId
            ).withInt("index", 0).launch()
        }

        private fun UserInfoViewModel.openCharmLevel(){
            RouterUtil.build("/module_user/richCharmLevel/activity").withString("userId",
                parentViewModel<UserProfileViewModel>()?.userId).withInt("index", 1).launch()
        }

        /**
         * Uses no instance state, and if no activity is on top, no dialog is shown.
         */
        private fun showPersonalInfo() {
            ActivityHolder.getTopActivity()?.let { activity ->
                val msg = StringBuilder()
                    .append("用户号：根据平台规则注册自动生成且唯一,不支持修改")
                    .append("\n\n")
                    .append("性别：根据注册时的选择显示,不支持改")
                    .append("\n\n")
                    .append("星座：根据生日生成,也可由用户自己填写")
                    .append("\n\n")
                    .append("所在地：根据登录时的IP实时展示,不支持修改")
                    .append("\n\n")
                    .append("身高/家乡/体重/职业/学历/年收入：以上展示的信息由用户自己填写,不进行任何强制,只是为了丰富用户信息,平台无法核实,请用户自我按真实情况选择.")
                    .toString()
                // The text is left-aligned, and the single button only dismisses the dialog.
                DialogUtil.stringScrollContainsTitleSingleBtn(activity, "个人信息说明", msg, "我知道了", Gravity.LEFT) {
                    onBtnClick {
                        it.dismiss()
                    }
                }.show()
            }

        }


    }

}
