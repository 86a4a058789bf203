/*
 * Draws one of four composable bodies, chosen by kind. Every body takes a scope or value, the
 * Composer and a changed-flags int as invoke's three arguments, and returns Unit. Kinds 0 and 1
 * store a picked string in a shared MutableState, run a callback, then put a new UIState at one
 * slot of a claims or leave view model. Kind 2 draws an expandable section with a remembered open
 * flag and dividers, and any other kind draws a dropdown list with one item highlighted. The
 * constructor used decides what each untyped field holds, and invoke's casts depend on that
 * pairing.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.callbacks.ScreenLambda
import app.claims.ManagerClaimsViewModel
import v5.ClaimsUiKt
import app.dropdown.ToggleSelectAction
import app.features.common.DefaultValueSupplier
import app.leave.LeaveManagerViewModel
import app.navigation2.RouteCallback
import app.schedule.ui.ToggleStateAction
import app.support2.UiUtils
import app.ui.recompose.ComposableLambdas
import app.ui.theme.AppColors
import app.ui.util2.ComposeAndroidUtils
import app.ui5.StaffUi
import app.util3.ListFactory
import graphics.canvas.ShapeDefaults
import com.lordazo.features.core.domain.model.UIState

// One class backs several composable lambdas; `kind` selects which one runs.
class ChatItemRenderer : Function3<Any?, Any?, Any?, Any> {
    val kind: Int
    val index: Int
    /**
     * Holds a () -> Unit for kinds 0 and 1, the section title String for kind 2, and the option
     * list for any other kind.
     */
    val action: Any?
    val stateHolder: Any?
    val items: Any?

    constructor(index: Int, action: String, items: List<String>, callback: RouteCallback) {
        // Fixes kind 2, so stateHolder holds the RouteCallback and items holds the list that are
        // both handed to the nested ScreenLambda.
        kind = 2
        this.index = index
        this.action = action
        this.items = items
        this.stateHolder = callback
    }

    /**
     * Serves every other kind; the caller must pass values that match the casts in that kind's
     * branch, or invoke throws ClassCastException.
     */
    constructor(action: Any?, items: Any?, index: Int, stateHolder: MutableState<*>, kind: Int) {
        this.kind = kind
        this.action = action
        this.items = items
        this.index = index
        this.stateHolder = stateHolder
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val selected = p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the bits masked by 0xe are zero, the flag is filled in here: 4 if the
                // composer reports selected changed, else 2. For example, changed 16 with an
                // unchanged selection gives 18, and 18 and 0x5b is 18, so the body is skipped
                // while the composer is skipping. Changed 0 gives 2, so the body runs.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(selected)) 4 else 2) else changed) and 0x5b) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    (stateHolder as MutableState<String>).value = selected
                    (action as () -> Unit)()
                    // The state is written before action runs, so action reads the new selection;
                    // only after that is the slot at index replaced with a fresh UIState.
                    val states = (items as ManagerClaimsViewModel).itemStates
                    val state = UIState<Any?>()
                    states.set(index, state)
                }
                return Unit
            }
            1 -> {
                val selected = p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test and steps as kind 0; only the view model that owns itemStates
                // differs.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(selected)) 4 else 2) else changed) and 0x5b) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    (stateHolder as MutableState<String>).value = selected
                    (action as () -> Unit)()
                    val states = (items as LeaveManagerViewModel).itemStates
                    val state = UIState<Any?>()
                    states.set(index, state)
                }
                return Unit
            }
            2 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // For example, changed 16 masks to 16 and may skip, while changed 17 masks to 17
                // and always runs the body.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val inputs = arrayOfNulls<Any>(0)
                    composer.startReplaceGroup(1961542483)
                    // The initializer is remembered in its own group, so
                    // ComposeAndroidUtils.rememberSaveable gets the same supplier object on every
                    // recomposition.
                    var initValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (initValue == empty) {
                        initValue = DefaultValueSupplier(17)
                        composer.updateRememberedValue(initValue)
                    }
                    val init = initValue as () -> Any?
                    composer.endReplaceGroup()
                    val expanded = ComposeAndroidUtils.rememberSaveable(inputs, null, init, composer, 3080, 6) as MutableState<Boolean>
                    composer.startReplaceGroup(1961544119)
                    // A divider goes above the first section only, and one follows every section,
                    // so three sections draw four dividers.
                    if (index == 0) {
                        StaffUi.divider(null, 0.0F, 0L, composer, 0, 7)
                    }
                    composer.endReplaceGroup()
                    val title = action as String
                    val isExpanded = expanded.value
                    composer.startReplaceGroup(1961551126)
                    val expandedChanged = composer.changed(expanded)
                    var toggle = composer.rememberedValue()
                    // The toggle is rebuilt when the expanded state object changes, so it never
                    // flips a state that is no longer shown.
                    if (expandedChanged || toggle == empty) {
                        toggle = ToggleStateAction(expanded, 27)
                        composer.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as () -> Unit
                    composer.endReplaceGroup()
                    ClaimsUiKt.expandableSection(null, title, null, false, isExpanded, null, 0L, 0L, null, null, 0L, null, onToggle,
                        ComposableLambdas.rememberLambda(735076903, ScreenLambda(4, items as List<String>, stateHolder as RouteCallback), composer),
                        composer, 0, 3072, 4077)
                    StaffUi.divider(null, 0.0F, 0L, composer, 0, 7)
                }
                return Unit
            }
            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val options = action as List<String>
                    val onSelect = items as Function2<*, *, *>
                    val selectedState = stateHolder as MutableState<Boolean>
                    var i = 0
                    for (option in options) {
                        val next = i + 1
                        // The running index can only go negative by overflowing Int, which
                        // ListFactory.throwIndexOverflow reports.
                        if (i < 0) {
                            ListFactory.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        composer.startReplaceGroup(-1669636103)
                        // The click action is remembered per option and is recreated if onSelect,
                        // the position or the option text changes.
                        val invalid = composer.changed(onSelect) or composer.changed(i) or composer.changed(option)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Empty) {
                            val selectAction = ToggleSelectAction(onSelect, i, option, selectedState, 0)
                            composer.updateRememberedValue(selectAction)
                            remembered = selectAction
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        // With index 2 and four options, only the third item gets
                        // selectedItemColor; an index outside 0 to 3 highlights none.
                        val color = if (index == i) AppColors.selectedItemColor else AppColors.itemColor
                        val shape = ShapeDefaults.rectangle
                        UiUtils.dropdownItem(onClick, Modifier.background(color, shape), false, null,
                            ComposableLambdas.rememberLambda(-1159083595, TextContent(option, 3), composer), composer, 196608, 28)
                        i = next
                    }
                }
                return Unit
            }
        }
    }
}
