/*
 * Launches one settings-related coroutine per call, chosen by the selector: 0 runs
 * SaveSettingsCoroutine; 1, 2 and 3 run SettingsLoader, LoadSettingsJob and SettingsNavigator; any
 * other value runs SettingsSyncJob. The session store is passed on as a Lazy and invoke never
 * reads its value, so each job decides when the store is resolved. SaveSettingsCoroutine, for
 * example, resolves it only when it runs.
 */
package app.navigation

import androidx.navigation.NavController
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import app.navigation2.LoadSettingsJob
import app.navigation2.SettingsLoader
import app.navigation3.SettingsNavigator
import app.navigation3.SettingsSyncJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigateToModuleHandler(
    private val scope: CoroutineScope,
    private val backStackEntryScope: ScaffoldState,
    private val navController: NavController,
    private val viewModelLazy: Lazy<SessionStore>,
    private val selector: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val destModule = obj as String
        // The string is checked once here, before the selector is examined, so all five branches
        // share the check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destModule, "destModule")
        when (selector) {
            0 -> scope.launch(block = SaveSettingsCoroutine(destModule, backStackEntryScope, navController, viewModelLazy))
            1 -> scope.launch(block = SettingsLoader(destModule, backStackEntryScope, navController, viewModelLazy, null))
            2 -> scope.launch(block = LoadSettingsJob(destModule, backStackEntryScope, navController, viewModelLazy, null))
            3 -> scope.launch(block = SettingsNavigator(destModule, backStackEntryScope, navController, viewModelLazy, null))
            else -> scope.launch(block = SettingsSyncJob(destModule, backStackEntryScope, navController, viewModelLazy, null))
        }
    }
}
