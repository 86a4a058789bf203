/*
 * Wraps the claimConfiguration object of the reply from postClaimConfiguration and maps it to the
 * domain ClaimConfiguration, which always carries a non-null ClaimConf.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.ClaimConf
import com.lordazo.features.jaldelio.domain.model.ClaimConfiguration
import com.lordazo.features.jaldelio.domain.model.ClaimGeneralAdminNotes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.types.ExchangeRateSource

@JsonClass(generateAdapter = true)
data class ClaimConfigurationResponse(
    @Json(name = "claimConfiguration") val claimConfiguration: ClaimConfResponse?
) {
    fun toClaimConfiguration(): ClaimConfiguration {
        // When the whole claimConfiguration object is absent, this literal supplies the same
        // defaults that toClaimConf applies field by field, so both paths must be kept in step:
        // empty lists, false flags, empty strings, XE and SELF_DEFINED rate sources with XE as
        // default.
        val claimConf = claimConfiguration?.toClaimConf()
            ?: ClaimConf(
                subTypes = emptyList(),
                descriptionBoxes = emptyList(),
                supportDocument = emptyList(),
                isReceiptCompulsory = false,
                generalAdminNotes = ClaimGeneralAdminNotes(
                    isEnabled = false,
                    description = ""
                ),
                gst = "",
                mileageClaim = false,
                claimExchangeRate = listOf(ExchangeRateSource.XE.value, ExchangeRateSource.SELF_DEFINED.value),
                claimExchangeRateDefault = ExchangeRateSource.XE.value
            )

        return ClaimConfiguration(claimConfiguration = claimConf)
    }
}
