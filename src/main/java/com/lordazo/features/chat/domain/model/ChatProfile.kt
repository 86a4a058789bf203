/*
 * Carries one contact's display fields plus a mutable allowEdit flag, and passes them across
 * Parcels. getChatContactName chooses chatName, shortenedName or associateName by the same
 * case-insensitive rule as ChatContact.Detail.
 */
package com.lordazo.features.chat.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * Chat profile data with an [allowEdit] flag
 * that controls whether the name can be edited.
 * */
data class ChatProfile(
        val profilePicUrl: String,
        val associateName: String,
        val jobOrderName: String,
        val chatNameFormat: String,
        val shortenedName: String,
        val chatName: String,
        var allowEdit: Boolean) : Parcelable {
    /**
     * Reads six strings, then allowEdit, in the order writeToParcel writes them. A null string
     * throws at !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0)

    /**
     * Get associate name according to string value chat name format
     * */
    fun getChatContactName(): String {
        // Example: "DEFINED BY USER" returns chatName. "Full Name", an empty string or any
        // unrecognised value returns associateName.
        return when {
            chatNameFormat.lowercase(Locale.ROOT) ==
                    ChatNameFormat.DEFINED_USER.value.lowercase(Locale.ROOT) -> {
                chatName
            }
            chatNameFormat.lowercase(Locale.ROOT) ==
                    ChatNameFormat.SHORTENED_NAME.value.lowercase(Locale.ROOT) -> {
                shortenedName
            }
            else -> {
                associateName
            }
        }
    }

    /**
     * The order here must match the Parcel constructor exactly; moving or adding a field means
     * changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profilePicUrl)
        parcel.writeString(associateName)
        parcel.writeString(jobOrderName)
        parcel.writeString(chatNameFormat)
        parcel.writeString(shortenedName)
        parcel.writeString(chatName)
        parcel.writeInt(if (allowEdit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatProfile> {
        override fun createFromParcel(parcel: Parcel): ChatProfile {
            return ChatProfile(parcel)
        }

        override fun newArray(size: Int): Array<ChatProfile?> {
            return arrayOfNulls(size)
        }
    }
}
