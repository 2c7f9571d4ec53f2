/*
 * Who saw me (WhoSeeActivity, /module_user/whoSee/activity): the visitors of profile/lookMe, pages
 * of 20, one WhoSeeItemViewModel a row; at most one row's voice intro plays at a time.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserListApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.MediaPlayerUtils
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Loads the lookMe visitor list page by page into allItems and tracks which row's voice intro is
 * playing. refreshCommand and loadMoreCommand set page before calling loadList. The result
 * handlers read the same page to decide whether to replace or append, and step it back on failure.
 * setPlaying and stopVoice share the playing field, so that a finished playback only resets the
 * row that started it.
 */
class WhoSeeListViewModel : BaseViewModel() {

    val allItems: ObservableList<WhoSeeItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<WhoSeeItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.user_item_who_see)
    val emptyVisibility = MutableLiveData(View.GONE)
    /**
     * The row whose playback callback may still reset its flag; null after stopVoice.
     */
    private var playing: WhoSeeItemViewModel? = null
    var page = 1

    val refreshCommand = BindingCommand { page = 1; loadList() }
    /**
     * page is raised before the request so the handlers see the page just asked for.
     */
    val loadMoreCommand = BindingCommand { page++; loadList() }

    override fun init() {
        super.init()
        setTitle("谁看过我")
        loadList()
    }

    fun loadList() {
        UserListApi.lookMe(page).subscribe({ list ->
            if (page == 1) allItems.clear()
            // A page of 20 or more rows passes 1 on the first page and 3 on later ones; a shorter
            // page passes 5, so 12 rows on page 2 pass 5.
            updateRefreshState(if (list.size >= 20) (if (page == 1) 1 else 3) else 5)
            list.forEach { allItems.add(WhoSeeItemViewModel(this, it)) }
            emptyVisibility.value = if (allItems.isEmpty()) View.VISIBLE else View.GONE
        }, {
            updateRefreshLoadFail(page)
            // Stepping back after a failed later page makes the next load-more ask for the same
            // page again; a failed first page keeps page at 1.
            if (page > 1) page--
            LTLogUtil.userE("lookMe ERROR ${it.message}")
        })
    }

    /** Plays the row's voice intro; the row turns back when it ends. */
    fun setPlaying(item: WhoSeeItemViewModel) {
        playing = item
        MediaPlayerUtils.instance.startPlayer(item.whoSeeBean.user_voice_intro) { state ->
            if (state != 2 && playing === item) item.playing.value = false
        }
    }

    fun stopVoice() {
        playing = null
        MediaPlayerUtils.instance.stopPlayer()
    }

    override fun unUnit() {
        // Stopping before super.unUnit ends any playback when the view model is torn down.
        stopVoice()
        super.unUnit()
    }
}
