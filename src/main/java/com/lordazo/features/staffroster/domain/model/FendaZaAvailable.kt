/*
 * Parcelable data holder pairing a confirmed shift, role, swap time and reason with a mutable list
 * of potential swaps and a list of open shifts.
 */
package com.lordazo.features.staffroster.domain.model

import android.os.Parcelable
import com.lordazo.features.core.domain.model.Shift
import kotlinx.parcelize.Parcelize

@Parcelize
data class FendaZaAvailable(
    val confirmedShiftId: String,
    val roleName: String,
    val dateTimeAvailableForSwap: String,
    val reasonForSwappingShift: String,
    var potentialSwaps: List<Shift>,
    val openShifts: List<OpenShift>
) : Parcelable
