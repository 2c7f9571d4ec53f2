/*
 * Dimension resource ids of the chat input: rc_extension_board_height is the height of the
 * emoticon and extension board below the input bar.
 */
package com.mm.lib.common;

public abstract class ExtensionResources {
    public static final int rc_extension_board_height = R.dimen.rc_extension_board_height;
}
