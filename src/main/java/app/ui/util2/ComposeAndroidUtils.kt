package app.ui.util2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.AlertDialog
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.home.ui.HomeScreenKt
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.navigation3.NavAction
import app.types.RequestFilter
import app.ui.callbacks.StaffProfileAction
import app.ui.theme.AppColors
import claim.ui.ClaimDetailScreen
import claim.ui.DelayedRefreshJob
import com.lordazo.R
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator
import scaffold.AppScaffold
import java.text.NumberFormat
import java.util.Locale

/**
 * Helpers shared by the Compose screens and the view-binding fragments: resources, text
 * matching, labels and numbers.
 */
object ComposeAndroidUtils {
    /** A constraint layout's measure policy and its remeasure request ([constraintMeasurer]). */
    @JvmStatic
    fun rememberConstraintMeasurer(
        scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
        remeasureRequesterState: androidx.compose.runtime.MutableState<Boolean>,
        measurer: Any,
        composer: androidx.compose.runtime.Composer,
    ): Pair<androidx.compose.ui.layout.MeasurePolicy, () -> Unit> = constraintMeasurer(scope, remeasureRequesterState, measurer, composer)


    /** A person's picture from [url] (the profile placeholder while it loads and where there is none), cropped to [modifier]'s shape. */
    @JvmStatic
    @Composable
    fun ProfileImage(modifier: androidx.compose.ui.Modifier, sharedPrefs: SessionStore, url: String) =
        app.ui.support.RemoteImage(modifier, url.ifEmpty { null }, R.drawable.ic_menu_profile, null, androidx.compose.ui.layout.ContentScale.Crop)

    /** The drawable id as a painter, for Image and Icon. */
    @JvmStatic
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    /**
     * True when text holds other, case ignored: a status "Pending Cancellation" matches
     * "cancellation", an error message matches "timeout". Null text matches nothing.
     */
    @JvmStatic
    fun matchesIgnoreCase(text: String?, other: String?): Boolean =
        text != null && other != null && text.contains(other, ignoreCase = true)

    /** The same test as [matchesIgnoreCase]. */
    @JvmStatic
    fun contains(text: String?, other: String?): Boolean = matchesIgnoreCase(text, other)

