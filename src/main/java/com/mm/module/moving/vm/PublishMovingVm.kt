/*
 * Drives a post editor where the user types up to 250 characters and attaches either images or a
 * single video, then publishes a new post or edits an existing one. Picked files flow from
 * addMedia into UploadManager, whose callbacks fill pickedMap and insert item view models ahead of
 * a trailing add button that refreshItems maintains. pickedMap, mediaList and items are shared
 * state that must stay in step, and updateMediaType clears all three when the media kind changes.
 * init loads either a saved draft or the post held in movingBean, so movingBean must be set before
 * init runs; submitting sends the uploaded addresses stored in pickedMap.
 */
package com.mm.module.moving.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.PictureCacheManager
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launchCoroutine
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.BaseItemViewModel as ItemViewModel
import com.mm.lib.common.BR
import com.mm.module.moving.R
import com.mm.module.moving.model.MovingBean
import com.mm.module.moving.model.RequestPublishMovingBean
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import repository.MovingRepository
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager
import com.mm.lib.common.R as CommonR

class PublishMovingVm : BaseViewModel() {

    //用户服务
    var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    //媒体类型
    var mediaType: String = "image"

    //随输入内容切换的显示状态
    val clearVisibility = MutableLiveData<Int>(0)

    //统计数量
    val wordCountText = MutableLiveData<String>("0/250")

    //内容
    val content = MutableLiveData<String>("")

    //列表
    val items = ObservableArrayList<ItemViewModel>()

    /*发射可选择的媒体数量*/
    private val pickCountEmitter = MutableSharedFlow<Int>()
    /**
     * Collectors learn how many more files may be picked: 9 when there is no saved draft list, 1
     * when the first item is a video, and otherwise 10 minus the current item count.
     */
    val pickCountFlow = pickCountEmitter.asSharedFlow()

    /**
     * Keyed by the upload key reported in onPrepared; each value stays empty until onSuccess
     * supplies it. In edit mode the key and the value are both the server path. A blank value
     * makes onSubmitClick abort.
     */
    val pickedMap = mutableMapOf<String, String>()
    /**
     * Mirrors the picked LocalMedia objects; saveDraft serializes this list to preferences and
     * loadInitialData feeds it back through addMedia.
     */
    val mediaList = arrayListOf<LocalMedia>()

    //编辑的动态
    var movingBean = MovingBean()

    //Binding映射关系
    val itemBinding: ItemBinding<ItemViewModel> = ItemBinding.of<ItemViewModel> { itemBinding, _, item ->
        item?.let {
            // Type 99 selects the add-button layout, and type 0 or any other type falls back to
            // the picture layout.
            when (item.itemType) {
                0 -> {
                    itemBinding.set(BR.item, R.layout.item_publish_moving_pic)
                }

                99 -> {
                    itemBinding.set(BR.item, R.layout.item_publish_moving_add)
                }

                else -> {
                    itemBinding.set(BR.item, R.layout.item_publish_moving_pic)
                }
            }
        }
    }

    //编辑内容
    var textChangedCommand = BindingCommand<String> { it ->
        content.value = it.toString()
        // The view is hidden as soon as any text is entered; the initial value 0 equals
        // View.VISIBLE, which matches the empty starting text.
        clearVisibility.value = if (it.isNotEmpty()) View.GONE else View.VISIBLE
        // For example, "hello" gives "5/250".
        wordCountText.value = "${it.length}/250"
    }

    /**
     * 移除加号按钮
     */
    private fun removeAddButton() {
        // The add button only ever sits in the last slot, so checking lastOrNull is enough.
        if (items.lastOrNull() is AddButtonVm) items.removeLast()
    }

    /**
     * 添加加号按钮
     */
    private fun addAddButton() {
        if (items.lastOrNull() !is AddButtonVm) items.add(AddButtonVm(this))
    }

    /**
     * 修改列表布局，检测视频和图片的添加以及移除
     */
    private fun refreshItems() {
        // A video occupies the whole list, so the add button is dropped; nine media items plus the
        // button reach a size of 10, which also drops it.
        val hasVideoSize = items.filter { it is VideoItemVm }.size > 0
        when {
            hasVideoSize -> {
                removeAddButton()
            }

            items.size >= 10 -> {
                removeAddButton()
            }

            else -> addAddButton()
        }
        // Runs after every list change so the submit button's style always matches hasMedia.
        updateSubmitStyle()
    }

