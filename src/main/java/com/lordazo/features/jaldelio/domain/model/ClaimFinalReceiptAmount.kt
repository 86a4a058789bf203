/*
 * Holds a claim receipt's final, GST and co-payment amounts and formats each one for a country
 * through ComposeAndroidUtils.formatNumberForCountry.
 */
package com.lordazo.features.jaldelio.domain.model

import app.ui.util2.ComposeAndroidUtils

data class ClaimFinalReceiptAmount(
    val finalReceiptAmount : Double,
    val gstAmount: Double,
    val copaymentAmount: Double,
){

    fun getCoPaymentAmount(country : String) : String{
       // The Double is handed over as its toString() text, for example 1250.5 as "1250.5", and the
       // utility formats that string.
       return ComposeAndroidUtils.formatNumberForCountry(copaymentAmount.toString(),country)
    }

    fun getFormattedFinalReceiptAmount(country: String): String {
       return ComposeAndroidUtils.formatNumberForCountry(finalReceiptAmount.toString(),country)
    }

    fun getFormattedGstAmount(country: String): String {
       return ComposeAndroidUtils.formatNumberForCountry(gstAmount.toString(),country)
    }

}
