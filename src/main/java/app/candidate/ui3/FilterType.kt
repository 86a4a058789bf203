package app.candidate.ui3

/** How a filter section picks its items: SINGLE as chips, one at a time; MULTIPLE as checkboxes. */
enum class FilterType {
    SINGLE,
    MULTIPLE,
}
