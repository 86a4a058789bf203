package app.staff.sections

import app.screen.ScreenContext

/**
 * Exceptions thrown by refresh are not caught here; callers handle them.
 */
suspend fun SessionRefresher(session: ScreenContext) {
    session.port.refresh()
}
