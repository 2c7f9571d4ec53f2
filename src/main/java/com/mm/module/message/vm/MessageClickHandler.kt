/*
 * Routes a tap on a system-message link to the screen that its extra entry names. Each instance is
 * bound to one MessageExtraBean and to the list view model. onClick switches on the bean's type
 * string and either launches a router path, sometimes with a userId, index or type extra, or
 * finishes the list screen. A type that matches no branch falls through the when and does nothing.
 */
package com.mm.module.message.vm

import android.view.View

import app.settings.H5Urls

import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RichTextUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.message.model.MessageExtraBean

class MessageClickHandler(
    private val bean: MessageExtraBean,
    private val viewModel: SystemMessageListVM
) : RichTextUtil.ClickListener {

    /**
     * The tapped view is not read: the outcome depends only on the bound bean.
     */
    override fun onClick(view: View) {
        // Matching uses exact strings. Several types share a destination and differ only in
        // extras: wealth_value and charm_value open the same level screen with index 0 and 1,
        // coin_bill and exchange_bill open the bill screen with type "1" and "3", user_main and
        // user act the same, and reply_message and accost_near both finish the list.
        when (bean.type) {
            "custom_say" /*定制问候语*/ -> RouterUtil.build("/module_user/setGreet/activity")
                .launch()

            "reply_message" /*回复消息*/ -> viewModel.finish()

            "accost_near" /*附近打招呼*/ -> viewModel.finish()

            "user_main" /*查看用户xxx主页*/ -> RouterUtil.build(
                "/module_user/userMain/activity"
            )
                .withString(
                    "userId", bean.user_id
                )
                .launch()

            "user" /* 查看用户xxx资料 */ -> RouterUtil.build(
                "/module_user/userMain/activity"
            )
                .withString(
                    "userId", bean.user_id
                )
                .launch()

            /*设置财富等级*/"wealth_value" -> RouterUtil.build(
                "/module_user/richCharmLevel/activity"
            )
                .withString("userId", bean.user_id)
                .withInt("index", 0)
                .launch()

            /*设置魅力等级*/"charm_value" -> RouterUtil.build(
                "/module_user/richCharmLevel/activity"
            )
                .withString("userId", bean.user_id)
                .withInt("index", 1)
                .launch()

            "earnings_value" /*收益等级*/ -> {
                // The flag is read at tap time with false as its default. If the stored value is
                // true, the tap is swallowed; otherwise the earnings screen opens.
                if (PreferenceUtil.getBoolean(
                        "app_is_examine_flg",
                        false
                    )
                ) {
                } else {
                    // This route is launched with no extras, unlike the level and bill routes,
                    // which carry the user id or a type.
                    RouterUtil.build("/module_user/earnings/activity")
                        .launch()
                }
            }

            "photo_album" /*相册中的图片*/ -> RouterUtil.build(
                "/module_user/personPhoto/activity"
            )
                .launch()

            "coin_bill" /*金币账户变动提醒*/ -> RouterUtil.build(
                "/module_user/bill/activity"
            )
                .withString(
                    "type", "1"
                )
                .launch()

            "exchange_bill" /*收益账户变动提醒*/ -> RouterUtil.build(
                "/module_user/bill/activity"
            )
                .withString(
                    "type", "3"
                )
                .launch()

            "user_member"  /*进入会员中心*/-> RouterUtil.build(
                "/vipCenter/activity"
            )
                .launch()

            "user_coin"  /*进入金币中心*/-> RouterUtil.build(
                "/module_user/coinRecharge/activity"
            )
                .launch()

            "real_certification"  /*实名认证页*/-> RouterUtil.build(
                "/module_user/authCenter/activity"
            )
                .launch()

            "customer"  /*客服*/-> {
                // The help-center URL is resolved on each tap and passed to the web screen under
                // WEB_ENTER_URL.
                RouterUtil.build("/module_user/webEvents/activity")
                    .withString("WEB_ENTER_URL", H5Urls.helpCenterUrl())
                    .launch()
            }

            "private"  /*隐私设置*/-> RouterUtil.build(
                "/module_user/privacySet/activity"
            )
                .launch()

            "go_withdrawal"  /*提现*/-> RouterUtil.build("/module_user/exchange/activity")
                .launch()

            "task"  /*任务中心*/-> RouterUtil.build("/module_user/taskCenter/activity")
                .launch()

            "reset_upload_photo"  /*重新上传关联相册*/-> RouterUtil.build(
                "/module_user/personPhoto/activity"
            )
                .launch()

            "perfect_information"  /*去完善资料页*/-> RouterUtil.build(
                "/module_user/editData/activity"
            )
                .launch()

            "reset_upload_avatar"  /*重新上传头像页*/-> RouterUtil.build(
                "/module_user/editData/activity"
            )
                .launch()

            "reset_record_voice"  /*重新录制语音页*/-> RouterUtil.build(
                "/module_user/recordVoice/activity"
            )
                .launch()
        }
    }

}
