/*
 * Plays one video full screen (layout activity_video_play): the "url" extra, in a loop, until the
 * page is closed.
 */
package com.mm.module.user.view

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.user.databinding.ActivityVideoPlayBinding
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds

class VideoPlayActivity : BaseActivity<BaseViewModel>() {
    /**
     * Kept in a field so that releaseResources can free it. It is null before initData2 runs and
     * after the player is released.
     */
    private var player: ExoPlayer? = null

    override fun getLayoutId() = UserLayoutIds.activity_video_play

    override fun getViewModelClass(): Class<*> = BaseViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        val binding = binding as ActivityVideoPlayBinding
        binding.ivClose.setOnClickListener { finish() }
        // The player is attached to the view before it is prepared and started. A missing url
        // extra gives an empty URI instead of null.
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(intent.getStringExtra("url").orEmpty()))
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.prepare()
            it.play()
        }
    }

    override fun releaseResources() {
        // Releasing frees the player's resources. Setting the field to null afterwards makes a
        // repeated call do nothing.
        player?.release()
        player = null
    }
}
