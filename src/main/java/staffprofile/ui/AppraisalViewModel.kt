/*
 * Renders one of three Compose screens from a single three-argument function object. The variant
 * picks the branch, and the nine untyped constructor fields are cast to whatever that branch
 * needs. Variant 0 shows a dropdown for the profile's identity type. Variant 1 shows the candidate
 * menu, plus a confirmation dialog while a MutableState flag is true. Any other variant shows a
 * loading indicator or, once data is present, a column of tabs and pager, a divider and an action
 * row. The composer always arrives as p2, and a field of the wrong type for the chosen variant
 * fails its cast.
 */
package staffprofile.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.AppColors
import app.util2.CommonHelpers
import buttons.PrimaryButton
import callbacks.DismissAction
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import common.StaticAction
import dialogs.ConfirmationDialog
import dropdown.DropdownField
import effects.LoadingPlaceholder
import app.types.ProfileField
import java.util.Locale
import jobdetail.JobDetailPageContent
import jobdetail.JobDetailState
import jobs.JobActionHandler
import jobshare.JobContextAction
import lists.ItemListState
import loading.LoadingIndicator
import menu.ContextAction
import menu.FragmentAction
import menu.MenuStartupEffect
import menu.ScopedAction
import panels.PanelState
import routing.Navigator
import screens.CandidateMenuScreen
import shared.FragmentCallback
import shared.IndexCallback
import shared.ProfileEditHandler
import shared.SaveJobAction
import tabs.JobTabs
import tasks.TaskScope
import widgets.PageState
import widgets.PagedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

/**
 * Three content lambdas selected by [variant]: the identity type dropdown (0), the candidate menu
 * screen with its info dialog (1), and the job detail pager with its action row (any other value).
 */
