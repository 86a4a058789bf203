/*
 * One callback class serves six roles on the login screen, chosen by the constructor index: 0
 * configures a KoinApplication, 1 handles the login State, 2 handles the assignments State, 3
 * opens the main screen, 4 stores an Attachment as the client logo first, and any other index
 * handles a chosen Login. Paths 2 to 4 hide the save spinner before opening the main screen. The
 * login path can create a ServerPickerDialog whose callback is another instance of this class, so
 * a picked server reenters at handleLogin.
 */
package app.auth.login

import androidx.lifecycle.lifecycleScope

import app.di.Dependencies

import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.presentation.login.LoginFragment
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffcore.domain.model.Assignment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class LoginFragmentObserver(
    private val fragment: LoginFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // Registers the app context and the network, database, repository, use case and
                // view model modules; the !! throws if the fragment has no activity.
                val koinApplication = p1 as KoinApplication
                koinApplication.androidContext(fragment.activity?.applicationContext!!)
                koinApplication.modules(
                    listOf(
                        Dependencies.networkModule,
                        Dependencies.databaseModule,
                        Dependencies.repositoryModule,
                        Dependencies.useCaseModule,
                        Dependencies.viewModelModule
                    )
                )
            }
            1 -> {
                val state = p1 as State<*>
                when (state) {
                    is State.Default, is State.Empty -> Unit
                    is State.Failure -> {
                        // HTTP 503 gets its own screen and any other failure shows the message;
                        // both then hide the spinner.
                        if (state.errorCode == 503) {
                            fragment.showServiceUnavailable()
                        } else {
                            fragment.showError(state.errorMessage)
                        }
                        fragment.hideSaveLoading()
                    }
                    is State.Loading -> fragment.showSaveLoading()
                    is State.Success -> {
                        fragment.hideSaveLoading()
                        // Unchecked cast: the list is assumed to hold Login items.
                        val data = state.data as List<Login>
                        // Two or more logins open the picker and exactly one goes straight to
                        // handleLogin; an empty list makes first() throw NoSuchElementException.
                        if (data.size > 1) {
                            // Several tenants: let the user pick a server
                            val picker = ServerPickerDialog()
                            picker.servers = data
                            // Index 5 reaches the else branch, which casts the picked value to
                            // Login and calls handleLogin.
                            picker.onServerPicked = LoginFragmentObserver(fragment, 5)
                            picker.onError = fragment::showError
                            picker.show(fragment.childFragmentManager, null)
                        } else {
                            fragment.handleLogin(data.first())
                        }
                    }
                }
            }
            2 -> {
                val state = p1 as State<*>
                when (state) {
                    is State.Default, is State.Empty -> Unit
                    is State.Failure -> {
                        fragment.hideSaveLoading()
                        // Clears any stored logo path before opening the main screen, the same as
                        // when no assignment qualifies.
                        fragment.session.clientLogoPath = null
                        // Launched on Main in the fragment's lifecycleScope, so it is cancelled if
                        // that scope ends first.
                        fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.openMainScreen() }
                    }
                    is State.Loading -> fragment.showSaveLoading()
                    is State.Success -> {
                        fragment.hideSaveLoading()
                        // Assignment replaced on mobile with the earliest end date
                        val assignment = (state.data as Iterable<Assignment>)
                            .filter { it.replaceOnMobile }
                            .minByOrNull { it.endDate }
                        // Only assignments with replaceOnMobile count, and minByOrNull picks the
                        // earliest endDate: end dates 10 and 5 choose the one ending at 5, and no
                        // match gives null.
                        if (assignment != null) {
                            // This branch does not open the main screen itself; the flow continues
                            // from the logo load.
                            fragment.loadClientLogo(assignment.clientLogo)
                        } else {
                            fragment.session.clientLogoPath = null
                            fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.openMainScreen() }
                        }
                    }
                }
            }
            // Ignores its argument.
            3 -> {
                fragment.hideSaveLoading()
                fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.openMainScreen() }
            }
            4 -> {
                val attachment = p1 as Attachment
                fragment.hideSaveLoading()
                // Stores attachment.file.file as the session's client logo path before opening the
                // main screen.
                fragment.session.clientLogoPath = attachment.file.file
                fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.openMainScreen() }
            }
            else -> {
                // Reached for index 5 and any other index not matched above; this is the server
                // picker's callback.
                val login = p1 as Login
                fragment.handleLogin(login)
            }
        }
    }
}
