package app.candidate.menu

import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The task of CandidateMenuLauncher's variant 1 (MenuRefreshTask is variant 0's). The launcher
 * leaves the menu for the role switch screen right after either task, so the task ends the
 * candidate's session on the server: it posts the logout through the fragment's auth use case.
 * Launched as a coroutine body; completion is unused.
 */
open class MenuSyncTask(val fragment: CandidateMenuFragment, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { fragment.authUseCase.postLogout() }.startCoroutineUninterceptedOrReturn(continuation)
}
