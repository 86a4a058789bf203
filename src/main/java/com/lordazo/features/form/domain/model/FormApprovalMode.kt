/*
 * Enumerates three approval modes, each pairing a constant with a fixed label string in value.
 */
package com.lordazo.features.form.domain.model

enum class FormApprovalMode(val value: String) {
    FREE_SELECTION("Free Selection"),
    PRESET_LIST_EDITABLE("Show as Preset List (Editable)"),
    PRESET_LIST_NON_EDITABLE("Show as Preset List (Non-Editable)")
}
