/*
 * Builds the load-more footer for a refresh layout. It returns a ClassicsFooter with zero finish
 * duration, drawable size 20 and title text size 14.
 */
package app.ui.refresh

import android.content.Context
import listener.RefreshFooterCreator
import com.scwang.smart.refresh.footer.ClassicsFooter
import api.RefreshFooter
import api.RefreshLayout
import smartrefresh.R as SmartRefreshR

class ClassicsFooterFactory : RefreshFooterCreator {

    override fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        // The TEXT_ fields are shared statics on ClassicsFooter, so these assignments affect every
        // footer that reads them, not only this one. They are refilled from string resources each
        // time a footer is created.
        ClassicsFooter.TEXT_PULLING = context.getString(SmartRefreshR.string.srl_footer_pulling)
        ClassicsFooter.TEXT_RELEASE = context.getString(SmartRefreshR.string.srl_footer_release)
        ClassicsFooter.TEXT_LOADING = context.getString(SmartRefreshR.string.srl_footer_loading)
        ClassicsFooter.TEXT_REFRESHING = context.getString(SmartRefreshR.string.srl_footer_refreshing)
        ClassicsFooter.TEXT_FINISH = context.getString(SmartRefreshR.string.srl_footer_finish)
        ClassicsFooter.TEXT_FAILED = context.getString(SmartRefreshR.string.srl_footer_failed)
        ClassicsFooter.TEXT_NOTHING = context.getString(SmartRefreshR.string.srl_footer_nothing)
        return ClassicsFooter(context).apply {
            setFinishDuration(0)
            setDrawableSize(20F)
            setTextSizeTitle(14F)
        }
    }

}
