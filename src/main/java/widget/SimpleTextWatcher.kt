/*
 * A TextWatcher for one input field that subclasses override only where they need to. Its own
 * handling keeps the field free of spaces (a number pasted as "138 0000 0000"), so that what the
 * subclass reads after calling super is the bare text.
 */
package widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class SimpleTextWatcher(protected val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        // Deleting from the end leaves the cursor valid; this watcher runs again on the bare text.
        for (i in s.length - 1 downTo 0) {
            if (i < s.length && s[i].isWhitespace()) s.delete(i, i + 1)
        }
    }
}
