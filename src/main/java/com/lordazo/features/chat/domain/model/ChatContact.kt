/*
 * Holds a list of chat contact details plus group-level flags, and passes them across Android
 * Parcels. Each Detail picks its display name from chatNameFormat by a case-insensitive match
 * against ChatNameFormat values. A Detail can also become a ChatProfile or a member request.
 * Parceling is symmetric: each Parcel constructor must read fields in exactly the order its
 * writeToParcel wrote them. The outer object hands each contact to Detail's own write method and
 * CREATOR.
 */
package com.lordazo.features.chat.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class ChatContact(
        var contacts: List<Detail>,
        val chatGroupAccess: Boolean,
        val lastUpdateDate: String = "",
        val hasFetchedRemoteData: Boolean = false) : Parcelable {

    /**
     * Details of a single chat contact
     * */
    data class Detail(
            val id: String,
            var name: String,
            val jobOrderName: String,
            val profilePicUrl: String,
            val chatNameFormat: String,
            val chatName: String,
            val shortenedName: String,
            val chatRoomId: String,
            val allowFendaZa: Boolean,
            var isSelected: Boolean = false,
            var isAdmin: Boolean = false) : Parcelable {
        /**
         * The reads must follow the writeToParcel order exactly: eight strings, then
         * allowFendaZa, isSelected and isAdmin as 0/1 ints. A null string here throws.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0) {
        }

        /**
         * Get associate name according to string value chat name format
         * */
        val chatContactName: String
            get() {
                // Both sides are lowercased with Locale.ROOT, so "defined by user" and "DEFINED BY
                // USER" both match. Any other format, including "Full Name", an empty string or an
                // unknown value, falls through to name. Example: chatNameFormat "Shortened Name"
                // returns shortenedName.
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
                        name
                    }
                }
            }

        /**
         * Convert this detail to a chat profile
         * */
        fun toChatProfile(): ChatProfile {
            // The profile always starts with allowEdit false, and id and chatRoomId are not
            // carried over. shortenedName is passed before chatName to match ChatProfile's
            // parameter order, not Detail's.
            return ChatProfile(
                    profilePicUrl, name, jobOrderName, chatNameFormat, shortenedName, chatName, false
            )
        }

        /**
         * Map this detail to a member request
         * */
        fun toMemberRequest(): ChatRoomRequest.MemberRequest {
            return ChatRoomRequest.MemberRequest(id, name)
        }

        /**
         * isSelected and isAdmin are written as well, so the selection and admin state survive the
         * round trip along with the data fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(jobOrderName)
            parcel.writeString(profilePicUrl)
            parcel.writeString(chatNameFormat)
            parcel.writeString(chatName)
            parcel.writeString(shortenedName)
            parcel.writeString(chatRoomId)
            parcel.writeInt(if (allowFendaZa) 1 else 0)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeInt(if (isAdmin) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable framework can find it. The outer ChatContact constructor
         * also calls it directly for each list entry.
         */
        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                return Detail(parcel)
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: the contact count, then each Detail's eleven values, then chatGroupAccess as 1/0,
     * lastUpdateDate, and hasFetchedRemoteData as 1/0. Example: two contacts give int 2, then 22
     * detail values, then the three trailing values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count first, then each contact written in place
        parcel.writeInt(contacts.size)
        for (contact in contacts) {
            contact.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (chatGroupAccess) 1 else 0)
        parcel.writeString(lastUpdateDate)
        parcel.writeInt(if (hasFetchedRemoteData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * List(n) runs the lambda n times in order, and each call reads one Detail from the current
     * parcel position. The count must therefore come first, exactly as written. A null
     * lastUpdateDate throws at !!.
     */
    constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { Detail.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
    )

    /**
     * Used by the framework to rebuild a ChatContact from the layout written by writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ChatContact> {
        override fun createFromParcel(parcel: Parcel): ChatContact {
            return ChatContact(parcel)
        }

        override fun newArray(size: Int): Array<ChatContact?> {
            return arrayOfNulls(size)
        }
    }
}
