/*
 * Colour resource ids of the common library.
 */
package com.mm.lib.common;

public abstract class CommonColorIds {
    public static final int transparent = R.color.transparent;
}
