/*
 * Immutable pair of hours and minutes, both defaulting to zero, that can be passed in Android
 * bundles because it is Parcelable.
 */
package com.lordazo.features.staffcore.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HoursMinutes(val hours: Int = 0,val minutes: Int = 0) : Parcelable
