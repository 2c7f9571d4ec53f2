/*
 * Holds the user module's color resource ids as mutable public static ints; values rise with field
 * order, from black at 2131099697 to white at 2131100768, so no two colors share an id.
 */
package com.mm.module.user;

public abstract class UserColorIds {
    public static int black = 2131099697;

    public static int color_333333 = 2131099735;

    public static int color_6B13F9 = 2131099739;

    public static int color_999999 = 2131099742;

    public static int color_F99F19 = 2131099760;

    public static int color_FBB11B = 2131099762;

    public static int color_FF7A06 = 2131099775;

    public static int purple_200 = 2131100659;

    public static int purple_500 = 2131100660;

    public static int purple_700 = 2131100661;

    public static int teal_200 = 2131100731;

    public static int teal_700 = 2131100732;

    public static int white = 2131100768;

}
