package com.lordazo.features.candidateapplyjob.domain.model

/**
 * Pairs each of eleven input kinds with a readable string, for example DATE_RANGE holds "Date
 * Range", which contains spaces and capitals unlike the constant name.
 */
enum class CandidateApplicationManagementInputType(val value: String) {
    INPUT_SHORT_TEXT("Input Short Text"),
    INPUT_LONG_TEXT("Input Long Text"),
    INPUT_NUMBER("Input Number"),
    DATE("Date"),
    DATE_RANGE("Date Range"),
    MONTH("Month"),
    DROPDOWN("Dropdown"),
    CHECKBOX("Checkbox"),
    RADIO_BUTTON("Radio Button"),
    DESCRIPTION("Description"),
    ADD_BUTTON("Add Button")
}
