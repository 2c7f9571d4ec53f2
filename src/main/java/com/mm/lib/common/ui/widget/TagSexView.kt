/*
 * The sex and age badge beside a user's name (layout view_tag_sex): pink for women, blue for men,
 * with the age, given or worked out from the birthday (yyyy-MM-dd). setSexInfo and setTagData are
 * the binding adapters the binding classes call.
 */
package com.mm.lib.common.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.mm.lib.common.LayoutRes
import com.mm.lib.common.R
import java.util.Calendar

open class TagSexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, layout: Int = LayoutRes.view_tag_sex
) : LinearLayout(context, attrs) {
    private val ageText: TextView

    init {
        LayoutInflater.from(context).inflate(layout, this, true)
        ageText = ViewCompat.requireViewById(this, R.id.tvAge)
    }

    fun setSex(gender: String?, age: String?) {
        getChildAt(0).setBackgroundColor(if (isFemale(gender)) FEMALE else MALE)
        ageText.text = age.orEmpty()
    }

    fun setText(text: String?) {
        ageText.text = text.orEmpty()
    }

    companion object {
        private val FEMALE = Color.parseColor("#FF6B8E")
        private val MALE = Color.parseColor("#4BA3FF")

        @JvmStatic
        fun isFemale(gender: String?) = gender == "female" || gender == "2"

        /** Whole years from the birthday (yyyy-MM-dd) to today; null when it cannot be read. */
        @JvmStatic
        fun ageOf(birth: String?): String? {
            val parts = birth?.split("-")?.mapNotNull { it.trim().toIntOrNull() } ?: return null
            if (parts.size < 3) return null
            val now = Calendar.getInstance()
            var age = now.get(Calendar.YEAR) - parts[0]
            val month = now.get(Calendar.MONTH) + 1
            if (month < parts[1] || (month == parts[1] && now.get(Calendar.DAY_OF_MONTH) < parts[2])) age--
            return if (age >= 0) age.toString() else null
        }

        @JvmStatic
        fun setSexInfo(view: TagSexView, gender: String?, age: String?, birth: String?) {
            view.setSex(gender, age ?: ageOf(birth))
        }

        /** Shows the text, or the second text when there is none. */
        @JvmStatic
        fun setTagData(view: TagSexView, text: String?, secondText: String?, extra: Any?) {
            view.setText(if (text.isNullOrEmpty()) secondText else text)
        }
    }
}
