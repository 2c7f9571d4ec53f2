/*
 * Lets the user keep up to ten custom greetings of three kinds (text, voice and picture), all
 * shown in one ObservableList, items, that the RecyclerView binds through itemBinding. selectType
 * resets the list, the layout manager and the prompt texts, then loadItems fetches that kind with
 * getGreetList. emptyVisibility is recomputed after every change to items. addCommand adds by
 * kind: text opens a dialog, voice starts a recorder screen that reports back through
 * onVoiceUploaded, and picture emits on sharedFlow so the view can pick images and call
 * uploadPictures. Only the latest list request is kept in disposable, so a newer load cancels the
 * older one.
 */
package com.mm.module.user.vm

import android.os.Looper
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiService
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.MediaPlayerUtils
import com.mm.lib.base.utils.mainHandler
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.R as CommonR
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.prepare
import com.mm.lib.common.utils.thread2Main
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.ItemViewModel
import com.mm.lib.common.BR
import com.mm.module.user.R
import com.mm.module.user.dialog.SetGreetTextDialog
import io.reactivex.rxjava3.disposables.Disposable as PayRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Observable
import com.alibaba.android.arouter.launcher.ARouter as ARouterHolder
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

class GreetViewModel: BaseViewModel() {

    /**
     * Greet kinds. Each value picks the request type string, the row layout and the row view model
     * class used for that kind.
     */
    companion object {
        private const val TEXT_GREET = 1
        private const val VOICE_GREET = 2
        private const val PIC_GREET = 3
    }

    /**
     * Holds only the subscription of the current list request. Add and delete requests are never
     * stored here, so they are not cancelled by loadItems.
     */
    var disposable : PayRouter? = null

    /**
     * Loads the text list on creation, which matches the initial value of typeSelected.
     */
    init {
        loadItems(TEXT_GREET)
    }

    val typeSelected = LiveCommand(TEXT_GREET)
    val titleText = LiveCommand<String>("创建我的文字招呼，提升回复率！")

    /**
     * Both layout managers are built from the activity that is current at construction, and the
     * non-null assertion throws if there is none. The linear manager serves text and voice, and
     * the three-column grid serves pictures.
     */
    val linearLayoutManager = LinearLayoutManager(ActivityHolder.getCurrentActivity()!!)
    private val gridLayoutManager = GridLayoutManager(ActivityHolder.getCurrentActivity()!!, 3)
    val layoutManagerCommand = LiveCommand(linearLayoutManager)

    /**
     * Chooses the row layout from ItemViewModel.itemType. A type outside the three constants
     * leaves the binding unset.
     */
    val itemBinding = ItemBinding.of<ItemViewModel<*>> { itemBinding, i, item ->
        when (item?.itemType) {
            TEXT_GREET -> itemBinding.set(BR.item, R.layout.user_item_set_greet_text)
            VOICE_GREET -> itemBinding.set(BR.item, R.layout.user_item_set_greet_voice)
            PIC_GREET -> itemBinding.set(BR.item, R.layout.user_item_set_greet_pic)
        }
    }
    var items: ObservableList<ItemViewModel<*>> = ObservableArrayList()

    var emptyText = MutableLiveData<String>("暂无设置文字招呼")
    var emptyVisibility = MutableLiveData<Int>(View.GONE)

    /**
     * Choosing the kind already on screen returns at once, with no reload and no player stop.
     * Otherwise the list is emptied before the new request, so rows of the old kind never show
     * under the new layout manager, and any voice playback is stopped.
     */
    fun selectType(type: Int) {
        if (typeSelected.value != null && typeSelected.value == type) return
        typeSelected.setValue(type)
        items.clear()
        MediaPlayerUtils.getInstance().stopPlayer()
        when (type) {
            TEXT_GREET -> {
                layoutManagerCommand.setValue(linearLayoutManager)
                titleText.setValue("创建我的文字招呼，提升回复率！")
                emptyText.setValue("暂未设置文字招呼")
            }

            VOICE_GREET -> {
                layoutManagerCommand.setValue(linearLayoutManager)
                titleText.setValue("创建我的语音招呼，提升回复率！")
                emptyText.setValue("暂未设置语音招呼")
            }

            PIC_GREET -> {
                layoutManagerCommand.setValue(gridLayoutManager)
                titleText.setValue("创建我的图片招呼，提升回复率！")
                emptyText.setValue("暂未设置图片招呼")
            }
        }
        loadItems(type)
    }

