package appraisal.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that ChatAction kind 8 launches in its scope: it runs [onClick] there. */
@Suppress("UNUSED_PARAMETER")
fun AppraisalSuspendBlock(onClick: Function0<*>, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    onClick()
}
