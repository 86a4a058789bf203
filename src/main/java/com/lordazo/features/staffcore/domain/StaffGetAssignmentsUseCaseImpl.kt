/*
 * Loads assignments from the repository and sorts them by job order name without regard to case.
 * As a side effect, it saves the first assignment's week start day in the session preferences.
 */
package com.lordazo.features.staffcore.domain

import androidx.core.content.edit
import com.lordazo.features.staffcore.data.StaffCoreRepository
import com.lordazo.features.staffcore.domain.model.Assignment
import app.attachment.SessionStore

class StaffGetAssignmentsUseCaseImpl(
    private val sharedPrefs: SessionStore,
    private val staffCoreRepository: StaffCoreRepository
) : StaffGetAssignmentsUseCase {
    override suspend fun invoke(selectField: String?): List<Assignment> {
        val list = staffCoreRepository.getAssignments(selectField).sortedBy { it.jobOrderName.lowercase() }

        // Store the week start day of the first assignment
        list.firstOrNull()?.let {
            // An empty list writes nothing, so any value stored earlier under this key stays
            // unchanged.
            sharedPrefs.prefs.edit { putString("weekStartingDay", it.startDayOfTheWeek) }
        }

        return list
    }
}
