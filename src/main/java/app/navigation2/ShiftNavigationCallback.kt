package app.navigation2

/**
 * The bookmark of a job in one of the job search's sections (app.ui.jobsearch's
 * RecentSearchesSection): the section's entry (its title and jobs), then the card's new saved flag
 * and its job, as the job cards hand them.
 */
fun interface ShiftNavigationCallback {
    fun onShiftCardSelect(entry: Map.Entry<String, List<Any?>>, saved: Any?, job: Any?)
}
