package app.dashboard.viewmodel

import com.lordazo.features.settings.domain.model.ContactUsRequest
import kotlin.jvm.internal.Ref

/** Sends the contact-us request and stores the result in [resultRef]; runs on the IO dispatcher. */
suspend fun contactUsCoroutine(
    resultRef: Ref.ObjectRef<Any?>,
    viewModel: DashboardViewModel,
    request: ContactUsRequest,
) {
    // The result is returned through the ref so the caller can read it after leaving the IO
    // context. Exceptions propagate to the caller.
    resultRef.element = viewModel.contactUsUseCase(request)
}
