package app.chat.ui

import android.content.Context
import android.support.v4.media.session.e
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.callbacks.UiCallback
import app.claims.ClaimStatusUpdateHandler
import app.claims.ManagerClaimsViewModel
import app.navigation.NavigationClickAction
import app.state.ManagerItems
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.A_2

/**
 * Item content for the claims list: renders the claim at the given index
 * together with its two UI states.
 */
fun claimItemContent(
    items: List<Claim>,
    primaryStates: ManagerItems,
    secondaryStates: ManagerItems,
    theme: SessionStore,
    onClick: () -> Unit,
    scope: MutableState<*>,
    context: Context,
    callbacks: ManagerClaimsViewModel,
    launcher: MutableState<*>,
    resources: A_2,
    onRetry: () -> Unit,
    actions: AttachmentViewModel,
    handler: NavigationClickAction,
    args: List<*>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val claim = items[index]
    val state = primaryStates.get(index) as UIState
    val state1 = secondaryStates.get(index) as UIState
    e(
        Modifier.padding(bottom = 10.dp),
        theme,
        state,
        state1,
        claim,
        remember { IdSelectionHandler(onClick, scope as MutableState<String?>, 0) },
        ClaimStatusUpdateHandler(context, callbacks, launcher, 1),
        ClaimActionHandlers(0, launcher, context, resources, onRetry),
        UiCallback(2, actions, handler),
        UiCallback(3, args, callbacks)
    )
}
