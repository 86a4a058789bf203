/*
 * Calls the view model's managerGetPeersUseCase and stores its result in result.element.
 */
package app.form

import kotlin.jvm.internal.Ref

suspend fun FetchPeersCoroutine(
    result: Ref.ObjectRef<Any?>,
    viewModel: RerouteViewModel
) {
    result.element = viewModel.managerGetPeersUseCase()
}
