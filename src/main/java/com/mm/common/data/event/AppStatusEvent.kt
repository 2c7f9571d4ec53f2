/*
 * App foreground/background change posted on the event bus; "background_status" means the app
 * went to the background, any other status a return to the foreground.
 */
package com.mm.common.data.event

class AppStatusEvent(var status: String = "")
