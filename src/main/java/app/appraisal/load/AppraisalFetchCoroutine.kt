package app.appraisal.load

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Loads the appraisal and stores the use case result in the shared reference
fun fetchAppraisalBlock(
    result: Ref.ObjectRef<Any?>,
    viewModel: AppraisalViewModel,
    appraisalId: String
): suspend CoroutineScope.() -> Unit = {
    result.element = viewModel.getAppraisalUseCase(appraisalId)
}
