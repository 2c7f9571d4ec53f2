/*
 * Shared colour resource ids, used as plain colour drawables (CommonRes.transparent).
 */
package com.mm.lib.common;

public abstract class CommonRes {
    public static final int transparent = R.color.transparent;
}
