/*
 * Describes a break-time rule as an action string plus a list of breakTime and workHours pairs.
 * Both classes can be put in a Parcel and converted to JSON.
 */
package com.lordazo.features.staffcore.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BreakTimeComputation(
    val action: String,
    val defaultFromEc: MutableList<DefaultFromEC>
) : Parcelable {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class DefaultFromEC(
        val breakTime: Int,
        val workHours: Int
    ) : Parcelable
}
