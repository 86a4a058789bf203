/*
 * Composable page body for a three-way pager: tab 0 shows the attachments list, tab 1 the staff
 * profile with its children, and any other tab the assignments section. Each branch reads the view
 * model's states and the passed state holders during composition, so changes in them reach the
 * page on recomposition. The click handlers for tabs 0 and 1 are built with remember and keep the
 * instance from the first composition.
 */
package app.features.common

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.attachment2.AttachmentViewModel
import app.compose.ManagerViewModel
import app.compose.ManagerViewModelCallback
import app.features.children.ChildrenListContent
import app.navigation3.NavigationActions as NavRouteAction
import app.staffprofile.assignments.AttachmentSection
import app.staffprofile.phone.StaffProfileContent
import app.ui.callbacks.AttendancePostCallback
import app.ui.callbacks.DispatchingFunction
import app.candidate.ui.FileNameHandler
import app.ui.renderers.LeaveItemRenderer
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class PagerContentLambda(private val viewModel: ManagerViewModel, private val organisationId: String?, private val userId: String?, private val roleName: String, private val title: String, private val listState: NavRouteAction, private val loadingState: d0_2, private val secondaryLoadingState: d0_2, private val onRetry: () -> Unit, private val retryState: d0_2, private val childrenState: d0_2, private val onItemClick: () -> Unit, private val selectedState: d0_2, private val scope: CoroutineScope, private val refreshState: d0_2, private val scheduler: ModalBottomSheetState, private val actionScope: DispatchingFunction, private val navigator: AttachmentViewModel, private val errorState: NavRouteAction) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, tab: Int) {
        if (tab == 0) {
            // The cast needs attachmentsState to hold a non-null list; a null value would throw
            // here.
            val attachments = this.viewModel.attachmentsState.value as List<*>
            // With both ids set, either loading state being true counts as loading; otherwise only
            // loadingState counts, for example when organisationId is set and userId is null.
            val isLoading = if (this.organisationId != null && this.userId != null) {
                (this.loadingState.value as UIState<*>).isLoading || (this.secondaryLoadingState.value as UIState<*>).isLoading
            } else {
                (this.loadingState.value as UIState<*>).isLoading
            }
            // True only when both ids are null, so that same example gives noSelection false while
            // isLoading ignores secondaryLoadingState.
            val noSelection = this.organisationId == null && this.userId == null
            // Without keys, the handler created in the first composition is reused, so it keeps
            // the onRetry and retryState it captured then.
            val onRetryClick = remember { FileNameHandler(this.onRetry, this.retryState, 17) }
            ChildrenListContent(attachments, isLoading, noSelection, onRetryClick, ManagerViewModelCallback(this.viewModel, 7))
        } else if (tab == 1) {
            // A null profile becomes a default StaffProfile, so the content never receives null.
            val profileData = (this.viewModel.staffProfileState.value as StaffProfile?) ?: StaffProfile()
            val shouldShowPrincipal = ci.q_2.R(this.roleName, "Singapore", true)
            val children = ((this.childrenState.value as UIState<*>).data as List<*>?) ?: emptyList<Any?>()
            val childrenLoading = (this.childrenState.value as UIState<*>).isLoading
            val onSelect = remember { FileNameHandler(this.onItemClick, this.selectedState, 18) }
            StaffProfileContent(profileData, shouldShowPrincipal, children, childrenLoading, this.title, onSelect, this.viewModel.profileActions, this.listState)
        } else {
            val shifts = this.viewModel.assignmentsState.value as List<*>
            // Any failure in the cast or the toInt conversion yields 0, as does a null profile or
            // a null numberOfChildren.
            val childrenCount = try {
                val staffProfile = this.viewModel.staffProfileState.value as StaffProfile?
                if (staffProfile != null) {
                    staffProfile.numberOfChildren?.toInt() ?: 0
                } else {
                    0
                }
            } catch (e: Exception) {
                0
            }
            // False when the profile or its isStudent flag is null.
            val isStudent = (this.viewModel.staffProfileState.value as StaffProfile?)?.isStudent == true

            val managerActions = this.viewModel.actions
            AttachmentSection(shifts, isStudent, childrenCount, LeaveItemRenderer(this.scope, this.refreshState, this.scheduler, 1), AttendancePostCallback(this.actionScope, this.navigator, this.errorState, 27), managerActions)
        }
    }
}
