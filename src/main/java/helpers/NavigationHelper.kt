package helpers

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.ui.dialog.SetFlagAction
import com.lordazo.features.core.domain.model.State

/**
 * Helpers that view models and screens share.
 */
object NavigationHelper {

    /**
     * Puts a LiveData of a State into State.Default, the state it holds before any request has
     * run. Sets the value at once, so it is called on the main thread (a view model's init).
     */
    fun <T> initialize(state: MutableLiveData<State<T>?>) {
        state.value = State.Default()
    }

    /**
     * Opens route; with singleTop, a route already on top of the back stack is not opened twice.
     */
    fun navigate(navController: NavController, route: String, singleTop: Boolean) {
        navController.navigate(route, SetFlagAction(singleTop))
    }

    /** Keeps [value] under [key] on the current entry, for the next screen to read, and opens [route]. */
    fun navigateWithValue(value: Any?, key: String, singleTop: Boolean, navController: NavController, route: String) {
        navController.currentBackStackEntry?.savedStateHandle?.set(key, value)
        navigate(navController, route, singleTop)
    }

    fun navigateTo(navController: NavController, route: String, singleTop: Boolean) =
        navigate(navController, route, singleTop)

    /** The checks of a composable destination's arguments: its scope and its back stack entry are given. */
    @JvmStatic
    fun checkComposableArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, scopeName)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, entryName)
    }
}
