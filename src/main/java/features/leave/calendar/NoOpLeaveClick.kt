/*
 * Leave click handler that ignores its argument, for callers needing one.
 */
package features.leave.calendar

import com.lordazo.features.core.domain.model.Leave

val noOpLeaveClick: (Leave) -> Unit = {
    // No-op callback
}
