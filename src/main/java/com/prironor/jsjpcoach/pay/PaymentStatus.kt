/*
 * Wraps a payment result flag, which RxPay maps into its Boolean stream.
 */
package com.prironor.jsjpcoach.pay

internal class PaymentStatus(var isStatus: Boolean)
