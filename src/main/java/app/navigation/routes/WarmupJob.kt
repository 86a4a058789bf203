/*
 * Suspends while the scaffold state's sessionPort runs its warmup.
 */
package app.navigation.routes

import androidx.compose.material.ScaffoldState

suspend fun warmupJob(pair: ScaffoldState) {
    pair.sessionPort.warmup();
}
