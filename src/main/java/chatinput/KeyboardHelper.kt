/*
 * Ties a chat screen's input field to the board under it: while the board is shown, a tap in the
 * field brings the keyboard up over it and the board goes.
 */
package chatinput

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment

class KeyboardHelper(fragment: Fragment, private val board: View, private val input: EditText, keepBoard: Boolean) {
    init {
        input.setOnClickListener {
            if (!keepBoard) board.visibility = View.GONE
        }
    }
}
