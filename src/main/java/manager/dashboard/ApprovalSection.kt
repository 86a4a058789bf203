package manager.dashboard

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.navigation.NavigationClickAction
import app.ui.callbacks.LambdaAction

/**
 * A manager's approval section on the dashboard (ListSectionRenderer's leaves and timesheets, in
 * the form of the claims' AppHelpers.showFilterPanel): its header (with " (0)" when there are no pending
 * [items]) and View all ([onViewAll]), then, cross-faded on [loading], the items as a row of
 * approval cards (Hb.ApprovalSectionBody of [kind]: 1 leaves, 2 timesheets).
 */
@Suppress("UNCHECKED_CAST")
internal fun approvalSection(
    modifier: Modifier?,
    titleRes: Int,
    iconRes: Int,
    sharedPrefs: SessionStore,
    items: List<*>,
    loading: Boolean,
    onViewAll: NavigationClickAction,
    onOpen: LambdaAction,
    onSelect: Function1<*, *>,
    onReject: ItemMessageHandler,
    onApprove: ItemLoadHandler,
    kind: Int,
    composer: Composer,
) {
    val section: @Composable () -> Unit = {
        val width = LocalConfiguration.current.screenWidthDp.toFloat()
        val title = stringResource(titleRes)
        // With no items and none still loading, the header shows an explicit " (0)" count.
        val header = if (items.isEmpty() && !loading) "$title (0)" else title
        ik.AppCalls.sectionHeader(modifier, header, iconRes, true, items.isNotEmpty(), onViewAll, currentComposer, 3072, if (modifier == null) 1 else 0)
        Crossfade(targetState = loading, label = "approvalSection") { isLoading ->
            Hb.ApprovalSectionBody(items, width, sharedPrefs, onOpen, onSelect, onReject, onApprove, kind).invoke(isLoading, currentComposer, 0)
        }
    }
    (section as (Composer, Int) -> Unit)(composer, 1)
}
