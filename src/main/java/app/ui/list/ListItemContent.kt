/*
 * Renders one row of a lazy list for several screens, choosing the row by the kind code fixed at
 * construction and reading the element at the given index from items. The host list calls invoke
 * once per item, passing the item scope, the composer and a flags word. Each branch first folds
 * into those flags whether the scope and index changed. It then either skips the whole row or
 * casts the element and the context and callback fields to the types that branch expects and emits
 * the row inside a replace group. Several click handlers are cached with rememberedValue and
 * rebuilt only when their keys change, so the order of remember groups inside each branch must
 * stay the same on every pass.
 */
package app.ui.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.lambdas4.AnimationSpecs
import app.attendance.sync.AssociateClickHandler
import associates.EmptyAssociateAction
import buttons.AppButtons
import app.calendar.DateAdjustAction
import app.calendar.MonthLabel
import app.callbacks.ScreenLambda
import app.callbacks.UiCallback
import app.chat2.ChatItemKt
import app.chat2.ChatScreenState
import app.chat2.ItemClickHandler
import chatbot.ChatCallbackHolder
import app.chatbot.QuickActionHandler
import app.chatbot.ui.ChatBotUi
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.teltalor.domain.model.MyAssociate
import com.lordazo.features.settings.domain.model.FaqCategory
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.stafftraining.domain.Course
import courses.CourseCard
import app.ui.dialog.DateTimeUtils
import functions.FunctionHandle
import jobcategory.ui.PlaceholderContent
import app.ui5.StaffUi
import modules.ModuleType
import mystaff.MyStaffUi
import app.navigation.routes.NavActionHandler
import app.ui.recompose.ComposableLambdas
import app.listing.ShiftSelectHandler
import app.navigation2.RouteCallback
import app.navigation.routes.RouteNavigator
import app.attachment.SessionStore
import shared.IntPairs
import shared.OpenShiftCard
import spacing.Spacers
import staff.MyStaffViewModel
import state.SessionHolder
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.roster.ui3.CourseClickHandler
import unit.PackedOffset
import wallet.WalletUi
import walletnav.WalletNavigator
import app.valdadex.ui.ValdaDexViewModel
import v5.ClaimsUiKt

/**
 * Lazy list item content shared by several screens; [kind] selects which item is rendered.
 */
