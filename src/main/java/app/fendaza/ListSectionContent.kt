/*
 * Lays out the swap request screen body as a full-size column: a cross-faded list area that takes
 * the remaining height and, when contacts exist, a divider over a row of two toolbar buttons. The
 * class is also a (Composer, Int) function, so it can be passed where a raw composable lambda is
 * expected, and it forwards that call to its content lambda with the changed bits set to zero.
 * Both buttons append the size of names to their labels and are disabled when names is empty. The
 * first button's click goes to a PasswordStateUpdater built from onSelect and onDismiss, and the
 * second's to an ActionDispatcher built from names and the actions.
 */
package app.fendaza

import com.lordazo.R

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CustomToolBarComponent
import app.util2.CommonHelpers
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import staffprofile.ui.ActionDispatcher
import app.settings.password.PasswordStateUpdater
import androidx.compose.material.ModalBottomSheetState

internal class ListSectionContent(
    private val selection: MutableState<Any?>,
    private val onSelect: MutableState<Any?>,
    private val onDismiss: MutableState<Any?>,
    private val renderer: SwapRequestsActions,
    private val state: FendaZaSnapshot,
    private val context: Context,
    private val scope: CoroutineScope,
    private val names: ArrayList<String>,
    private val contacts: List<Any>,
    private val onClick: () -> Unit,
    private val source: ModalBottomSheetState
) : (Composer, Int) -> Unit {
    /**
     * The lambda wraps the composable invoke() so the operator invoke can cast it and call it with
     * an explicit composer.
     */
    private val content: @Composable () -> Unit = { invoke() }

    // The caller's changed bits speak of its own lambda, not of content (a new one each pass):
    // handed on, they made the section skip, so it stayed as first drawn.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, 0)

    /**
     * A composable invoke() takes a Composer and an Int on the JVM, which would clash with the
     * overridden invoke; renaming it avoids that clash.
     */
    @JvmName("content")
    @Composable
    fun invoke() {
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Crossfade switches between the loading and loaded list with a 300 ms tween, and
            // weight(1f) gives the list the height left over after the button row. The current
            // isLoading value arrives as the lambda parameter and is passed on to
            // FendaZaListContent.
            Crossfade(
                state.swapRequestsState.isLoading,
                Modifier.weight(1f),
                tween(300),
                content = { FendaZaListContent(state, contacts, renderer, scope, source, selection).invoke(it, currentComposer, 0) }
            )
            // When contacts is empty, the column holds only the list.
            if (contacts.isNotEmpty()) {
                Divider()
                Row(
                    Modifier
                        .padding(horizontal = 15.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    Arrangement.Center,
                    Alignment.CenterVertically
                ) {
                    // The label is uppercased and then formatted with the count; with three names
                    // the argument is "(3)", and with none it is empty and the button is disabled.
                    val firstLabel = CommonHelpers.getStringResource(R.string.header_chat).uppercase()
                    CustomToolBarComponent(
                        text = String.format(
                            firstLabel,
                            if (names.isEmpty()) "" else "(${names.size})"
                        ),
                        onClick = PasswordStateUpdater(context, onClick, onSelect, onDismiss, 5),
                        modifier = Modifier.weight(1f),
                        enabled = names.isNotEmpty(),
                        borderColor = AppColors.secondary,
                        textColor = AppColors.primary
                    )
                    // The 10 dp gap separates two buttons that each take weight(1f), so they split
                    // the remaining width evenly.
                    Spacer(Modifier.width(10.dp))
                    // The second label is read by numeric resource id and gets the same
                    // uppercasing and count argument as the first.
                    val secondLabel = CommonHelpers.getStringResource(2131951716).uppercase()
                    // This button uses the toolbar component's default colours, unlike the first
                    // button, which sets its border and text colours.
                    CustomToolBarComponent(
                        text = String.format(
                            secondLabel,
                            if (names.isEmpty()) "" else "(${names.size})"
                        ),
                        onClick = ActionDispatcher(context, names, renderer, onDismiss, 8, false),
                        modifier = Modifier.weight(1f),
                        enabled = names.isNotEmpty()
                    )
                }
            }
        }
    }
}
