/*
 * warmUp suspends on session.port.call() and does nothing else.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState

public class SessionWarmup(
    val session: ScaffoldState
) {
    public suspend fun warmUp() {
        session.port.call()
    }
}
