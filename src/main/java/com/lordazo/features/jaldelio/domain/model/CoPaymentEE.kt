/*
 * Holds a co-payment setting (active flag, unit and amount), formats it for display, and writes it
 * to and reads it from an Android Parcel by hand.
 */
package com.lordazo.features.jaldelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.util2.ComposeAndroidUtils

@JsonClass(generateAdapter = true)
data class CoPaymentEE (
    val isActive: Boolean,
    val unit: String,
    val value: Double
) : Parcelable{

    /**
     * A "%" unit goes after the raw number, so 10.0 gives "10.0%"; any other unit is put in front
     * of the number as formatted for the country.
     */
    fun getCoPaymentValue(country: String): String{
        if(unit=="%"){
            return value.toString()+unit
        }else {
            return unit + ComposeAndroidUtils.formatNumberForCountry(value.toString(), country)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(unit)
        dest.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoPaymentEE> {
        override fun createFromParcel(parcel: Parcel): CoPaymentEE {
            // Reads the fields in the order writeToParcel wrote them: the 1/0 int, then unit, then
            // value.
            return CoPaymentEE(parcel.readInt() != 0, parcel.readString()!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CoPaymentEE?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoPaymentEE> = Creator()
    }
}
