package app.form

import app.types.ApprovalFilter
import kotlin.jvm.internal.Ref

suspend fun LoadFormsCoroutine(
    result: Ref.ObjectRef<Any?>,
    viewModel: RerouteViewModel,
    filterValue: ApprovalFilter?
) {
    // A null filter passes an empty query type to the use case.
    result.element = viewModel.getFormsUseCase(filterValue?.value.orEmpty())
}
