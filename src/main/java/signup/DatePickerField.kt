package signup

/** The date that the sign-up form's date picker is editing. */
enum class DatePickerField {
    WORK_PERMIT_DATE,
    ASSIGNMENT_START_DATE,
}
