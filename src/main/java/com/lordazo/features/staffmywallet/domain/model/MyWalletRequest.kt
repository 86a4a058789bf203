/*
 * Carries wallet query filters as mutable nullable fields, all null by default, with a
 * Moshi-generated JSON adapter.
 */
package com.lordazo.features.staffmywallet.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyWalletRequest(
    var assignmentIds: List<String>? = null,
    var month: Int? = null,
    var year: Int? = null,
    var multipleAssociates: Boolean? = null
)
