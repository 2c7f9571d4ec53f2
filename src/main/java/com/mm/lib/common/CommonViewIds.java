/*
 * View ids of the common library's layouts (tv_title: the title of the price picker's layout).
 */
package com.mm.lib.common;

public abstract class CommonViewIds {
    public static final int tv_title = R.id.tv_title;
}
