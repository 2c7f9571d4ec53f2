/*
 * The post editor (/module_dynamic/publish/moving/activity; "movingBean" is the post to edit, none
 * for a new one): the text with its count, the picked pictures or video with the add button, and
 * the publish button. PublishMovingVm does the work; the back key and the title bar's back button
 * both ask it whether to keep a draft.
 */
package com.mm.module.moving.view

import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.launchInLifecycle
import com.mm.lib.common.BR
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.CommonUtils
import com.mm.module.moving.R
import com.mm.module.moving.model.MovingBean
import com.mm.module.moving.vm.PublishMovingVm
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters

@Route(path = "/module_dynamic/publish/moving/activity")
class PublishMovingActivity : BaseActivity<PublishMovingVm>() {

    /**
     * null for a new post. The injector parses it from the JSON extra when one is given.
     */
    @Autowired(name = "movingBean")
    @JvmField
    var movingBean: MovingBean? = null

    override fun getLayoutId() = R.layout.moving_activity_publish

    override fun getViewModelClass() = PublishMovingVm::class.java

    override fun initData(savedInstanceState: Bundle?) {
        val vm = vm
        // Only a given post is handed on, so for a new post the view model keeps whatever
        // movingBean it already holds.
        movingBean?.let { vm.movingBean = it }
        DataBindingUtil.bind<ViewDataBinding>(view(R.id.moving_title))?.let {
            it.lifecycleOwner = this
            it.setVariable(BR.titleVm, vm.titleViewModel)
        }
        val content = view<EditText>(R.id.moving_content)
        // Text equal to the field's is skipped, so the user's own edits coming back through
        // content are not set again. setText would reset the field and fire afterTextChanged once
        // more.
        vm.content.observe(this) { if (it != content.text.toString()) content.setText(it) }
        content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every change, including one made by setText above, sends the full text to
            // textChangedCommand.
            override fun afterTextChanged(s: Editable?) = vm.textChangedCommand.execute(s.toString())
        })
        val count = view<TextView>(R.id.moving_count)
        vm.wordCountText.observe(this) { count.text = it }
        BindingRecyclerViewAdapters.setAdapter(view(R.id.moving_media), vm.itemBinding, vm.items, null, null, null, null)
        val submit = view<TextView>(R.id.moving_submit)
        // The submit button's background, text colour and enabled state each follow their own
        // LiveData from the view model.
        vm.submitBackground.observe(this) { submit.background = it }
        vm.submitTextColor.observe(this) { submit.setTextColor(it) }
        vm.submitEnabled.observe(this) { submit.isEnabled = it }
        submit.setOnClickListener { vm.onSubmitClick() }
        launchInLifecycle {
            // Each value pickCountFlow emits opens the media picker with that value as its limit,
            // and the picked result goes to addMedia.
            vm.pickCountFlow.collect { max -> CommonUtils.selectMedia(max) { vm.addMedia(it) } }
        }
    }

    /**
     * The view model decides what back does, and its return value is what handleBack returns.
     */
    override fun handleBack() = vm.onBackPressed()

    /**
     * Throws when the id is not in the content view.
     */
    private fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(this, id)
}
