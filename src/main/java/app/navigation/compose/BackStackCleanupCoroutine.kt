/*
 * Suspending cleanup that acts only when navController.a.S0() equals the current value of
 * navController.d, and the NavController's current entry is null or that same value. It then
 * passes each pending NavBackStackEntry to stateHolder.b().b and prunes entries down to the key
 * matching that entry's f.
 */
package app.navigation.compose

import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import U3.i_2
import app.ui.lambdas4.x0_2
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedHashMap

class BackStackCleanupCoroutine(
    private val navController: x0_2,
    private val currentRoute: NavController,
    private val entries: MutableMap<Any?, Any?>,
    private val pendingEntries: State<Any?>,
    private val stateHolder: i_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val backStackStates = navController.a.S0()
        val currentBackStack = navController.d
        if (backStackStates == currentBackStack.value) {
            if (currentRoute.currentBackStackEntry == null || currentBackStack.value == currentRoute.currentBackStackEntry) {
                for (entry in pendingEntries.value as List<NavBackStackEntry>) {
                    this.stateHolder.b().b(entry)
                }
                // Every key except the target entry's id is removed
                val toRemove = LinkedHashMap<Any?, Any?>()
                for (entry in entries.entries) {
                    // Example: with keys a, b and c and f equal to b, only b remains; if no key
                    // matches, the map ends up empty.
                    if (entry.key != (currentBackStack.value as NavBackStackEntry).f) {
                        toRemove[entry.key] = entry.value
                    }
                }
                // Removal runs in a second pass because removing keys from a standard JDK map
                // while iterating its entries throws ConcurrentModificationException.
                for (item in toRemove.entries) {
                    entries.remove(item.key)
                }
            }
        }
    }
}
