/*
 * Loads the staff profile through the use case, passing null, and returns it in profile.element.
 */
package app.clockin.actions

import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlin.jvm.internal.Ref

suspend fun fetchProfileJob(viewModel: StaffViewModel, profile: Ref.ObjectRef<StaffProfile>) {
    val result = viewModel.profileUseCase(null)
    profile.element = result
}
