/*
 * Each constant carries a camel-case string in value; for example, LEAVE_ID gives "leaveId".
 */
package com.lordazo.features.managerleave.domain.model

enum class ManagerLeaveBodyRequest(val value: String) {
    ACTION("action"),
    LEAVE_ID("leaveId"),
    REJECTION_REMARKS("rejectionRemarks"),
}
