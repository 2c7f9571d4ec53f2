/*
 * A WeChat guard order. No caller reads its fields.
 */
package com.mm.feature.pay.bean

class WxFYPayBean
