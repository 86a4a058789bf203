/*
 * Recomposes the payslip content when its restart scope is invalidated: the captured inputs go
 * back to PayslipContent with the composer the runtime supplies.
 */
package app.restart

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.attachment.SessionStore
import app.navigation.routes.NavEventHandler
import app.navigation3.NavigationActions
import app.payslip.ui.PayslipContent
import app.payslip.ui.PayslipViewModel
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * The payslip frame's restart: composes PayslipContent again with the same inputs, its changed
 * flags forced (1), when its scope is invalidated.
 */
class PayslipContent1(
    private val context: Context,
    private val sharedPrefs: SessionStore,
    private val coroutineScope: CoroutineScope,
    private val screenContext: ScaffoldState,
    private val lifecycleOwner: LifecycleOwner,
    private val navigator: FormNavigator,
    private val payslipVM: PayslipViewModel,
    private val navEventHandler: NavEventHandler,
    private val sessionLauncher: () -> Unit,
    private val navigation: NavigationActions,
    private val navigation1: NavigationActions,
    private val navigation2: NavigationActions,
    private val composeState: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The runtime's force argument isn't read; the captured changed flags are reused instead.
     */
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the lowest bit, which marks the call as forced, so PayslipContent runs
        // its body instead of skipping on unchanged inputs.
        PayslipContent(context, sharedPrefs, screenContext, navigator, payslipVM, navEventHandler, sessionLauncher,
            navigation, navigation1, navigation2, composeState, composer, changed or 1)
    }
}
