/*
 * The server's answer when a speed match starts: how long, in seconds, the waiting screen waits
 * for a match. It travels to that screen as a Serializable extra.
 */
package com.mm.module.speed.model

import java.io.Serializable

class SpeedPushInfoBean : Serializable {
    var matching_waiting_time: Int = 0
}
