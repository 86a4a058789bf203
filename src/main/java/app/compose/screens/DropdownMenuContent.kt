/*
 * Draws one of two dropdown layouts, chosen by the private variant that each secondary constructor
 * fixes. Variant 0 draws an editable text field bound to a string state, with an exposed dropdown
 * menu of items under it. Any other variant stacks the caller's content, a fading item list shown
 * by a boolean state, and an overlay shown while expanded. The generic fields hold different
 * things per variant, so render casts them back and relies on the constructor having stored the
 * matching types.
 */
package app.compose.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.callbacks.SlotContent
import app.ui.callbacks.StateUpdater
import app.ui.containers.OverlayContainer
import app.ui.fields.InputTextField
import app.ui.menus.MenuItemsContent
import k0.l_2
import w1.O0_2

// Variant 0 renders the search field with its dropdown menu; the other variant renders
// the screen content with an animated item list and an optional overlay.
internal class DropdownMenuContent private constructor(
    private val variant: Int,
    private val controllerOrContent: Any?,
    private val expanded: Boolean,
    private val state: MutableState<*>,
    private val items: ArrayList<Any?>,
    private val label: String,
    private val interactionOrSelect: Any?,
    private val onDismiss: () -> Unit,
    private val onItemClick: Function2<*, *, *>
) : ComposableFunction1 {

    /**
     * Builds variant 1: content goes into controllerOrContent, the visibility state into state and
     * onSelect into interactionOrSelect; the state's value must be a Boolean or the cast in render
     * throws.
     */
    constructor(
        content: @Composable () -> Unit,
        expanded: Boolean,
        visible: MutableState<*>,
        items: ArrayList<Any?>,
        label: String,
        onSelect: Function1<*, *>,
        onDismiss: () -> Unit,
        onItemClick: Function2<*, *, *>
    ) : this(1, content, expanded, visible, items, label, onSelect, onDismiss, onItemClick)

    /**
     * Builds variant 0: selectedText must hold a String, and the interaction source is kept in
     * interactionOrSelect.
     */
    constructor(
        keyboardController: O0_2?,
        interactionSource: l_2,
        expanded: Boolean,
        onDismiss: () -> Unit,
        selectedText: MutableState<*>,
        items: ArrayList<Any?>,
        label: String,
        onItemClick: Function2<*, *, *>
    ) : this(0, keyboardController, expanded, selectedText, items, label, interactionSource, onDismiss, onItemClick)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun render(scope: Any) {
        when (variant) {
            0 -> {
                val boxScope = scope as ExposedDropdownMenuBoxScope
                // The controller is cast back from the shared field, and the Done handler below is
                // remembered with it as key, so the handler is rebuilt only when a different
                // controller arrives.
                val keyboardController = controllerOrContent as O0_2?
                val onDone = remember(keyboardController) { KeyboardActionHandler(keyboardController, 0) }
                val interactionSource = interactionOrSelect as l_2
                // Remembered without keys, so the updater stays bound to the state passed on first
                // composition.
                val onValueChange = remember { StateUpdater(state, 22) }
                InputTextField(
                    value = state.value as String,
                    readOnly = false,
                    alignment = Alignment.TopStart,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = onDone),
                    interactionSource = interactionSource,
                    onValueChange = onValueChange
                )
                // The menu spans 80% of the available width and stops growing once it is 235 dp
                // tall.
                boxScope.ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = onDismiss,
                    modifier = Modifier.fillMaxWidth(0.8f).sizeIn(maxHeight = 235.dp)
                ) {
                    MenuItemsContent(items, label, onItemClick, onDismiss, 9).render(this)
                }
            }

            else -> {
                val content = controllerOrContent as @Composable () -> Unit
                val onSelect = interactionOrSelect as Function1<*, *>
                // Later children of the Box draw over earlier ones: the content first, then the
                // list, then the overlay on top.
                Box {
                    content()
                    // Fades in and out over 300 ms whenever the boolean in state flips.
                    AnimatedVisibility(
                        visible = state.value as Boolean,
                        enter = fadeIn(tween(300)),
                        exit = fadeOut(tween(300))
                    ) {
                        MenuItemsContent(items, label, onSelect, onDismiss, 12).render(this)
                    }
                    // In this variant expanded controls the overlay, not a menu as in variant 0.
                    if (expanded) {
                        OverlayContainer {
                            SlotContent(9, onItemClick).render()
                        }
                    }
                }
            }
        }
    }
}
