/*
 * Posted when the call shown in the floating window is hung up.
 */
package com.mm.common.data.event

class CallFloatHangupEvent
