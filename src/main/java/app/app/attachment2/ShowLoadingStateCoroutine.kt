package app.attachment2

import async.Scope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import coroutines.Resumable
import lambdas.SuspendBlock
import results.ResultChecks

/**
 * Publishes a plain loading state with every other field left at its default.
 */
class ShowLoadingStateCoroutine (val  viewModel: AttachmentViewModel, completion : Resumable?)
    : SuspendBlock(2, completion), Function2<Any?, Any?, Any?>{
    var stage = 0
    override fun create(p1: Any?, p2: Resumable): Resumable {
        return ShowLoadingStateCoroutine(viewModel, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh copy per invoke keeps stage at 0 for each launch.
        return (create(p1 as Scope, p2 as Resumable) as ShowLoadingStateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when(stage){
            1 -> ResultChecks.throwOnFailure(result)
            0 -> {
                ResultChecks.throwOnFailure(result)
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = true)
                // Set before the update so any resume goes to stage 1 and only checks the result.
                stage = 1
                uiState.update(null, state)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
