/*
 * Suspends while refresh runs on the port of the given scaffold state.
 */
package app.staff.sections

import androidx.compose.material.ScaffoldState

suspend fun SessionRefresher(session: ScaffoldState) {
    session.port.refresh()
}
