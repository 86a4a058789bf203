/*
 * Models a selectable manager and packs it into an Android Parcel; CREATOR rebuilds it by reading
 * fields in exactly the order writeToParcel writes them.
 */
package com.lordazo.features.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Manager(
    val id: String,
    val name: String,
    val email: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(email)
        // Written as 1 or 0; createFromParcel treats any nonzero as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Manager> {
        override fun createFromParcel(parcel: Parcel): Manager {
            // A null string in the parcel throws here.
            return Manager(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Manager?> {
            return arrayOfNulls(size)
        }
    }
}
