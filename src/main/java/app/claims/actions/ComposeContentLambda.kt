/*
 * Supplies many small Compose content bodies, and one plain callback, through a single
 * two-argument function object. It picks the body by caseIndex and casts the captured value to
 * whatever type that body needs. In the composable cases the first argument is the Composer and
 * the second is an Int of change flags. Each of those cases either emits UI or skips to the end of
 * its group. Several cases emit a layout node by hand: start a reusable node, create or reuse it,
 * set its measure policy, composition locals, key hash and modifier, emit children, then end the
 * node. Case 6 instead takes a Leave and a status string.
 */
package app.claims.actions

import android.webkit.WebView
import androidx.compose.foundation.layout.LayoutWeightElement
import border.BorderModifiers
import app.ui.callbacks.UnitCallbackWrapper
import app.candidate.ui3.FilterState
import app.candidate.ui3.SearchResultPipe
import app.chat.ChatScreenDependencies
import app.tagged.AddressFormatter
import app.chat2.ChatComposables
import v5.ClaimsUiKt
import collections.EmptyList
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.QuickMenuItem
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.FormApproval
import com.lordazo.features.managercore.domain.model.StaffEvent
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import common.AppHelpers
import app.ui.util2.ComposeAndroidUtils
import app.ui.recompose.ComposableLambdas
import constraint.ConstraintScope
import constraint.LayoutMeasurer
import app.chat.contacts.ContactsScreenState
import app.ui.dialog.DateTimeUtils
import graphics.Shapes
import graphics.canvas.SolidColor
import groups.GroupHelpers
import icons.AppIcons
import app.home.ui.HomeScreenKt
import androidx.compose.foundation.layout.Arrangement
import layout.BoxMeasure
import layout.ColumnLayout
import layout.RowLayout
import lazylist.LazyListStateHolder
import loading.LoadingModifiers
import app.manager.ui.ManagerScreenLambda
import material.IconKt
import material.Text
import measure.ButtonContainer
import measure.LayoutMeasurePolicy
import node.ComposeNodeCompanion
import options.FormOptions
import resources.StringResources
import rotation.RotateModifiers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import scroll.ScrollHelpers
import app.ui.compose3.IndexedCallback
import semantics.SemanticsModifiers
import app.attachment.SessionStore
import shapes.CornerRadius
import app.ui5.StaffUi
import app.valdadex.ui.ValdaDexViewModel
import support.ConstraintSupport
import textstyle.TextAlignment
import app.ui.theme.AppColors
import app.ui.theme.Typography
import androidx.compose.ui.Alignment
import app.wallet.ui.WalletUiScreens
import webview.WebViewLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Composable content lambdas, selected by [caseIndex], each working on the [captured] value.
 */
class ComposeContentLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every path returns Unit. The instance's caseIndex and captured must match, because each
     * branch casts captured to one fixed type, and a mismatch throws ClassCastException at that
     * cast before anything is emitted. Any caseIndex outside 0 to 15 falls to the else branch,
     * which expects a ValdaDexViewModel.
     */
    override fun invoke(value1: Any?, value2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = value1 as Composer
                // The second argument is read as change flags for the skip test below; any Number
                // is accepted and truncated to Int.
                val intValue = (value2 as Number).toInt()
                // The body runs unless both hold: the masked flags equal 0x02 and the composer
                // reports skipping. Example: intValue 3 gives 3 and 0x0B = 3, which is not 2, so
                // the body runs even while skipping. intValue 2 gives 2, so the body is skipped
                // only if composer.skipping is true. Every composable case below opens with this
                // same guard.
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // The order of this data sets the order of the rows emitted in the loop below.
                    val data = (captured as Expandable).getData()
                    // Column measure policy with top arrangement and start alignment; it is
                    // applied to the node further down.
                    val columnMeasure = ColumnLayout.measurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0,
                    )
                    // These three values are read before the node starts. The key hash is written
                    // to the node only when it is new or differs from the remembered one.
                    val groupKey = (composer as Composer).compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val composed = composer.materializeModifier(Modifier)
                    val applier = ComposeNodeCompanion.Constructor
                    // Every child emitted between here and endNode belongs to this column.
                    // createNode runs only while inserting (first composition); later compositions
                    // call useNode to reuse the existing node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    // Properties are set in a fixed order: measure policy, resolved composition
                    // locals, key hash, then the materialized modifier.
                    J0.ComposeCalls.setNodeProperty(composer, columnMeasure, ComposeNodeCompanion.SetMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val composeSet = ComposeNodeCompanion.SetCompositeKeyHash
                    // While inserting, the hash is always written; after that, only when the
                    // remembered value no longer equals groupKey.
                    if (composer.inserting || composer.rememberedValue() != groupKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(groupKey, composer, groupKey, composeSet)
                    }
                    // The modifier is plain Modifier here, so the column adds no padding or size
                    // of its own.
                    J0.ComposeCalls.setNodeProperty(composer, composed, ComposeNodeCompanion.SetModifier)
                    // The loop is wrapped in a replace group so the number of items can change
                    // between compositions while the groups around it stay aligned.
                    composer.startReplaceGroup(951874563)
                    for (item in data) {
                        // Each item opens and closes its own group, even when it is not a
                        // FormApproval, so starts and ends stay balanced; a non-approval item
                        // leaves an empty group.
                        composer.startReplaceGroup(951878648)
                        if (item is FormApproval) {
                            // Each approval is followed by a divider, including the last one, so
                            // three approvals produce three dividers.
                            AppHelpers.approvalItem(null, item, composer, 0)
                            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // Closes the column node started above; it must come after the last child.
                    composer.endNode()
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // The fragment is only used as the receiver of its composable content
                    // function.
                    val fragment = captured as SelectJobCategoryFragment
                    // Passes an empty list, two true flags, null and the flag value 36280, handing
                    // the composer straight through.
                    fragment.JobCategoryContent(
                        EmptyList.INSTANCE,
                        true,
                        true,
                        null,
                        composer,
                        36280,
                    )
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // A null calendar is allowed and selects the neutral color below.
                    val calendarData = (captured as RosterCalendar?)
                    // The strip is sized and then clipped to a rounded shape before any color is
                    // applied.
                    val clipped = ClaimsUiKt.clip(
                        androidx.compose.foundation.layout.SizeInDp.l(Modifier, 16, 5),
                        CornerRadius.rounded(1),
                    )
                    // Color choice: a null calendar, or one without shift availability, gives
                    // Neutral; otherwise availability true gives Available and false gives
                    // Unavailable. Example: availability exists and is false, so the strip is
                    // Unavailable.
                    val color = if (calendarData != null && calendarData.isShiftAvailabilityExists()) {
                        // Only reached when isShiftAvailabilityExists() is true; the getter's
                        // result is cast to Boolean here.
                        if ((calendarData.getShiftAvailabilityIsAvailable()) as Boolean) {
                            AppColors.Available
                        } else {
                            AppColors.Unavailable
                        }
                    } else {
                        AppColors.Neutral
                    }
                    // The background comes after the clip in the chain, so the fill follows the
                    // rounded outline.
                    val shiftColor = androidx.compose.foundation.ModifierCalls.background(clipped, color, Shapes.Rectangle)
                    // The Box has no children; its only content is the colored, clipped modifier.
                    BoxMeasure.Box(shiftColor, composer, 0)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // The captured value is the click handler; it is not called here, only wrapped
                    // for the icon's click.
                    val onClick = captured as Function0<Any?>
                    val painter = ComposeAndroidUtils.painterResource(2131231061, composer, 0)
                    val tint = AppColors.OnPrimary
                    // The icon is sized to 40 and then padded by 5, so the padding sits inside the
                    // 40 size.
                    val modifier = androidx.compose.foundation.layout.PaddingInDp.padding(
                        androidx.compose.foundation.layout.SizeInDp.size(Modifier, 40),
                        5,
                    )
                    (composer as Composer).startReplaceGroup(-822386364)
                    // A new UnitCallbackWrapper (case 16) is built on first composition or when
                    // onClick changes. Otherwise the stored one is reused, so clickable gets the
                    // same callback instance on every recomposition.
                    val changed = composer.changed(onClick)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = UnitCallbackWrapper(16, onClick)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val callback = rememberedValue as Function0<Any?>
                    composer.endReplaceGroup()
                    // The wrapped callback is attached through clickable on the sized, padded
                    // modifier, and the painter is tinted OnPrimary.
                    IconKt.painterIcon(
                        painter,
                        androidx.compose.foundation.ModifierCalls.clickable(modifier, false, null, callback, 7),
                        tint,
                        composer,
                        3128,
                        0,
                    )
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // The captured state holds the selected tab index and is both read and written
                    // through the callback below.
                    val indexState = captured as MutableIntState
                    val items = FormOptions.optionList
                    // Reading intValue during composition subscribes this lambda to the state, so
                    // a new index recomposes it and the tabs receive the new selection.
                    val index = indexState.intValue
                    val tint = AppColors.OnPrimary
                    // The value named weight is a fillMaxWidth modifier at 0.93 of the width, not
                    // a layout weight.
                    val weight = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 0.93f)
                    val height = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 1f),
                        55,
                    )
                    (composer as Composer).startReplaceGroup(131469784)
                    // IndexedCallback (case 0) wraps the state. It is rebuilt only when a
                    // different state object arrives or the slot is empty, so onSelect keeps one
                    // identity across recompositions.
                    val changed = composer.changed(indexState)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = IndexedCallback(indexState, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onSelect = rememberedValue as Function2<Any?, Any?, Any?>
                    composer.endReplaceGroup()
                    // The full-width, 55-high modifier goes first and the 0.93-width modifier
                    // second, together with the shared option list, the current index and
                    // onSelect; the trailing flag values are passed through unchanged.
                    AppHelpers.optionTabs(
                        height,
                        weight,
                        tint,
                        false,
                        items,
                        null,
                        index,
                        false,
                        null,
                        onSelect,
                        composer,
                        33206,
                        424,
                    )
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // The captured staff event is handed to the constraint content lambda below;
                    // nothing else in this branch reads it.
                    val item = captured as StaffEvent
                    val modifier = androidx.compose.foundation.layout.PaddingInDp.padding(Modifier, 10)
                    // The first of three remembered slots: the layout measurer, created only when
                    // the slot is Empty and reused afterwards.
                    val measurerSlot = GroupHelpers.startRememberGroups(composer as Composer, -270267499, -3687241)
                    val measurerValue = if (measurerSlot == androidx.compose.runtime.Composer.Empty) {
                        ConstraintSupport.createMeasurer(composer)
                    } else {
                        measurerSlot
                    }
                    composer.endReplaceGroup()
                    val measurer = measurerValue as LayoutMeasurer
                    // The constraint scope is remembered the same way. None of these three slots
                    // checks changed(), so they are never rebuilt when a different event is
                    // captured.
                    composer.startReplaceableGroup(-3687241)
                    val scopeSlot = composer.rememberedValue()
                    val scopeValue = if (scopeSlot == androidx.compose.runtime.Composer.Empty) {
                        ConstraintSupport.createScope(composer)
                    } else {
                        scopeSlot
                    }
                    composer.endReplaceGroup()
                    val constraintScope = scopeValue as ConstraintScope
                    composer.startReplaceableGroup(-3687241)
                    // A Boolean state starting at false, remembered once. With structural
                    // equality, writing the same value again does not count as a change.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue == androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceGroup()
                    // Builds the measure policy from the scope, the Boolean state and the
                    // measurer. The pair's first element is the policy, and the second is a
                    // callback passed to the content lambda.
                    val measureResult = ComposeAndroidUtils.constraintMeasurePolicy(
                        constraintScope,
                        rememberedValue as MutableState<Boolean>,
                        measurer,
                        composer,
                    )
                    val measurePolicy = measureResult.first as LayoutMeasurePolicy
                    val onHelpersChanged = measureResult.second as Function0<Any?>
                    // The semantics modifier carries a ConstraintLayoutCallback (case 8) bound to
                    // the same measurer. The content is a keyed composable lambda around
                    // ManagerScreenLambda (case 0) with the scope, callback and event.
                    ButtonContainer.layout(
                        SemanticsModifiers.semantics(modifier, false, ConstraintLayoutCallback(measurer, 8)),
                        ComposableLambdas.composableLambda(
                            composer,
                            -819893854,
                            ManagerScreenLambda(constraintScope, onHelpersChanged, item, 0),
                        ),
                        measurePolicy,
                        composer,
                        48,
                    )
                    // This branch calls endReplaceGroup four times but starts only two groups
                    // itself, so the rest must come from startRememberGroups; keep starts and ends
                    // in step when editing.
                    composer.endReplaceGroup()
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Not a composable case: the arguments are the leave record and the new manager
                // status.
                val item = value1 as Leave
                val status = value2 as String
                // The status is written onto the item before the callback runs, so the callback
                // receives an item that already carries it.
                item.setManagerStatus(status)
                (captured as ActionLambda).invoke(item, status)
                return Unit
            }

            7 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    val itemData = captured as QuickMenuItem
                    // The icon resource comes from the menu item, so each captured item draws its
                    // own image.
                    val iconPainter = ComposeAndroidUtils.painterResource(itemData.getIcon(), composer, 0)
                    // Only padding of 15 is applied; the image's size comes from the painter and
                    // the parent.
                    val size = androidx.compose.foundation.layout.PaddingInDp.padding(Modifier, 15)
                    // The null arguments leave the description and the other image options to the
                    // callee's defaults; the flag values are passed through.
                    HomeScreenKt.image(
                        iconPainter,
                        null,
                        size,
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        440,
                        120,
                    )
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // The same WebView instance is handed to both wrapper lambdas below, so this
                    // body never creates one itself.
                    val webView = captured as WebView
                    // modifier and fill are the same fill-max-size object. It is used both for the
                    // column node and for the child call inside it.
                    val modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val fill = modifier
                    val columnMeasure = ColumnLayout.measurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0,
                    )
                    val scopeCompose = (composer as Composer).compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val composed = composer.materializeModifier(fill)
                    val applier = ComposeNodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnMeasure, ComposeNodeCompanion.SetMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val composeSet = ComposeNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != scopeCompose) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(scopeCompose, composer, scopeCompose, composeSet)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, composed, ComposeNodeCompanion.SetModifier)
                    // The child is built from two WebViewLambda instances, cases 2 and 3, around
                    // the captured WebView, with the fill modifier and flag value 48.
                    androidx.compose.ui.viewinterop.a_2.a(
                        WebViewLambda(webView, 2),
                        modifier,
                        WebViewLambda(webView, 3),
                        composer,
                        48,
                        0,
                    )
                    // Closes the column node; the web view call above is its only child.
                    composer.endNode()
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // The captured value is itself composable content. It is called with this
                    // composer and flags 0, so apart from the guard above, no skip decision is
                    // made here.
                    val onDismiss = captured as Function2<Any?, Any?, Any?>
                    onDismiss.invoke(composer, 0)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // Reads both the search filter and the search state from the captured holder.
                    val stateDataHolder = captured as SearchResultPipe
                    val filtersButtonAlignment = Alignment.Center
                    // The button is clipped to a circle before the background and border are
                    // applied.
                    val modifier = ClaimsUiKt.clip(Modifier, CornerRadius.Circle)
                    // The background is Primary when hasFilters(FilterState.ALL) is true and
                    // OnPrimary otherwise.
                    val borderColor = if (stateDataHolder.searchFilter.hasFilters(FilterState.ALL)) {
                        AppColors.Primary
                    } else {
                        AppColors.OnPrimary
                    }
                    val borderModifier = androidx.compose.foundation.ModifierCalls.background(modifier, borderColor, Shapes.Rectangle)
                    val brushColor = AppColors.Primary
                    // The border is always a 1-wide Primary circle, whatever the filter state, so
                    // the button stays outlined when its fill is OnPrimary.
                    val brushedModifier = BorderModifiers.border(
                        borderModifier,
                        1,
                        SolidColor(brushColor),
                        CornerRadius.Circle,
                    )
                    // The box centers its single child, the filter icon.
                    val boxPolicy = BoxMeasure.measurePolicy(filtersButtonAlignment, false)
                    val scopeCompose = (composer as Composer).compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val composed = composer.materializeModifier(brushedModifier)
                    val applier = ComposeNodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    // Same node sequence as the columns above, but with the box policy and the
                    // bordered, filled modifier.
                    J0.ComposeCalls.setNodeProperty(composer, boxPolicy, ComposeNodeCompanion.SetMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val composeSet = ComposeNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != scopeCompose) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(scopeCompose, composer, scopeCompose, composeSet)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, composed, ComposeNodeCompanion.SetModifier)
                    val filterIcon = ComposeAndroidUtils.painterResource(2131231079, composer, 0)
                    // The icon color is the opposite of the fill: OnPrimary on a Primary fill when
                    // filters are set, Primary on an OnPrimary fill otherwise. Example: filters
                    // set gives a Primary circle with an OnPrimary icon.
                    val iconColor = if (stateDataHolder.searchFilter.hasFilters(FilterState.ALL)) {
                        AppColors.OnPrimary
                    } else {
                        brushColor
                    }
                    // The icon is sized to 20, padded by 2, and shows a placeholder while
                    // searchState.isLoading() is true.
                    val iconModifier = LoadingModifiers.placeholder(
                        androidx.compose.foundation.layout.PaddingInDp.padding(
                            androidx.compose.foundation.layout.SizeInDp.size(Modifier, 20),
                            2,
                        ),
                        stateDataHolder.searchState.isLoading(),
                        null,
                        composer,
                        2,
                    )
                    IconKt.painterIcon(filterIcon, iconModifier, iconColor, composer, 56, 0)
                    // Closes the box after its single icon child.
                    composer.endNode()
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // Both the contact data and the date settings come from this screen state.
                    val contactsState = captured as ContactsScreenState
                    // Starts as "-" and is replaced only if formatting completes without throwing.
                    var lastUpdated = "-"
                    try {
                        // With no contact or no date, an empty string reaches formatDate; "-"
                        // remains only if that call throws. The cast of dateSettings to
                        // SessionStore sits inside the try, so a failed cast also leaves "-".
                        val contact = contactsState.contactState.getData() as ChatContact?
                        lastUpdated = DateTimeUtils.formatDate(
                            contact?.getLastUpdateDate() ?: "",
                            "dd/MM/yyyy, " + (contactsState.dateSettings as SessionStore).timePattern(false),
                            null,
                            8,
                        )
                    } catch (_: Exception) {
                        // Keeps the "-" placeholder when the date cannot be formatted.
                    }
                    // The string resource is used as a format pattern, and String.format fills its
                    // placeholders from the one-element argument array.
                    val format = StringResources.stringResource(composer, 2131951962)
                    // Copying a one-element array to length 1 gives an equal one-element array,
                    // which is then spread into String.format.
                    val lastUpdatedLabel = java.util.Arrays.copyOf(
                        arrayOf<Any?>(lastUpdated),
                        1,
                    )
                    val text = String.format(format, *lastUpdatedLabel)
                    // Caption style is read from the composer, so it follows the current theme.
                    val style = Typography.captionStyle(composer)
                    // The modifier is padding first, then full width. TextAlignment(3) and the
                    // trailing flag values are passed through unchanged.
                    Text.render(
                        text,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 20, 10),
                            1f,
                        ),
                        0L,
                        0L,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65020,
                    )
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    val chatState = captured as ChatScreenDependencies
                    // The chat view model's current UI state is read directly, and its data may be
                    // null.
                    val contactsState = chatState.viewModel.uiState.getValue() as UIState<Chat>
                    // A null chat or a null date both collapse to an empty string.
                    val lastUpdatedDate = contactsState.getData()?.getLastUpdateDate() ?: ""
                    val dateText = try {
                        // Unlike cases 11 and 14, an empty date is caught here, so "-" is shown
                        // without calling formatDate. A format that throws also gives "-".
                        if (lastUpdatedDate.length > 0) {
                            DateTimeUtils.formatDate(
                                lastUpdatedDate,
                                "dd/MM/yyyy, " + chatState.dateSettings.timePattern(false),
                                null,
                                8,
                            )
                        } else {
                            "-"
                        }
                    } catch (_: Exception) {
                        "-"
                    }
                    // The same label resource and one-argument formatting as case 11.
                    val format = StringResources.stringResource(composer, 2131951962)
                    val lastUpdatedLabel = java.util.Arrays.copyOf(
                        arrayOf<Any?>(dateText),
                        1,
                    )
                    val text = String.format(format, *lastUpdatedLabel)
                    val style = Typography.captionStyle(composer)
                    Text.render(
                        text,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 20, 10),
                            1f,
                        ),
                        0L,
                        0L,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65020,
                    )
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // Row children are vertically centered.
                    val alignment = Alignments.CenterVertically
                    // A horizontal padding of 16, built with the default-argument variant.
                    val height = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(ModifierCompanion.INSTANCE, 16, 0f, 2)
                    val lazyStateHolder = captured as LazyListStateHolder
                    // Row policy with start arrangement and the centered alignment, with flag
                    // value 48.
                    val policy = RowLayout.measurePolicy(Arrangement.Start, alignment, composer, 48)
                    val groupKey = (composer as Composer).compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val composed = composer.materializeModifier(height)
                    val applier = ComposeNodeCompanion.Constructor
                    // Same node sequence as case 0, with the row policy and the padded modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, policy, ComposeNodeCompanion.SetMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val composeSet = ComposeNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != groupKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(groupKey, composer, groupKey, composeSet)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, composed, ComposeNodeCompanion.SetModifier)
                    // The close icon is emitted first, so it sits at the row's start, before the
                    // animated content.
                    val closeIcon = AppIcons.closeIcon()
                    IconKt.vectorIcon(
                        closeIcon,
                        null,
                        AppColors.OnPrimary,
                        composer,
                        3120,
                        4,
                    )
                    // A value derived from the captured list state through this composer is the
                    // first argument of the animated call below.
                    val items = ScrollHelpers.rememberScrolledState(lazyStateHolder, composer)
                    // The animated content comes from ChatComposables.scrollContent; the null
                    // arguments and the two flag values are passed through unchanged.
                    androidx.compose.animation.AnimatedVisibilityCalls.inRow(items, null, null, null, null, ChatComposables.scrollContent, composer, 1572870, 30)
                    // Closes the row after the icon and the animated content.
                    composer.endNode()
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    // Both the room data and the session settings come from this captured object.
                    val formatter = captured as AddressFormatter
                    // Starts as "-" and is replaced only if formatting completes without throwing.
                    var time = "-"
                    try {
                        // With no room or no date, an empty string reaches formatDate; "-" remains
                        // only if that call or the settings cast throws.
                        val room = formatter.roomState.getData() as ChatRoom?
                        time = DateTimeUtils.formatDate(
                            room?.getLastUpdateDate() ?: "",
                            "dd/MM/yyyy, " + (formatter.settings as SessionStore).timePattern(false),
                            null,
                            8,
                        )
                    } catch (_: Exception) {
                        // Keeps the "-" placeholder when the date cannot be formatted.
                    }
                    // The same label resource and one-argument formatting as cases 11 and 12, so
                    // all three show the same label shape.
                    val format = StringResources.stringResource(composer, 2131951962)
                    val timestamp = java.util.Arrays.copyOf(
                        arrayOf<Any?>(time),
                        1,
                    )
                    val text = String.format(format, *timestamp)
                    val style = Typography.captionStyle(composer)
                    Text.render(
                        text,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 20, 10),
                            1f,
                        ),
                        0L,
                        0L,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65020,
                    )
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    val alignment = Alignments.CenterVertically
                    // SpaceBetween pushes the label and the chevron to opposite ends of the
                    // full-width row.
                    val arrangement = Arrangement.SpaceBetween
                    val modifier = androidx.compose.foundation.layout.PaddingInDp.padding(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 1f),
                        15,
                        10,
                    )
                    // Read later, during composition, to set the chevron's rotation.
                    val rotationState = captured as State<*>
                    // Row policy with the SpaceBetween arrangement and centered alignment, with
                    // flag value 54.
                    val policy = RowLayout.measurePolicy(arrangement, alignment, composer, 54)
                    val groupKey = (composer as Composer).compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val composed = composer.materializeModifier(modifier)
                    val applier = ComposeNodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, policy, ComposeNodeCompanion.SetMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val composeSet = ComposeNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != groupKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(groupKey, composer, groupKey, composeSet)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, composed, ComposeNodeCompanion.SetModifier)
                    // A literal label; it is not read from string resources like the date labels
                    // above.
                    val pickerText = "Select From List"
                    val labelStyle = Typography.labelStyle(composer)
                    val weightSimple = 1f
                    // Checks that the weight is positive, as the row weight requires. With 1f the
                    // check passes, and coerceAtMost(Float.MAX_VALUE) leaves it at 1f.
                    if (!(weightSimple > 0.0f)) {
                        throw java.lang.IllegalArgumentException(
                            "invalid weight $weightSimple; must be greater than zero".toString(),
                        )
                    }
                    // With fill true, the label takes all the width the chevron does not use.
                    val labelWeight = LayoutWeightElement(
                        weight = weightSimple.coerceAtMost(Float.MAX_VALUE),
                        fill = true,
                    )
                    Text.render(
                        pickerText,
                        labelWeight,
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelStyle,
                        composer,
                        6,
                        0,
                        65532,
                    )
                    val chevronIcon = android.support.v4.media.session.b_2.z()
                    // The chevron is sized to 20 and rotated by the float read from the captured
                    // state. Reading it here subscribes this lambda, so a change in that value
                    // recomposes it with the new angle.
                    val chevronSize = RotateModifiers.rotate(
                        androidx.compose.foundation.layout.SizeInDp.size(Modifier, 20),
                        ((rotationState.getValue() as Number).toFloat()),
                    )
                    IconKt.vectorIcon(
                        chevronIcon,
                        chevronSize,
                        AppColors.OnPrimary,
                        composer,
                        3120,
                        0,
                    )
                    // Closes the row after the label and the chevron.
                    composer.endNode()
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = value1 as Composer
                val intValue = (value2 as Number).toInt()
                if ((intValue and 0x0B) != 0x02 || !(composer as Composer).skipping) {
                    val viewModel = captured as ValdaDexViewModel
                    // The URL is read from the view model's state during composition, so a change
                    // in that state recomposes this lambda.
                    val uriString = viewModel.urlState.getValue() as String?
                    if (uriString != null) {
                        // The URL is read from the state again here and passed with the
                        // fill-max-size modifier and flag value 6.
                        WalletUiScreens.webContent(
                            6,
                            composer,
                            androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                            (viewModel.urlState.getValue() as String),
                        )
                    }
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
