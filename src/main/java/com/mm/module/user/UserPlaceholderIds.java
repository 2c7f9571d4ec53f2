/*
 * Declares an empty abstract holder with no fields or methods.
 */
package com.mm.module.user;

public abstract class UserPlaceholderIds {
}
