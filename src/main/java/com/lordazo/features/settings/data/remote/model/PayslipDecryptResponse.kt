/*
 * Models a JSON response holding one optional result string, read and written through Moshi.
 */
package com.lordazo.features.settings.data.remote.model

import com.lordazo.features.settings.domain.model.PayslipDecrypt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayslipDecryptResponse(
    val result: String? = null
) {
    /**
     * A missing or null result becomes an empty string, so PayslipDecrypt gets no null here.
     */
    fun toPayslipDecrypt(): PayslipDecrypt {
        return PayslipDecrypt(
            result = result.orEmpty()
        )
    }
}
