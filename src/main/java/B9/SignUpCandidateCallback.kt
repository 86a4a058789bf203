/*
 * Dispatches one-argument callbacks for the candidate sign-up screen, with the behaviour picked by
 * the kind fixed at construction. Kind 0 writes a country code into the view, kind 1 reacts to
 * sign-up state, kind 2 reacts to login state, and any other kind configures a KoinApplication. A
 * successful sign-up passes the returned email to the view model's login, so kind 1 leads into
 * kind 2. A successful login writes tokens, profiles and roles into the lookup view model. It then
 * stops Koin and restarts it with a new instance of this class as the start block, which runs the
 * final branch, and finally queues navigation.
 */
package B9

import androidx.lifecycle.lifecycleScope
import app.di.Dependencies
import app.ui.dialog.DateTimeUtils
import app.ui.util.enqueuePageAction
import app.ui.util.requireNavController
import com.lordazo.R
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.State
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Each instance handles only one kind of value, because _kind never changes. The unchecked casts
 * below assume the caller passes the matching type, and a value of another type throws
 * ClassCastException.
 */
internal class SignUpCandidateCallback(
    private val _fragment: SignUpCandidateFragment,
    private val _kind: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (_kind) {
            0 -> { // country code
                    // p1 must be a String, and it replaces the country-code label that the click
                    // listener later prefixes to the phone number.
                    _fragment.binding.tvCountryCode.text = p1 as String
                }
            1 -> { // signUp
                    val signUpState = p1 as State<*>
                    when (signUpState) {
                        is State.Default, is State.Empty -> {
                            // No op
                        }

                        is State.Failure -> {
                            // On failure the error message is shown before the view model's retry
                            // is triggered.
                            _fragment.showError(signUpState.errorMessage)
                            _fragment.showSaveLoading()
                            _fragment.viewModel.onRetry()
                        }

                        is State.Loading -> {
                            _fragment.hideSaveLoading()
                        }

                        is State.Success<*> -> {
                            // Success data must be a CandidateProfile, and its email, not the
                            // typed field, is used to log in.
                            val data = signUpState.data as CandidateProfile
                            val email = data.email
                            // The second login argument is true only when the fragment's
                            // countryMode lookup returns 0.
                            _fragment.viewModel.login(email, _fragment.countryMode.b(_fragment.requireContext(), l5.f_2.a) == 0)
                        }
                    }
                }
            2 -> { // login
                    val loginState = p1 as State<*>
                    when (loginState) {
                        is State.Default, is State.Empty -> {
                            // No op
                        }

                        is State.Failure -> {
                            _fragment.showError(loginState.errorMessage)
                            _fragment.showSaveLoading()
                        }

                        is State.Loading -> {
                            _fragment.hideSaveLoading()
                        }

                        is State.Success<*> -> {
                            // Login success carries a list whose first element is the Login, so an
                            // empty list throws IndexOutOfBoundsException.
                            val response = loginState.data as List<Any?>
                            val login = response[0] as Login
                            // Clearing is launched on the view's lifecycle scope, so it runs
                            // asynchronously and the state updates below do not wait for it.
                            _fragment.viewLifecycleOwner.lifecycleScope.launch {
                                _fragment.realmSource.clear()
                            }

                            with(_fragment.lookupViewModel) {
                                // firstLoginDate is set once and kept on later logins.
                                if (firstLoginDate == null) {
                                    firstLoginDate = DateTimeUtils.nowIsoString()
                                }
                                // Roles are reset so none from an earlier session remain, and each
                                // token block below adds its own role.
                                availableRoles = mutableSetOf()
                                navigateFromSignUp = false
                                // A trailing slash is appended, so a tenant URL ending in /api
                                // becomes one ending in /api/.
                                multiTenantBaseUrl = "${login.tenantUrl}/"
                                enableFingerprintLogin()
                                currentPassword = null

                                // When all three tokens are empty, an unauthorised message is
                                // shown and no token is saved, Koin is not reloaded and no
                                // navigation is queued.
                                if ((login.associateToken.isEmpty() && login.managerToken.isEmpty() && login.candidateToken.isEmpty())) {
                                    val message = _fragment.getString(R.string.message_unauthorized_access)
                                    _fragment.showError(message)
                                } else {
                                    // The blocks run in the order Staff, Manager, Candidate, so
                                    // the last present token sets activeRole, e.g. Staff plus
                                    // Candidate tokens leave Candidate before the check below.
                                    if (login.associateToken.isNotEmpty()) {
                                        staffProfile = login.associateData
                                        saveAssociateToken(login.associateToken, login.associateRefreshTokenState)
                                        availableRoles = (availableRoles + "Staff").toMutableSet()
                                        activeRole = "Staff"
                                        previousLoginRole = "Staff"
                                    }
                                    if (login.managerToken.isNotEmpty()) {
                                        managerProfile = login.managerData
                                        saveManagerToken(login.managerToken, login.managerRefreshTokenState)
                                        availableRoles = (availableRoles + "Manager").toMutableSet()
                                        activeRole = "Manager"
                                        previousLoginRole = "Manager"
                                    }
                                    if (login.candidateToken.isNotEmpty()) {
                                        candidateProfile = login.candidateData
                                        saveCandidateToken(login.candidateToken, login.candidateRefreshTokenState)
                                        availableRoles = (availableRoles + "Candidate").toMutableSet()
                                        activeRole = "Candidate"
                                        previousLoginRole = "Candidate"
                                    }

                                    // With two or more roles collected, Staff becomes both the
                                    // active and the previous role.
                                    if (availableRoles.size > 1) {
                                        activeRole = "Staff"
                                        previousLoginRole = "Staff"
                                    }

                                    // Stopping and then starting Koin replaces the running
                                    // container, and the kind-3 instance passed as the start block
                                    // receives the KoinApplication in the else branch.
                                    stopKoin()
                                    startKoin(SignUpCandidateCallback(_fragment, 3)) // RELOAD DI

                                    // Navigation is queued through the activity's controller, and
                                    // nothing is queued if the fragment has no activity.
                                    _fragment.activity?.requireNavController()?.enqueuePageAction(R.id.manager_nav_graph)
                                }

                                // This runs on both the unauthorised path and the success path.
                                _fragment.showSaveLoading()
                            }
                        }
                    }
                }
            else -> { // startKoin
                    // Reached with the KoinApplication that startKoin hands over, and it requires
                    // the fragment to be attached so that an application context exists.
                    val koinApplication = p1 as KoinApplication
                    koinApplication.androidContext(_fragment.activity?.applicationContext!!)
                    // The same five modules are registered, in this order, on every reload.
                    koinApplication.modules(
                        listOf(
                            Dependencies.networkModule,
                            Dependencies.databaseModule,
                            Dependencies.repositoryModule,
                            Dependencies.useCaseModule,
                            Dependencies.viewModelModule,
                        )
                    )
                }
        }
    }
}
