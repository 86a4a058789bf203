/*
 * Draws one loading-placeholder row in a lazy list: a skeleton row with a divider beneath it.
 */
package app.attendance.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi.Divider
import skeleton.skeletonRow

object PlaceholderItem {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int,
	) {
		skeletonRow()
		Divider()
	}
}
