/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the
 * settings a builder collects for one picker. Title-bar texts, colours and sizes belong to the
 * library's default layout and, as in the library, go unused when a custom layout is given; the
 * platform NumberPicker wheels of the stand-in do not draw the out-of-centre colour, divider
 * colour, line spacing, centre-only labels, visible item count or text x offsets.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;

    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public boolean cyclic;

    public String label1, label2, label3;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1;
    public int x_offset_one, x_offset_two, x_offset_three;

    public String textContentConfirm, textContentCancel, textContentTitle;
    public int textColorConfirm, textColorCancel, textColorTitle;
    public int bgColorTitle;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;

    public int bgColorWheel = Color.WHITE;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean isCenterLabel = true;
    public boolean cancelable = true;
}
