/*
 * Posted when the user confirms a payment, before the payer answers.
 */
package com.mm.common.data.event

class ClickPayEvent
