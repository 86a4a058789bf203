package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import app.navigation.routes.NavigationComposable

/**
 * The profile graph's country phone code picker (ProfileRoute.COUNTRY_PHONE_CODE, which
 * NavigationActions kind 7 opens from the emergency contacts' phone rows): the first commit's
 * picker destination (NavigationComposable kind 3, over WalletUiScreens.PickerScreen), over the
 * profile as a dialog, so that the profile's edits stay; a pick goes back to the profile's entry
 * under "SelectCountry" and closes it.
 */
fun registerCountryPhoneCodeDestination(graph: NavGraphBuilder, controller: NavController) {
    graph.dialog(ProfileRoute.COUNTRY_PHONE_CODE.value) { entry ->
        // The compiled-form body ignores its animation scope (a dialog has none).
        @Suppress("UNCHECKED_CAST")
        (NavigationComposable(3, controller) as Function4<Any?, NavBackStackEntry, Composer, Int, Unit>)(null, entry, currentComposer, 0)
    }
}
