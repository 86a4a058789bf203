package com.lordazo.features.managershiftrequests.domain.model

/**
 * An open shift in the manager's list of shift requests. The list ticks it for a decision on
 * several at once, as FendaZa.RequestDetails is ticked.
 */
data class ManagerOpenShift(
    var isChecked: Boolean = false,
)
