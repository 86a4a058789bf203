/*
 * Suspend step that runs getFormUseCase with formId and includeDrafts, then stores a LinkedHashMap
 * copy of the returned map in holder.
 */
package app.form

class FormFetcher(
    private val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val viewModel: FormsViewModel,
    private val formId: String,
    private val includeDrafts: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val dao = viewModel.getFormUseCase
        holder.element = LinkedHashMap(dao.invoke(formId, includeDrafts) as Map<*, *>)
    }
}
