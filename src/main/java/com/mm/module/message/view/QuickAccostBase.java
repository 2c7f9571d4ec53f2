/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.mm.module.message.view;

public abstract class QuickAccostBase {
}
