/*
 * Shows the home sections inside an error dialog that is driven by three of the feed states, plus
 * two more dialogs gated by flags the caller owns. Errors from the popular, latest and search
 * states are merged into one flag, a 401 check and a single message; the featured and detail
 * states are not consulted. The alert dialog appears while showDialog is true, and the
 * role-selection dialog while showSections is true. Each uses callbacks passed in from
 * CandidateScreen.
 */
package app.candidate.coroutines

import android.content.Context
import android.support.v4.media.session.ErrorDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.claims.actions.CallbackDispatcher
import app.ui.callbacks.MultiActionLambda
import app.ui.common.DialogDismissAction
import app.ui.dialogs.RoleSelectionDialog
import app.ui.util2.HomeCallbacks
import app.wallet.ui2.AlertDialog
import com.lordazo.features.candidatecore.domain.model.JobSectionType
import java.util.Locale

@Composable
fun CandidateScreenContent(
    state: FeedState,
    onRetry: () -> Unit,
    onNavigate: () -> Unit,
    navigator: HomeCallbacks,
    sectionMap: Map<SortOrder, String>,
    maxHeight: Float,
    jobSections: List<JobSectionType>,
    itemWidth: Float,
    context: Context,
    showDialog: MutableState<Boolean>,
    showSections: MutableState<Boolean>
) {
    // True if any one of the three states reports an error.
    val hasError =
        booleanArrayOf(
            state.getPopularState().hasError,
            state.getLatestState().hasError,
            state.getSearchState().hasError
        ).contains(true)
    // True if any of the three error codes equals 401, even when another state carries a different
    // error.
    val has401 =
        intArrayOf(
            state.getPopularState().errorCode,
            state.getLatestState().errorCode,
            state.getSearchState().errorCode
        ).contains(401)
    // The last non-null message wins
    val errorMsg =
        arrayOf(
            state.getPopularState().errorMessage,
            state.getLatestState().errorMessage,
            state.getSearchState().errorMessage
        ).lastOrNull { it != null } ?: ""
    // An empty message becomes a generic one. The timeout check is case-sensitive, so "connect
    // timeout" is replaced but "Timeout" alone passes through unchanged.
    val normalizedMsg =
        if (errorMsg.length > 0) {
            if (errorMsg.contains("timeout")) {
                "Timeout due to internet loading speed. Please refresh and try again"
            } else {
                errorMsg
            }
        } else {
            "An error occurred. Please try again"
        }
    ErrorDialog(
        hasError = hasError,
        is401 = has401,
        message = normalizedMsg,
        onConfirm = SelectionAction(navigator, 1),
        onDismiss = null,
        onLogout = ReloadAction(navigator, sectionMap, 0)
    ) {
        CandidateHomeSections(maxHeight, itemWidth, navigator, state, context, jobSections, sectionMap, onRetry)
    }

    if (showDialog.value) {
        // Remembered inside the if, so it is dropped when the dialog leaves composition and
        // recreated when the dialog shows again.
        val onDismissRequest = remember { DialogDismissAction(1) }
        val headerTitle = stringResource(2131951820)
        val painter = painterResource(2131231176)
        val confirmText = stringResource(2131951919).uppercase(Locale.ROOT)
        val dismissText = stringResource(2131952413).uppercase(Locale.ROOT)
        // onRetry is the toggle action that CandidateScreen built around showDialog, reused here
        // for confirmation.
        val onConfirm = onRetry

        AlertDialog(
            onDismissRequest,
            null,
            headerTitle,
            0,
            false,
            painter,
            confirmText,
            dismissText,
            null,
            false,
            false,
            false,
            CallbackDispatcher(28, onConfirm, navigator),
            onConfirm,
            null
        )
    }
    if (showSections.value) {
        val title = stringResource(2131953000)
        // Anything other than "Candidate" or "Manager", including a null query, maps to the third
        // title.
        val candidateTitle =
            when (state.getQuery()) {
                "Candidate" -> stringResource(2131951819)
                "Manager" -> stringResource(2131952508)
                else -> stringResource(2131953091)
            }
        val sectionItems =
            state.getItems().toList().map { section ->
                when (section) {
                    "Candidate" -> stringResource(2131951819)
                    "Manager" -> stringResource(2131952508)
                    else -> stringResource(2131953091)
                }
            }

        val confirmText = stringResource(2131952649)
        val cancelText = stringResource(2131953366)

        RoleSelectionDialog(
            title,
            candidateTitle,
            sectionItems,
            cancelText,
            confirmText,
            true,
            MultiActionLambda(state, navigator, false, onNavigate, 21),
            onNavigate,
            onNavigate
        )
    }
}
