/*
 * The kinds of rows in the home module's user lists; a list binds each row by its item's type.
 */
package com.mm.module.home.vm

enum class ItemType(val type: Int) {
    USER_ITEM(1)
}
