/*
 * An Alipay order whose data is a JSON string; FYPayBean is that JSON, holding the pay url.
 */
package com.mm.feature.pay.bean

class AliFYPayBean {
    var data = ""

    /** The JSON in data. */
    class FYPayBean {
        var data = PayUrlBean()
    }

    /** The page the payment opens. */
    class PayUrlBean {
        var payurl = ""
    }
}
