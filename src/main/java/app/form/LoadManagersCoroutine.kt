package app.form

import kotlin.jvm.internal.Ref

suspend fun LoadManagersCoroutine(
    result: Ref.ObjectRef<Any?>,
    viewModel: RerouteViewModel,
    searchQuery: String
) {
    // searchQuery is passed as is. Exceptions reach the caller.
    result.element = viewModel.getManagersUseCase.invoke(searchQuery)
}
