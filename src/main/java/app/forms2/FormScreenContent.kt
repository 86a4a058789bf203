/*
 * Builds the sheet body by emitting layout nodes straight on the Composer: first a column with the
 * tab row and the pager, then, unless action is the view mode or validationEnvelope returns true,
 * a bar whose contents depend on action. Each node goes through the same sequence:
 * startReusableNode, create or reuse, then measure policy, composition locals, key hash and
 * modifier, and finally endNode. The loading flags in selectedState and uiState fade every bar
 * button. Click handlers are built from the constructor's callbacks and state holders.
 */
package app.forms2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.content.Context
import app.ui.callbacks.IntStateSetter as StateUpdateCallback
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.Form
import app.attachment.SessionStore as FormContent
import androidx.compose.ui.graphics.RectangleShape
import java.util.Locale
import app.ui.support.MeasurePolicies
import androidx.compose.foundation.layout.ColumnScope as x_2
import androidx.compose.runtime.MutableIntState as i0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import app.types.FormMode as FormAction
import androidx.compose.foundation.pager.PagerState
import app.compose.helpers.HorizontalPagers
import pager.PageContent
import submit.SubmitClickHandler
import app.ui.theme.AppColors
import viewmodel.FormViewModel
import viewmodel.ViewModelCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier

/**
 * Keyboard-aware content of the form sheet: the form tabs, the pager with the form pages
 * and, unless the form is only viewed, the bar with the form actions.
 */
