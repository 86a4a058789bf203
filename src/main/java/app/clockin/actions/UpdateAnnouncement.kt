/*
 * Passes the announcement request to the view model's update use case and stores the result in the
 * holder. A null request throws first.
 */
package app.clockin.actions

import com.lordazo.features.staffhome.domain.model.Announcement

import com.lordazo.features.staffhome.domain.model.AnnouncementRequest
import kotlin.jvm.internal.Ref

internal suspend fun updateAnnouncement(
    viewModel: StaffViewModel,
    request: AnnouncementRequest?,
    result: Ref.ObjectRef<Announcement?>
) {
    result.element = viewModel.updateAnnouncementUseCase(request!!)
}
