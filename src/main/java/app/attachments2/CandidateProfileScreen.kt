package app.attachments2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.candidate.declaration.DeclarationContent
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * The candidate profile graph's start (ComposableScreensMerger kind 3, whose screen,
 * CommonScreens.ProfileScreen, exists nowhere): on entry it loads the candidate's profile into
 * [viewModel], and it shows the profile's name, email, identity, phone, address and nationality,
 * and below them its declaration (DeclarationContent); an error shows its message.
 */
@Composable
fun CandidateProfileScreen(viewModel: CandidateProfileViewModel) {
    LaunchedEffect(viewModel) { viewModel.fetchProfile() }
    val state = viewModel.saveState.value
    val profile = state.data
    val signature = remember { mutableStateOf<Bitmap?>(null) }
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
    Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
        when {
            state.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
            state.errorMessage != null -> Text(state.errorMessage, color = AppColors.textSecondary)
            profile != null -> listOf(
                R.string.full_name to profile.name,
                R.string.email to profile.email,
                null to "${profile.identityType} ${profile.identityNumber}".trim(),
                R.string.phone_number to "${profile.phoneNumberPrefix} ${profile.phoneNumber}".trim(),
                R.string.country to profile.country,
                R.string.postal_code to profile.zipCode,
                null to listOf(profile.mailingAddress1, profile.mailingAddress2).filter { it.isNotEmpty() }.joinToString("\n"),
                R.string.nationality to profile.nationality,
            ).forEach { (label, value) ->
                if (label != null) Text(stringResource(label), color = AppColors.textSecondary, style = MaterialTheme.typography.caption)
                Text(value, color = AppColors.textPrimary, modifier = Modifier.padding(bottom = 12.dp))
            }
        }
    }
    // The first commit's declaration section: an answer or an agreement keeps the edited profile
    // (saveProfile); the signature's screen (ProfileRoute.DRAW_SIGNATURE) waits with the rest of
    // CandidateNavLambda, so a tap on it does nothing yet.
    if (profile != null) {
        // A log-in starts Koin anew: its session comes from the Koin that runs now.
        Box(Modifier.weight(1f)) {
            KoinContext(GlobalContext.get()) {
                DeclarationContent(
                    rememberScrollState(), profile, true, signature.value,
                    ChatActionHandler { viewModel.saveProfile(it as CandidateProfile) },
                    ChatActionHandler { signature.value = it as Bitmap },
                ) {}
            }
        }
    }
    }
}
