/*
 * Records the app's funnel events (a purchase offer opened, closed ...) in the app log, one line
 * per event with its name.
 */
package report

import com.mm.lib.base.utils.LTLogUtil

object EventReporter {

    enum class Event {
        CancelPay_Discount_Pay_Open,
        CancelPay_Discount_Pay_Close,
        CancelPay_Flash_Pay_Open
    }

    @JvmStatic
    fun report(event: Event) {
        LTLogUtil.userI("event --> ${event.name}")
    }
}