    /**
     * 移除指定item
     */
    fun removeItem(itemVm: ItemViewModel) {
        items.remove(itemVm)

        when (itemVm) {
            is MediaItemVm -> {
                // Both media kinds drop their LocalMedia and upload key, so a removed file is
                // neither saved in a draft nor submitted.
                mediaList.remove(itemVm.url)
                pickedMap.remove(itemVm.ossKey)
            }

            is VideoItemVm -> {
                mediaList.remove(itemVm.media)
                pickedMap.remove(itemVm.ossKey)
            }
        }

        // This brings the add button back; for example, removing the only video leaves a list that
        // holds just the button.
        refreshItems()
    }

    /**提交按钮点击*/
    override fun onSubmitClick() {
        super.onSubmitClick()

        /*手机号未登录，下一步(登录)*/
        if (userProvider?.checkNeedLogin() == true) {
            return
        }

        // pickedMap values start empty in onPrepared and are filled in onSuccess. The first lambda
        // shows a failure toast and throws on a blank value, and the second tests for non-empty
        // text. The third shows a toast on an empty input and returns whether the input is
        // non-empty. The success lambda disables the button and picks publish or edit, while the
        // failure lambda re-enables the button.
        Observable.fromIterable(pickedMap.values).map {
            if (it.trim().isEmpty()) {
                ToastUtil.show("发布失败")
                throw NullPointerException("存在空的图片地址")
            }
            it
        }.filter { it.length > 0 }.toList().filter {
            if (it.isEmpty()) {
                ToastUtil.show("请选择照片后再发布动态")
            }
            it.isNotEmpty()
        }.subscribe({
            if (it.size > 0) {
                setSubmitEnabled(false)
                // A null or empty short_posts_id means a new post; any other value means an edit
                // of that post.
                if (movingBean.short_posts_id.isNullOrEmpty()) submitPublish() else submitEdit()
            }
        }, {
            setSubmitEnabled(true)
            it.printStackTrace()
        })
    }

