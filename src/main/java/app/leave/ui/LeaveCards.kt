package app.leave.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lordazo.features.core.domain.model.Leave
import leaveui.LeaveRow

/** A leave's card as the compiled list rows call it, with the composer and the masks. */
object LeaveCards {

    /**
     * The leave's row (leaveui.LeaveRow); a tap hands the leave to [onClick]. The flags and the
     * detail and action callbacks are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LeaveCard(
        leave: Leave, selectable: Boolean, expanded: Boolean, showOnlyEmployeeInfo: Boolean,
        onClick: (Any?) -> Unit, onDetailClick: (Leave) -> Unit, onActionClick: () -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = { LeaveRow(leave) { } }
        val row: @Composable () -> Unit = { androidx.compose.foundation.layout.Box(Modifier.clickable { onClick(leave) }) { content() } }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer, 1)
    }
}
