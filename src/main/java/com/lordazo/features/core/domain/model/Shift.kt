/*
 * Holds one roster shift as a data record that Android components can pass to each other as a
 * Parcelable. The computed localizedShiftPatternName rebuilds the pattern name using the start and
 * end times plus the shift's timezone offset. toViewShift copies a subset of fields, including
 * that computed name, into a ViewShift for display. writeToParcel and CREATOR.createFromParcel are
 * a matched pair and must list the fields in the same order with the same encodings. Nested
 * Clocking, DropShiftTimeInAdvance and confirmedShifts values are written and read inline within
 * that sequence.
 */
package com.lordazo.features.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.staffroster.domain.model.ViewShift

/**
 * Every parameter has a default, so Shift() builds an empty instance. As a data class, all these
 * fields, including the mutable isSelected and confirmedShifts, take part in equals, hashCode and
 * copy, so changing isSelected changes the hash of a Shift already stored in a hash-based
 * collection.
 */
data class Shift(
    val id: String = "",
    val confirmedShiftId: String = "",
    val clientName: String = "",
    val shiftPatternName: String = "",
    val shiftPatternId: String = "",
    val shiftDayId: String = "",
    val shiftNotes: String = "",
    val shiftTime: String = "",
    val siteName: String = "",
    val siteAddress: String = "",
    val role: String = "",
    val status: String = "",
    val associateId: String = "",
    val associateName: String = "",
    val assignmentId: String = "",
    val profilePicture: String = "",
    val currentNumConfirmedShifts: Int = 0,
    val openings: Int = 0,
    val canClockIn: Boolean = false,
    val canClockOut: Clocking = Clocking(),
    val canBreakClockIn: Clocking = Clocking(),
    val canBreakClockOut: Clocking = Clocking(),
    val canBreakClockIn2: Clocking = Clocking(),
    val canBreakClockOut2: Clocking = Clocking(),
    val canBreakClockIn3: Clocking = Clocking(),
    val canBreakClockOut3: Clocking = Clocking(),
    val shiftPatternStartTime: String = "",
    val shiftPatternEndTime: String = "",
    val timezone: String = "",
    val country: String = "",
    val accessDropShifts: Boolean = false,
    val dropShiftTimeInAdvance: DropShiftTimeInAdvance = DropShiftTimeInAdvance(0.0, ""),
    val accessSwapShifts: Boolean = false,
    val message: String = "",
    val errorId: String = "",
    val allowFendaZa: Boolean = false,
    val date: String = "",
    var isSelected: Boolean = false,
    var confirmedShifts: List<Shift> = ArrayList(),
    val shiftRemarks: String = "",
    val color: String = "",
    val accessGiftShift: Boolean = false,
    val allowGiftShift: Boolean = false,
    val shortForm: String = "",
) : Parcelable {
    // Pairs a number with a unit string and is parcelled as a double followed by a string. Shift
    // defaults it to 0.0 with an empty unit.
    data class DropShiftTimeInAdvance(val value: Double, val unit: String) : Parcelable {
        /**
         * Returns 0 because no file descriptors or other special objects are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(value)
            dest.writeString(unit)
        }

        /**
         * The companion is named CREATOR so that Parcelable lookup finds it. createFromParcel
         * reads the value and then the unit, mirroring writeToParcel, and readString()!! throws if
         * the unit was written as null.
         */
        companion object CREATOR : Parcelable.Creator<DropShiftTimeInAdvance> {
            override fun createFromParcel(parcel: Parcel): DropShiftTimeInAdvance {
                return DropShiftTimeInAdvance(
                    parcel.readDouble(),
                    parcel.readString()!!,
                )
            }

            /**
             * Returns a null-filled array of the requested size, as the Parcelable.Creator
             * contract requires.
             */
            override fun newArray(size: Int): Array<DropShiftTimeInAdvance?> {
                return arrayOfNulls(size)
            }
        }
    }

    val localizedShiftPatternName: String
        get() {
            // With no timezone there is no offset to attach, so the stored name is returned
            // unchanged.
            if (timezone.isEmpty()) return shiftPatternName

            // Any exception in the steps below falls back to the stored shiftPatternName. One
            // example is insert(3, ...) on a timezone string shorter than three characters.
            return try {
                // Removes the parenthesised shiftTime. For example, "Day (09:00-17:00)" with
                // shiftTime "09:00-17:00" becomes "Day " so the formatted range can be appended in
                // its place.
                val cleanPatternName = shiftPatternName.replace("($shiftTime)", "")
                // Turns an offset such as "+0100" into "+01:00" by inserting a colon after the
                // sign and the two hour digits.
                val timezoneString = StringBuilder(timezone)
                    .insert(3, ":")
                    .toString()

                // Keeps only the last six characters of the start value and appends the offset. A
                // value ending in "T09:00" therefore becomes "T09:00+01:00". The end time is built
                // the same way below.
                val startTime = shiftPatternStartTime
                    .takeLast(6)
                    .plus(timezoneString)

                val endTime = shiftPatternEndTime
                    .takeLast(6)
                    .plus(timezoneString)

                // The built string and the current date string from RosterFormOptions go to
                // DateTimeUtils.formatIsoDateTimeOrDefault. The end time takes the same path, and
                // the two results are joined with " - " inside parentheses.
                val formattedStartTime = DateTimeUtils.formatIsoDateTimeOrDefault(
                    startTime,
                    RosterFormOptions.getCurrentDateFormatted()
                )
                val formattedEndTime = DateTimeUtils.formatIsoDateTimeOrDefault(
                    endTime,
                    RosterFormOptions.getCurrentDateFormatted()
                )

                "$cleanPatternName ($formattedStartTime - $formattedEndTime)"
            } catch (e: Exception) {
                shiftPatternName
            }
        }

    // True when either shiftRemarks or shiftNotes is non-empty. Both being empty strings gives
    // false.
    fun hasRemarks() = shiftRemarks.isNotEmpty() || shiftNotes.isNotEmpty()

    /**
     * Converts this Shift to a ViewShift for UI rendering
     * @param useIdForConfirmedShiftId If true, uses shift.id as confirmedShiftId
     * @return the ViewShift
     */
    fun toViewShift(useIdForConfirmedShiftId: Boolean = false): ViewShift {
        // Several ViewShift fields come from differently named Shift fields, such as canDropShift
        // from accessDropShifts, canFendaZa from accessSwapShifts and shiftPatternName from
        // localizedShiftPatternName. Keep these pairings when changing either class.
        return ViewShift(
            confirmedShiftId = if (useIdForConfirmedShiftId) this.id else this.confirmedShiftId,
            shiftPatternName = this.localizedShiftPatternName,
            siteName = this.siteName,
            siteAddress = this.siteAddress,
            role = this.role,
            date = this.date,
            startTime = this.shiftPatternStartTime,
            endTime = this.shiftPatternEndTime,
            shiftNotes = this.shiftNotes,
            country = this.country,
            canDropShift = this.accessDropShifts,
            canFendaZa = this.accessSwapShifts,
            allowFendaZa = this.allowFendaZa,
            dropShiftTimeInAdvance = this.dropShiftTimeInAdvance,
            shiftRemarks = this.shiftRemarks,
            status = this.status,
            associateId = this.associateId,
            allowGiftShift = this.allowGiftShift,
            accessGiftShift = this.accessGiftShift,
        )
    }

    // Returns 0 because no special objects are flagged in the parcelled contents.
    override fun describeContents(): Int {
        return 0
    }

    // This field order is the wire format. createFromParcel reads values back in exactly this
    // sequence. Adding, removing or reordering a field here without the same change there
    // misaligns every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(confirmedShiftId)
        dest.writeString(clientName)
        dest.writeString(shiftPatternName)
        dest.writeString(shiftPatternId)
        dest.writeString(shiftDayId)
        dest.writeString(shiftNotes)
        dest.writeString(shiftTime)
        dest.writeString(siteName)
        dest.writeString(siteAddress)
        dest.writeString(role)
        dest.writeString(status)
        dest.writeString(associateId)
        dest.writeString(associateName)
        dest.writeString(assignmentId)
        dest.writeString(profilePicture)
        dest.writeInt(currentNumConfirmedShifts)
        dest.writeInt(openings)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (canClockIn) 1 else 0)
        // Each Clocking writes its own fields inline at this point. Clocking.createFromParcel must
        // consume exactly those bytes in the same slot, or everything after it shifts.
        canClockOut.writeToParcel(dest, flags)
        canBreakClockIn.writeToParcel(dest, flags)
        canBreakClockOut.writeToParcel(dest, flags)
        canBreakClockIn2.writeToParcel(dest, flags)
        canBreakClockOut2.writeToParcel(dest, flags)
        canBreakClockIn3.writeToParcel(dest, flags)
        canBreakClockOut3.writeToParcel(dest, flags)
        dest.writeString(shiftPatternStartTime)
        dest.writeString(shiftPatternEndTime)
        dest.writeString(timezone)
        dest.writeString(country)
        dest.writeInt(if (accessDropShifts) 1 else 0)
        // Writes a double and then the unit string, which DropShiftTimeInAdvance.createFromParcel
        // reads back at the matching position.
        dropShiftTimeInAdvance.writeToParcel(dest, flags)
        dest.writeInt(if (accessSwapShifts) 1 else 0)
        dest.writeString(message)
        dest.writeString(errorId)
        dest.writeInt(if (allowFendaZa) 1 else 0)
        dest.writeString(date)
        dest.writeInt(if (isSelected) 1 else 0)
        // List is written as its size followed by each shift
        dest.writeInt(confirmedShifts.size)
        // Each nested shift is written in full, including its own confirmedShifts, so nesting
        // recurses to whatever depth the data has.
        for (shift in confirmedShifts) {
            shift.writeToParcel(dest, flags)
        }
        // These fields follow the whole list, so the reader can reach them only after every nested
        // shift has been consumed.
        dest.writeString(shiftRemarks)
        dest.writeString(color)
        dest.writeInt(if (accessGiftShift) 1 else 0)
        dest.writeInt(if (allowGiftShift) 1 else 0)
        dest.writeString(shortForm)
    }

    companion object CREATOR : Parcelable.Creator<Shift> {
        /**
         * Each readString()!! throws NullPointerException if null was written. Shift's String
         * fields are non-null types, so writeToParcel never writes null for them.
         */
        override fun createFromParcel(parcel: Parcel): Shift {
            return Shift(
                id = parcel.readString()!!,
                confirmedShiftId = parcel.readString()!!,
                clientName = parcel.readString()!!,
                shiftPatternName = parcel.readString()!!,
                shiftPatternId = parcel.readString()!!,
                shiftDayId = parcel.readString()!!,
                shiftNotes = parcel.readString()!!,
                shiftTime = parcel.readString()!!,
                siteName = parcel.readString()!!,
                siteAddress = parcel.readString()!!,
                role = parcel.readString()!!,
                status = parcel.readString()!!,
                associateId = parcel.readString()!!,
                associateName = parcel.readString()!!,
                assignmentId = parcel.readString()!!,
                profilePicture = parcel.readString()!!,
                currentNumConfirmedShifts = parcel.readInt(),
                openings = parcel.readInt(),
                canClockIn = parcel.readInt() != 0,
                canClockOut = Clocking.createFromParcel(parcel),
                canBreakClockIn = Clocking.createFromParcel(parcel),
                canBreakClockOut = Clocking.createFromParcel(parcel),
                canBreakClockIn2 = Clocking.createFromParcel(parcel),
                canBreakClockOut2 = Clocking.createFromParcel(parcel),
                canBreakClockIn3 = Clocking.createFromParcel(parcel),
                canBreakClockOut3 = Clocking.createFromParcel(parcel),
                shiftPatternStartTime = parcel.readString()!!,
                shiftPatternEndTime = parcel.readString()!!,
                timezone = parcel.readString()!!,
                country = parcel.readString()!!,
                accessDropShifts = parcel.readInt() != 0,
                dropShiftTimeInAdvance = DropShiftTimeInAdvance.createFromParcel(parcel),
                accessSwapShifts = parcel.readInt() != 0,
                message = parcel.readString()!!,
                errorId = parcel.readString()!!,
                allowFendaZa = parcel.readInt() != 0,
                date = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                confirmedShifts = run {
                    // Reads the count written before the list, then rebuilds that many shifts by
                    // recursing into this same creator. A count of 0 yields an empty list. Each
                    // nested shift's bytes are consumed before shiftRemarks is read.
                    val size = parcel.readInt()
                    val list = ArrayList<Shift>(size)
                    repeat(size) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                shiftRemarks = parcel.readString()!!,
                color = parcel.readString()!!,
                accessGiftShift = parcel.readInt() != 0,
                allowGiftShift = parcel.readInt() != 0,
                shortForm = parcel.readString()!!,
            )
        }

        /**
         * Returns a null-filled array of the given size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<Shift?> = arrayOfNulls(size)
    }
}