class ListItemContent(
    val items: List<*>,
    val context: Any?,
    val callback: Any?,
    val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Passes its arguments crosswise: the mutable state is stored as context and the function
     * handle as callback, so branches read the state through context and the handle through
     * callback.
     */
    constructor(
        items: List<*>,
        handle: FunctionHandle,
        state: MutableState<*>,
        kind: Int
    ) : this(
        items,
        state,
        handle,
        kind
    )

    /**
     * Called for each item index. slotTableFlags carries change bits from the caller; a branch
     * adds its own bits for itemScope (mask 6) and index (mask 48) only where the caller left them
     * at zero.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        slotTableFlags: Int
    ) {
        // Marker that rememberedValue returns for a slot that holds nothing yet; every remember
        // step below compares against it by identity so the handler is built on the first pass.
        val emptyComposer = Composer.Empty

        // Kinds 1 to 8 each expect a specific element type. Any other value falls through to the
        // wallet transaction branch. Kind 0 (the job category row) stands in CategoryListItem.
        when (this.kind) {
            1 -> {
                // With no caller bits for itemScope, ask the composer whether the scope differs
                // from the last pass and record 4 for changed or 2 for same; caller-supplied bits
                // are kept untouched.
                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                // Same rule for index: 32 when the composer reports a new index, 16 when it
                // matches.
                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                // Skipping needs bits 2, 16 and 128 set and bit 1 clear. For example, an unchanged
                // scope (2) and index (16) with 128 already in slotTableFlags give 146 after
                // masking with 147, so the previous row is reused; nothing here sets 128, so
                // without it from the caller the row is always emitted.
                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast throws ClassCastException if the list holds anything other than
                    // FaqCategory; every branch casts this way, so kind and list contents must
                    // match.
                    val faqCategory = items[index] as FaqCategory

                    // Each branch uses its own fixed group key, and every start call must be
                    // matched by an end call on the same path, or the slot table goes out of step.
                    composer.startReplaceGroup(-1787997595)
                    val categoryName = faqCategory.category
                    val expanded = faqCategory.isExpanded
                    // The same section color fills two argument positions of the expandable item.
                    val sectionColor = AppColors.faqSectionColor

                    // Header text is the category name and the open state comes from isExpanded;
                    // the click pairs context, as a one-argument function, with this category, and
                    // the body is a composable lambda built from callback as a RouteNavigator.
                    ClaimsUiKt.expandableItem(
                        null,
                        categoryName,
                        null,
                        false,
                        expanded,
                        null,
                        sectionColor,
                        sectionColor,
                        Typography.textStyle14PrimaryAltBase(composer),
                        null,
                        0L,
                        null,
                        FaqCategoryClick(
                            this.context as Function1<*, *>,
                            faqCategory
                        ),
                        ComposableLambdas.lambda(
                            -444841973,
                            ScreenLambda(
                                2,
                                faqCategory,
                                this.callback as RouteNavigator
                            ),
                            composer
                        ),
                        composer,
                        14155776,
                        3072,
                        3629
                    )

                    composer.endReplaceGroup()
                }
            }

            2 -> {
                // Same change-bit folding and skip test as kind 1.
                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Open shift row: context must be a ShiftSelectHandler and callback a
                    // NavActionHandler, otherwise the casts throw; nothing is remembered in this
                    // branch.
                    val shift = items[index] as OpenShift

                    composer.startReplaceGroup(-649497474)
                    OpenShiftCard.openShiftItem(
                        null,
                        shift,
                        true,
                        this.context as ShiftSelectHandler,
                        this.callback as NavActionHandler,
                        composer,
                        384,
                        1
                    )
                    // A divider follows every shift row, including the last.
                    StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
                    composer.endReplaceGroup()
                }
            }

            3 -> {
                // Selection state shared by every month button; both the click action and the
                // label capture it.
                val selectionState = this.context as MutableState<*>

                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Elements are numbers, converted with toInt before being shown through
                    // MonthLabel.
                    val value = (items[index] as Number).toInt()

                    composer.startReplaceGroup(-333696382)
                    composer.startReplaceGroup(543426135)
                    // Rebuild the click action only when index changed. Bit 32 inside the 48 mask
                    // marks the index as changed outright; otherwise the composer is asked again
                    // only when the 0x70 bits xor 0x30 exceed 32. For example, finalFlags holding
                    // 16 gives (16 xor 48) = 32, not above 32, and 16 is not 32, so the stored
                    // action is reused.
                    val indexChanged =
                        ((finalFlags and 0x70) xor 0x30) > 32 && composer.changed(index) || (finalFlags and 0x30) == 32
                    var remembered = composer.rememberedValue()
                    if (indexChanged || remembered === emptyComposer) {
                        // The action captures index, callback as a zero-argument function and the
                        // selection state; only index acts as a key, so a new callback alone keeps
                        // the stored action.
                        remembered = DateAdjustAction(index, 1, this.callback as Function0<*>, selectionState)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.endReplaceGroup()

                    // Text button whose content is the month label lambda; unlike most branches,
                    // no divider follows.
                    AppButtons.textButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.lambda(
                            13615031,
                            MonthLabel(value, index, selectionState),
                            composer
                        ),
                        composer,
                        805306368,
                        510
                    )
                    composer.endReplaceGroup()
                }
            }

            4 -> {
                // context is the two-argument course action that both remembered handlers wrap.
                val courseAction = this.context as Function2<*, *, *>

                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val course = items[index] as Course

                    composer.startReplaceGroup(984831725)
                    composer.startReplaceGroup(863052343)
                    // Divider above the first course only
                    if (index == 0) {
                        StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                    composer.endReplaceGroup()

                    // Handler with code 0, kept in its own group and rebuilt when the composer
                    // reports that courseAction changed.
                    composer.startReplaceGroup(863057672)
                    val firstChanged = composer.changed(courseAction)
                    var firstRemembered = composer.rememberedValue()
                    if (firstChanged || firstRemembered === emptyComposer) {
                        firstRemembered = CourseClickHandler(courseAction, 0)
                        composer.updateRememberedValue(firstRemembered)
                    }
                    val firstHandler = firstRemembered as Function1<*, *>
                    composer.endReplaceGroup()

                    // callback goes straight to the card as a listener, without being remembered.
                    val courseListener = this.callback as Function2<*, *, *>

                    composer.startReplaceGroup(863062760)
                    val secondChanged = composer.changed(courseAction)
                    var secondRemembered = composer.rememberedValue()
                    // Handler with code 1 sits in a separate group so that the two handlers occupy
                    // distinct slots, even though both are keyed on the same courseAction.
                    if (secondChanged || secondRemembered === emptyComposer) {
                        secondRemembered = CourseClickHandler(courseAction, 1)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    val secondHandler = secondRemembered as Function1<*, *>
                    composer.endReplaceGroup()

                    // The card gets the course, handler 0, the callback listener and handler 1, in
                    // that order; with the divider above index 0 and this one after every course,
                    // the list has a divider above and below each row.
                    CourseCard.courseItem(course, firstHandler, courseListener, secondHandler, composer, 64)
                    StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
                    composer.endReplaceGroup()
                }
            }

            5 -> {
                // callback must be a MyStaffViewModel; it is the key for the associate click
                // handler.
                val viewModel = this.callback as MyStaffViewModel

                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val associate = items[index] as MyAssociate

                    composer.startReplaceGroup(844983568)
                    // Leave counts as active when the account's active module list contains the
                    // LEAVE module value; it is read again on every pass that is not skipped.
                    val leaveActive = (this.context as SessionStore).account().modulesActive
                        .contains(ModuleType.LEAVE.value)

                    composer.startReplaceGroup(720010381)
                    var firstRemembered = composer.rememberedValue()
                    // Only the empty check guards this slot, so the EmptyAssociateAction instance
                    // is stored once and then kept for as long as the slot lives.
                    if (firstRemembered === emptyComposer) {
                        firstRemembered = EmptyAssociateAction.INSTANCE
                        composer.updateRememberedValue(firstRemembered)
                    }
                    val emptyAction = firstRemembered as Function1<*, *>
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(720004388)
                    val viewModelChanged = composer.changed(viewModel)
                    var secondRemembered = composer.rememberedValue()
                    // Click handler with code 1 over the view model, rebuilt when the composer
                    // reports a different view model.
                    if (viewModelChanged || secondRemembered === emptyComposer) {
                        secondRemembered = AssociateClickHandler(viewModel, 1)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    val onAssociateClick = secondRemembered as Function1<*, *>
                    composer.endReplaceGroup()

                    // The associate row receives the leave flag together with both remembered
                    // actions.
                    MyStaffUi.associateItem(associate, leaveActive, emptyAction, onAssociateClick, composer, 3136)
                    StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
                    composer.endReplaceGroup()
                }
            }

            6 -> {
                // context holds the selection state and callback the route callback; both are
                // captured by the remembered click handler.
                val selectionState = this.context as MutableState<*>
                val routeCallback = this.callback as RouteCallback

                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Elements are plain strings used directly as the row label.
                    val label = items[index] as String

                    composer.startReplaceGroup(-1234420021)
                    composer.startReplaceGroup(791468290)
                    // The non-short-circuit or makes both changed calls run on every pass, so the
                    // same number of slots is read each time; a plain || would skip the second
                    // call whenever the first reported a change.
                    val inputsChanged = composer.changed(routeCallback) or composer.changed(selectionState)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === emptyComposer) {
                        // UiCallback with code 8 captures the route callback and selection state,
                        // and it is rebuilt when either changes.
                        remembered = UiCallback(8, routeCallback, selectionState)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function1<*, *>
                    composer.endReplaceGroup()

                    // Text row with the remembered click handler, followed by a divider.
                    ClaimsUiKt.textItem(null, label, onClick, composer, 0)
                    StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
                    composer.endReplaceGroup()
                }
            }

            7 -> {
                // context must be a SessionHolder whose session is a SessionStore; the user id and
                // name come from it on every pass.
                val session = (this.context as SessionHolder).session as SessionStore

                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val detail = items[index] as ChatRoom.Detail

                    composer.startReplaceGroup(-1744621346)
                    // ItemClickHandler pairs the chat screen state from callback with this room
                    // detail; it is created anew on each pass rather than remembered.
                    ChatItemKt.chatRoomItem(
                        session.userId(),
                        session.userName(false),
                        detail,
                        ItemClickHandler(this.callback as ChatScreenState, detail),
                        composer,
                        4096
                    )
                    StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
                    composer.endReplaceGroup()
                }
            }

            8 -> {
                // callback must be a ChatCallbackHolder and context a one-argument function; both
                // are keys for the quick action handler.
                val chatCallbacks = this.callback as ChatCallbackHolder
                val onQuickAction = this.context as Function1<*, *>

                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val message = items[index] as ChatBotMessage

                    composer.startReplaceGroup(743917469)
                    // A sender of "ollie" in any letter case, such as "OLLIE", marks a bot
                    // message: name "Ollie", bot colors and its quick actions. Any other sender
                    // gets "You", user colors and an empty quick action list.
                    val fromBot = message.sender.equals("ollie", ignoreCase = true)
                    val fromUser = !fromBot
                    val senderName = if (!fromBot) "You" else "Ollie"
                    // The timestamp is formatted as day, short month name and year, then 12-hour
                    // time with an AM/PM marker.
                    val time = DateTimeUtils.format(message.timestamp, "dd MMM yyyy, hh:mm a", null, 12)
                    val quickActions = if (!fromBot) emptyList() else message.quickActions
                    val text = message.message
                    val bubbleColor = if (!fromBot) AppColors.userBubbleColor else AppColors.botBubbleColor
                    val textColor = if (!fromBot) AppColors.userTextColor else AppColors.botTextColor

                    // Item appearance animation: fade in/out plus placement spring
                    val fadeInSpec = AnimationSpecs.tween(200, 0, null, 6)
                    // Both fade specs are built with identical arguments.
                    val fadeOutSpec = AnimationSpecs.tween(200, 0, null, 6)
                    // Packs the pair (1, 1) into one value, which the placement spring receives
                    // wrapped in a PackedOffset.
                    val thresholdOffset = IntPairs.pack(1, 1)
                    val placementSpec = AnimationSpecs.spring(1, PackedOffset(thresholdOffset))
                    // The animation element is rebuilt on each pass and handed to the bubble as
                    // its first argument.
                    val element = LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec)

                    composer.startReplaceGroup(439664908)
                    // Non-short-circuit or again keeps both changed calls running on every pass.
                    val inputsChanged = composer.changed(onQuickAction) or composer.changed(chatCallbacks)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === emptyComposer) {
                        // The handler wraps the context function and the chat callbacks, and it is
                        // rebuilt when either changes.
                        remembered = QuickActionHandler(onQuickAction, chatCallbacks)
                        composer.updateRememberedValue(remembered)
                    }
                    val quickActionHandler = remembered as Function1<*, *>
                    composer.endReplaceGroup()

                    // The bubble gets the animation element, the text, sender name, time, quick
                    // actions, the chosen colors, the fromUser flag and the remembered quick
                    // action handler.
                    ChatBotUi.messageBubble(
                        element,
                        text,
                        senderName,
                        time,
                        quickActions,
                        bubbleColor,
                        textColor,
                        fromUser,
                        false,
                        0.0f,
                        null,
                        quickActionHandler,
                        null,
                        composer,
                        32768,
                        5888
                    )
                    // Messages are separated by a 10 dp spacer instead of the divider used by the
                    // other rows.
                    Spacers.spacer(composer, Modifier.height(10.dp))
                    composer.endReplaceGroup()
                }
            }

            else -> {
                // Same change-bit folding and skip test as kind 1.
                val flags = if ((slotTableFlags and 6) == 0) {
                    slotTableFlags or if (composer.changed(itemScope)) 4 else 2
                } else {
                    slotTableFlags
                }

                val finalFlags = if ((flags and 48) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else {
                    flags
                }

                if ((finalFlags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Transaction row: context must be a ValdaDexViewModel and callback a
                    // WalletNavigator, otherwise the casts throw.
                    val transaction = items[index] as Transaction

                    composer.startReplaceGroup(1152896909)
                    // The UiCallback with code 14 over both is created anew on each pass and is
                    // not remembered.
                    WalletUi.transactionItem(
                        transaction,
                        UiCallback(14, this.context as ValdaDexViewModel, this.callback as WalletNavigator),
                        composer,
                        64
                    )
                    // A divider follows every transaction row.
                    StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
