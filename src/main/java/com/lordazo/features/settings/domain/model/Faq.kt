/*
 * Holds one FAQ entry with its id, category, question and nested answer, and flattens it into an
 * Android Parcel. The reader must consume fields in exactly the order writeToParcel emits them:
 * three strings, then the answer's own parcel data.
 */
package com.lordazo.features.settings.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Faq(
    val id: String,
    val category: String,
    val question: String,
    val answer: FaqAnswer
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Faq> = object : Parcelable.Creator<Faq> {
            override fun createFromParcel(source: Parcel): Faq {
                val id = source.readString()!!
                val category = source.readString()!!
                val question = source.readString()!!
                // The answer has no length or type marker in the parcel, so FaqAnswer's creator
                // must read exactly what its writeToParcel wrote.
                val answer = FaqAnswer.CREATOR.createFromParcel(source)

                return Faq(id, category, question, answer)
            }
            override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.category)
        dest.writeString(this.question)
        this.answer.writeToParcel(dest, flags)
    }
}
