/*
 * Holds one open shift as sixteen strings and turns it into a ViewShift, whose pattern name is
 * rebuilt from the start time, end time and timezone. It also implements Parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel must read them
 * back in exactly that order. If one side changes without the other, values land in the wrong
 * properties.
 */
package com.lordazo.features.staffroster.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault

data class OpenShift(
    val shiftPatternId: String,
    val pooledShiftDayId: String,
    val shiftDayId: String,
    val assignmentId : String,
    val date : String,
    val siteName : String,
    val siteAddress : String,
    val shiftPatternName : String,
    val role : String,
    val shiftTime : String,
    val shiftNotes :String,
    val shiftPatternStartTime : String,
    val shiftPatternEndTime : String,
    val timezone : String,
    val country : String,
    val shiftRemarks: String,
) : Parcelable {


    /**
     * Strips the literal "(shiftTime)" text from the pattern name and appends a reformatted
     * start–end range instead.
     */
    fun getLocalizedShiftPatternName(): String {
        val name = shiftPatternName.replace("(${shiftTime})", "", false)
        val offset = StringBuilder(timezone)
        // Turns a compact offset into colon form, for example "+1000" becomes "+10:00". The
        // timezone must have at least three characters, or insert throws.
        offset.insert(3, ":")
        return buildString {
            append(name)
            append(" (")
            // The last six characters of the start time, followed by the offset, go to
            // formatIsoDateTimeOrDefault together with
            // RosterFormOptions.getCurrentDateFormatted().
            append(formatIsoDateTimeOrDefault(shiftPatternStartTime.takeLast(6) + offset, RosterFormOptions.getCurrentDateFormatted()))
            append(" - ")
            append(formatIsoDateTimeOrDefault(shiftPatternEndTime.takeLast(6) + offset, RosterFormOptions.getCurrentDateFormatted()))
            append(")")
        }
    }


    /**
     * shiftTime, the raw start and end times and timezone are not copied; they survive only
     * through the localized name.
     */
    fun toViewShift() : ViewShift{
        return ViewShift(
            shiftPatternName = getLocalizedShiftPatternName(),
            siteName = siteName,
            siteAddress = siteAddress,
            role = role,
            date = date,
            shiftDayId = shiftDayId,
            shiftPatternId = shiftPatternId,
            pooledShiftDayId = pooledShiftDayId,
            assignmentId = assignmentId,
            shiftNotes = shiftNotes,
            country = country,
            shiftRemarks = shiftRemarks
        )
    }



   /**
    * Each `!!` throws if the parcel holds a null string, so every field must have been written
    * non-null.
    */
   class  Creator : Parcelable.Creator<OpenShift> {
       override fun createFromParcel(source: Parcel): OpenShift {
           return OpenShift(
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!,
               source.readString()!!
           )
       }

       override fun newArray(size: Int): Array<OpenShift?> {
           return arrayOfNulls<OpenShift>(size)
       }

   }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format that createFromParcel depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shiftPatternId)
        dest.writeString(pooledShiftDayId)
        dest.writeString(shiftDayId)
        dest.writeString(assignmentId)
        dest.writeString(date)
        dest.writeString(siteName)
        dest.writeString(siteAddress)
        dest.writeString(shiftPatternName)
        dest.writeString(role)
        dest.writeString(shiftTime)
        dest.writeString(shiftNotes)
        dest.writeString(shiftPatternStartTime)
        dest.writeString(shiftPatternEndTime)
        dest.writeString(timezone)
        dest.writeString(country)
        dest.writeString(shiftRemarks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenShift> = Creator()
    }



}
