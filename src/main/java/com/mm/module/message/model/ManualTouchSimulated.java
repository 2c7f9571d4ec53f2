/*
 * Holds one mutable knapsack item count, which starts at zero and is read and written only through
 * its getter and setter.
 */
package com.mm.module.message.model;

public final class ManualTouchSimulated {
    private int knapsack_item_number;

    public final int getKnapsack_item_number() {
        return this.knapsack_item_number;
    }

    public final void setKnapsack_item_number(int knapsack_item_number) {
        this.knapsack_item_number = knapsack_item_number;
    }
}
