/*
 * Colour resource ids of the common library.
 */
package com.mm.lib.common;

public abstract class CommonColorRes {
    public static final int colorWhite = R.color.white;
}
