/*
 * Renders several pieces of Compose UI for staff, manager, schedule, menu and leave screens from
 * one function object, choosing the piece by caseIndex. Callers capture up to seven untyped values
 * in the constructor, and each case casts them to the types it needs before reading state or
 * building callbacks. The Composer comes in p2 and, for the cases that can skip, a change bitmask
 * comes in p3; p1 is never read. Some cases emit layout nodes themselves in a fixed order: start a
 * reusable node, create or reuse it, then set measure policy, composition locals, key hash and
 * modifier, emit children, and end the node. Other cases pass their values and small
 * selector-indexed lambdas to screen-level composables, and several keep those lambdas in
 * remembered slots so they are rebuilt only when a captured input changes.
 */
package staffprofile.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.support.v4.media.session.ProfileHeaders
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.attachments.AttachmentLambda
import app.callbacks.ItemController
import app.callbacks.ItemHandler
import app.common.ContextLambda
import app.common.GetStaffProfileUseCase
import app.common.RefInvokeLambda
import app.common.SheetActions
import app.common.TargetLambda
import app.date.DateFormatter
import app.events.EventDispatcher
import app.files.DocumentPicker
import app.format.DateFormat
import app.handlers.ActionHandler
import app.lambdas.CompositeLambda
import app.leave.LeaveFormViewModel
import app.manager.ManagerHomeLambda
import app.manager.ManagerHomeViewModel
import app.menu.actions.MenuActionLambda
import app.menu.actions.MenuSheetLambda
import app.menu.host.MenuHosts
import app.menu.screen.FragmentActionLambda
import app.menu.screen.FragmentContextLambda
import app.menu.screen.MenuFragmentLambda
import app.menu.screen.MenuLaunchEffect
import app.menu.screen.MenuRouteLambda
import app.menu.sheet.SheetActionLambda
import app.menu.ui.MenuScreens
import app.navigation.Route
import app.roster.options.RosterFormOptions
import app.schedule.ScheduleActionLambda
import app.schedule.ScheduleLambda
import app.schedule.ScheduleViewModel
import app.shared.ViewModelLambda
import app.types.ProfileField
import app.ui.fields.InputFields
import app.ui.lists.ItemLists
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffleave.domain.model.LeaveConfiguration
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import java.time.LocalDate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.navigation.NavController
import androidx.navigation.Navigator

/**
 * Holds seven captured values whose meaning depends on caseIndex. For example, case 0 reads state
 * as a StaffProfile and holder as a one-argument function, while case 4 reads state as a route
 * String and holder as a MenuFragment. Each value must have the type the selected case casts it
 * to, or invoke throws ClassCastException. Any caseIndex outside 0 to 7 renders the leave-form
 * attachment list.
 */
