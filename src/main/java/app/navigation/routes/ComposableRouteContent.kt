/*
 * Picks and renders one of several screens by an integer kind, for use as a navigation-compose
 * destination body. Two kinds show an attachment preview taken from the current entry's saved
 * state. The others fetch a view model owned by a parent route's back stack entry, so it is shared
 * with that parent's screens, and then hand it to a screen composable with a navigation action
 * built from a fixed code.
 */
package app.navigation.routes

import android.content.Context
import android.support.v4.media.session.MyStaffScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import attachments.showAttachmentPreview
import app.attachments2.CandidateProfileViewModel
import com.lordazo.features.core.domain.model.Attachment
import documents.DocumentType
import leave.LeaveViewModel
import app.navigation3.LeaveRoutes
import app.navigation3.NavigateAction2
import app.navigation3.NavigationActions
import leavescreen.leaveContent
import app.compose.ManagerViewModel
import org.koin.androidx.compose.getViewModel
import profileroutes.StaffProfileRoutes
import profilescreen.showProfile
import signature.signatureDialog
import staffprofile.StaffProfileViewModel
import app.navigation2.MyStaffRoutes
import app.navigation3.NavigationActions as NavRouteAction

/**
 * The kind is fixed at construction, so one instance always draws the same branch; any value
 * outside 0 to 5 falls to the profile screen.
 */
class ComposableRouteContent(val navController: NavController, val context: Context, val kind: Int) {
    /**
     * Same parameters with context first; it only reorders them and delegates to the primary
     * constructor.
     */
    constructor(context: Context, navController: NavController, kind: Int) :
            this(navController, context, kind = kind)

    /**
     * As an operator, an instance can be passed where a content lambda taking an
     * AnimatedContentScope and a NavBackStackEntry is expected.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // Reads the handle of the current entry, not the passed backStackEntry, so the
                // attachment must be stored under this key before this screen is shown.
                val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                val attachment = savedStateHandle?.get<Attachment>("selectedAttachmentForNaming")
                // With no attachment under the key, nothing is drawn for this destination.
                if (attachment != null) {
                    showAttachmentPreview(
                        context,
                        attachment,
                        ReturnAttachmentAction(savedStateHandle ?: return, 0),
                        NavigationAction(2, navController)
                    );
                }
            }

            1 -> {
                // The view model is scoped to the back stack entry of the parent route
                val parentEntry = remember {
                    // getBackStackEntry throws if the route is not on the back stack, so this
                    // screen must be reached through the profile route. With no remember key, the
                    // entry is cached for this composition even if backStackEntry changes.
                    navController.getBackStackEntry(ProfileRoute.PROFILE_ROUTE.value)
                }
                // Owned by the parent entry, this view model outlives this destination and is
                // shared with other screens under the same parent route.
                val results = getViewModel<CandidateProfileViewModel>(
                    viewModelStoreOwner = parentEntry
                )

                val navigation = NavigationAction(9, navController)

                val uiState = results.uiState.value

// Extract attachments from uiState
                val attachments = uiState.data?.attachments

// Find the first attachment whose name contains the signature document type (case-insensitive)
                val attachment =
                    attachments?.firstOrNull { it.name.contains(DocumentType.SIGNATURE.value, ignoreCase = true) }
                val bitmap = results.signatureBitmap.value

                signatureDialog(
                    context,
                    navigationAction = navigation,
                    attachment = attachment,
                    bitmap = bitmap,
                    callbacks = results.profileCallbacks,
                    secondaryCallbacks = results.secondaryCallbacks,
                    tertiaryCallbacks = results.tertiaryCallbacks
                )
            }


            // Same as kind 0 under the same saved state key; only the return and navigation codes
            // differ.
            2 -> {
                val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                val attachment = savedStateHandle?.get<Attachment>("selectedAttachmentForNaming")
                if (attachment != null) {
                    showAttachmentPreview(
                        context,
                        attachment,
                        ReturnAttachmentAction(savedStateHandle ?: return, 1),
                        NavigationAction(10, navController)
                    );
                }
            }

            3 -> {

                // Keyed on backStackEntry, so the parent lookup runs again when this destination
                // gets a new entry.
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(MyStaffRoutes.MY_STAFF_ROUTE.value)
                }
                val results = getViewModel<ManagerViewModel>(
                    viewModelStoreOwner = parentEntry
                )
                val navigation = NavRouteAction(
                    6,
                    navController,
                )
                MyStaffScreen(context, results, navigation)
            }

            4 -> {

                // Throws if the leave route is not on the back stack.
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(LeaveRoutes.LEAVE_ROUTE.value)
                }
                val results = getViewModel<LeaveViewModel>(
                    viewModelStoreOwner = parentEntry
                )
                val navigation = NavigateAction2(
                    12,
                    navController
                )
                leaveContent(context, results, navigation)
            }

            5 -> {
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(StaffProfileRoutes.PROFILE_ROUTE.value)
                }
                val results = getViewModel<StaffProfileViewModel>(
                    viewModelStoreOwner = parentEntry
                )
                val navigation = NavigationActions(
                    3,
                    navController
                )

                // Same signature lookup as kind 1, but against the staff profile view model and
                // its callbacks.
                val uiState = results.profileState.value

                // Extract attachments from uiState
                val attachments = uiState.data?.attachments

                // Find the first attachment whose name contains the signature document type (case-insensitive)
                val attachment =
                    attachments?.firstOrNull {
                        it.name.contains(
                            DocumentType.SIGNATURE.value,
                            ignoreCase = true
                        )
                    }
                val bitmap = results.signatureBitmap.value
                signatureDialog(
                    context,
                    navigationAction = navigation,
                    attachment = attachment,
                    bitmap = bitmap,
                    callbacks = results.callbacks,
                    secondaryCallbacks = results.secondaryCallbacks,
                    tertiaryCallbacks = results.tertiaryCallbacks
                )
            }

            else -> {
                // Shares the staff profile route and view model with kind 5, so both screens see
                // the same view model instance while that parent entry lives.
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(StaffProfileRoutes.PROFILE_ROUTE.value)
                }
                val results = getViewModel<StaffProfileViewModel>(
                    viewModelStoreOwner = parentEntry
                )
                // Uses navigation code 5 where kind 5 uses 3, and shows the profile instead of the
                // signature dialog.
                val navigation = NavigationActions(
                    5,
                    navController
                )
                showProfile(context, results, navigation)
            }
        }
    }

}
