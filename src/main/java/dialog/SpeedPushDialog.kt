/*
 * The speed-match offer sent by the server: the voice and video prices per minute, each on the
 * button that starts that match through SpeedPushViewModel; the dialog closes once the match has
 * started. The host activity is the one the provider shows it on.
 */
package dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.settings.AppConfig
import bindings.ImDialogSpeedPushBinding
import com.mm.lib.common.BaseDialog
import com.mm.module.speed.vm.SpeedPushViewModel
import res.LayoutIds

class SpeedPushDialog(
    host: FragmentActivity,
    private val voicePrice: String,
    private val videoPrice: String,
    private val type: Int,
) : BaseDialog(true, true) {

    override fun getViewModel(): Class<*> = SpeedPushViewModel::class.java

    override fun getLayoutId(): Int = LayoutIds.im_dialog_speed_push

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as ImDialogSpeedPushBinding
        (viewModel as SpeedPushViewModel).type = type
        binding.tvVoicePrice.text = "$voicePrice${AppConfig.coinName}/分钟"
        binding.tvVideoPrice.text = "$videoPrice${AppConfig.coinName}/分钟"
    }
}
