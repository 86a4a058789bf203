package com.lordazo.features.core.domain.model

/**
 * The shift requests waiting on the staff member: each pairs the shift given up with the one
 * taken over, and can be ticked for a decision on several at once.
 */
data class FendaZa(
    val requestList: List<RequestDetails> = emptyList(),
) {
    data class RequestDetails(
        val id: String = "",
        val oldShift: Shift = Shift(),
        val newShift: Shift = Shift(),
        val remarks: String = "",
        val createdDate: String = "",
        val approvedByStaffTime: String = "",
        val message: String = "",
        val errorId: String = "",
        val isGiftShift: Boolean = false,
        val isOpenShift: Boolean = false,
        var isChecked: Boolean = false,
    )
}
