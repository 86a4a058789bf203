/*
 * One-argument callback bound to a SignUpFragment whose kind picks how the value is handled:
 * phone-code text, staff-profile save state, login state, Koin setup, or a picked date. For kind
 * 1, success logs in with the saved profile's email, and failure shows the error and calls
 * onSubmit. For kind 2, success stores the session on the navigator, assigns roles, restarts Koin
 * with a kind 3 instance as its setup block, and queues a page action when the current destination
 * is the home screen. Loading states show the save dialog, and every success or failure path ends
 * by dismissing it, except the kind 1 success path.
 */
package signup

import androidx.lifecycle.lifecycleScope
import com.lordazo.R
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.ui.dialog.DateTimeUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.time.LocalDate
import java.util.LinkedHashSet
import kotlinx.coroutines.launch
import app.di.Dependencies
import app.ui.util.ScreenHelpers
import androidx.navigation.NavController

class SignUpStateCallback(
    val fragment: SignUpFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a String; any other type throws ClassCastException.
                value as String
                fragment.binding.tvPhoneCode.text = value
            }

            1 -> {
                val state = value as State<*>
                when (state) {
                    is State.Loading -> fragment.showSaveLoadingDialog()
                    is State.Success -> {
                        val profile = state.data as StaffProfile
                        // isLiveApp is true only when Google Play services report SUCCESS (0) for
                        // the library's required version code.
                        fragment.getViewModel().loginWithId(
                            username = profile.email,
                            isLiveApp = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                fragment.requireContext(),
                                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                            ) == 0
                        )
                    }

                    is State.Failure -> {
                        fragment.showErrorDialog(state.errorMessage)
                        fragment.dismissSaveLoadingDialog()
                        fragment.getViewModel().onSubmit()
                    }

                    is State.Default, is State.Empty -> Unit
                }
            }

            2 -> {
                val state = value as State<*>
                when (state) {
                    is State.Loading -> fragment.showSaveLoadingDialog()
                    is State.Success -> {
                        // Only the first Login is used; an empty list throws
                        // IndexOutOfBoundsException.
                        val login = (state.data as List<Login>)[0]
                        // The collector runs in the view's lifecycle scope, so it stops when the
                        // view is destroyed; it navigates up on auth success and shows the error
                        // on failure.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.getViewModel().authState.collect { authState ->
                                when (authState) {
                                    is State.Loading -> Unit

                                    is State.Success -> {
                                        ScreenHelpers.findNavController(fragment).navigateUp()
                                    }

                                    is State.Failure -> {
                                        fragment.showErrorDialog(authState.errorMessage)
                                    }

                                    is State.Default -> Unit
                                    is State.Empty -> Unit
                                }
                            }
                        }

                        // The first-login date is stamped only when no password is stored, so it
                        // must run before currentPassword is cleared below.
                        if (fragment.getNavigator().currentPassword == null) {
                            fragment.getNavigator().firstLoginDate = DateTimeUtils.nowIsoString()
                        }
                        // Roles are reset to an empty set before tokens are examined, so only
                        // roles added below survive.
                        fragment.getNavigator().availableRoles = LinkedHashSet()
                        fragment.getNavigator().setNavigateFromSignUp(true)
                        // A trailing slash is appended, so a tenantUrl ending in "api" is stored
                        // as "api/".
                        fragment.getNavigator().multiTenantBaseUrl = "${login.tenantUrl}/"
                        fragment.getNavigator().clearSession()
                        fragment.getNavigator().currentPassword = null

                        // With all three tokens empty, only the role error is shown; no token,
                        // staff data or role is stored.
                        if (
                            login.associateToken.isEmpty() &&
                            login.managerToken.isEmpty() &&
                            login.candidateToken.isEmpty()
                        ) {
                            fragment.showErrorDialog(fragment.getString(R.string.gm_role_error))
                        } else {
                            // Only the associate token is stored here; it adds "Staff" to the
                            // roles and makes it both the active and the previous login role.
                            if (login.associateToken.isNotEmpty()) {
                                fragment.getNavigator().setStaffData(login.associateData)
                                fragment.getNavigator().setAssociateToken(
                                    login.associateToken,
                                    login.associateRefreshTokenState
                                )

                                val roles = LinkedHashSet(fragment.getNavigator().availableRoles.orEmpty())
                                roles.add("Staff")
                                fragment.getNavigator().availableRoles = roles
                                fragment.getNavigator().activeRole = "Staff"
                                fragment.getNavigator().previousLoginRole = "Staff"
                            }

                            if (fragment.getNavigator().availableRoles.orEmpty().size > 1) {
                                fragment.getNavigator().activeRole = "Staff"
                                fragment.getNavigator().previousLoginRole = "Staff"
                            }

                            // restart dependency injection for the newly signed-in session
                            stopKoin()
                            startKoin(SignUpStateCallback(fragment, 3))

                            // lazyArgs is cast to NavController; routing happens only when its
                            // current destination is homeScreen2, and a null controller skips it.
                            val destination =
                                (fragment.lazyArgs as NavController?)?.currentDestination
                            if (destination != null && destination.id == R.id.homeScreen2) {
                                fragment.getNavigator().staffProfile = fragment.getNavigator().staffProfile
                                val isFirstLogin = fragment.getNavigator().staffProfile.isFirstLogin
                                val isPasswordChanged =
                                    fragment.getNavigator().staffProfile.alreadyResetPassword
                                // A password that has not been reset flags navigation to reset it.
                                if (!isPasswordChanged) {
                                    fragment.getNavigator().setNavigateToResetPass(true)
                                }
                                val isContractSigned =
                                    fragment.getNavigator().staffProfile.isContractSigned
                                // An unsigned contract flags contract signing only when this is
                                // not the first login.
                                if (!isContractSigned && !isFirstLogin) {
                                    fragment.getNavigator().setNavigateToSignEmploymentContract(true)
                                }
                                // The first page action is queued only when all three checks pass
                                // (not first login, password reset, contract signed); any other
                                // combination queues the second.
                                if (!isFirstLogin && isPasswordChanged && isContractSigned) {
                                    (fragment.lazyArgs as NavController?)?.let {
                                        ScreenHelpers.enqueuePageAction(
                                            2131361846,
                                            it
                                        )
                                    }
                                } else {
                                    (fragment.lazyArgs as NavController?)?.let {
                                        ScreenHelpers.enqueuePageAction(
                                            2131361847,
                                            it
                                        )
                                    }
                                }
                            }
                        }

                        // The loading dialog is dismissed after every success outcome, including
                        // the role-error path.
                        fragment.dismissSaveLoadingDialog()
                    }

                    is State.Failure -> {
                        fragment.showErrorDialog(state.errorMessage)
                        fragment.dismissSaveLoadingDialog()
                    }

                    is State.Default, is State.Empty -> Unit
                }
            }

            3 -> {
                (value as KoinApplication).androidContext(fragment.activity?.applicationContext!!)
                value.modules(
                    listOf(
                        Dependencies.networkModule,
                        Dependencies.databaseModule,
                        Dependencies.repositoryModule,
                        Dependencies.useCaseModule,
                        Dependencies.viewModelModule
                    )
                )
            }

            else -> {
                val selectedDate = value as LocalDate
                // The picked date is formatted twice: with a month name for display and as
                // dd/MM/yyyy for the request.
                val formattedDate = DateTimeUtils.formatDateOrToday(
                    4,
                    "dd MMMM yyyy",
                    selectedDate
                )

                // Any dateField other than WORK_PERMIT_DATE writes to the assignment start date.
                if (fragment.dateField == DatePickerField.WORK_PERMIT_DATE) {
                    fragment.binding.tvWorkPermitExpDate.text = formattedDate
                    fragment.signUpRequest.workPermitExpiryDate = (
                        DateTimeUtils.formatDateOrToday(
                            4,
                            "dd/MM/yyyy",
                            selectedDate
                        )
                    )
                } else {
                    fragment.binding.tvAssignmentStartDate.text = formattedDate
                    fragment.signUpRequest.assignmentStartDate = (
                        DateTimeUtils.formatDateOrToday(
                            4,
                            "dd/MM/yyyy",
                            selectedDate
                        )
                    )
                }

                // The compose content is reset after a date is applied, the same as SignUpAction's
                // default branch.
                fragment.binding.composeView.setContent(SignUpComposables.resetContent)
            }
        }
    }
}
