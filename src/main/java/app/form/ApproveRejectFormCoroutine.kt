/*
 * Forwards the request directly to approveRejectFormUseCase and returns its result.
 */
package app.form

import com.lordazo.features.form.domain.model.FormApproveRejectRequest

suspend fun RerouteViewModel.approveRejectFormCoroutine(request: FormApproveRejectRequest) =
  approveRejectFormUseCase.invoke(request)
