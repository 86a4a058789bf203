@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Cd

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.support.AppHelpers

/**
 * Restart block of [AppHelpers.TitledFormScreen] (kind 19, the only one its caller builds):
 * composes the screen again with the arguments of the first call.
 */
class TitledFormScreenRestart(
    val screenState: ScaffoldState,
    val viewModel: com.google.common.util.concurrent.KindedValue,
    val navController: androidx.navigation.NavController,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.TitledFormScreen(screenState, viewModel, navController, composer, updateChangedFlags(changed or 1))
    }
}
