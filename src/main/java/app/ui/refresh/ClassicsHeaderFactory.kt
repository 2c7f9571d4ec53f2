/*
 * Builds the pull-down refresh header: it sets the layout's primary colours from the transparent
 * and hint-text colour resources, then returns a ClassicsHeader whose finish duration is zero.
 */
package app.ui.refresh

import android.content.Context
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator as RefreshHeaderCreator
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.R

class ClassicsHeaderFactory : RefreshHeaderCreator {

    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        layout.setPrimaryColorsId(R.color.transparent, R.color.color_hint_text)
        return ClassicsHeader(context).apply { setFinishDuration(0) }
    }
}
