/*
 * Result of a payment posted on the event bus: payResult 1 is success, any other value failure.
 */
package com.mm.common.data.event

class PayEvent(var payResult: Int = 0)
