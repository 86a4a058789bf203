package app.form

class SubmissionsLoader(
    private val result: kotlin.jvm.internal.A_2,
    private val viewModel: FormsViewModel,
) : suspend (fi.D_2) -> Unit {

    override suspend fun invoke(scope: fi.D_2) {
        val useCase = viewModel.getFormSubmissionsUseCase
        // The result is written into the shared holder. FormsLoader reads it only after this block
        // has finished.
        result.a = useCase.invoke()
    }
}
