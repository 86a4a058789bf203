package app.attachment2

import async.Scope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import coroutines.Resumable
import lambdas.SuspendBlock
import results.ResultChecks

/**
 * Publishes an error state with status 400 and loading off.
 */
class ShowErrorStateCoroutine(val viewModel : AttachmentViewModel, val message : String, completion : Resumable?)
    : SuspendBlock(2, completion), Function2<Any?, Any?, Any?>{
    var stage = 0
    override fun create(p1: Any?, completion: Resumable): Resumable {
        return ShowErrorStateCoroutine(viewModel,message, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh copy, so stage always starts at 0.
        return (create(p1 as Scope, p2 as Resumable) as ShowErrorStateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when(stage){
            1 -> ResultChecks.throwOnFailure(result)
            0 -> {
                ResultChecks.throwOnFailure(result)
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = false, errorMessage = message, statusCode = 400)
                // Stage is set before the update so that a resume takes the stage 1 branch and
                // only checks the result.
                stage = 1
                uiState.update(null, state)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}
