/*
 * Builds the "start - end" text from both refs and passes it to onResult with tag, label and
 * position, but only when query is empty; any other query does nothing. There is no suspension
 * point, so one invokeSuspend call runs the body to its end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.actions

import kotlin.jvm.internal.Ref

// Coroutine body that reports the selected date range when the query is empty.

class ReportSuspendLambda(
    val query: String,
    val onResult: (String, String, String, Int?) -> Any?,
    val tag: String,
    val startRef: Ref.ObjectRef<String>,
    val endRef: Ref.ObjectRef<String>,
    val label: String,
    val position: Int?,
    completion: kotlin.coroutines.Continuation<*>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as kotlin.coroutines.Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Copies every captured value into a fresh instance tied to the new continuation; the
        // value argument is ignored.
        return ReportSuspendLambda(query, onResult, tag, startRef, endRef, label, position, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Creates that instance and starts its first step with a successful Unit result.
        return (create(scope, completion as kotlin.coroutines.Continuation<*>) as ReportSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so onResult is not called in that case.
        result.getOrThrow()

        if (query.length == 0) {
            // With startRef holding S and endRef holding E, the text is "S - E".
            val combinedDate = "${startRef.element} - ${endRef.element}"
            onResult.invoke(tag, combinedDate, label, position)
        }
        // onResult's return value is dropped; the body completes with Unit either way.
        return Unit
    }
}
