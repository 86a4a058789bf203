package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.lordazo.R

/**
 * The profile graph's country phone code picker (ProfileRoute.COUNTRY_PHONE_CODE, which
 * NavigationActions kind 7 opens from the emergency contacts' phone rows): the countries with their
 * codes, over the profile as a dialog, so that the profile's edits stay; a pick goes back to the
 * profile's entry under "SelectCountry", as the first commit's picker hands it on, and closes it.
 * It is a plain one: the first commit's (NavigationRouteBuilder's NavigationComposable kind 3, over
 * WalletUiScreens.PickerScreen) waits for the picker screen that exists nowhere.
 */
fun registerCountryPhoneCodeDestination(graph: NavGraphBuilder, controller: NavController) {
    graph.dialog(ProfileRoute.COUNTRY_PHONE_CODE.value) {
        val names = stringArrayResource(R.array.country_names)
        val codes = stringArrayResource(R.array.country_phone_codes)
        Surface {
            LazyColumn {
                items(names.indices.toList()) { i ->
                    Text("${names[i]} (${codes[i]})", Modifier.fillMaxWidth().clickable {
                        controller.previousBackStackEntry?.savedStateHandle?.set("SelectCountry", codes[i])
                        controller.popBackStack()
                    }.padding(horizontal = 15.dp, vertical = 10.dp))
                }
            }
        }
    }
}
