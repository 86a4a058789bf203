package app.attachment2

import async.Scope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import coroutines.Resumable
import lambdas.SuspendBlock
import results.ResultChecks

/**
 * Publishes the view model's current attachment with loading off.
 */
class ShowLoadedStateCoroutine (val viewModel : AttachmentViewModel,
                                completion : Resumable?)
    : SuspendBlock(2, completion), Function2<Any?, Any?, Any?>{
    var stage = 0
    override fun create(p1: Any?, p2: Resumable): Resumable {
        return ShowLoadedStateCoroutine(viewModel, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Fresh instance per call, so the state machine restarts at stage 0.
        return (create(p1 as Scope, p2 as Resumable) as ShowLoadedStateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when(stage){
            0 -> {
                ResultChecks.throwOnFailure(result)
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = false, attachment = viewModel.attachment)
                // Set first so a resumed call skips publishing and just checks the result.
                stage = 1
                uiState.update(null, state)
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
