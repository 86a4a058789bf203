/*
 * Suspend step that calls the view model's getFormSubmissionsUseCase and stores its result in the
 * shared ObjectRef for the caller.
 */
package app.form

class SubmissionsLoader(
    private val result: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val viewModel: FormsViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val useCase = viewModel.getFormSubmissionsUseCase
        result.element = useCase.invoke()
    }
}
