/*
 * The sex and age badge of the profile page (layout view_tag_sex2), as TagSexView.
 */
package com.mm.lib.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.mm.lib.common.LayoutRes

class TagSexView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TagSexView(context, attrs, LayoutRes.view_tag_sex2) {
    companion object {
        @JvmStatic
        fun setSexInfo(view: TagSexView2, gender: String?, age: String?, birth: String?) {
            TagSexView.setSexInfo(view, gender, age, birth)
        }
    }
}
