/*
 * Holds an FAQ answer as a summary plus an ordered list of steps, and writes it to a Parcel as the
 * summary string, then a step count, then each step's own parcel data. The creator reads back in
 * that same order, so both sides must change together.
 */
package com.lordazo.features.settings.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FaqAnswer(
    val summary: String = "",
    val stepByStep: List<FaqStepByStep> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqAnswer> = object : Parcelable.Creator<FaqAnswer> {
            override fun createFromParcel(source: Parcel): FaqAnswer {
                val summary = source.readString()!!
                // Steps are stored as a count followed by each step's own parcel data
                val size = source.readInt()
                // The count sizes the list; a count of 0, as written for an empty step list, skips
                // the loop and yields an empty answer.
                val stepByStep = ArrayList<FaqStepByStep>(size)
                for (i in 0 until size) {
                    stepByStep.add(FaqStepByStep.CREATOR.createFromParcel(source))
                }
                return FaqAnswer(summary, stepByStep)
            }

            override fun newArray(size: Int): Array<FaqAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.summary)
        // Writing the size before the steps is what lets createFromParcel know how many step
        // records follow, e.g. 2 steps write the summary, 2, then four strings.
        dest.writeInt(this.stepByStep.size)
        for (step in this.stepByStep) {
            step.writeToParcel(dest, flags)
        }
    }
}
