package work

import kotlin.coroutines.Continuation

/** The continuation that a suspending job resumes with its result. */
typealias WorkContinuation = Continuation<Any?>
