@file:JvmName("ChatInfoSection")

package app.util2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.chat2.ChatActionRunner
import app.chat2.ChatContentLambda
import app.chat2.ChatScreenState
import app.tagged.AddressFormatter

/**
 * The chat rooms screen's body, which the first commit's ChatSearchScreen calls as CommonComposables.showInfoSection
 * (a merged holder whose members of other shapes wait in CommonComposables.kt; this shape exists nowhere): on entry
 * the rooms and the user's chat profile load again (ChatScreenState.refresh); the first commit's ChatContentLambda
 * draws the header, the search field (its text kept here) and the rooms under a pull to refresh, in a frame on
 * [scaffoldState] whose button starts a new chat (ChatActionRunner 1, the contacts).
 */
@Composable
fun showInfoSection(scaffoldState: ScaffoldState, viewModel: AddressFormatter, actions: ChatScreenState) {
    val textState = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(true) { actions.refresh() }
    Scaffold(
        scaffoldState = scaffoldState,
        floatingActionButton = {
            FloatingActionButton(onClick = { ChatActionRunner(actions, 1).invoke() }) { Icon(Icons.Filled.Add, null) }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) { ChatContentLambda(viewModel, textState, actions).compose() }
    }
}
