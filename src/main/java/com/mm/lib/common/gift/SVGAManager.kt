/*
 * The app's one SVGA parser: decodes gift animations from the app's assets or from a URL.
 */
package com.mm.lib.common.gift

import com.mm.lib.common.AppContext
import com.opensource.svgaplayer.SVGAParser
import java.net.URL

class SVGAManager private constructor() {
    private val parser = SVGAParser(AppContext.getContext())

    fun decodeFromAssets(name: String, callback: SVGAParser.ParseCompletion, playCallback: SVGAParser.PlayCallback?) =
        parser.decodeFromAssets(name, callback, playCallback)

    fun decodeFromURL(url: URL, callback: SVGAParser.ParseCompletion, playCallback: SVGAParser.PlayCallback?) =
        parser.decodeFromURL(url, callback, playCallback)

    companion object {
        private val shared by lazy { SVGAManager() }

        fun getInstance(): SVGAManager = shared
    }
}
