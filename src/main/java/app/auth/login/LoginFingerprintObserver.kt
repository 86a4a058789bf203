/*
 * Serves as the shared callback for the fingerprint login fragment, with kind choosing the role.
 * Kind 0 shows a loaded client logo, 1 takes a picked server login, 2 configures Koin, 3 reacts to
 * login state, 4 reacts to assignment state, and any other kind handles an error message. Loading
 * states show the spinner, and each result or failure hides it. Follow-up collectors are launched
 * in the fragment's lifecycleScope on the main dispatcher, so they end with the fragment's
 * lifecycle.
 */
package app.auth.login

import androidx.lifecycle.lifecycleScope
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.presentation.login.LoginWithFingerprintFragment
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffcore.domain.model.Assignment
import app.di.Dependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class LoginFingerprintObserver(
    private val fragment: LoginWithFingerprintFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The Attachment's nested file becomes the logo, and then Node is launched.
            0 -> { val attachment = value as Attachment
                fragment.hideLoading()
                fragment.binding().setClientLogo(attachment.file.file)
                val it3 = fragment.lifecycleScope
                it3.launch(Dispatchers.Main, block = Node(fragment))
            }
            // Kind 1 is installed as the picker's onServerPicked in kind 3, so a picked login
            // takes the same path as a single one.
            1 -> { val login = value as Login; fragment.onLoginSelected(login) }
            2 -> { val koinApplication = value as KoinApplication
                // The !! makes an attached activity a precondition: when the fragment is detached,
                // this throws.
                val fragmentActivity2 = fragment.activity; val applicationContext = fragmentActivity2!!.applicationContext
                koinApplication.androidContext(applicationContext)
                // Koin gets the application context before the five modules are registered.
                val moduleList = listOf(Dependencies.networkModule, Dependencies.databaseModule, Dependencies.repositoryModule, Dependencies.useCaseModule, Dependencies.viewModelModule); koinApplication.modules(moduleList)
            }
            // For login state, Default and Empty change nothing, and Failure shows its
            // errorMessage.
            3 -> { val state = value as State<*>
                when (state) {
                    is State.Default, is State.Empty -> {}
                    is State.Failure -> { fragment.hideLoading(); fragment.showError(state.errorMessage) }
                    is State.Loading -> fragment.showLoading()
                    is State.Success -> {
                        fragment.hideLoading()
                        // This is an unchecked cast that takes the Success data to be a list of
                        // logins, matching LoginViewModel.state.
                        val loginList = state.data as List<Login>
                        // Several servers know this account: let the user pick one.
                        if (loginList.size > 1) { val onError = fragment::onPickServerError; val onPick = LoginFingerprintObserver(fragment, 1); val picker = ServerPickerDialog(); picker.servers = loginList; picker.onServerPicked = onPick; picker.onError = onError; picker.show(fragment.j(), null)
                        } else { val login5 = loginList.single()
                            // A single login skips the picker and goes straight to
                            // onLoginSelected.
                            fragment.onLoginSelected(login5) }
                    }
                }
            }
            // For assignment state, Default and Empty change nothing.
            4 -> { val state3 = value as State<*>
                when (state3) {
                    is State.Default, is State.Empty -> {}
                    is State.Failure -> {
                        fragment.hideLoading()
                        // The logo is cleared before FingerprintLoginFailureCollector is launched.
                        fragment.binding().setClientLogo(null)
                        val it3 = fragment.lifecycleScope
                        it3.launch(Dispatchers.Main, block = FingerprintLoginFailureCollector(fragment))
                    }
                    is State.Loading -> fragment.showLoading()
                    is State.Success -> {
                        fragment.hideLoading()
                        val assignments = state3.data as Iterable<Assignment>
                        // The logo comes from the mobile-replaceable assignment with the earliest end date.
                        val assignmentList = assignments.filter { it.replaceOnMobile }.minByOrNull { it.endDate }
                        // Example: with two replaceable assignments ending on day 10 and day 3,
                        // the day 3 one is chosen. If none is replaceable, minByOrNull gives null.
                        if (assignmentList != null) { val assignmentList1 = assignmentList
                            fragment.loadClientLogo(assignmentList1.clientLogo)
                        } else {
                            // With no replaceable assignment, the logo is cleared and
                            // FingerprintLoginEmptyCollector runs.
                            fragment.binding().setClientLogo(null)
                            val it4 = fragment.lifecycleScope
                            it4.launch(Dispatchers.Main, block = FingerprintLoginEmptyCollector(fragment))
                        }
                    }
                }
            }
            else -> { val s = value as String
                // Any other kind hides loading and launches FingerprintLoginErrorCollector.
                fragment.hideLoading()
                val it = fragment.lifecycleScope
                it.launch(Dispatchers.Main, block = FingerprintLoginErrorCollector(fragment))
            }
        }
        // Every kind returns Unit, so the result carries no data.
        return Unit
    }
}