    /** label followed by " *" in the required-field colour. */
    @JvmStatic
    fun withRequiredMarker(context: Context, label: String): CharSequence {
        val text = SpannableStringBuilder(label).append(" *")
        text.setSpan(
            ForegroundColorSpan(AppColors.requiredMark.toArgb()),
            label.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return text
    }

    /** name without its path separators, so the name sent with a file holds no directory. */
    @JvmStatic
    fun stripPathSeparators(name: String): String = name.replace("/", "").replace("\\", "")

    /**
     * An amount written with the digit grouping and separators of the country (its English name,
     * "Singapore"), with two decimals. Text that is not a number comes back unchanged; an unknown
     * country uses the English (US) form.
     */
    @JvmStatic
    fun formatNumberForCountry(value: String, country: String?): String {
        val number = value.trim().toBigDecimalOrNull() ?: return value
        val locale = Locale.getAvailableLocales().firstOrNull {
            it.country.isNotEmpty() && it.getDisplayCountry(Locale.ENGLISH).equals(country, ignoreCase = true)
        } ?: Locale.US
        val format = NumberFormat.getNumberInstance(
            Locale.Builder().setLocale(locale).setUnicodeLocaleKeyword("nu", "latn").build()
        )
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(number.setScale(2, java.math.RoundingMode.HALF_UP))
    }

    /**
     * The staff member's claim screen: on entry it loads the claim claimId with its receipts,
     * documents and approval log (and the assignments first when refreshAssignment is set), then
     * takes down the loading dialog state left by the screen before. ClaimDetailScreen shows it in
     * two tabs, Details and Approvals, under a pull to refresh that loads it again. A pending claim
     * offers its two buttons: the first asks whether to delete the claim and deletes it (the screen
     * then goes back), the second calls onEditClaim. A tap on a receipt or a document opens it
     * through onOpenAttachment. A failed load or delete shows its message; OK goes back after a
     * failed load. appState, the host's callback that every screen of the graph gets, isn't used
     * here. Its JVM form is ClaimsScreen(Context, SessionStore, ScaffoldState, FormNavigator,
     * JaldeLioViewModel, AttachmentViewModel, String, boolean, NavAction, NavAction, Function0,
     * NavAction, Composer, int), the overload below; claim.ui.ScreenContentInvoker (Java) calls it
     * so.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun ClaimsScreen(
        context: Context,
        scope: SessionStore,
        navHost: ScaffoldState,
        state: FormNavigator,
        viewModel: JaldeLioViewModel,
        repository: AttachmentViewModel,
        claimId: String,
        refreshAssignment: Boolean,
        onBackClick: NavAction,
        onOpenAttachment: NavAction,
        appState: () -> Unit,
        onEditClaim: NavAction,
    ) {
        val load = remember(claimId) { StaffProfileAction(refreshAssignment, viewModel, context, scope, claimId, 3) }
        LaunchedEffect(claimId) { DelayedRefreshJob(load, state).run() }
        val claimUi = viewModel.claimState.value
        val deleteUi = viewModel.deleteClaimState.value
        val claim = claimUi.data as? Claim
        // The receipts, the documents and the approval log, in the order the pages read them
        val pageStates = listOf(viewModel.locationState, viewModel.distanceState, viewModel.approvalDetailsState)
        val tabs = listOf(stringResource(R.string.section_details), stringResource(R.string.form_approvals))
        val pagerState = rememberPagerState { tabs.size }
        val selectedTab = remember { mutableIntStateOf(0) }
        LaunchedEffect(selectedTab.intValue) { pagerState.animateScrollToPage(selectedTab.intValue) }
        val showDelete = remember { mutableStateOf(false) }
        val toggleDelete = remember { { showDelete.value = !showDelete.value } }
        // A delete that went through leaves the screen
        LaunchedEffect(deleteUi) {
            if (!deleteUi.isLoading && deleteUi.data != null) {
                viewModel.resetDeleteClaimState()
                onBackClick()
            }
        }
        AppScaffold(navHost, stringResource(R.string.claims), onBackClick, showBackButton = true) {
            val isRefreshing = (listOf(viewModel.claimState) + pageStates).any { it.value.isRefreshing }
            HomeScreenKt.PullRefreshContainer(isRefreshing = isRefreshing, onRefresh = load) {
                ClaimDetailScreen(
                    claim?.status ?: RequestFilter.PENDING.value, claim, tabs, pagerState, selectedTab,
                    claimUi.isLoading || deleteUi.isLoading, repository, onOpenAttachment, viewModel,
                    pageStates[0] as MutableState<UIState<*>>, pageStates[1] as MutableState<UIState<*>>,
                    pageStates[2] as MutableState<UIState<*>>, toggleDelete, onEditClaim,
                )(currentComposer, 0)
            }
        }
        if (showDelete.value && claim != null) {
            AlertDialog(
                onDismissRequest = toggleDelete,
                text = { Text(stringResource(R.string.confirm_delete_claim)) },
                confirmButton = {
                    TextButton(onClick = { toggleDelete(); viewModel.deleteClaim(claim) }) { Text(stringResource(R.string.action_yes)) }
                },
                dismissButton = { TextButton(onClick = toggleDelete) { Text(stringResource(R.string.action_no)) } },
            )
        }
        val failed = if (deleteUi.hasError) deleteUi else claimUi
        if (failed.hasError) {
            // After a failed delete the claim stays shown; after a failed load there is none to show.
            val onOk = { if (deleteUi.hasError) viewModel.resetDeleteClaimState() else onBackClick() }
            AlertDialog(
                onDismissRequest = onOk,
                text = { Text(failed.errorMessage.orEmpty()) },
                confirmButton = { TextButton(onClick = onOk) { Text(stringResource(R.string.ok)) } },
            )
        }
    }

    /**
     * [ClaimsScreen] called with an explicit composer, for the compiled-form callers (its twelve
     * parameters take two change masks in the composable's own JVM form).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun ClaimsScreen(
        context: Context,
        scope: SessionStore,
        navHost: ScaffoldState,
        state: FormNavigator,
        viewModel: JaldeLioViewModel,
        repository: AttachmentViewModel,
        claimId: String,
        refreshAssignment: Boolean,
        onBackClick: NavAction,
        onOpenAttachment: NavAction,
        appState: () -> Unit,
        onEditClaim: NavAction,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            ClaimsScreen(context, scope, navHost, state, viewModel, repository, claimId, refreshAssignment,
                onBackClick, onOpenAttachment, appState, onEditClaim)
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
