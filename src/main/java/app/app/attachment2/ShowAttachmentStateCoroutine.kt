package app.attachment2

import async.Scope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import coroutines.Resumable
import lambdas.SuspendBlock
import results.ResultChecks

/**
 * Publishes the given attachment with loading off.
 */
class ShowAttachmentStateCoroutine(val viewModel : AttachmentViewModel,
                                   val attachment : Attachment,
                                   completion : Resumable?)
    : SuspendBlock(2, completion), Function2<Any?, Any?, Any?>{

    var stage = 0
    override fun create(p1: Any?, p2: Resumable): Resumable {
        return ShowAttachmentStateCoroutine(viewModel,attachment, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A new instance per invoke, so stage begins at 0.
        return (create(p1 as Scope, p2 as Resumable) as ShowAttachmentStateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when(stage){
            1 -> ResultChecks.throwOnFailure(result)
            0 -> {
                ResultChecks.throwOnFailure(result)
                val uiState  = viewModel.uiState
                val state = UIState<Attachment>(isLoading = false, attachment = attachment)
                // Set before updating, so a resume only checks the result and does not publish
                // again.
                stage = 1
                uiState.update(null, state)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