class AppraisalViewModel(
    val source: Any?,
    val selection: Any?,
    val options: Any?,
    val target: Any?,
    val extras: Any?,
    val callback: Function<*>,
    val owner: Any?,
    val payload: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * p1 is read only by the job detail branch, as the loading flag. p3 is ignored by variant 0
     * and serves as the change bitmask in the other two branches. Each branch reinterprets the
     * same fields: options, for example, is a String array in variant 0, a PanelState in variant 1
     * and a PageState otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                // The content description is resolved from the identity_type string through the
                // composer, whereas the menu branch reads some of its strings through
                // context.getString.
                val contentDescription: String = CommonHelpers.getStringResource(composer, com.lordazo.R.string.identity_type)
                val profile = source as StaffProfile
                val isCompulsory: Boolean = profile.isIdentityTypeCompulsory
                val isEditable: Boolean = profile.isIdentityTypeEditable
                // The field is highlighted only when the currently selected ProfileField is
                // IDENTITY_TYPE; selection must be a non-null ProfileField or the cast fails.
                val isHighlighted: Boolean = selection as ProfileField == ProfileField.IDENTITY_TYPE
                val value: String = profile.identityType
                val identityTypes = (options as Array<String>).toList()
                val fieldModifier = target as Modifier
                val messages = extras as Map<*, *>
                val onChange = callback as Function2<*, *, *>
                // The caller's modifier is wrapped with an onPositioned step that hands the
                // messages map and change callback to FieldPositionRecorder with index 6, while
                // the rows in PayslipListContent pass 0, 1 and 7 to the same recorder.
                val positionedModifier = androidx.compose.ui.layout.LayoutModifiers.onPositioned(fieldModifier, FieldPositionRecorder(messages, onChange, 6))
                // The second modifier is a fresh Modifier at 92 percent width; in this branch the
                // caller's modifier is used only through positionedModifier.
                val identityTypeModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 0.92f)
                val handler = owner as ProfileEditHandler
                val onProfileChange = payload as Function1<*, *>
                // Edits go through ProfileChangeAction, built from the edit handler, the current
                // profile and the payload callback. The dropdown receives the compulsory, editable
                // and highlighted flags along with the options list and the current value.
                DropdownField.show(positionedModifier, isCompulsory, identityTypeModifier, 0L, 0L, false, null, isEditable, isHighlighted, identityTypes, contentDescription, value, ProfileChangeAction(handler, profile, onProfileChange, 25), composer, 1073742208, 0, 12408)
            }
            1 -> {
                val composer = p2 as Composer
                // changed is the caller's change bitmask; only the bits kept by 0x51 take part in
                // the skip test below.
                val changed = (p3 as Number).toInt()
                val context = source as Context
                val fragment = owner as CandidateMenuFragment
                // With changed = 16 and composer.skipping true, the whole menu and dialog are skipped
                // through composer.skipToGroupEnd().
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The startup effect is keyed on the constant true, so recompositions never
                    // change its key; it is given the fragment and the navigator taken from
                    // selection.
                    J0.ComposeCalls.launchedEffect(composer, true, MenuStartupEffect(fragment, selection as Navigator, null))
                    val navigator = selection as Navigator
                    val panelState = options as PanelState
                    val taskScope = target as TaskScope
                    // The screen gets five callbacks built around the fragment: FragmentCallback
                    // with 7, ContextAction with 0 and 1, FragmentAction with 0, and ScopedAction
                    // over the task scope with 1. extras must be an ItemListState.
                    CandidateMenuScreen.show(context, navigator, panelState, taskScope, extras as ItemListState, FragmentCallback(7, fragment), ContextAction(fragment, context, 0),
                            ContextAction(fragment, context, 1), FragmentAction(fragment, 0), ScopedAction(taskScope, fragment, 1), composer, 266312)
                    // Reading the MutableState value here ties this group to the flag, so the
                    // dialog shows and hides with payload; when the flag is false none of the
                    // block below runs.
                    if ((payload as MutableState<*>).value as Boolean) {
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        // The replace group holds the remembered dismiss action in its own slot
                        // group, so entering or skipping this block does not disturb the slots
                        // around it.
                        composerImpl.startReplaceGroup(-439568983)
                        var remembered: Any? = composerImpl.rememberedValue()
                        // Composer.Empty means nothing is stored in this slot yet, so
                        // StaticAction(28) is created on the first pass and reused on later
                        // recompositions.
                        if (remembered === Composer.Empty) {
                            remembered = StaticAction(28)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onDismiss = remembered as () -> Unit
                        composerImpl.endReplaceGroup()
                        val title: String = context.getString(com.lordazo.R.string.main_select_src_title)
                        val painterResource = K6.ScreenHelpers.painter(com.lordazo.R.drawable.ic_info, composer, 0)
                        val positive: String = CommonHelpers.getStringResource(composer, com.lordazo.R.string.positive_answer)
                        val locale = Locale.ROOT
                        // Both button labels are uppercased with Locale.ROOT, so the result does
                        // not depend on the device locale; the Turkish dotted i is one case where
                        // that matters.
                        val upperCase: String = positive.uppercase(locale)
                        val close: String = context.getString(com.lordazo.R.string.close_dialog)
                        val upperCase2: String = close.uppercase(locale)
                        // The same callback is used twice: passed directly to the dialog, and
                        // wrapped in DismissAction together with the fragment.
                        val onConfirm = callback as () -> Unit
                        ConfirmationDialog.show(onDismiss, null, title, 0, false, painterResource, upperCase, upperCase2, null, false, false, false,
                                DismissAction(19, onConfirm, fragment), onConfirm, null, composer, 262150, 24576, 40538)
                    }
                }
            }
            else -> {
                // p1 is the loading flag: true draws the indicator, and false allows the detail
                // content to render.
                val visible = p1 as Boolean
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val state = source as JobDetailState
                val uiState = state.uiState
                // If changed carries nothing in bits 0xe, 4 or 2 is added from
                // composer.changed(visible). For example, changed 0 with h true gives dirty 4, and 4 and
                // 0x5b is 0, not 18, so the body runs.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(visible)) 4 else 2) else changed
                // With the visibility bit filled in, 0x5b keeps the bits compared against 18. For
                // instance, dirty 18 with skipping true jumps to the group end and keeps the
                // previous output.
                if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // The conditional indicator sits inside its own replace group, so showing or
                    // hiding it does not shift the slots used by the content after it.
                    composerImpl.startReplaceGroup(721712096)
                    if (visible) {
                        LoadingIndicator.show(null, composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                    // Detail content needs both visible false and non-null data. While loading, or
                    // when data is null, only the indicator group is emitted, and it is empty when
                    // not loading.
                    if (!visible && uiState.data != null) {
                        val tabs = selection as List<*>
                        val pageState = options as PageState
                        val selectedIndex = target as androidx.compose.runtime.MutableIntState
                        val jobActions = extras as JobActionHandler
                        val onAction = callback as () -> Unit
                        val context = owner as Context
                        val identifier = payload as String

                        // Outer column node.
                        val verticalArrangement = Arrangement.Top
                        val horizontalAlignment = Alignment.Start
                        // Every layout node below follows the same order. First the measure
                        // policy, key hash, locals and materialized modifier are computed. Then a
                        // reusable node is opened, created on first insertion or reused otherwise,
                        // and finally the policy, locals, key hash and modifier are set on it.
                        val columnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
                        val columnKeyHash = composerImpl.compoundKeyHash
                        val columnLocals = composerImpl.currentCompositionLocalMap
                        val base = Modifier
                        val columnModifier = composerImpl.materializeModifier(base)
                        val constructor = ComposeUiNode.Constructor
                        // This outer column stays open until the last endNode of the branch, so
                        // the inner column, divider and action row all become its children.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only on first insertion or when the remembered
                        // value differs from the current compound key hash, so unchanged
                        // recompositions skip the update.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, setModifier)

                        // Inner column holding the tabs and the pager.
                        val pagerColumnModifier = f.GroupSteps.weightOne(ColumnScopeInstance, base)
                        val innerPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
                        val innerKeyHash = composerImpl.compoundKeyHash
                        val innerLocals = composerImpl.currentCompositionLocalMap
                        val innerModifier = composerImpl.materializeModifier(pagerColumnModifier)
                        // The inner column is nested in the outer one and is closed by the endNode
                        // right after PagedContent.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, innerPolicy, setMeasurePolicy)
                        J0.ComposeCalls.setNodeProperty(composerImpl, innerLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, innerModifier, setModifier)
                        composerImpl.startReplaceGroup(1066381196)
                        // changed compares the MutableIntState object itself, so IndexCallback is
                        // rebuilt only when a different state object is passed in, not when its
                        // int value moves.
                        val indexChanged: Boolean = composerImpl.changed(selectedIndex)
                        var remembered: Any? = composerImpl.rememberedValue()
                        if (indexChanged || remembered === Composer.Empty) {
                            remembered = IndexCallback(selectedIndex, 11)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onTabSelected = remembered as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        // JobTabs and PagedContent receive the same pageState, and tab taps go to
                        // the remembered IndexCallback over selectedIndex.
                        JobTabs.show(tabs, pageState, false, false, onTabSelected, composerImpl, 0, 25)
                        // Page content is a remembered composable lambda wrapping
                        // JobDetailPageContent with the state, job actions, action callback and
                        // context.
                        PagedContent.show(pageState, null, null, null, 0.0f, null, null, false, null, null,
                                R0.ComposableLambdaCalls.rememberComposableLambda(-1549206865, JobDetailPageContent(state, jobActions, onAction, context), composerImpl), composerImpl, 0, 8190)
                        // Closes the inner column, so the divider and the row that follow are its
                        // siblings inside the outer column.
                        composerImpl.endNode()
                        r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composerImpl, 0, 7)

                        // Action row: save, second job action and apply button.
                        val rowArrangement = Arrangement.Center
                        val rowAlignment = Alignment.CenterVertically
                        val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.padding(base, 15f, 16f), 1.0f)
                        val rowPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl, 54)
                        val rowKeyHash = composerImpl.compoundKeyHash
                        val rowLocals = composerImpl.currentCompositionLocalMap
                        val materializedRowModifier = composerImpl.materializeModifier(rowModifier)
                        // The row node repeats the column setup, using a row measure policy with
                        // centered arrangement and vertical centering.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
                        J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, materializedRowModifier, setModifier)
                        // saved is false when there is no job, and otherwise mirrors Job.isSaved;
                        // it selects between two painter resources for the save icon.
                        val job = uiState.data as Job?
                        val saved: Boolean
                        if (job != null) {
                            saved = job.isSaved
                        } else {
                            saved = false
                        }
                        val saveIcon = K6.ScreenHelpers.painter(if (saved) 2131231118 else 2131231117, composerImpl, 0)
                        val tint: Long = AppColors.iconTint
                        val saveTint = com.google.common.base.T_2.i(tint)
                        val iconPadding = 5f
                        val saveIconModifier = androidx.compose.foundation.layout.PaddingInDp.padding(base, iconPadding)
                        val iconWidth = 22f
                        val iconHeight = 32f
                        // The save icon is padded by 5, sized 22 by 32, clickable through
                        // SaveJobAction and covered by a placeholder tied to uiState.isLoading.
                        // SaveJobAction receives the current saved flag along with the state,
                        // callback, handler and identifier.
                        r5.ImageCalls.image(saveIcon, null,
                                LoadingPlaceholder.placeholder(androidx.compose.foundation.ModifierCalls.clickable(androidx.compose.foundation.layout.SizeInDp.q(saveIconModifier,
                                iconWidth, iconHeight), false, null, SaveJobAction(state, onAction, jobActions, identifier, saved), 7), uiState.isLoading,
                                null, composerImpl, 2), null, null, 0.0f, saveTint, composerImpl, 1572920, 56)
                        // The second icon uses the same padding, size, tint and placeholder, but
                        // its click goes to JobContextAction with the context and the job state.
                        val secondIcon = K6.ScreenHelpers.painter(2131231157, composerImpl, 0)
                        val secondTint = com.google.common.base.T_2.i(tint)
                        r5.ImageCalls.image(secondIcon, null,
                                LoadingPlaceholder.placeholder(androidx.compose.foundation.ModifierCalls.clickable(androidx.compose.foundation.layout.SizeInDp.q(androidx.compose.foundation.layout.PaddingInDp.padding(base,
                                iconPadding), iconWidth, iconHeight), false, null, JobContextAction(14, context, state), 7), uiState.isLoading, null, composerImpl, 2),
                                null, null, 0.0f, secondTint, composerImpl, 1572920, 56)
                        // A spacer of size 10 separates the two icons from the apply button.
                        l0.Gaps.spacer(composerImpl, androidx.compose.foundation.layout.SizeInDp.size(base, 10f))
                        val appliedJob = uiState.data as Job?
                        val applied: Boolean
                        if (appliedJob != null) {
                            applied = appliedJob.isApplied
                        } else {
                            applied = false
                        }
                        // applied selects between two string resources for the button text, which
                        // is uppercased with Locale.ROOT like the dialog labels.
                        val applyText: String = CommonHelpers.getStringResource(composerImpl, if (applied) 2131951705 else 2131951707).uppercase(Locale.ROOT)
                        // canApply is the negation of applied, so a job already applied hands
                        // false to the button here.
                        val canApply = !applied
                        // The weight check tests the literal 1.0, which is greater than zero, so
                        // this exception is never thrown.
                        if (!(1.0f > 0.0)) {
                            val message = "invalid weight ${1.0f}; must be greater than zero"
                            throw IllegalArgumentException(message.toString())
                        }
                        // Weights above Float.MAX_VALUE are clamped, and 1.0 passes through
                        // unchanged. With fill set to true, the button takes the row width left
                        // after the icons and the spacer.
                        val applyModifier = LoadingPlaceholder.placeholder(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f
                                else Float.MAX_VALUE, true), uiState.isLoading, null, composerImpl, 2)
                        // JobApplyAction gets the same state, callback, handler and identifier as
                        // the save icon, plus its own 9.
                        PrimaryButton.show(null, applyText, JobApplyAction(state, onAction, jobActions, identifier, 9), applyModifier, true, canApply, null, null, 0L, 0L, 0L, 0L,
                                null, null, 0L, composerImpl, 24576, 0, 65473)
                        // Closes the action row, and the next endNode closes the outer column.
                        // Each endNode must pair with its startReusableNode in this order, or the
                        // node tree is left unbalanced.
                        composerImpl.endNode()
                        composerImpl.endNode()
                    }
                }
            }
        }
    }
}
