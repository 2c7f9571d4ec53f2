/*
 * The recharge activity shown with the pay channels. No caller reads its fields.
 */
package com.mm.feature.pay.bean

class RechargeActivityBean
