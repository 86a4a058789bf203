/*
 * Lays out a login page inside a Compose lambda: an outer column holds a weighted inner column
 * with a tab row and a horizontal pager, then a full-width bar with one action button. The tab row
 * and pager get the same snackbarState, and each pager page is drawn by a LoginContent built from
 * most of this class's fields, while the button's click goes to a SubmitAction built from a
 * smaller set. Each of the three layout nodes goes through the same steps: build a measure policy,
 * start a reusable node, create or reuse it, set its properties and later end it.
 */
package app.features.common

import com.lordazo.R

import app.compose.ManagerViewModel
import app.navigation3.NavigationActions as NavRouteAction
import app.ui.callbacks.DispatchingFunction
import app.attachment2.AttachmentViewModel
import app.util2.CommonHelpers
import app.fendaza.LazyListConfigurator
import app.assignment.ui.SubmitAction
import app.util3.AttachmentList
import app.util3.NavigationHelper
import app.ui.theme.AppColors
import app.ui.buttons.ActionButtons
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import java.util.Locale
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * None of these values is changed here; the MutableState fields, the CoroutineScope errorMessage
 * and the ModalBottomSheetState preferences are only passed on to LoginContent or SubmitAction.
 */
class LoginScreen(
    val messages: List<String>,
    val snackbarState: androidx.compose.foundation.pager.PagerState,
    val viewModel: ManagerViewModel,
    val title: String,
    val subtitle: String,
    val errorText: String,
    val hint: String,
    val onNavigate: NavRouteAction,
    val emailState: androidx.compose.runtime.MutableState<Any?>,
    val passwordState: androidx.compose.runtime.MutableState<Any?>,
    val onSubmit: Function0<Unit>,
    val errorState: androidx.compose.runtime.MutableState<Any?>,
    val focusState: androidx.compose.runtime.MutableState<Any?>,
    val onForgotPassword: Function0<Unit>,
    val checkedState: androidx.compose.runtime.MutableState<Any?>,
    val errorMessage: kotlinx.coroutines.CoroutineScope,
    val resetState: androidx.compose.runtime.MutableState<Any?>,
    val preferences: ModalBottomSheetState,
    val loginState: DispatchingFunction,
    val loginUseCase: AttachmentViewModel,
    val onSuccess: NavRouteAction,
    val userId: String,
    val context: Context,
    val onClose: Function0<Unit>,
    val submitState: androidx.compose.runtime.MutableState<Any?>
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, i: Int) {
        // With i = 2 (i and 11 gives 2) and a skipping composer, nothing below runs and the
        // existing nodes stay as they are; i = 0 masks to 0, so the layout is emitted again.
        if ((i and 11) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer column
            val arrangement = Arrangement.Top
            val alignmentsX = Alignment.Start
            // A Top arrangement with Start alignment; the inner column below reuses the same pair.
            val rowMeasurePolicyA = columnMeasurePolicy(arrangement, alignmentsX, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            // This key is compared with M() further down, and ComposeNodeHelpers.setKeyHash also runs whenever O is true.
            // The same pattern repeats with i3 and i4 for the other two layouts.
            val i2 = composerImpl.compoundKeyHash
            val currentCompositionLocalMapN = composerImpl.currentCompositionLocalMap
            val companion = Modifier
            val modifier2C = composer.materializeModifier(companion)
            val function0 = v1.ComposeUiNodeSetters.newNode
            // startReusableNode must come before createNode or useNode, and each node opened here
            // is later matched by an endNode: the inner column after the pager, then the bar, then
            // this outer column last.
            composerImpl.startReusableNode()
            // While inserting, a fresh node comes from the newNode factory; otherwise the node
            // already in place is reused and only its properties are set again.
            if (composerImpl.inserting) {
                composerImpl.createNode(function0)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, rowMeasurePolicyA, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, currentCompositionLocalMapN, v1.ComposeUiNodeSetters.setCompositionLocals)
            val function2 = v1.ComposeUiNodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != i2) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(i2, composerImpl, i2, function2)
            }
            J0.ComposeCalls.setNodeProperty(composer, modifier2C, v1.ComposeUiNodeSetters.setModifier)
            // Inner column taking the remaining height: tabs and pager
            val columnScope = ColumnScopeInstance
            val modifier2P = NavigationHelper.columnWeight(columnScope, companion)
            val rowMeasurePolicyA2 = columnMeasurePolicy(arrangement, alignmentsX, composer, 0)
            val i3 = composerImpl.compoundKeyHash
            val currentCompositionLocalMapN2 = composerImpl.currentCompositionLocalMap
            // The weighted modifier, not the bare companion, is materialized here, so the weight
            // reaches this inner node.
            val modifier2C2 = composer.materializeModifier(modifier2P)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(function0)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, rowMeasurePolicyA2, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, currentCompositionLocalMapN2, v1.ComposeUiNodeSetters.setCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != i3) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(i3, composerImpl, i3, function2)
            }
            J0.ComposeCalls.setNodeProperty(composer, modifier2C2, v1.ComposeUiNodeSetters.setModifier)
            // This replace group is closed right after the cast, so the remembered slot read below
            // sits in its own group.
            composerImpl.startReplaceGroup(-724139641)
            // A new LazyListConfigurator(10) is built only when M() returns androidx.compose.runtime.Composer.Empty. Any other
            // returned object is reused as is for the tab row.
            var objM2 = composerImpl.rememberedValue()
            if (objM2 === androidx.compose.runtime.Composer.Empty) {
                objM2 = LazyListConfigurator(10)
                composerImpl.updateRememberedValue(objM2)
            }
            // The remembered value is cast to Function1, so a remembered object of another type
            // would throw ClassCastException here.
            val function1 = objM2 as Function1<*, *>
            composerImpl.endReplaceGroup()
            // The remembered function is the fifth argument; the tab row and the pager read the
            // same snackbarState, a PagerState.
            AttachmentList.tabRow(this.messages, this.snackbarState, false, false, function1, composer, 196608, 25)
            // Pages are drawn by a LoginContent wrapped in a remembered composable lambda with a
            // fixed key; the LoginContent is built again on each run of this body, and the pager's
            // other arguments are left null, 0.0f or false.
            p0.HorizontalPagerCalls.horizontalPager(this.snackbarState, null, null, null, 0.0f, null, null, false, null, null, R0.ComposableLambdaCalls.rememberComposableLambda(-1549168322, LoginContent(this.viewModel, this.title, this.subtitle, this.errorText, this.hint, this.onNavigate, this.emailState, this.passwordState, this.onSubmit, this.errorState, this.focusState, this.onForgotPassword, this.checkedState, this.errorMessage, this.resetState, this.preferences, this.loginState, this.loginUseCase, this.onSuccess), composer), composer, 0, 8190)
            // Closing the inner column here makes the bar that follows the next child of the outer
            // column, placed below it.
            composerImpl.endNode()
            // Bottom bar holding the action button
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val i4 = composerImpl.compoundKeyHash
            val currentCompositionLocalMapN3 = composerImpl.currentCompositionLocalMap
            // The modifier chain applies a height of 65 first, then fillMaxWidth with fraction
            // 1.0f, then an AppColors.primary background with a rectangle shape over that area.
            val modifier25 = androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.SizeInDp.height(companion, 65), 1.0f), AppColors.primary, androidx.compose.ui.graphics.RectangleShape)
            val modifier2C3 = composer.materializeModifier(modifier25)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(function0)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, currentCompositionLocalMapN3, v1.ComposeUiNodeSetters.setCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != i4) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(i4, composerImpl, i4, function2)
            }
            J0.ComposeCalls.setNodeProperty(composer, modifier2C3, v1.ComposeUiNodeSetters.setModifier)
            // Upper-casing with Locale.ROOT makes the label independent of the device locale, so
            // for instance a Turkish locale does not turn "i" into a dotted capital.
            val upperCase = CommonHelpers.getString(composer, R.string.dont_have_account).uppercase(Locale.ROOT)
            // A click goes to a SubmitAction given viewModel, userId, errorMessage, context,
            // onClose, errorText, snackbarState and submitState; the button's modifier applies
            // padding of 15, a height of 34 and then the fill-size modifier.
            ActionButtons.actionButton(null, upperCase, SubmitAction(this.viewModel, this.userId, this.errorMessage, this.context, this.onClose, this.errorText, this.snackbarState, this.submitState), androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 15, 0.0f, 2), 34).j(androidx.compose.foundation.layout.SizeInDp.fillMaxSize), false, false, null, null, 0L, 0L, AppColors.primary, 0L, null, null, 0L, composer, 3072, 48, 63473)
            // Closes the bar and then the outer column; dropping or reordering either endNode
            // would leave the node tree unbalanced.
            composerImpl.endNode()
            composerImpl.endNode()
        }
    }
}
