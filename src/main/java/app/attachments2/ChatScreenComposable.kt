package app.attachments2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.ui.callbacks.ProcessStaffProfile
import app.ui.callbacks.StaffProfileViewModel
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The content of the profile graph's profile destination (NavigationRouteBuilder kind 2, the one
 * kind that is built): the profile of the associate whose id the route carries
 * (ProfileRoute.PROFILE + "/{associateId}"), or the signed-in staff member's own for "noValue", over the StaffProfileViewModel of the route's entry,
 * which fetches it by that id (ProcessStaffProfile, into clientAttachmentsState). While it loads a
 * spinner shows, a failed load its error with a retry, and then the associate's picture, name and
 * details. The back arrow calls secondAction; the other arguments keep the graph's order, and the
 * screen needs none of them.
 */
class ChatScreenComposable(
    @Suppress("unused") controller: NavHostController,
    private val context: Context,
    @Suppress("unused") formNavigator: FormNavigator,
    private val screenContext: ScaffoldState,
    private val sessionStore: SessionStore,
    @Suppress("unused") attachmentViewModel: AttachmentViewModel,
    @Suppress("unused") resultHandler: Function2<*, *, *>,
    @Suppress("unused") firstAction: Function0<*>,
    private val secondAction: Function0<*>,
    @Suppress("unused") scopeHolder: CoroutineScope,
    @Suppress("unused") kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(backStackEntry) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @OptIn(KoinInternalApi::class)
    @Composable
    private fun Content(backStackEntry: NavBackStackEntry) {
        // "noValue" (the staff menu's Profile, UiHelpers.syncProfileAction) is passed on as absent: the own profile.
        val associateId = backStackEntry.arguments?.getString("associateId")?.takeIf { it != "noValue" }
        val viewModel: StaffProfileViewModel = koinViewModel(viewModelStoreOwner = backStackEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        // Another associate's profile is not kept as the session's own (isStaffRole false); the own one is.
        val load = {
            viewModel.clientAttachmentsState.value = UIState(true)
            viewModel.viewModelScope.launch(Dispatchers.Main, block = ProcessStaffProfile(viewModel, context, associateId == null, sessionStore, null, null, associateId))
        }
        LaunchedEffect(associateId) { load() }
        val state = viewModel.clientAttachmentsState.value
        val error = state.errorMessage
        val profile = state.data as? StaffProfile
        scaffold.AppScaffold(screenContext, stringResource(R.string.profile), { secondAction() }, true) {
            when {
                state.isLoading -> helpers.LoadingSpinner(null)
                error != null -> v5.ErrorView(errorMessage = error, onRetryClick = { load() })
                profile != null -> ProfileDetails(profile)
            }
        }
    }

    @Composable
    private fun ProfileDetails(profile: StaffProfile) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(15.dp)) {
            AsyncImage(
                model = profile.profilePicUrl,
                contentDescription = null,
                modifier = Modifier.size(80.dp).clip(CircleShape).background(AppColors.placeholder),
            )
            Spacer(Modifier.height(10.dp))
            Text(profile.name, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Medium)
            listOf(
                R.string.email to profile.email,
                R.string.phone_number to if (profile.phoneNumber.isEmpty()) "" else profile.phoneNumberPrefix + profile.phoneNumber,
                R.string.nationality to profile.nationality,
                R.string.gender to profile.gender,
            ).forEach { (label, value) ->
                Spacer(Modifier.height(10.dp))
                Text(stringResource(label), color = AppColors.textSecondary, fontSize = 12.sp)
                Text(value, color = AppColors.textPrimary, fontSize = 14.sp)
            }
        }
    }
}
