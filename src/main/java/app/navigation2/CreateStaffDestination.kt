package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.ManagerViewModel
import app.compose.StaffSubmitter
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/** The arguments of CREATE_NEW_STAFF, in its route's order: a roster's shift that the new staff member fills, or "-" for none. */
private val createStaffArguments = listOf("shiftDayId", "additionalShiftPatternIdForRostering", "selectedDate", "clientName", "role")

/** The route that opens CREATE_NEW_STAFF from My staff, with no shift to fill. */
val createStaffFromMyStaff: String = MyStaffRoutes.CREATE_NEW_STAFF.value + "/-".repeat(createStaffArguments.size)

/**
 * The my-staff graph's new staff member (NavigationRouteBuilder kind 1's CREATE_NEW_STAFF), whose
 * screen (app.screens.ComposableScreens kind 4) exists nowhere: a plain one over the my-staff graph's
 * ManagerViewModel. Its name, e-mail and phone number fill the view model's profile
 * (onStaffProfileChange), which Save sends (the first commit's StaffSubmitter, `associate`); once
 * created, My staff loads its associates again and shows them; a refusal is told under the form.
 */
@OptIn(KoinInternalApi::class)
fun registerCreateStaffDestination(graph: NavGraphBuilder, controller: NavHostController, screenContext: ScaffoldState) {
    graph.composable(
        MyStaffRoutes.CREATE_NEW_STAFF.value + createStaffArguments.joinToString("") { "/{$it}" },
        arguments = createStaffArguments.map { navArgument(it) { type = NavType.StringType } },
    ) { backStackEntry ->
        val parentEntry = remember(backStackEntry) { controller.getBackStackEntry(MyStaffRoutes.MY_STAFF_ROUTE.value) }
        val viewModel: ManagerViewModel = koinViewModel(viewModelStoreOwner = parentEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val profile = viewModel.staffProfileState.value ?: StaffProfile()
        val submitted = viewModel.submitState.value
        LaunchedEffect(submitted) {
            if (submitted.data != null) {
                viewModel.dismissDialog()
                viewModel.onStaffProfileChange(null)
                viewModel.loadStaffs()
                controller.popBackStack()
            }
        }
        scaffold.AppScaffold(screenContext, stringResource(R.string.create_staff), { controller.popBackStack() }, true) {
            Column(Modifier.padding(16.dp)) {
                OutlinedTextField(profile.name, { viewModel.onStaffProfileChange(profile.copy(name = it)) }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.name)) })
                OutlinedTextField(profile.email, { viewModel.onStaffProfileChange(profile.copy(email = it)) }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.email)) })
                OutlinedTextField(profile.phoneNumber, { viewModel.onStaffProfileChange(profile.copy(phoneNumber = it)) }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.phone_number)) })
                Button({ viewModel.submitState.value = submitted.copy(isLoading = true); scope.launch { StaffSubmitter(viewModel, context).invoke() } },
                    Modifier.fillMaxWidth().padding(top = 8.dp), enabled = profile.name.isNotBlank() && profile.email.isNotBlank() && !submitted.isLoading) {
                    Text(stringResource(R.string.action_save))
                }
                if (submitted.isLoading) CircularProgressIndicator(Modifier.padding(8.dp))
                submitted.errorMessage?.let { Text(it, color = AppColors.textSecondary) }
            }
        }
    }
}
