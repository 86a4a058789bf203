/*
 * Renders one of two composable bodies, chosen by which constructor ran. In mode 0 it fills the
 * screen with a lazy column whose items come from StaffSectionItems. In mode 1 it shows an
 * optional entries list and up to three dialogs, each driven by a caller-owned MutableState flag.
 * Both constructors store their arguments in the same loosely typed fields, and invoke casts them
 * back according to mode, so a field's meaning depends on the constructor used. This class reads
 * those states and passes them on, but never assigns them itself; any change goes through the
 * callbacks handed to the list and dialogs.
 */
package app.staff.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.common.SharedCallback
import app.resources.Strings
import app.staff.actions.StaffCallback
import app.staff.callbacks.ManagerCallback
import app.staff.sections.StaffSectionItems
import app.staff.tasks.StaffTask
import app.ui.callbacks.DismissCallback
import app.ui.components.Components
import app.ui.dialogs.InfoDialog
import app.ui.layout.ColumnModifiers
import app.ui.lists.ListLayouts
import app.ui.prompts.ConfirmDialog
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Manager

/**
 * Has the shape of a Compose content lambda: the Composer and the change-flag Int arrive as p0 and
 * p1.
 */
class ManagerSectionContent : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 from the first constructor, 1 from the second. Any value
     * other than 0 takes the mode-1 branch.
     */
    val mode: Int
    /**
     * Holds the StaffViewModel in mode 0. In mode 1 it holds the nullable text whose presence
     * gates the entries column.
     */
    val subject: Any?
    val onClose: Function0<*>
    /**
     * Read as a Boolean in mode 1 to show the message dialog; in mode 0 it is only forwarded to
     * StaffSectionItems.
     */
    val showMessage: MutableState<*>
    /**
     * Holds the message dialog's text, which is read as a String in mode 1.
     */
    val message: MutableState<*>
    /**
     * Boolean state that picks the message icon and, negated, becomes the dialog's enabled
     * argument.
     */
    val isSuccess: MutableState<*>
    /**
     * Holds a Context in mode 0. In mode 1 it holds the function given to the confirmation dialog,
     * both directly and wrapped in a DismissCallback.
     */
    val extra: Any?
    val showConfirm: MutableState<*>
    /**
     * Holds a StaffCallback in mode 0. In mode 1 it holds the nullable manager list, whose
     * elements must be Manager for the name mapping in the selection dialog.
     */
    val items: Any?
    val entries: List<*>?
    val onAction: Function0<*>
    /**
     * Holds the selection StaffCallback in mode 0. In mode 1 it holds the Boolean state that opens
     * the manager dialog.
     */
    val selectionValue: Any?

    constructor(
        viewModel: StaffViewModel,
        onClose: Function0<*>,
        showMessage: MutableState<*>,
        message: MutableState<*>,
        isSuccess: MutableState<*>,
        context: Context,
        showConfirm: MutableState<*>,
        callback: StaffCallback,
        entries: List<*>?,
        task: StaffTask,
        selectionCallback: StaffCallback
    ) {
        // Staff list layout: every argument is later forwarded unchanged to StaffSectionItems.
        mode = 0
        subject = viewModel
        this.onClose = onClose
        this.showMessage = showMessage
        this.message = message
        this.isSuccess = isSuccess
        extra = context
        this.showConfirm = showConfirm
        items = callback
        this.entries = entries
        onAction = task
        selectionValue = selectionCallback
    }

    /**
     * Argument order differs from field order: onDismissConfirm lands in extra, managers in items
     * and showManagers in selectionValue. invoke's casts depend on this mapping.
     */
    constructor(
        errorText: String?,
        entries: List<*>?,
        onClose: Function0<*>,
        onDismissConfirm: Function0<*>,
        managers: List<*>?,
        onSelectManager: Function0<*>,
        showMessage: MutableState<*>,
        message: MutableState<*>,
        isSuccess: MutableState<*>,
        showConfirm: MutableState<*>,
        showManagers: MutableState<*>
    ) {
        mode = 1
        subject = errorText
        this.entries = entries
        this.onClose = onClose
        extra = onDismissConfirm
        items = managers
        onAction = onSelectManager
        this.showMessage = showMessage
        this.message = message
        this.isSuccess = isSuccess
        this.showConfirm = showConfirm
        selectionValue = showManagers
    }

    override fun invoke(p0: Composer, p1: Int) {
        when (mode) {
            0 -> {
                // When the change flags show nothing new and the composer can skip, the whole
                // group is skipped and the previous output stays.
                if (p1 and 0xb == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    // These casts hold only because mode 0 is set by the first constructor, which
                    // stored exactly these types.
                    val viewModel = subject as StaffViewModel
                    val context = extra as Context
                    val callback = items as StaffCallback
                    val task = onAction as StaffTask
                    val selectionCallback = selectionValue as StaffCallback
                    // A new StaffSectionItems carrying every stored value is built on each pass
                    // and handed to the shared lazy column helper as its item builder.
                    ListLayouts.lazyColumn(
                        modifier, null, null, false, null, null, null, false,
                        StaffSectionItems(
                            viewModel, onClose, showMessage, message, isSuccess, context, showConfirm,
                            callback, entries, task, selectionCallback
                        ),
                        p0, 6, 254
                    )
                }
            }
            else -> {
                // errorText may be null, which hides the entries column, and a null managers list
                // keeps the manager dialog from showing.
                val errorText = subject as String?
                val managers = items as List<*>?
                if (p1 and 0xb == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    // Each conditional block sits in its own replace group, so switching one block
                    // on or off does not shift the composition slots of the blocks after it.
                    p0.startReplaceGroup(-834744716)
                    // The column appears only when both errorText and entries are non-null; if
                    // either is null, the group stays empty.
                    if (errorText != null) {
                        val entries = entries
                        if (entries != null) {
                            // Column holding the entries list
                            val color = AppColors.screenBackground
                            val shape = RectangleShape
                            val columnModifier = Modifier.background(color, shape)
                                .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
                            // Top arrangement and start alignment give a plain vertical stack,
                            // laid out like a Column.
                            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p0, 0)
                            val compositeKeyHash = p0.compoundKeyHash
                            val localMap = p0.currentCompositionLocalMap
                            val materialized = p0.materialize(columnModifier)
                            val factory = ComposeUiNode.Constructor
                            // The node is created on first insertion or reused afterwards, then
                            // its measure policy, locals, key hash and modifier are applied. The
                            // lazy list emitted before endNode becomes its child.
                            p0.startReusableNode()
                            if (p0.inserting) {
                                p0.createNode(factory)
                            } else {
                                p0.useNode()
                            }
                            Updater<ComposeUiNode>(p0).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(p0).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            // The key hash is written only for a new node or when the remembered
                            // hash differs, so an unchanged node is not updated again.
                            if (p0.inserting || p0.rememberedValue() != compositeKeyHash) {
                                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, p0, compositeKeyHash, setCompositeKeyHash)
                            }
                            Updater<ComposeUiNode>(p0).set(materialized, ComposeUiNode.SetModifier)
                            // The inner list fills the column through ColumnModifiers.fill on the
                            // column scope, and its items come from entries and errorText through
                            // SharedCallback.
                            ListLayouts.lazyColumn(
                                ColumnModifiers.fill(ColumnScopeInstance, Modifier), null, null, false, null, null,
                                null, false, SharedCallback(21, entries, errorText), p0, 0, 254
                            )
                            p0.endNode()
                        }
                    }
                    p0.endReplaceGroup()

                    // Message dialog
                    p0.startReplaceGroup(-834719364)
                    // showMessage must hold a Boolean and message a String; any other value makes
                    // these casts throw.
                    if (showMessage.value as Boolean) {
                        val text = message.value as String
                        val success: State<*> = isSuccess
                        val icon: Painter
                        // true selects one drawable and false the other. Each painter call gets
                        // its own group because the two branches emit different content.
                        if (success.value as Boolean) {
                            p0.startReplaceGroup(-106347892)
                            icon = Components.painter(2131231176, p0, 0)
                            p0.endReplaceGroup()
                        } else {
                            p0.startReplaceGroup(-106259573)
                            icon = Components.painter(2131231151, p0, 0)
                            p0.endReplaceGroup()
                        }
                        // Example: a success (true) passes enabled = false, while a failure
                        // (false) passes true.
                        val enabled = !(success.value as Boolean)
                        val confirmLabel = Strings.text(p0, 2131952649)
                        val close = onClose
                        // onClose fills two callback slots, so both of those dialog actions end in
                        // the same function.
                        InfoDialog.show(
                            null, null, text, 0, false, icon, Strings.text(p0, 2131952683), confirmLabel, null,
                            enabled, false, false, close, close, null, p0, 262144, 27648, 39515
                        )
                    }
                    p0.endReplaceGroup()

                    // Confirmation dialog
                    p0.startReplaceGroup(-834695828)
                    if (showConfirm.value as Boolean) {
                        val title = Strings.text(p0, 2131952846)
                        val body = Strings.text(p0, 2131952069)
                        p0.startReplaceGroup(-834685713)
                        val onDismissConfirm = extra as Function0<*>
                        var remembered = p0.rememberedValue()
                        // The DismissCallback is built only when this slot is empty, on first
                        // composition, and the stored instance is returned on later passes.
                        if (remembered == Composer.Empty) {
                            remembered = DismissCallback(2, onDismissConfirm)
                            p0.updateRememberedValue(remembered)
                        }
                        val onResult = remembered as Function1<*, *>
                        p0.endReplaceGroup()
                        // Besides the remembered onResult, extra is passed directly as a further
                        // callback.
                        ConfirmDialog.show(
                            title, null, true, false, 0, body, null, null, null, onResult, extra as Function0<*>,
                            p0, 384, 54, 954
                        )
                    }
                    p0.endReplaceGroup()

                    // Manager selection dialog
                    if ((selectionValue as MutableState<*>).value as Boolean && managers != null) {
                        val title = Strings.text(p0, 2131952851)
                        val subtitle = Strings.text(p0, 2131952508)
                        @Suppress("UNCHECKED_CAST")
                        val names = (managers as List<Manager>).map { it.name }
                        val onSelect = onAction
                        // onSelect is passed both inside ManagerCallback, together with the full
                        // manager list, and on its own as a separate argument.
                        pl.droidsonroids.gif.ReasonPickDialog.show(
                            title, subtitle, names, false, null, Strings.text(p0, 2131952067),
                            Strings.text(p0, 2131952954), Strings.text(p0, 2131951812),
                            ManagerCallback(29, managers, onSelect), onSelect, p0, 512, 48, 568
                        )
                    }
                }
            }
        }
    }
}
