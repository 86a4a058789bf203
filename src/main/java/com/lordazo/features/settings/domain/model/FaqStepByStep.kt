/*
 * Describes one step of an FAQ answer as a description and an image string, and parcels them as
 * two strings in fixed order.
 */
package com.lordazo.features.settings.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FaqStepByStep(
    val description: String,
    val image: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FaqStepByStep> = object : Parcelable.Creator<FaqStepByStep> {
            override fun createFromParcel(source: Parcel): FaqStepByStep {
                // Kotlin evaluates named arguments in the order written here, so description is
                // read before image, matching writeToParcel.
                return FaqStepByStep(
                    description = source.readString()!!,
                    image = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FaqStepByStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.description)
        dest.writeString(this.image)
    }
}
