/*
 * The image loader of the media picker (PictureSelector): decodes a picture from its path or
 * content Uri off the main thread, scaled down to about the size asked for, and shows it in the
 * ImageView unless the view has been given another picture meanwhile.
 */
package com.mm.lib.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import java.util.concurrent.Executors

/**
 * Decodes pictures for the picker's image views on two background threads and posts each result to
 * the main thread. Every entry point reaches load with a target size: 240 pixels for grid cells
 * and album covers, 1080 for full images. load stamps the view's tag with the url so that a late
 * result for a reused view is dropped. decode reads the bounds first, picks a power-of-two sample
 * size, then decodes again, yielding null on any exception.
 */
object MediaImageEngine : ImageEngine {
    private const val GRID_SIZE = 240
    private const val FULL_SIZE = 1080
    private val executor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadImage(context: Context, url: String, imageView: ImageView) = load(context, url, imageView, FULL_SIZE)

    /**
     * The 1 keeps the size positive when both bounds are zero or negative.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
        load(context, url, imageView, maxOf(maxWidth, maxHeight, 1))

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = load(context, url, imageView, GRID_SIZE)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = load(context, url, imageView, GRID_SIZE)

    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}

    private fun load(context: Context, url: String, imageView: ImageView, size: Int) {
        imageView.tag = url
        // Clears a reused view so it does not show its previous picture while decoding.
        imageView.setImageDrawable(null)
        val appContext = context.applicationContext
        executor.execute {
            val bitmap = decode(appContext, url, size)
            mainHandler.post { if (imageView.tag == url) imageView.setImageBitmap(bitmap) }
        }
    }

    private fun decode(context: Context, url: String, size: Int): Bitmap? = try {
        // Urls without a content: or file: prefix are taken as plain file paths.
        val uri = if (url.startsWith("content:") || url.startsWith("file:")) Uri.parse(url) else Uri.fromFile(java.io.File(url))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Halves while both sides still reach size; 4000x3000 at 240 stops at sample 8, giving
        // 500x375, and unreadable bounds leave it at 1.
        while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) sample *= 2
        context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    } catch (e: Exception) {
        null
    }
}
