/*
 * Describes an employment type for display: its string value taken from EmploymentType, a string
 * resource for its label and a drawable resource for its icon.
 */
package com.lordazo.features.candidatecore.domain.model

import com.lordazo.R

import androidx.annotation.StringRes
import app.types.EmploymentType

data class JobSectionType(
    val type: String,
    @StringRes val localizedType: Int,
    val icon: Int
) {
    companion object {
        /**
         * Builds a new list on each call, with four entries in a fixed order: part-time, contract,
         * permanent and freelance.
         */
        fun populate() = listOf(
            JobSectionType(
                type = EmploymentType.PART_TIME.value,
                localizedType = R.string.part_time,
                icon = R.drawable.draino_ic_part_time
            ),
            JobSectionType(
                type = EmploymentType.CONTRACT.value,
                localizedType = R.string.contract,
                icon = R.drawable.draino_ic_contract
            ),
            JobSectionType(
                type = EmploymentType.PERMANENT.value,
                localizedType = R.string.permanent,
                icon = R.drawable.draino_ic_briefcase
            ),
            JobSectionType(
                type = EmploymentType.FREELANCE.value,
                localizedType = R.string.free_lance,
                icon = R.drawable.draino_ic_free_lance
            )
        )
    }
}
