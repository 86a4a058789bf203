/*
 * Forwards an AssociateRequest to staffUpdateProfileUseCase and returns the StaffProfile it
 * yields.
 */
package app.ui.callbacks

import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

internal suspend fun StaffProfileViewModel.updateProfileCoroutine(request: AssociateRequest): StaffProfile {
    return this.staffUpdateProfileUseCase.invoke(request)
}