    /**
     * 添加媒体
     */
    fun addMedia(remoteList: List<LocalMedia>) {
        //更新媒体类型
        updateMediaType(remoteList)

        // Added only after updateMediaType has run, so a change of kind, which clears mediaList,
        // does not drop these new files.
        mediaList.addAll(remoteList)

        // Cleared again by whichever upload callback runs, onSuccess or onFailure.
        getLoading().value = true

        this.getLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            UploadManager.getInstance().upload(
                remoteList.map { it.availablePath },
                "stranger-YOUR_APP_ID",
                object : UploadCallback {
                    override fun onFailure(message: String?) {
                        ToastUtil.show(message)
                        getLoading().postValue(false)
                    }

                    override fun onSuccess(map: Map<String, String>?, list: List<String>?) {
                        getLoading().postValue(false)
                        map?.entries?.forEach {
                            it.also {
                                // Only keys already registered in onPrepared are filled, so a file
                                // removed through removeItem before its upload finished is not put
                                // back.
                                if (pickedMap.containsKey(it.key)) {
                                    pickedMap[it.key] = it.value
                                }
                            }
                        }
                    }

                    override fun onPrepared(map: MutableMap<String, String>?) {
                        map?.keys?.forEach {
                            // The map goes from local path to upload key; that key is registered
                            // with an empty address until onSuccess fills it.
                            pickedMap[map[it] ?: ""] = ""
                            remoteList.forEach { item ->
                                if (item.availablePath == it) {
                                    // Inserting at size minus one keeps the add button last: with
                                    // [image, add] the new item goes to index 1, and an empty
                                    // list, such as one cleared by a change of kind, gives index
                                    // 0.
                                    items.add(
                                        (items.size - 1).coerceAtLeast(0),
                                        if (mediaType == "image") MediaItemVm(
                                            this@PublishMovingVm,
                                            item,
                                            map[it] ?: ""
                                        ) else VideoItemVm(this@PublishMovingVm, item, map[it] ?: "")
                                    )
                                }
                            }
                        }
                        // Restores or drops the add button for the new items and updates the
                        // submit style.
                        refreshItems()
                    }
                },
            )
        }
    }

    /**
     * 获取媒体类型
     */
    fun updateMediaType(list: List<LocalMedia>) {
        // Only the first file's MIME type decides the kind, so "video/mp4" gives "video"; an empty
        // list counts as "image".
        val type = if (list.size > 0) {
            when {
                list[0].mimeType.startsWith("video") -> {
                    "video"
                }

                else -> {
                    "image"
                }
            }
        } else "image"
        //更新类型时，将清空上次选择的媒体
        if (mediaType != type) {
            // Switching kind discards the previous selection, including the add button, which
            // refreshItems adds back later.
            mediaList.clear()
            pickedMap.clear()
            items.clear()
        }
        mediaType = type
    }

    /**
     * 加载草稿或编辑的动态数据
     */
    fun loadInitialData() {
        /*非编辑状态时读取草稿*/
        if (movingBean.short_posts_id.isEmpty()) {
            // Draft mode reads the text and media list from the preference keys that saveDraft
            // writes.
            content.value = PreferenceUtil.getString("publish_moving_content", "")
            try {
                val mediaList = PreferenceUtil.getString("publish_moving_list", "")!!
                if (mediaList.isNotBlank()) {
                    val type = object : TypeToken<List<LocalMedia>>() {}.type
                    val list: List<LocalMedia> = GsonUtils.getGson().fromJson(mediaList, type)
                    // Draft files go through addMedia again, so they are uploaded again before
                    // they can be submitted.
                    if (list.size > 0) addMedia(list)
                } else launchCoroutine(Dispatchers.IO) {
                    // When no list is saved, collectors are told that up to 9 files may be picked.
                    pickCountEmitter.emit(9)
                }
                updateSubmitStyle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            content.value = movingBean.short_posts_word
            /*视频或者图片由服务端的数据决策*/
            if (movingBean.short_posts_video.length > 0) {
                mediaType = "video"
                // In edit mode the existing server path serves as both key and address, so it
                // passes the blank check in onSubmitClick without a new upload.
                pickedMap[movingBean.short_posts_video] = movingBean.short_posts_video
                val localMedia = LocalMedia().also { it.realPath = movingBean.short_posts_video }
                mediaList.add(localMedia)
                items.add(VideoItemVm(this, localMedia, movingBean.short_posts_video))
            } else {
                mediaType = "image"
                // short_posts_images is a comma-separated list, so "a.jpg,b.jpg" yields two
                // MediaItemVm entries.
                movingBean.short_posts_images.split(",").filter { it.isNotBlank() }.forEach { path ->
                    pickedMap[path] = path
                    val localMedia = LocalMedia().also { it.realPath = path }
                    mediaList.add(localMedia)
                    items.add(MediaItemVm(this, localMedia, path))
                }
            }

            refreshItems()
        }
    }

    /**
     * 发射可选择的媒体数量
     */
    fun pickMedia() {
        this.getLifecycleOwner()?.lifecycleScope?.launch {
            if (items.firstOrNull() is VideoItemVm) {
                pickCountEmitter.emit(1)
            } else {
                // The add button counts as an item, so [image, image, add] allows 10 - 3 = 7 more
                // files, which keeps the total at nine.
                pickCountEmitter.emit(10 - items.size)
            }
        }
    }

    /**发布动态*/
    private fun submitPublish() {
        // With no uploaded media the type is sent as "word"; getContentByType fills the image and
        // video fields from the same map.
        val data = RequestPublishMovingBean(
            content.value ?: "",
            if (pickedMap.values.size > 0) mediaType else "word",
            getContentByType(true, mediaType, pickedMap),
            getContentByType(false, mediaType, pickedMap)
        )

        MovingRepository.publishMoving(data)
            .observe(getLifecycleOwner()!!) {
                if (it.isSuccess()) {
                    ToastUtil.show("发布成功，请等待审核")
                    clearDraft()
                    finish()
                    // After a successful publish, the draft and the picker's cached files are
                    // removed.
                    PictureCacheManager.deleteAllCacheDirFile(AppContext.getInstance())
                } else {
                    ToastUtil.show(it.getMsg())
                }
                // Runs for both outcomes, so the button works again after a failed request.
                setSubmitEnabled(true)
            }
    }

    /**获取相应的媒体内容*/
    fun getContentByType(isImage: Boolean, type: String, map: Map<String, String>): String {
        return if (isImage) {
            // values.toString() gives "[a, b]", and stripping the brackets and spaces yields
            // "a,b", the same comma-separated form that loadInitialData splits. Only the field
            // that matches type is filled; the other is left empty.
            if (type == "image") map.values.toString().replace("[", "").replace("]", "")
                .replace(" ", "")
            else ""
        } else {
            if (type == "image") "" else map.values.toString().replace("[", "")
                .replace("]", "")
                .replace(" ", "")
        }
    }

    /**保存草稿*/
    fun saveDraft() {
        PreferenceUtil.putString("publish_moving_content", content.value)
        // Stores the local media objects rather than the upload keys, so a restored draft has to
        // upload them again.
        PreferenceUtil.putString("publish_moving_list", GsonUtils.getGson().toJson(mediaList))
    }

    /**清除草稿*/
    fun clearDraft() {
        PreferenceUtil.putString("publish_moving_content", "")
        mediaList.clear()
        // Writes the emptied mediaList rather than removing the preference key.
        PreferenceUtil.putString("publish_moving_list", GsonUtils.getGson().toJson(mediaList))
    }

    /**更新提交按钮样式*/
    private fun updateSubmitStyle() {
        val hasMedia = hasMedia()
        submitBackground.set(
            getDrawable(
                if (hasMedia) CommonR.drawable.shape_primary_left_gradient
                else CommonR.drawable.shape_primary_gray_bg
            )
        )
        submitTextColor.set(getColor(if (hasMedia) CommonR.color.color_main_text else CommonR.color.color_666666))
    }

    /**判断是否选择了媒体类型*/
    private fun hasMedia(): Boolean {
        // When images are present the add button also takes a slot, so more than one item means at
        // least one image, while a lone video counts on its own.
        return (items.size > 0) && (items[0] is VideoItemVm || items.size > 1)
    }

    /**提交编辑，上传数据*/
    private fun submitEdit() {
        val data = RequestPublishMovingBean(
            content.value ?: "",
            if (pickedMap.values.size > 0) mediaType else "word",
            getContentByType(true, mediaType, pickedMap),
            getContentByType(false, mediaType, pickedMap),
            movingBean.short_posts_id
        )

        MovingRepository.editMoving(data)
            .observe(getLifecycleOwner()!!) {
                if (it.isSuccess()) {
                    ToastUtil.show("编辑成功")
                    // Posts the edited post's id on the "dynamic_edit" channel, so listeners on
                    // that channel can react to the change.
                    CommandDispatcher.getInstance().with<String>("dynamic_edit")
                        .post(movingBean.short_posts_id)
                    finish()
                } else {
                    ToastUtil.show(it.getMsg())
                }
                setSubmitEnabled(true)
            }
    }

    /**
     * loadInitialData must run first; refreshItems then adds the add button when no media has
     * loaded yet, for example when there is no draft.
     */
    override fun init() {
        super.init()
        setTitleText("发布")

        /*加载草稿或编辑数据*/
        loadInitialData()

        //刷新界面
        refreshItems()
    }

    override fun unUnit() {
        // Stops pending uploads before the base teardown runs.
        UploadManager.getInstance().cancel(true)
        super.unUnit()
    }

    override fun onBackPressed() {
        val hasMedia = hasMedia()
        val hasContent = !content.value.isNullOrBlank()
        /*有内容或者选择了媒体，则弹窗提醒*/
        if (hasContent || hasMedia) {
            // Shown only when there is text or media: "保存" saves a draft and "不保存" clears it, and
            // both choices then finish the screen.
            DialogUtil.stringContainsTitle(ActivityHolder.currentActivity()!!, "提示", "是否保存此次编辑", "保存", "不保存") {
                onCancel {
                    it.dismiss()
                    clearDraft()
                    finishEvent.call()
                }
                onConfirm {
                    it.dismiss()
                    saveDraft()
                    finishEvent.call()
                }
            }.show()
        } else finishEvent.call()
    }

    companion object
}
