/*
 * Immutable three-field leave configuration that is Parcelable for Android and is read from and
 * written to JSON by Moshi through LeaveSetupJsonAdapter.
 */
package com.lordazo.features.staffcore.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LeaveSetup(
    val leaveUnits: String,
    val basisForAnnualLeave: String,
    val leaveCalendar: Boolean) : Parcelable
