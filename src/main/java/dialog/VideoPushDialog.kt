/*
 * A video-push invite to a male user (VideoPushVm): who invites and at what price, with camera-off
 * and accept buttons (both place a call; back closes it without one) and an "another one" button.
 * When it closes, the main screen times the next push from now
 * (the "video_push_timing" command with 1).
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.common.BaseDialog
import com.mm.module.speed.model.VideoPushBean
import com.mm.module.speed.vm.VideoPushVm
import res.LayoutIds

class VideoPushDialog(host: FragmentActivity, private val videoPushBean: VideoPushBean) : BaseDialog(true, false) {

    override fun getViewModel(): Class<*> = VideoPushVm::class.java

    override fun getLayoutId(): Int = LayoutIds.dialog_video_push

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as VideoPushVm).applyVideoPush(videoPushBean)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CommandDispatcher.instance.getChannel("video_push_timing").value = 1
    }
}
