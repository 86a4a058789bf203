/*
 * Runs the view model's contact-us use case on one request inside a coroutine. It stores the
 * result in a shared reference that the caller reads once this block has finished.
 */
package app.ui.compose3

import com.lordazo.features.settings.domain.ContactUsUseCase
import com.lordazo.features.settings.domain.model.ContactUsRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ContactUsSubmitCoroutine(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val dataSource: ContactUsViewModel,
    private val request: ContactUsRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val contactUsUseCase: ContactUsUseCase = dataSource.contactUsUseCase
        val objectRef = resultHolder
        // The holder is typed Any?, so whoever reads it must cast the result.
        objectRef.element = contactUsUseCase.invoke(request)
    }
}
