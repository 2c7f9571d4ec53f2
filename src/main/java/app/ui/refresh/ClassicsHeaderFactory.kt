/*
 * Builds the pull-down refresh header: it sets the layout's primary colours from the transparent
 * and hint-text colour resources, then returns a ClassicsHeader whose finish duration is zero.
 */
package app.ui.refresh

import android.content.Context
import listener.RefreshHeaderCreator
import com.scwang.smart.refresh.header.ClassicsHeader
import api.RefreshHeader
import api.RefreshLayout
import app.R

class ClassicsHeaderFactory : RefreshHeaderCreator {

    override fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        layout.setPrimaryColorsId(R.color.transparent, R.color.color_hint_text)
        return ClassicsHeader(context).apply { setFinishDuration(0) }
    }
}