class ScreenLambda(
    val state: Any?,
    val option: Any?,
    val flowState: Any?,
    val extra: Any?,
    val callback: Any?,
    val viewModel: Any?,
    val holder: Any?,
    val caseIndex: Int,
) : Function3<Any, Any, Any, Any> {
    /**
     * Dispatches on caseIndex and returns Unit from every branch. p2 must be the Composer. Cases 1
     * to 7 also read p3 as a Number holding change flags, while case 0 and the default branch
     * ignore it.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // Sentinel that rememberedValue returns for a slot that has never been written; cases 3, 6
        // and 7 compare against it to tell a first composition from a later one.
        val emptyValue = androidx.compose.runtime.Composer.Empty
        // Plain Modifier starting point for the modifier chains built below.
        val modifierCompanion = Modifier
        when (caseIndex) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val profile = state as StaffProfile
                // A profile is editable only when none of its rbacTypes appears in
                // RosterFormOptions.bypassUserIds. An empty rbacTypes list gives true. A list [A,
                // B] where only B is a bypass id gives false, and that value then fills two flag
                // slots of the first two fields.
                val editable = profile.rbacTypes.none { it in RosterFormOptions.bypassUserIds }
                // May be null, and then none of the three selected flags below is true.
                val selectedField = option as ProfileField?
                val modifier = flowState as Modifier
                // The positions map and onPositioned callback feed FieldPositionLambda with
                // indices 3, 4 and 5, one per field, so the caller can learn where each field is
                // laid out.
                val positions = extra as Map<*, *>
                val onPositioned = callback as Function2<*, *, *>
                // useCase, profile and onFieldClick feed FieldClickLambda with selectors 22, 23
                // and 24, one per field.
                val useCase = viewModel as GetStaffProfileUseCase
                val onFieldClick = holder as Function1<*, *>
                // Stacks the three fields top to bottom with start alignment.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                // The key hash and locals map are read before the node is started, so they
                // describe this node's position in the composition.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifierCompanion)
                // The same factory serves both node creation paths below.
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                // Emits the column node that holds the three fields
                composerImpl.startReusableNode()
                // On first composition at this position a new node is created; on later passes the
                // existing node is reused and only changed properties are written.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy and locals are set before the key hash and modifier; the same
                // order repeats for every node this class emits.
                J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // Writes the key hash only when the node is new or the stored hash differs, so an
                // unchanged node is not updated again.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                // Each label comes from a string resource looked up through the composer.
                val employmentLabel = Ng.ScreenCalls.stringResource(composer, 2131951781)
                val employmentSelected = selectedField == ProfileField.BPJS_OF_EMPLOYMENT
                val employmentNo = profile.BPJSKetenagakerjaanNo
                // Each of the three fields calls t0.e0_2 separately with the same arguments.
                val employmentOptions = t0.e0_2(0, 8, 0, 123)
                // Wraps the shared modifier so FieldPositionLambda index 3 reports this field's
                // layout. The two editable slots let a bypassed profile see the field as
                // read-only, and FieldClickLambda 22 handles taps with the use case and profile.
                InputFields.InputField(androidx.compose.ui.layout.LayoutModifiers.onPositioned(modifier, FieldPositionLambda(positions, onPositioned, 3)), employmentLabel, editable, false, editable, employmentSelected, false, 0, 0L, 0L, employmentOptions, employmentNo, FieldClickLambda(useCase, profile, onFieldClick, 22), null, composer, 0, 3072, 73336)
                val healthLabel = Ng.ScreenCalls.stringResource(composer, 2131951780)
                val healthSelected = selectedField == ProfileField.BPJS_HEALTH
                val healthNo = profile.BPJSKesehatanNo
                val healthOptions = t0.e0_2(0, 8, 0, 123)
                // Same shape as the previous field, but it reports position index 4 and uses click
                // selector 23.
                InputFields.InputField(androidx.compose.ui.layout.LayoutModifiers.onPositioned(modifier, FieldPositionLambda(positions, onPositioned, 4)), healthLabel, editable, false, editable, healthSelected, false, 0, 0L, 0L, healthOptions, healthNo, FieldClickLambda(useCase, profile, onFieldClick, 23), null, composer, 0, 3072, 73336)
                val npwpLabel = Ng.ScreenCalls.stringResource(composer, 2131952675)
                val npwpSelected = selectedField == ProfileField.NPWP
                val npwpNo = profile.npwpNo
                val npwpOptions = t0.e0_2(0, 8, 0, 123)
                // Unlike the first two fields, this one passes fixed true and false in the flag
                // slots instead of editable, so rbacTypes does not affect it. It also passes
                // different trailing flag values.
                InputFields.InputField(androidx.compose.ui.layout.LayoutModifiers.onPositioned(modifier, FieldPositionLambda(positions, onPositioned, 5)), npwpLabel, true, false, false, npwpSelected, false, 0, 0L, 0L, npwpOptions, npwpNo, FieldClickLambda(useCase, profile, onFieldClick, 24), null, composer, 384, 3072, 73464)
                // Closes the column opened for the three fields; every startReusableNode needs
                // exactly one endNode.
                composerImpl.endNode()
                return Unit
                }
            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                // Change flags from the caller; the check below uses them to decide whether the
                // whole body can be skipped.
                val changed = (p3 as Number).toInt()
                val profileState = flowState as androidx.compose.runtime.MutableState<Any?>
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The bitmap can be null, for example before an image has loaded, and is
                    // passed through unchanged.
                    val image = (state as ManagerHomeViewModel).profileImage.value as Bitmap?
                    val formatter = option as DateFormat
                    // When the UIState has no data yet, the header gets a default ManagerProfile,
                    // so it never receives a null profile while loading.
                    val data = (profileState.value as UIState<*>).data as ManagerProfile?
                    val profile = data ?: ManagerProfile()
                    val loading = (profileState.value as UIState<*>).isLoading
                    val ref = extra as kotlin.jvm.internal.A_2
                    val onAction = callback as Function0<*>
                    // Combines the captured reference and the onAction callback into the header's
                    // action with selector 1.
                    val action = RefInvokeLambda(ref, onAction, 1)
                    val events = viewModel as EventDispatcher
                    val scaffoldState = holder as ModalBottomSheetState
                    // The header's extra callback is ManagerHomeLambda selector 0, built over the
                    // event dispatcher and the bottom-sheet state.
                    ProfileHeaders.ProfileHeader(image, formatter, profile, loading, action, ManagerHomeLambda(0, events, scaffoldState), composer, 4672)
                }
                return Unit
                }
            2 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val listState = callback as androidx.compose.runtime.MutableState<Any?>
                val summaryState = extra as androidx.compose.runtime.MutableState<Any?>
                val weekState = flowState as androidx.compose.runtime.MutableState<Any?>
                val schedule = state as ScheduleViewModel
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Shows loading if either the week state or the summary state is loading. For
                    // example, week loaded and summary loading gives true.
                    val loading = (weekState.value as UIState<*>).isLoading || (summaryState.value as UIState<*>).isLoading
                    val summary = summaryState.value as UIState<*>
                    // The week dates and the selected date are read from the view model on each
                    // recomposition.
                    val dates = schedule.weekDates()
                    val selectedDate = schedule.selectedDate.value as LocalDate?
                    val currentWeek = schedule.isCurrentWeek()
                    val calendarState = schedule.calendarState
                    val onSelect = ScheduleLambda(schedule, 0)
                    // ViewModelLambda selectors 8 and 9 bind the list action to listState and the
                    // context action to the Context.
                    val onListAction = ViewModelLambda(8, schedule, listState)
                    val onRefresh = option as Function0<*>
                    val context = viewModel as Context
                    val onContextAction = ViewModelLambda(9, schedule, context)
                    val hasItems: Boolean
                    // hasItems is true only when both the holder state and the week state have
                    // finished loading and the list data is non-empty. A null list counts as
                    // empty. If either state is still loading the result is false, whatever the
                    // list holds.
                    if (!((holder as androidx.compose.runtime.MutableState<Any?>).value as UIState<*>).isLoading && !(weekState.value as UIState<*>).isLoading) {
                        val data = (listState.value as UIState<*>).data as List<*>?
                        hasItems = (data ?: emptyList<Any?>()).isNotEmpty()
                    } else {
                        hasItems = false
                    }
                    // Hands the derived flags, dates and callbacks to Ng.ScreenCalls.i with the
                    // given flag value.
                    Ng.ScreenCalls.i(loading, summary, dates, selectedDate, currentWeek, calendarState, onSelect, onListAction, onRefresh, onContextAction, hasItems, composer, 37376)
                }
                return Unit
                }
            3 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val detailState = callback as androidx.compose.runtime.MutableState<Any?>
                val summaryState = extra as androidx.compose.runtime.MutableState<Any?>
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The header box aligns its children to CenterEnd, which puts the icon button
                    // at the end edge.
                    val center = Alignment.CenterEnd
                    val iconSize = 40f
                    // The header is 40 high and shifted up by 10 on the y axis; the same 40 also
                    // sizes the button below.
                    val headerModifier = androidx.compose.foundation.layout.PaddingInDp.offsetWithDefaults(androidx.compose.foundation.layout.SizeInDp.height(modifierCompanion, iconSize), 0.0f, -10f, 1)
                    val handler = state as ActionHandler
                    val loadingState = option as androidx.compose.runtime.MutableState<Any?>
                    val itemsState = flowState as androidx.compose.runtime.MutableState<Any?>
                    // The setters read here are kept in locals because the nested button node and
                    // title column reuse them.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(headerModifier)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, localMap, setLocalMap)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, materialized, setModifier)
                    // A divider is the first child of the header box.
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    // A replace group around the conditional button keeps the slot layout stable
                    // whether or not the button is emitted.
                    composerImpl.startReplaceGroup(-496381706)
                    // The button appears only when loadingState is not loading and the items list
                    // is non-empty; null data counts as empty.
                    if (!(loadingState.value as UIState<*>).isLoading) {
                        val data = (itemsState.value as UIState<*>).data as List<*>?
                        if ((data ?: emptyList<Any?>()).isNotEmpty()) {
                            val centerEnd = Alignment.Center
                            // The button modifier is padded, sized to 40, clipped to a circle and
                            // given AppColors.iconBackground. It is then passed to
                            // I5.LoadingLook.fadedWhileLoading with the combined summary-or-detail
                            // loading flag.
                            val buttonModifier = I5.LoadingLook.fadedWhileLoading(androidx.compose.foundation.ModifierCalls.background(v5.ListStateViews.clip(androidx.compose.foundation.layout.SizeInDp.size(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 20f, 0.0f, 11), iconSize), s0.RoundedShapes.circle), AppColors.iconBackground, androidx.compose.ui.graphics.RectangleShape), (summaryState.value as UIState<*>).isLoading || (detailState.value as UIState<*>).isLoading, null, composer, 2)
                            // The exact negation of the loading flag above, so the button is
                            // clickable only when neither summary nor detail is loading.
                            val enabled = !(summaryState.value as UIState<*>).isLoading && !(detailState.value as UIState<*>).isLoading
                            composerImpl.startReplaceGroup(-496356672)
                            // The click lambda is remembered and rebuilt as ScheduleActionLambda
                            // selector 0 only when the handler changes or the slot is still empty.
                            val handlerChanged = composerImpl.changed(handler)
                            var remembered = composerImpl.rememberedValue()
                            if (handlerChanged || remembered === emptyValue) {
                                remembered = ScheduleActionLambda(handler, 0)
                                composerImpl.updateRememberedValue(remembered)
                            }
                            val onClick = remembered as Function0<*>
                            composerImpl.endReplaceGroup()
                            // Clicks pass through only while enabled is true.
                            val clickableModifier = androidx.compose.foundation.ModifierCalls.clickable(buttonModifier, enabled, null, onClick, 6)
                            val buttonPolicy = maybeCachedBoxMeasurePolicy(centerEnd, false)
                            val buttonKeyHash = composerImpl.compoundKeyHash
                            val buttonLocalMap = composerImpl.currentCompositionLocalMap
                            val buttonMaterialized = composer.materializeModifier(clickableModifier)
                            // Emits a nested box for the button, using the same create-or-reuse
                            // and property order as the outer box.
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeFactory)
                            } else {
                                composerImpl.useNode()
                            }
                            J0.ComposeCalls.setNodeProperty(composer, buttonPolicy, setMeasurePolicy)
                            J0.ComposeCalls.setNodeProperty(composer, buttonLocalMap, setLocalMap)
                            if (composerImpl.inserting || composerImpl.rememberedValue() != buttonKeyHash) {
                                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                            }
                            J0.ComposeCalls.setNodeProperty(composer, buttonMaterialized, setModifier)
                            // The icon is drawn at size 18 inside the 40-sized circle.
                            r5.ImageCalls.image(K6.ScreenHelpers.painter(2131231029, composer, 0), null, androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 18f), null, null, 0.0f, null, composer, 440, 120)
                            composerImpl.endNode()
                        }
                    }
                    // Closes the replace group whether or not the button was emitted, then ends
                    // the header box.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    val sidePadding = 20f
                    // The title column is shifted up by 15 on the y axis and padded by 20 on both
                    // side slots.
                    val titleModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(androidx.compose.foundation.layout.PaddingInDp.offsetWithDefaults(modifierCompanion, 0.0f, -15f, 1), sidePadding, 0.0f, sidePadding, 0.0f, 10)
                    val schedule = viewModel as ScheduleViewModel
                    // Holds the dates displayed in the title; it must contain at least as many
                    // entries as schedule.weekDates(), and both must be non-empty, or the indexing
                    // below throws.
                    val dates = holder as List<*>
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(titleModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, columnLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, setModifier)
                    val dateRange: String
                    // With more than one week date, the title joins the first and last entries of
                    // dates with a dash. For example, seven week dates give dates[0] and dates[6],
                    // each formatted with the EEE dd pattern. With exactly one week date, only
                    // dates[0] is shown.
                    if (schedule.weekDates().size > 1) {
                        val start = DateFormatter.format(dates[0] as LocalDate, "EEE dd", true)
                        val last = dates[schedule.weekDates().size - 1]
                        dateRange = start + " - " + DateFormatter.format(last as LocalDate, "EEE dd", true)
                    } else {
                        dateRange = DateFormatter.format(dates[0] as LocalDate, "EEE dd", true)
                    }
                    val titleStyle = AppTypography.title(composer)
                    // The title uses the same combined loading flag as the button.
                    z0.TextCalls.text(dateRange, I5.LoadingLook.fadedWhileLoading(modifierCompanion, (summaryState.value as UIState<*>).isLoading || (detailState.value as UIState<*>).isLoading, null, composer, 2), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
                    // The month line always comes from the first week date, formatted as MMMM
                    // yyyy.
                    val month = DateFormatter.format(schedule.weekDates()[0] as LocalDate, "MMMM yyyy", true)
                    val subtitleStyle = AppTypography.subtitle(composer)
                    // The subtitle gets a small extra padding before the same loading treatment as
                    // the title.
                    z0.TextCalls.text(month, I5.LoadingLook.fadedWhileLoading(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 1f, 0.0f, 0.0f, 13), (summaryState.value as UIState<*>).isLoading || (detailState.value as UIState<*>).isLoading, null, composer, 2), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65532)
                    // Ends the title column; a second divider follows it, outside both the column
                    // and the header box.
                    composerImpl.endNode()
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                }
                return Unit
                }
            4 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val route = state as String
                    // The a field of each holder is read now, so a later change to a holder is
                    // seen only on the next recomposition.
                    val primaryFlag = (option as kotlin.jvm.internal.w_2).a
                    val secondaryFlag = (flowState as kotlin.jvm.internal.w_2).a
                    val events = extra as EventDispatcher
                    val sheetState = callback as ScaffoldState
                    val navController = viewModel as NavController
                    // Every menu callback captures the same four values: dispatcher, route, sheet
                    // state and nav controller. They differ only by selector: 16 to 28 for
                    // MenuActionLambda and 1 and 0 for MenuRouteLambda. The null arguments leave
                    // those slots unset.
                    MenuScreens.MenuScreen(
                        route, primaryFlag, secondaryFlag, false,
                        MenuActionLambda(events, route, sheetState, navController, 16), null,
                        MenuRouteLambda(events, route, sheetState, navController, 1),
                        MenuRouteLambda(events, route, sheetState, navController, 0),
                        MenuActionLambda(events, route, sheetState, navController, 17),
                        MenuActionLambda(events, route, sheetState, navController, 18),
                        MenuActionLambda(events, route, sheetState, navController, 19),
                        MenuActionLambda(events, route, sheetState, navController, 20), null,
                        MenuActionLambda(events, route, sheetState, navController, 21),
                        MenuActionLambda(events, route, sheetState, navController, 22),
                        MenuActionLambda(events, route, sheetState, navController, 23),
                        MenuActionLambda(events, route, sheetState, navController, 24),
                        MenuActionLambda(events, route, sheetState, navController, 25),
                        MenuActionLambda(events, route, sheetState, navController, 26),
                        MenuActionLambda(events, route, sheetState, navController, 27),
                        MenuActionLambda(events, route, sheetState, navController, 28),
                        null, null, null, null,
                        MenuFragmentLambda(events, holder as MenuFragment, 0),
                        MenuSheetLambda(events, sheetState, 2), null, composer, 0, 165679144)
                }
                return Unit
                }
            5 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val fragment = holder as MenuFragment
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Passes J0.ComposeCalls.launchedEffect a constant key of true and a
                    // MenuLaunchEffect built over the fragment and nav controller.
                    J0.ComposeCalls.launchedEffect(composer, true, MenuLaunchEffect(fragment, flowState as NavController, null))
                    val context = state as Context
                    val route = option as String
                    val navController = flowState as NavController
                    val sheetState = extra as ScaffoldState
                    val events = callback as EventDispatcher
                    // viewModel is cast to forms.FormNavigator here. The fragment and context are
                    // shared by several small lambdas with their own selectors: TargetLambda 10,
                    // FragmentContextLambda 0 and 1, ContextLambda 14, FragmentActionLambda 0 and
                    // MenuFragmentLambda 1.
                    MenuHosts.MenuHost(context, route, navController, sheetState, events, viewModel as forms.FormNavigator, TargetLambda(10, fragment),
                        FragmentContextLambda(fragment, context, 0), FragmentContextLambda(fragment, context, 1),
                        ContextLambda(context, 14), FragmentActionLambda(fragment, 0), MenuFragmentLambda(events, fragment, 1), composer,
                        2130440)
                }
                return Unit
                }
            6 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val sheetActions = state as SheetActions
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else if ((option as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // The two branches open replace groups with different keys, so switching
                    // between them discards the other branch's remembered values.
                    composerImpl.startReplaceGroup(2092185864)
                    // Each of the three callbacks sits in its own replace group and is remembered
                    // against sheetActions, so it is rebuilt only when sheetActions changes or on
                    // first composition.
                    composerImpl.startReplaceGroup(-486697266)
                    val firstChanged = composerImpl.changed(sheetActions)
                    var first = composerImpl.rememberedValue()
                    if (firstChanged || first === emptyValue) {
                        // SheetActionLambda selectors 0, 1 and 2 give the first, second and third
                        // sheet actions in that order.
                        first = SheetActionLambda(sheetActions, 0)
                        composerImpl.updateRememberedValue(first)
                    }
                    val onFirst = first as Function0<*>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-486694196)
                    val secondChanged = composerImpl.changed(sheetActions)
                    var second = composerImpl.rememberedValue()
                    if (secondChanged || second === emptyValue) {
                        second = SheetActionLambda(sheetActions, 1)
                        composerImpl.updateRememberedValue(second)
                    }
                    val onSecond = second as Function0<*>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-486691155)
                    val thirdChanged = composerImpl.changed(sheetActions)
                    var third = composerImpl.rememberedValue()
                    if (thirdChanged || third === emptyValue) {
                        third = SheetActionLambda(sheetActions, 2)
                        composerImpl.updateRememberedValue(third)
                    }
                    val onThird = third as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The three remembered callbacks go to the sheet in the same order.
                    r5.ImageCalls.attachmentSourceSheet(onFirst, onSecond, onThird, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(2092564715)
                    // The nav controller is created with an empty extra navigator array and kept
                    // across recompositions of this branch.
                    val navController = Ng.ScreenCalls.rememberNavController(arrayOf<Navigator<*>>(), composerImpl)
                    // The navigation sheet always starts at Route.CHAT_BOT_ROUTE.
                    val startRoute = Route.CHAT_BOT_ROUTE.value
                    // The screen height in dp comes from the current Configuration through a
                    // composition local.
                    val screenHeight = (composerImpl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp.toFloat()
                    val statusInsets = l0.b_2.f(composerImpl).f
                    // Fills the screen height minus the status bar inset
                    val sheetModifier = androidx.compose.foundation.layout.SizeInDp.height(modifierCompanion,
                        screenHeight - (composerImpl.consume(w1.l0_2.f) as R1.b_2).I(statusInsets.e().b))
                    val sheetState = flowState as ScaffoldState
                    val snackbarState = extra as forms.FormNavigator
                    val fragmentAction = callback as FragmentActionLambda
                    val events = viewModel as EventDispatcher
                    val scaffoldState = holder as ModalBottomSheetState
                    // The sheet content lambda is CompositeLambda selector 12. It captures the nav
                    // controller together with the sheet, navigator, fragment-action, event and
                    // bottom-sheet values, so the navigation graph can reach them.
                    Pi.d_2.f(navController, startRoute, sheetModifier, null, null, null, null, null, CompositeLambda(navController, sheetState, snackbarState, fragmentAction, events, scaffoldState, 12),
                        composerImpl, 56, 1016)
                    composerImpl.endReplaceGroup()
                }
                return Unit
                }
            7 -> {
                val secondHandler = holder as ItemHandler
                val thirdAction = viewModel as ActionHandler
                val secondAction = callback as ActionHandler
                val controller = extra as ItemController
                val firstHandler = flowState as ItemHandler
                val firstAction = option as ActionHandler
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val uiState = state as UIState<*>
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // A null list is treated as empty, so the list still renders with no rows.
                    val data = uiState.data as List<*>?
                    val items = data ?: emptyList<Any?>()
                    val loading = uiState.isLoading
                    val initialLoad = uiState.isInitialLoad
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(1576308311)
                    // Uses or instead of || so all six changed calls run on every pass. Each call
                    // checks and stores its own argument in order, so skipping any of them would
                    // shift the stored values.
                    val anyChanged = composerImpl.changed(firstAction) or composerImpl.changed(firstHandler) or composerImpl.changed(controller) or composerImpl.changed(secondAction) or composerImpl.changed(thirdAction) or composerImpl.changed(secondHandler)
                    var remembered = composerImpl.rememberedValue()
                    if (anyChanged || remembered === emptyValue) {
                        // One CompositeLambda with selector 13 bundles all six handlers into the
                        // item click callback, and it is rebuilt only when at least one of them
                        // changes.
                        val onItem = CompositeLambda(firstAction, firstHandler, controller, secondAction, thirdAction, secondHandler, 13)
                        composerImpl.updateRememberedValue(onItem)
                        remembered = onItem
                    }
                    val onItemClick = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // Passes the item list both loading flags, so it can tell a first load from a
                    // refresh.
                    ItemLists.ItemList(items, loading, initialLoad, onItemClick, composerImpl, 64)
                }
                return Unit
                }
            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                // The column spans the full width.
                val fillModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifierCompanion, 1.0f)
                val leaveForm = state as LeaveFormViewModel
                val events = option as EventDispatcher
                val pickerState = flowState as androidx.compose.runtime.MutableState<Any?>
                val scaffoldState = extra as ModalBottomSheetState
                val target = callback as TargetLambda
                val picker = viewModel as DocumentPicker
                val controller = holder as ItemController
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(fillModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                // A replace group around the loop allows the number of attachment rows to change
                // between recompositions.
                composerImpl.startReplaceGroup(-661475453)
                // Keeps the attachments that match a supporting document and copies its required flag
                val matchedAttachments = (leaveForm.attachments.value as Iterable<*>).filter { item ->
                    val attachment = item as Attachment
                    // The configuration is read again for each attachment. When it has no data,
                    // the document list is empty and no attachment is kept.
                    val configuration = (leaveForm.leaveConfiguration.value as UIState<*>).data as LeaveConfiguration?
                    (configuration?.supportingDocuments ?: emptyList()).any { document ->
                        if (ci.q_2.R(attachment.name, document.docName, true)) {
                            // Filtering changes the Attachment objects held in
                            // leaveForm.attachments, so the copied flag persists after this pass.
                            attachment.isRequired = document.isRequired
                            true
                        } else {
                            false
                        }
                    }
                }
                for (item in matchedAttachments) {
                    val attachment = item as Attachment
                    // A required attachment named Report gets the label "Report *", and an
                    // optional one gets "Report " with a trailing space. Each row's content is a
                    // remembered composable lambda wrapping AttachmentLambda selector 7 with the
                    // picker, sheet and form values.
                    I5.LoadingLook.b(null, "${attachment.name} ${if (attachment.isRequired) "*" else ""}", false,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-978820459, AttachmentLambda(attachment, events, pickerState, scaffoldState, target, picker, controller, leaveForm, 7), composer),
                        composer, 3072, 5)
                }
                // Closes the loop's replace group and then the column, in the reverse order from
                // how they were opened.
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                return Unit
                }
        }
    }
}
