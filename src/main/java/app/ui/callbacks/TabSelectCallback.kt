package app.ui.callbacks

import androidx.compose.runtime.MutableIntState

/** The profile tabs' selection (kind 0): the tapped tab's index goes into [selectedTab]. */
class TabSelectCallback(
    val selectedTab: MutableIntState,
    val kind: Int,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        selectedTab.intValue = index
    }
}
