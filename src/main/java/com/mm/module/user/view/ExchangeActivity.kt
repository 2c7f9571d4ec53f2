/*
 * Shows the exchange form for one chosen combo. The router fills withDrawInfo and exchange, and
 * initData2 passes both to ExchangeViewModel. Each confirmEvent opens WithDrawDialog with the
 * combo id, dot and get value, the current name and account, and the view model's withdrawal info.
 * The name field is cleaned by ExchangeInputWatcher, while an InputFilter strips CJK ideographs
 * and whitespace from the account field.
 */
package com.mm.module.user.view

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.dialog.WithDrawDialog
import com.mm.module.user.model.ExchangeComboBean
import com.mm.module.user.model.WithDrawInfoBean
import com.mm.module.user.vm.ExchangeViewModel
import app.user.databinding.ActivityExchangeBinding2 as ActivityExchangeBinding

@Route(path = "/module_user/exchange/activity")
class ExchangeActivity : BaseActivity<ExchangeViewModel>() {
    /**
     * These defaults stand until router injection overwrites them from the intent extras.
     */
    @JvmField
    @Autowired
    var withDrawInfo = WithDrawInfoBean()
    @JvmField
    @Autowired
    var exchange = ExchangeComboBean.ComboBean()
    override fun getViewModelClass(): Class<*>  =  ExchangeViewModel::class.java



    override fun releaseResources() {

    }

    override fun initData2(savedInstanceState: Bundle?) {
        getVm().initData(exchange,withDrawInfo)
        getVm().confirmEvent.observe(
            this, {
                // Name and account are read when confirm fires, so the dialog gets the latest
                // typed values.
                WithDrawDialog(this,exchange.exchange_combo_id,getVm().name.getValue(),getVm().account.getValue(),
                    exchange.exchange_combo_dot, exchange.exchange_combo_get_value,getVm().withDrawInfo)
                    .show(supportFragmentManager,"WithDialog")
            }
        )
        val binding =  getBinding() as ActivityExchangeBinding

        binding.etName.addTextChangedListener(ExchangeInputWatcher(binding))
        binding.etAccount.filters = arrayOf(InputFilter { p0, p1, p2, p3, p4, p5 ->
            removeChineseChars(p0,p1,p2,p3,p4,p5)
        })

    }

    override fun getLayoutId() = UserLayoutIds.activity_exchange

    companion object{
        /**
         * InputFilter contract: null keeps the inserted text unchanged, and a returned string
         * replaces source[start, end). Characters from 0x4E00 up to 0x9FA5, and any whitespace,
         * are dropped. For example, typing "a 中b" returns "ab", typing "ab" returns null, and
         * typing "中" returns an empty string, which blocks the insertion.
         */
        private fun removeChineseChars(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 如果是删除操作，直接返回原始字符串
            if (source == null || source.isEmpty()) {
                return null
            }

            // 遍历输入的字符串，判断是否有中文字符
            val filteredString = StringBuilder()
            var containsChinese = false
            var i = start
            while (i < end) {
                val c = source[i]
                if (c.code >= 0x4E00 && c.code < 0x9FA6 || c.isWhitespace()) { // 判断是否为中文字符或空白字符
                    containsChinese = true
                } else {
                    filteredString.append(c)
                }
                i++
            }

            // 如果没有中文字符，返回原始字符串，否则返回过滤后的字符串
            return if (!containsChinese) {
                null
            } else filteredString.toString()

        }
    }

}
