/*
 * The photo wall (PersonPhotoActivity): the user's photos (profile/getUserPhotoWall), at most 9;
 * add picks pictures, uploads them and adds them to the wall (profile/addUserPhotoWall); a photo's
 * delete takes it off (profile/delUserPhotoWall). The profile page shows the wall in its banner.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import app.api.addPhotos
import app.api.deletePhoto
import app.api.photoWall
import com.luck.picture.lib.entity.LocalMedia
import com.mm.common.data.model.PhotoBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

/**
 * Keeps the photo wall as a list of item view models that the server refills on init and after
 * each successful add, and that is trimmed in place after each delete. An add goes through the
 * image picker, limited to the free slots, then through an upload of the picked files, then
 * through a server call with their uploaded addresses. Each row calls back into delete on its
 * host. After every change to items, showCount recomputes the count text and the empty view. A
 * successful add or delete posts "edit_user_info_success" so that other screens reload the
 * profile.
 */
class PersonPhotoViewModel : BaseViewModel() {

    val items: ObservableList<PersonPhotoItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<PersonPhotoItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_person_photo)
    val emptyVisibility = MutableLiveData(View.GONE)
    val countText = MutableLiveData("0/$MAX")
    val addCommand = BindingCommand {
        // The picker is limited to the free slots: with 6 photos on the wall it allows 3, and at 9
        // only the toast shows.
        if (items.size >= MAX) ToastUtil.show("最多上传${MAX}张照片") else CommonUtils.selectImages(MAX - items.size) { onPicked(it) }
    }

    override fun init() {
        super.init()
        setTitle("照片墙")
        loadPhotos()
    }

    fun loadPhotos() {
        UserInfoApi.photoWall().subscribe({ list ->
            items.clear()
            list.forEach { items.add(PersonPhotoItemViewModel(this, it)) }
            showCount()
        }, { LTLogUtil.userE("getPhoto ERROR ${it.message}") })
    }

    /** The pictures the picker handed over: uploaded, then added to the wall. */
    fun onPicked(media: List<LocalMedia>) {
        // Media with an empty path are dropped, and when none are left nothing is uploaded.
        val paths = media.map { it.availablePath }.filter { it.isNotEmpty() }
        if (paths.isEmpty()) return
        UploadManager.getInstance().upload(paths, "YOUR_COS_BUCKET", "photo/", false, object : UploadCallback {
            override fun onSuccess(uploaded: MutableMap<String, String>, failed: MutableList<String>) {
                // Mapping over paths keeps the pick order and skips any file missing from
                // uploaded. With 3 picked and 1 failed, two addresses are sent and the toast reads
                // "1张照片上传失败".
                UserInfoApi.addPhotos(paths.mapNotNull { uploaded[it] }).subscribe({
                    ToastUtil.show(if (failed.isEmpty()) "上传成功" else "${failed.size}张照片上传失败")
                    changed()
                }, { ToastUtil.show(it.message) })
            }

            override fun onUploadFailed(error: String) {
                ToastUtil.show(error)
            }
        })
    }

    fun delete(item: PersonPhotoItemViewModel) {
        UserInfoApi.deletePhoto(item.photo.photo_wall_images).subscribe({
            // The row is removed locally only after the server confirms, with no reload.
            items.remove(item)
            showCount()
            CommandDispatcher.instance.with("edit_user_info_success").value = 0
        }, { ToastUtil.show(it.message) })
    }

    private fun changed() {
        loadPhotos()
        CommandDispatcher.instance.with("edit_user_info_success").value = 0
    }

    private fun showCount() {
        // With 4 rows this reads "4/9".
        countText.value = "${items.size}/$MAX"
        emptyVisibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        const val MAX = 9
    }
}

/** One photo of the wall and its delete button. */
class PersonPhotoItemViewModel(host: PersonPhotoViewModel, val photo: PhotoBean) : ItemViewModel<PersonPhotoViewModel>(host) {
    val image = MutableLiveData(photo.photo_wall_images)
    /**
     * The row passes itself so that the host removes exactly this item.
     */
    val deleteCommand = BindingCommand { host.delete(this) }
}
