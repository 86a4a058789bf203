package types

/**
 * The statuses a timesheet passes through on the server: pending approval, approved, and
 * processed for payroll. Callers compare value with a timesheet's status, ignoring case.
 */
enum class TimesheetStatus(val value: String) {
    PENDING("Pending"),
    APPROVED("Approved"),
    PROCESSED("Processed")
}
