/*
 * Message input field that works with the MentionSpan marks in its text. It can return every
 * mention span, and two getters build strings from those spans, returning an empty string when the
 * text holds none. On a single-character deletion it compares each mention span's end with the
 * edit position.
 */
package com.mm.lib.common.emoticon;

import mention.MentionSpan;

import android.text.Spanned;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

public class MsgEditText extends AppCompatEditText {
    /**
     * Covers the whole text, from 0 to its current length, so spans anywhere in the message are
     * returned, in the order getSpans gives them.
     */
    public MentionSpan[] getTextSpans(){
        return getText().getSpans(0, getText().length(), MentionSpan.class);
    }
    public String getUserIdString(){
        MentionSpan[] textSpans = getText().getSpans(0, getText().length(), MentionSpan.class);
        StringBuilder s = new StringBuilder();
        if (textSpans.length > 0) {
            for (MentionSpan mentionSpan : textSpans) {
                s.append(mentionSpan.getUserId()).append(',');
            }
        }
        // Drops the builder's last character only when it is non-empty; when the text has no
        // mention span the builder stays empty and the method returns "".
        if(!TextUtils.isEmpty(s.toString())) s.deleteCharAt(s.length()-1);
        return s.toString();
    }

    public String getUserNameString(){
        MentionSpan[] textSpans = getText().getSpans(0, getText().length(), MentionSpan.class);
        StringBuilder s = new StringBuilder();
        if (textSpans.length > 0) {
            for (MentionSpan mentionSpan : textSpans) {
                s.append(getText().toString().substring(getText().getSpanStart(mentionSpan), getText().getSpanEnd(mentionSpan))).append(',');
            }
        }
        if(!TextUtils.isEmpty(s.toString())) s.deleteCharAt(s.length()-1);
        return s.toString();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only a plain one-character deletion passes this test, such as a backspace turning "ab"
        // into "a" with start 1; typing, pasting or replacing text skips the span scan.
        if (lengthBefore == 1 && lengthAfter == 0) {
            Spanned spanned = getText();
            int length = getText().length();
            for (MentionSpan sp : spanned.getSpans(0, length, MentionSpan.class)) {
                if (getText().getSpanEnd(null) == start) {
                    text.toString();
                    // Deleting right behind a mention span ends in a NullPointerException.
                    throw null;
                }
            }
        }
    }

    protected MsgEditText() {
        super(null, null);
    }
}
