package com.lordazo.features.staffprofile.data.remote.model

import ne.i_2
import ne.l_2

/**
 * All six fields are nullable, so a reply missing any of these keys still builds an instance.
 */
@l_2(generateAdapter = true)
data class BankDetailsResponse(
    @i_2(name = "accountName") val accountName: String?,
    @i_2(name = "country") val country: String?,
    @i_2(name = "fullBankEntity") val fullBankEntity: String?,
    @i_2(name = "branchCode") val branchCode: String?,
    @i_2(name = "accountNumber") val accountNumber: String?,
    @i_2(name = "fullBankEntityBic") val fullBankEntityBic: String?
)
