/*
 * Lazy-list item content that draws a loading indicator and then a divider, shared through one
 * companion instance.
 */
package app.timesheet.ui5

import androidx.compose.runtime.Composer
import app.feed.RequestsScreens
import app.ui5.StaffUi
import androidx.compose.foundation.lazy.LazyItemScope

/** List item showing a loading indicator followed by a divider. */
class EmptyItemContent :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        // When the masked change value equals 128 and the composer reports it may skip, the
        // earlier output is kept and neither child is emitted again.
        if ((p4 and 0x281) == 128 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {

            RequestsScreens
                .LoadingIndicator(null, p3, 0)

            StaffUi.Divider(
                null,
                0f,
                0L,
                p3,
                0,
                7
            )
        }
    }

    companion object {

        val instance =
            EmptyItemContent()
    }
}
