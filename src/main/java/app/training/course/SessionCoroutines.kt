package app.training.course

import androidx.compose.material.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the course's module drawer ([loadCourse]); [LaunchTrainingAction] variant 0 launches it. */
class SessionOpenCoroutine(private val drawerState: DrawerState, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCourse(drawerState)
}

/** Closes the course's module drawer ([refreshCourse]); [LaunchTrainingAction]'s other variant launches it. */
class SessionCloseCoroutine(private val drawerState: DrawerState, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshCourse(drawerState)
}
