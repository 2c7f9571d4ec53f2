/*
 * Builds the load-more footer for a refresh layout. It returns a ClassicsFooter with zero finish
 * duration, drawable size 20 and title text size 14.
 */
package app.ui.refresh

import android.content.Context
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator as RefreshFooterCreator
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import smartrefresh.R as SmartRefreshR

class ClassicsFooterFactory : RefreshFooterCreator {

    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        // The REFRESH_FOOTER_ fields are shared statics on ClassicsFooter, so these assignments affect every
        // footer that reads them, not only this one. They are refilled from string resources each
        // time a footer is created.
        ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(SmartRefreshR.string.srl_footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = context.getString(SmartRefreshR.string.srl_footer_release)
        ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(SmartRefreshR.string.srl_footer_loading)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = context.getString(SmartRefreshR.string.srl_footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_FINISH = context.getString(SmartRefreshR.string.srl_footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = context.getString(SmartRefreshR.string.srl_footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = context.getString(SmartRefreshR.string.srl_footer_nothing)
        return ClassicsFooter(context).apply {
            setFinishDuration(0)
            setDrawableSize(20F)
            setTextSizeTitle(14F)
        }
    }

}