    /**
     * Disposes the previous list request first, so a slow response for an earlier kind cannot
     * write into items after a switch. Text and picture rows are added in the success callback,
     * while voice rows are added during mapping.
     */
    fun loadItems(type: Int) {
        disposable?.dispose()
        disposable = null
        when (type) {
            TEXT_GREET -> {
                // Turns each server model into an ItemSetGreetTextVm and collects them into a
                // single list emission.
                val a_ = ApiService.resourceUtil.getGreetList(
                    "message"
                ).thread2Main().flatMap { list ->
                    Observable.fromIterable(list)
                        .map { model ->
                            GreetOptionViewModel(
                                this,
                                model.user_custom_say_id,
                                model.user_custom_say_content,
                                model.user_custom_say_status
                            )
                        }
                        .toList().toObservable()
                }

                disposable = a_
                    .prepare()
                    .subscribe({
                        LTLogUtil.userI("SetGreet List -->SUCCESS")
                        // Clears again before adding, because the list may have changed between
                        // the request and this response.
                        items.clear()
                        items.addAll(it)
                        emptyVisibility.setValue(if (items.size > 0) View.GONE else View.VISIBLE)
                    }, {
                        LTLogUtil.userE("SetGreet List -->ERROR" + it.message)
                        it.printStackTrace()
                    })
            }

            // Voice rows are added to items inside map, so each row's index is items.size + 1 when
            // its model is mapped. For example, with three models the rows get 1, 2 and 3. The
            // list emitted afterwards is not used by the success callback.
            VOICE_GREET -> {
                val a_ = ApiService.resourceUtil.getGreetList(
                    "voice"
                ).thread2Main().flatMap { list ->
                    items.clear()
                    Observable.fromIterable(list)
                        .map { model ->
                            items.add(
                                VoiceGreetViewModel(
                                    this,
                                    model.user_custom_say_id,
                                    items.size + 1,
                                    model.user_custom_say_content,
                                    model.user_custom_say_content,
                                    model.user_custom_say_voice_duration,
                                    model.user_custom_say_status
                                )
                            )
                        }
                        .toList().toObservable()
                }

                disposable = a_
                    .prepare()
                    .subscribe({
                        LTLogUtil.userI("SetGreet List -->SUCCESS")
                        // Only the empty state is set here, because the rows were already added
                        // during mapping.
                        emptyVisibility.setValue(if (items.size > 0) View.GONE else View.VISIBLE)
                    }, {
                        LTLogUtil.userE("SetGreet List -->ERROR" + it.message)
                        it.printStackTrace()
                    })
            }

            // Picture rows get the image url in two argument positions. items is cleared inside
            // flatMap, and the rows are added in the success callback.
            PIC_GREET -> {
                val a_ =
                    ApiService.resourceUtil.getGreetList("image").thread2Main().flatMap { list ->
                        items.clear()
                        Observable.fromIterable(list)
                            .map { model ->
                                GreetMediaItemViewModel(
                                    this,
                                    model.user_custom_say_id,
                                    model.user_custom_say_image_url,
                                    model.user_custom_say_image_url,
                                    model.user_custom_say_status
                                )
                            }
                            .toList().toObservable()
                    }

                disposable = a_
                    .prepare()
                    .subscribe({
                        items.addAll(it)
                        emptyVisibility.setValue(if (items.size > 0) View.GONE else View.VISIBLE)
                        LTLogUtil.userI("SetGreet List -->Success")
                    }, {
                        LTLogUtil.userE("SetGreet List -->ERROR" + it.message)
                        it.printStackTrace()
                    })
            }
        }
    }

    /**
     * Caps the list at ten rows for the kind on screen. At ten or more it only shows a toast and
     * adds nothing.
     */
    val addCommand = BindingCommand {
        if (items.size >= 10) {
            ToastUtil.show("最多可添加10条招呼语哦")
            return@BindingCommand
        }
        when (typeSelected.value) {
            TEXT_GREET -> {
                // The dialog hands back the entered text. After the server accepts it, a row with
                // id 0 and status N is inserted at the top, because no id is read from the
                // response. A failed request only logs.
                ActivityHolder.getCurrentActivity()?.let {
                    SetGreetTextDialog(it) { text ->
                        ApiService.resourceUtil.addGreet(
                            text,
                            type = "message"
                        ).thread2Main().map {
                            LTLogUtil.userI("SetGreet Add -->Success")
                            ToastUtil.show("保存成功，请等待审核")
                            items.add(
                                0,
                                GreetOptionViewModel(
                                    this,
                                    0,
                                    text,
                                    "N"
                                )
                            )
                            emptyVisibility.setValue(View.GONE)
                            it
                        }.prepare().subscribe({
                        }, {
                            LTLogUtil.userE("SetGreet Add -->ERROR " + it.message)
                            it.printStackTrace()
                        })
                    }.show(it.supportFragmentManager, "SetGreetTextDialog")
                }
            }

            VOICE_GREET -> {
                ARouterHolder.getInstance().build("/module_user/recordVoice/activity")
                    .withBoolean("startForResult", true)
                    .withBoolean("isFromSetGreet", true)
                    .withString("tips", "小提示")
                    .withString("title", "语音招呼").navigation(ActivityHolder.getCurrentActivity(),
                        10001
                    )
            }

            PIC_GREET -> {
                // Emits on channel so that a collector of sharedFlow can open the picture picker.
                // The collector performs the actual picking and upload.
                viewModelScope.launch(Dispatchers.Main) {
                    channel.emit(1)
                }
            }
        }
    }

