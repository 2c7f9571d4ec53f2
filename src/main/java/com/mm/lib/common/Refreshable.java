/*
 * Declares a single invalidateAll hook; each implementer decides what invalidating covers.
 */
package com.mm.lib.common;

public interface Refreshable {
    void invalidateAll();
}
