/*
 * Holds one clock action's active flag, open timesheet id and shift times, and writes them to and
 * reads them from an Android Parcel.
 */
package com.lordazo.features.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Clocking(
    val isActive: Boolean = false,
    val openTimesheetId: String = "",
    val shiftStartTime: String = "",
    val shiftEndTime: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match Creator's read order; the boolean goes in as an int, 1 for true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(openTimesheetId)
        parcel.writeString(shiftStartTime)
        parcel.writeString(shiftEndTime)
    }

    class Creator : Parcelable.Creator<Clocking> {
        override fun createFromParcel(parcel: Parcel): Clocking {
            // Any nonzero int reads as active; a null string here throws.
            return Clocking(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Clocking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Clocking> = Creator()

        /** Reads a Clocking written by writeToParcel, as CREATOR does. */
        fun createFromParcel(parcel: Parcel): Clocking = CREATOR.createFromParcel(parcel)
    }
}