class FormScreenContent(
    private val action: String,
    private val validationEnvelope: () -> Boolean,
    private val listData: List<Form.FormList>,
    private val listState: PagerState,
    private val modalState: i0_2,
    private val coroutineScope: FormContent,
    private val viewModel: FormViewModel,
    private val addSection: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val uiState: MutableState<Any?>,
    private val apply: Context,
    private val scopeChangeReference: () -> Unit,
    private val showToast: kotlinx.coroutines.CoroutineScope,
    private val errorStateReference: MutableState<Any?>,
    private val performApply: () -> Unit,
    private val switchToSelectedAction: () -> Unit,
    private val employeeId: String,
    private val employees: MutableState<Any?>
) : Function3<x_2, Composer?, Int, Unit> {

    /**
     * For example, changed 18 gives 18 and 0xe equal to 2, so dirty stays 18. Masked with 0x5b it
     * is still 18, so the body is skipped whenever composer.skipping is true.
     */
    override fun invoke(scope: x_2, composable: Composer?, changed: Int) {
        // composable must be non-null here; a null Composer fails this cast before anything is
        // emitted.
        val composer = composable as Composer
        // Skip when the composer reports that nothing changed
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The Modifier companion is the empty base that every modifier chain in this method starts
        // from.
        val modifierCompanion = Modifier

        // Column holding the tabs and the pager
        val columnModifier = f.GroupSteps.weightOne(scope, modifierCompanion)
        // The column stacks its children from the top and aligns them to the start edge.
        val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // The key is read before the node starts and compared with composer.rememberedValue() after it, to
        // decide whether setCompoundKey runs.
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materializeModifier(columnModifier)
        // The node factory and the four setters below are fetched once and reused for the column,
        // the bar box and the signing row.
        val constructor = v1.ComposeUiNodeSetters.newNode
        composer.startReusableNode()
        // On first composition a new node is created; on recomposition the node already at this
        // position is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
        // The column's policy, locals, key and modifier are handed over in this order through the
        // setters fetched above; the box and the row repeat the same order.
        J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
        val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
        J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
        val setCompoundKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composer, columnKey, setCompoundKey)
        }
        val setModifier = v1.ComposeUiNodeSetters.setModifier
        J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, setModifier)

        // Remembered tab selection callback
        composer.startReplaceGroup(-1302826328)
        val tabState = modalState
        val tabStateChanged = composer.changed(tabState)
        var onTabSelected = composer.rememberedValue()
        // A new callback is only built when modalState changed or the stored value is androidx.compose.runtime.Composer.Empty.
        // Otherwise the stored instance is reused.
        if (tabStateChanged || onTabSelected === androidx.compose.runtime.Composer.Empty) {
            onTabSelected = StateUpdateCallback(tabState, 8)
            composer.updateRememberedValue(onTabSelected)
        }
        // The remembered slot must hold a Function1, which it does once this group has stored the
        // callback.
        val tabCallback = onTabSelected as Function1<*, *>
        composer.endReplaceGroup()
        val forms = listData
        val pagerState = listState
        // The tab row and the pager get the same listState instance, so they share one PagerState.
        F.ScreenWidgets.pagerTabRow(forms, pagerState, false, false, tabCallback, composer, 0, 25)
        // Every page is drawn by a PageContent built from validationEnvelope, action, the view
        // model and the state holders, remembered under a fixed key.
        HorizontalPagers.horizontalPager(pagerState, null, null, null, 0.0f, null, null, false, null, null,
                R0.ComposableLambdaCalls.rememberComposableLambda(-1359550633, PageContent(validationEnvelope, action, coroutineScope, viewModel, addSection,
                        selectedState, uiState), composer), composer, 0, 8190)
        // Pairs with composer.startReusableNode() at the column start, so the column ends before the action bar.
        composer.endNode()

        // For example, action equal to FormAction.VIEW.value, or validationEnvelope() returning
        // true, leaves out the whole bar and its node.
        if (action != FormAction.VIEW.value && !validationEnvelope()) {
            // Action bar at the bottom of the sheet
            val barAlignment = Alignment.Center
            // The bar is 65 high, spans the full width and has barColor painted over a rectangle
            // shape.
            val barSize = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(modifierCompanion, 65f), 1.0f)
            val barColor = AppColors.barBackground
            val rectangleShape = RectangleShape
            val barModifier = androidx.compose.foundation.ModifierCalls.background(barSize, barColor.value.toLong(), rectangleShape)
            // The box places its content at the centre.
            val boxPolicy = MeasurePolicies.boxMeasurePolicy(barAlignment, false)
            val boxKey = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(barModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKey, composer, boxKey, setCompoundKey)
            }
            J0.ComposeCalls.setNodeProperty(composer, boxMaterialized, setModifier)

            // Each optional part of the bar sits in a replace group with a fixed key. The group is
            // opened and closed whether or not its branch runs, so the slots of a shown branch and
            // a skipped one do not mix.
            composer.startReplaceGroup(-1302716733)
            val isAdd = action == FormAction.ADD.value
            val firstLoadingState = selectedState
            val secondLoadingState = uiState
            val model = viewModel
            // Only ADD and EDIT show the submit button. SIGN skips it and gets the signing row
            // below, and any other action that is not VIEW leaves the bar box empty.
            if (isAdd || action == FormAction.EDIT.value) {
                val pager = listState
                val label: String
                // Page index 1 selects one label resource and every other page selects the other.
                // Each branch has its own group, and Locale.ROOT makes the uppercasing the same in
                // every device language.
                if (pager.currentPage == 1) {
                    composer.startReplaceGroup(-1302716448)
                    label = Ng.ScreenCalls.stringResource(composer, 2131953137).uppercase(Locale.ROOT)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1302713536)
                    label = Ng.ScreenCalls.stringResource(composer, 2131952648).uppercase(Locale.ROOT)
                    composer.endReplaceGroup()
                }
                // The button fades while either selectedState or uiState is loading; both must
                // hold a UIState, or these casts throw.
                val submitModifier = I5.LoadingLook.fadedWhileLoading(
                        androidx.compose.foundation.layout.SizeInDp.height(
                                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 15f, 0.0f, 2), 34f)
                                .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize),
                        (firstLoadingState.value as UIState<*>).isLoading || (secondLoadingState.value as UIState<*>).isLoading,
                        null, composer, 2)
                // Clicks go to a SubmitClickHandler built on every recomposition from the context,
                // pager, action, view model and state holders, including addSection and
                // errorStateReference.
                p2.TextButtons.textButton(null, label,
                        SubmitClickHandler(apply, scopeChangeReference, model, pager, action, showToast,
                                firstLoadingState, addSection, errorStateReference, modalState),
                        submitModifier, false, false, Color.Unspecified, Color.Unspecified, 0L, 0L, barColor.value.toLong(), 0L, null, null, 0L, composer, 0, 48,
                        63473)
            }
            // This call runs in both cases and balances the group opened before the ADD or EDIT
            // check.
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1302454819)
            if (action == FormAction.SIGN.value) {
                // Row with the three signing actions
                val rowArrangement = Arrangement.Center
                // The row gets its own barColor background and padding values 15 and 16, and fills
                // the bar's width.
                val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.PaddingInDp.padding(
                                androidx.compose.foundation.ModifierCalls.background(modifierCompanion, barColor.value.toLong(), rectangleShape), 15f, 16f),
                        1.0f)
                // Children are centred horizontally and aligned to the top.
                val rowPolicy = MeasurePolicies.rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materializeModifier(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composer, rowKey, setCompoundKey)
                }
                J0.ComposeCalls.setNodeProperty(composer, rowMaterialized, setModifier)

                val signText = Ng.ScreenCalls.stringResource(composer, 2131952905)
                val locale = Locale.ROOT
                val signLabel = signText.uppercase(locale)
                val accent = AppColors.signAccent
                val rowScope = MeasurePolicies.rowScope()
                // Weight 1 with fill on each of the three buttons splits the row's remaining width
                // equally among them.
                val signModifier = I5.LoadingLook.fadedWhileLoading(rowScope.run { modifierCompanion.weight(1.0f, true) },
                        (firstLoadingState.value as UIState<*>).isLoading || (secondLoadingState.value as UIState<*>).isLoading,
                        null, composer, 2)
                val signContentColor = accent
                val signBorderColor = accent
                // The sign button uses accent for both its content and border colours, and runs
                // performApply on click.
                p2.TextButtons.textButton(null, signLabel, performApply, signModifier, false, false, signContentColor, signBorderColor,
                        0L, 0L, 0L, 0L, null, null, 0L, composer, 102236544, 0, 65201)

                val spacing = 10f
                val secondLabel = androidx.lifecycle.ComposeNodeHelpers.spacerThenString(modifierCompanion, spacing, composer, 2131951712, composer)
                        .uppercase(locale)
                // The second button runs a ViewModelCallback over model, employeeId, employees and
                // 3, and fades under the same loading condition.
                p2.TextButtons.textButton(null, secondLabel, ViewModelCallback(model, employeeId, employees, 3),
                        I5.LoadingLook.fadedWhileLoading(rowScope.run { modifierCompanion.weight(1.0f, true) },
                                (firstLoadingState.value as UIState<*>).isLoading || (secondLoadingState.value as UIState<*>).isLoading,
                                null, composer, 2),
                        false, false, Color.Unspecified, Color.Unspecified, 0L, 0L, 0L, 0L, null, null, 0L, composer, 0, 0, 65521)

                composer.startReplaceGroup(-2045503667)
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, spacing))
                val thirdLabel = Ng.ScreenCalls.stringResource(composer, 2131952881).uppercase(locale)
                val thirdModifier = I5.LoadingLook.fadedWhileLoading(rowScope.run { modifierCompanion.weight(1.0f, true) },
                        (firstLoadingState.value as UIState<*>).isLoading || (secondLoadingState.value as UIState<*>).isLoading,
                        null, composer, 2)
                // The third button runs switchToSelectedAction and, like the other two, fades
                // while either state is loading.
                p2.TextButtons.textButton(null, thirdLabel, switchToSelectedAction, thirdModifier, false, false, Color.Unspecified, Color.Unspecified, 0L, 0L,
                        0L, 0L, null, null, 0L, composer, 24960, 0, 65505)
                composer.endReplaceGroup()
                // This ends the row node before its enclosing group and the bar box close, which
                // keeps node and group nesting balanced.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // This ends the bar box node started before the ADD or EDIT check.
            composer.endNode()
        }
    }
}