    /**
     * Does nothing unless the voice kind is on screen. After the server accepts the uploaded path,
     * a row is appended that plays from the local output path, and the success callback renumbers
     * every voice row.
     */
    fun onVoiceUploaded(voiceOutPath: String, voiceUpPath: String, duration: Int) {
        LTLogUtil.d("语音上传成功:${voiceOutPath} ${voiceUpPath} ${duration}")
        if (typeSelected.value != null && typeSelected.value == VOICE_GREET) {
            ApiService.resourceUtil.addVoiceGreet(voiceUpPath, duration, "voice")
                .thread2Main()
                .map {
                    LTLogUtil.userI("SetGreet Add -->Success")
                    ToastUtil.show("保存成功，请等待审核")
                    items.add(VoiceGreetViewModel(this, 0, items.size + 1, "", voiceOutPath, duration, "N"))
                    emptyVisibility.setValue(View.GONE)
                    it
                }.prepare().subscribe({
                    updateVoiceDurations()
                }, {
                    LTLogUtil.userE("SetGreet Add -->ERROR " + it.message)
                    it.printStackTrace()
                })
        }
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an emission made while nothing
     * collects is lost. The view only sees the read-only sharedFlow.
     */
    private val channel = MutableSharedFlow<Int>()
    val sharedFlow = channel.asSharedFlow()

    /**
     * On confirm, the branch is taken from typeSelected at that moment, and the item is cast to
     * that kind's view model class, so the item must belong to the kind on screen.
     */
    fun showDeleteDialog(item: ItemViewModel<*>) {
        val activity = ActivityHolder.getCurrentActivity()!!
        DialogUtil.stringContainsTitle(
            activity,
            "温馨提示",
            "删除自定义招呼，可能降低回复率，是否确认删除？",
            "确定",
            "取消"
        ) {
            onConfirm { dialog ->
                when (typeSelected.value) {
                    TEXT_GREET -> {
                        item as GreetOptionViewModel
                        ApiService.resourceUtil.deleteGreet(item.index)
                            .thread2Main().prepare().map {
                                // The row is removed only after the server answers, so a failed
                                // delete leaves the list unchanged.
                                items.remove(item)
                                emptyVisibility.setValue(if (items.size == 0) View.VISIBLE else View.GONE)
                                it
                            }.subscribe({
                                LTLogUtil.userI("SetGreet Delete -->Success")
                                ToastUtil.show("删除成功")
                            }, {
                                LTLogUtil.userE("SetGreet Delete -->ERROR" + it.message)
                                it.printStackTrace()
                            })
                    }

                    VOICE_GREET -> {
                        item as VoiceGreetViewModel
                        ApiService.resourceUtil.deleteGreet(item.userId)
                            .thread2Main().prepare().map {
                                items.remove(item)
                                emptyVisibility.setValue(if (items.size == 0) View.VISIBLE else View.GONE)
                                // Renumbers the remaining voice rows. For example, after deleting
                                // row 2 of 3, the former row 3 becomes row 2.
                                updateVoiceDurations()
                                it
                            }.subscribe({
                                LTLogUtil.userI("SetGreet Delete -->Success")
                                ToastUtil.show("删除成功")
                            }, {
                                LTLogUtil.userE("SetGreet Delete -->ERROR" + it.message)
                                it.printStackTrace()
                            })
                    }

                    PIC_GREET -> {
                        item as GreetMediaItemViewModel
                        ApiService.resourceUtil.deleteGreet(item.greetType)
                            .thread2Main().prepare().map {
                                items.remove(item)
                                emptyVisibility.setValue(if (items.size == 0) View.VISIBLE else View.GONE)
                                it
                            }.subscribe({
                                LTLogUtil.userI("SetGreet Delete -->Success")
                                ToastUtil.show("删除成功")
                            }, {
                                LTLogUtil.userE("SetGreet Delete -->ERROR" + it.message)
                                it.printStackTrace()
                            })
                    }
                }
                // Dismisses the dialog right after the request starts, without waiting for the
                // delete to finish.
                dialog.dismiss()
            }
            onCancel {
                it.dismiss()
            }
        }.show()
    }

    /**
     * Gives each voice row its 1-based position in items through setVoiceDuration. For example,
     * with rows A, B and C, row B gets 2.
     */
    fun updateVoiceDurations() {
        val list = items.filterIsInstance<VoiceGreetViewModel>()
        list.forEach {
            it.updateVoiceDuration(items.indexOf(it) + 1)
        }
    }

    /**
     * Uploads every picked file by its availablePath. Rows appear through onUploadMap before
     * anything is saved, and onSuccess then registers each uploaded url with addGreet.
     */
    fun uploadPictures(list: List<LocalMedia>) {
        UploadManager.getInstance()
            .uploadFiles(
                list.map { it.availablePath },
                "YOUR_BUCKET_NAME",
                object : UploadCallback {
                    override fun onError(message: String?) {
                        ToastUtil.show(message)
                    }

                    // Registers every entry of successMap. If the map is null or empty, it
                    // logs and makes no request. The add request starts on the main thread: it
                    // runs directly there, or is posted through mainHandler when this callback
                    // arrives on another thread.
                    override fun onSuccess(
                        successMap: Map<String, String>?,
                        paths: List<String>?
                    ) {
                        // 在这里处理成功回调
                        successMap?.let { map ->
                            map.entries.ifEmpty { null }?.forEach { entry ->
                                val addGreetTask: () -> Unit = {
                                    ApiService.resourceUtil.addGreet(
                                        entry.value,
                                        type = "image"
                                    )
                                        .thread2Main().map {
                                            it
                                        }.prepare().subscribe({
                                            LTLogUtil.userI("SetGreet Add -->Success")
                                            ToastUtil.show("保存成功，请等待审核")
                                        }, { error ->
                                            // Drop the picture items that were added for the failed url
                                            val removeTask: () -> Unit = {
                                                val cdds = items.filterIsInstance<GreetMediaItemViewModel>().filter {
                                                    // When the add fails, every picture row whose
                                                    // imageUrl equals the uploaded url is removed, and
                                                    // the empty state is recomputed after each removal.
                                                    it.ossKey == entry.value
                                                }
                                                cdds.forEach {
                                                    LTLogUtil.d("删除${it.ossKey}")
                                                    items.remove(it)
                                                    emptyVisibility.setValue(if (items.size > 0) View.GONE else View.VISIBLE)
                                                }
                                            }
                                            // items is bound to the UI, so removal runs on the
                                            // main looper, directly if already there or posted
                                            // otherwise.
                                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                                removeTask()
                                            } else {
                                                mainHandler.post(removeTask)
                                            }
                                            LTLogUtil.userE("SetGreet Add -->ERROR " + error.message)
                                            error.printStackTrace()
                                        })
                                }
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    addGreetTask()
                                } else {
                                    mainHandler.post(addGreetTask)
                                }
                            } ?: LTLogUtil.userE("SetGreet Add -->Failed: No non-null value found in success map")
                        } ?: LTLogUtil.userE("SetGreet Add -->Failed: success map is null")
                    }

                    // Matches each uploaded key against the picked media's availablePath. For each
                    // match, a row is inserted at the top with the local path and the remote url,
                    // or an empty string when the map holds no value. Rows are added only while
                    // the picture kind is selected.
                    override fun onUploadMap(map: Map<String, String>?) {
                        map?.keys?.forEach { key ->
                            list.forEach { localMedia ->
                                if (localMedia.availablePath == key) {
                                    if (typeSelected.value != null && typeSelected.value == PIC_GREET) {
                                        items.add(
                                            0,
                                            GreetMediaItemViewModel(
                                                this@GreetViewModel,
                                                0,
                                                localMedia.availablePath,
                                                map[key] ?: "",
                                                "N"
                                            )
                                        )
                                        emptyVisibility.setValue(View.GONE)
                                    }
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * After the base initialization, passes the transparent color drawable from the common
     * resources to DrawableHolder.setDrawable.
     */
    override fun init() {
        super.init()
        DrawableHolder.setDrawable(getDrawable(CommonR.color.transparent))
    }

    /** A text or voice row tapped (GreetOptionViewModel, VoiceGreetViewModel): offers to delete it. */
    fun selectOption(item: ItemViewModel<*>) = showDeleteDialog(item)

    /** A picture row tapped (GreetMediaItemViewModel): offers to delete it. */
    fun onMediaItemClick(item: GreetMediaItemViewModel) = showDeleteDialog(item)
}
