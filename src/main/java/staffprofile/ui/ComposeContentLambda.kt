/*
 * Builds the bodies of several composable lambdas behind one three-argument function type:
 * caseIndex picks the body that runs, and the five captures carry that body's inputs. Each branch
 * casts the captures to the types it needs, so what a capture means depends entirely on caseIndex,
 * and a mismatched pairing fails with a ClassCastException when invoked. Layout branches open a
 * column node, emit fields, lists, pagers or text into it, and close it. Callback branches take a
 * message string, write it into shared MutableState holders and run captured actions. Branches
 * driven by an argument skip their body when that argument is unchanged and the composer allows
 * skipping.
 */
package staffprofile.ui

import actions.DismissAction
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import animation.AnimatedScope
import app.chatbot.ChatBotViewModel
import claimdetail.AttachmentPageLambda
import claimdetail.PagerIndicatorLambda
import claimfilter.ClaimFilter
import claimlist.ClaimListLambda
import claims.ClaimAction
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.jaldelio.domain.model.LocationAddress
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import dialogs.ActionController
import dropdown.DropdownContents
import empty.EmptyStates
import fab.FloatingButtons
import fields.LazyLists
import fields.PhoneFields
import filters.FilterProvider
import focus.FocusHolder
import forms.MileageFields
import holders.ViewModelBox
import home.ChatBotClickLambda
import home.HomeStates
import home.HomeViewModel
import input.InputController
import inputs.TextFields
import app.ui.recompose.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import layout.ColumnScopeImpl
import locationinput.LocationQueryLambda
import material.ModalSheetState
import material.Texts
import menu.MenuItemsLambda
import mileage.MileageClaimViewModel
import mileage.ViewModelActionLambda
import app.navigation3.NavigationActions
import node.NodeSetters
import pager.AttachmentPreviews
import pager.PagerState
import pager.Pagers
import resources.StringResources
import results.ResultViewModel
import routing.Navigator
import androidx.compose.runtime.Composer
import runtime.DoubleStateRecord
import androidx.compose.runtime.MutableState
import runtime.Updaters
import screen.ScreenActions
import selection.SelectionActionLambda
import selection.SelectionScreen
import selection.SelectionViewModel
import setters.StateSetterLambda
import skeleton.PlaceholderItemsLambda
import snapshots.Snapshots
import status.MessageType
import status.StatusViewModel
import text.StyledText
import text.StyledTextBuilder
import text.TextSpanStyle
import textinput.InputOptions
import app.ui.theme.AppColors as Palette
import app.ui.theme.Typography as TextStyles
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import util.Utils
import viewer.AttachmentHandler
import androidx.compose.ui.materializeModifier

/**
 * One instance is created per lambda. caseIndex 0 to 10 selects a matching branch, and any other
 * value runs the claim-list branch. The two secondary constructors fix caseIndex at 0 and 11 and
 * reorder their arguments into the captures. For example, the claim-list constructor stores
 * onItemClick as the third capture and secondaryAction as the fourth, which is exactly how the
 * fallback branch reads them back.
 */
class ComposeContentLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    @JvmField val caseIndex: Int
) : (Any?, Any?, Any?) -> Any {

    // Spouse detail fields of the staff profile
    constructor(
        profile: StaffProfile,
        modifier: Modifier,
        onFieldChange: Function1<*, *>,
        navigator: NavigationActions,
        onNavigate: Function1<*, *>
    ) : this(profile, modifier, onFieldChange, onNavigate, navigator, 11 - 11)

    // Claim list content, switching between placeholders and the loaded items
    constructor(
        items: List<*>,
        primaryAction: ClaimAction,
        secondaryAction: ClaimAction,
        onItemClick: Function1<*, *>,
        filter: ClaimFilter
    ) : this(items, primaryAction, onItemClick, secondaryAction, filter, 11)

    /**
     * p1 is the branch's own argument (an animation scope, a column scope, a message string or a
     * loading flag), p2 is the Composer and p3 carries the change bits; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Starting modifier on which the branch-local padding and size chains are built.
        val baseModifier = Modifier
        // Substituted for null list data, so the emptiness checks and loops below treat a missing
        // list as an empty one.
        val noItems = emptyList<Any?>()
        // Sentinel that rememberedValue returns when nothing has been stored in the current slot
        // yet; the remember blocks below compare against it by identity.
        val empty = androidx.compose.runtime.Composer.Empty
        when (caseIndex) {
            0 -> {
                // Spouse name, identity number, income tax number and phone number fields
                p1 as AnimatedScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The profile supplies the initial field values; onNavigate (fourth capture) goes
                // into every field's change lambda, while onFieldChange and navigator (third and
                // fifth) are used only for the phone prefix action.
                val profile = firstCapture as StaffProfile
                val modifier = secondCapture as Modifier
                val onFieldChange = thirdCapture as Function1<*, *>
                val navigator = fifthCapture as NavigationActions
                val onNavigate = fourthCapture as Function1<*, *>
                // Column with top arrangement and start alignment; the steps below set up its
                // node, and the endNode call at the end of this branch must close it.
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, baseModifier)
                val factory = NodeSetters.CONSTRUCTOR
                // startReusableNode and endNode bracket the column's children; a new layout node
                // is created while inserting on first composition, and the existing node is reused
                // on recomposition.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Measure policy and composition locals are pushed onto the node first; the
                // modifier is applied last, after the key hash step.
                Updaters.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Updaters.set(composer, localMap, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is rewritten only while inserting or when the stored value differs,
                // so an unchanged hash causes no node update on recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updaters.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // The four text fields share the same modifier and flags; only the name field
                // passes 2 as the first InputOptions argument, while the identity and income tax
                // fields pass 1.
                val nameLabel = StringResources.stringResource(composer, 2131952294)
                val spouseName = profile.spouseName
                // The trailing numbers are bit masks passed through to labeledTextField. Each
                // field gets a ProfileFieldLambda with its own index (6 for name, 7 for identity
                // number, 8 for income tax number), so one lambda class serves several fields.
                TextFields.labeledTextField(
                    modifier, nameLabel, false, false, false, false, false, 0, 0L, 0L, InputOptions(2, 0, 0, 126),
                    spouseName, ProfileFieldLambda(profile, onNavigate, 6), null, composer, 0, 3072, 73724
                )
                val identityLabel = StringResources.stringResource(composer, 2131953089)
                val spouseIdentityNumber = profile.spouseIdentityNumber
                TextFields.labeledTextField(
                    modifier, identityLabel, false, false, false, false, false, 0, 0L, 0L, InputOptions(1, 0, 0, 126),
                    spouseIdentityNumber, ProfileFieldLambda(profile, onNavigate, 7), null, composer, 0, 3072, 73724
                )
                val incomeTaxLabel = StringResources.stringResource(composer, 2131953090)
                val spouseIncomeTaxNumber = profile.spouseIncomeTaxNumber
                TextFields.labeledTextField(
                    modifier, incomeTaxLabel, false, false, false, false, false, 0, 0L, 0L, InputOptions(1, 0, 0, 126),
                    spouseIncomeTaxNumber, ProfileFieldLambda(profile, onNavigate, 8), null, composer, 0, 3072, 73724
                )
                val phoneLabel = StringResources.stringResource(composer, 2131953088)
                val spousePhoneNumber = profile.spousePhoneNumber
                val spousePhoneNumberPrefix = profile.spousePhoneNumberPrefix
                // Index 9 handles edits to the phone number itself; taps on the prefix go through
                // the remembered action built below.
                val onPhoneChange = ProfileFieldLambda(profile, onNavigate, 9)
                // The replace group gives this remembered value its own keyed slot, so it stays
                // aligned across recompositions.
                impl.startReplaceGroup(-215491651)
                // Uses a non-short-circuit or, so both changed calls always run; each call records
                // its argument in the slot table, and skipping the second would leave navigator's
                // stored value out of date for the next comparison.
                val changed = impl.changed(onFieldChange) or impl.changed(navigator)
                var remembered = impl.rememberedValue()
                // The lambda is rebuilt on first composition or when either dependency changed;
                // otherwise the same instance reaches the phone field, which keeps that parameter
                // stable.
                if (changed || remembered === empty) {
                    remembered = ProfileActionLambda(onFieldChange, navigator, 5)
                    impl.updateRememberedValue(remembered)
                }
                val onPrefixClick = remembered as Function0<*>
                impl.endReplaceGroup()
                // The phone field receives the number and its prefix separately; edits go to
                // onPhoneChange and prefix taps go to onPrefixClick.
                PhoneFields.phoneNumberField(
                    modifier, null, spousePhoneNumber, spousePhoneNumberPrefix, false, phoneLabel, null, null,
                    onPhoneChange, null, onPrefixClick, false, false, null, composer, 0, 31442
                )
                // Closes the column opened by startReusableNode; each startReusableNode call must
                // be matched by exactly one endNode call.
                impl.endNode()
                return Unit
            }
            1 -> {
                // Claim details: loading indicator, attachment pager and attachment list
                p1 as AnimatedScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The same 15 value pads the column and is also passed to the horizontal pager
                // below.
                val horizontalPadding = 15f
                val paddedModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, horizontalPadding, 0.0f, 2)
                // state holds the claim-level list that drives the pager; attachmentsState holds
                // the attachment list shown beneath it.
                val state = firstCapture as UIState<*>
                val attachmentsState = secondCapture as UIState<*>
                val claim = thirdCapture as Claim
                val pagerState = fourthCapture as PagerState
                val attachmentHandler = fifthCapture as AttachmentHandler
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, paddedModifier)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Updaters.set(composer, localMap, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updaters.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // Each conditional block below sits in its own replace group with a distinct key,
                // so showing or hiding one block does not shift the remembered slots of the
                // others.
                impl.startReplaceGroup(2041381660)
                // The loading message shows while either state is loading; for example, it still
                // shows when the claim has loaded but the attachments have not. It is a full-width
                // box 200 tall with an 11 top padding.
                if (state.isLoading || attachmentsState.isLoading) {
                    val loadingText = StringResources.stringResource(composer, 2131952436)
                    android.support.v4.media.session.SharedComposables.LoadingMessage(
                        androidx.compose.foundation.layout.SizeInDp.height(
                            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 0.0f, 11f, 0.0f, 0.0f, 13), 1.0f
                            ), 200f
                        ), 0.0f, loadingText, composer, 6, 2
                    )
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(2041399093)
                // The pager appears only after state finishes loading and its list is non-empty; a
                // null list counts as empty through noItems.
                if (!state.isLoading) {
                    val data = state.data as List<*>?
                    if (!(data ?: noItems).isEmpty()) {
                        // The title resource depends on claim.isMileageType(), so mileage claims
                        // and other claims get different headings.
                        val title = StringResources.stringResource(
                            composer, if (claim.isMileageType()) 2131951740 else 2131952893
                        )
                        val titleStyle = TextStyles.sectionTitle(composer)
                        Texts.text(
                            title, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 0.0f, 20f, 0.0f, 0.0f, 13),
                            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                        )
                        // Pages are rendered by a remembered AttachmentPageLambda that reads the
                        // same state and passes attachmentHandler along. pagerState is shared with
                        // the indicator below, so both follow the same page.
                        Pagers.horizontalPager(
                            pagerState,
                            androidx.compose.foundation.layout.SizeInDp.height(
                                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 0.0f, 11f, 0.0f, 0.0f, 13), 1.0f
                                ), 200f
                            ), null, null, horizontalPadding, null, null, false, null, null,
                            ComposableLambdas.remember(-2068238665, AttachmentPageLambda(0, state, attachmentHandler), composer),
                            composer, 196656, 8156
                        )
                    }
                }
                impl.endReplaceGroup()
                // The indicator's animated visibility depends only on state, not on
                // attachmentsState.
                val visible = !state.isLoading
                val indicator = ComposableLambdas.remember(-1958630629, PagerIndicatorLambda(pagerState, 0), composer)
                androidx.compose.animation.AnimatedVisibilityCalls.inColumn(
                    ColumnScopeImpl.INSTANCE, visible, null, null, null, null, indicator, composer, 1572870, 30
                )
                impl.startReplaceGroup(2041471916)
                // Attachments are listed once attachmentsState stops loading, each as a title line
                // followed by a preview 200 tall; an empty or null list emits nothing.
                if (!attachmentsState.isLoading) {
                    val data = attachmentsState.data as List<*>?
                    for (item in (data ?: noItems)) {
                        // Every item is cast to Attachment, so a list holding any other element
                        // type fails here.
                        val attachment = item as Attachment
                        val name = attachment.name
                        val nameStyle = TextStyles.sectionTitle(composer)
                        Texts.text(
                            name, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 0.0f, 20f, 0.0f, 0.0f, 13),
                            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 48, 0, 65532
                        )
                        AttachmentPreviews.preview(
                            androidx.compose.foundation.layout.SizeInDp.height(
                                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 0.0f, 11f, 0.0f, 0.0f, 13), 1.0f
                                ), 200f
                            ), attachment, attachmentHandler, composer, 518
                        )
                    }
                }
                impl.endReplaceGroup()
                // Closes the padded column after all three conditional blocks and the indicator
                // have been emitted.
                impl.endNode()
                return Unit
            }
            2 -> {
                // Stores the message and confirm action, then runs the action
                val text = p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val onConfirm = secondCapture as Function0<*>
                val controller = firstCapture as ActionController
                // If the caller left the argument's bits unknown (bits under 0xe are zero), the
                // composer decides: 4 when text differs from the stored value, 2 when it is the
                // same.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Composer).changed(text)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when the masked flags equal 18 and the composer is
                // skipping. For example, changed 16 with the same text gives 18 and skips, while
                // changed 16 with new text gives 20, which masks to 16 and runs.
                if ((flags and 0x5b) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state writes and the confirm call sit between startAction and
                    // finishAction. The third, fourth and fifth captures receive the message, true
                    // and onConfirm, and only then does onConfirm itself run.
                    controller.startAction()
                    (thirdCapture as MutableState<Any?>).setValue(text)
                    (fourthCapture as MutableState<Any?>).setValue(true)
                    (fifthCapture as MutableState<Any?>).setValue(onConfirm)
                    onConfirm.invoke()
                    controller.finishAction()
                }
                return Unit
            }
            3 -> {
                // Hides the input, shows the error message and resets the submit state
                val text = p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same rule as the confirm branch: unknown bits are resolved by comparing text
                // with the stored value.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Composer).changed(text)) 4 else 2)
                } else {
                    changed
                }
                // When not skipped, the steps run in this order: the input controller hides the
                // input, the message and MessageType.ERROR are stored, the callback runs, and the
                // status view model's submitState is replaced with a new default UIState.
                if ((flags and 0x5b) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ((firstCapture as FocusHolder).controller as InputController).hide()
                    (fourthCapture as MutableState<Any?>).setValue(text)
                    (fifthCapture as MutableState<Any?>).setValue(MessageType.ERROR)
                    (secondCapture as Function0<*>).invoke()
                    ((thirdCapture as ViewModelBox).value as StatusViewModel).submitState.setValue(UIState<Any>())
                }
                return Unit
            }
            4 -> {
                // Mileage claim: start and end location, rate and distance
                p1 as AnimatedScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The column itself spans the full width; the passed-in modifier is applied to the
                // two address fields instead.
                val fullWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(baseModifier, 1.0f)
                val viewModel = firstCapture as MileageClaimViewModel
                val modifier = secondCapture as Modifier
                // addressesState feeds suggestions to both address fields; startRouteState and
                // endRouteState only drive the loading flag of the distance row.
                val addressesState = thirdCapture as MutableState<Any?>
                val startRouteState = fourthCapture as MutableState<Any?>
                val endRouteState = fifthCapture as MutableState<Any?>
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, fullWidth)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Updaters.set(composer, localMap, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updaters.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // Builds the start label as the resource text followed by a "*" styled with the
                // REQUIRED_MARK color.
                impl.startReplaceGroup(838891922)
                val startLabelBuilder = StyledTextBuilder()
                startLabelBuilder.append(StringResources.stringResource(composer, 2131952290))
                // pushStyle returns the index that pop must receive to close exactly this style.
                val startStyleIndex = startLabelBuilder.pushStyle(
                    TextSpanStyle(
                        Palette.REQUIRED_MARK, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65534
                    )
                )
                try {
                    // Required field marker
                    startLabelBuilder.append("*")
                } finally {
                    // pop sits in finally so the style is closed even if the append throws, which
                    // keeps the builder's style stack balanced before build.
                    startLabelBuilder.pop(startStyleIndex)
                }
                val startLabel = startLabelBuilder.build()
                impl.endReplaceGroup()
                val startLocation = viewModel.startLocation.getValue() as String?
                val startLocationError = viewModel.startLocationError.getValue() as Boolean
                // Suggestions are the formattedAddress of each LocationAddress in the shared
                // addresses state; null data gives an empty suggestion list.
                val startData = (addressesState.getValue() as UIState<*>).data as List<*>?
                val startAddresses = (startData ?: noItems).map { (it as LocationAddress).formattedAddress }
                val topSpacing = 20f
                // LocationQueryLambda index 0 and ViewModelActionLambda index 6 are the start
                // field's lambdas; the end field below uses 1 and 7.
                MileageFields.addressField(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, topSpacing, 0.0f, 0.0f, 13), startLabel,
                    startLocation, LocationQueryLambda(viewModel, addressesState, 0), startLocationError,
                    ViewModelActionLambda(viewModel, 6), startAddresses, composer, 16777222
                )
                // The end label is built the same way, in its own replace group key.
                impl.startReplaceGroup(838974704)
                val endLabelBuilder = StyledTextBuilder()
                endLabelBuilder.append(StringResources.stringResource(composer, 2131953238))
                val endStyleIndex = endLabelBuilder.pushStyle(
                    TextSpanStyle(
                        Palette.REQUIRED_MARK, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65534
                    )
                )
                try {
                    endLabelBuilder.append("*")
                } finally {
                    endLabelBuilder.pop(endStyleIndex)
                }
                val endLabel = endLabelBuilder.build()
                impl.endReplaceGroup()
                val endLocation = viewModel.endLocation.getValue() as String?
                val endLocationError = viewModel.endLocationError.getValue() as Boolean
                // Read again from the same addressesState, so both fields offer the same
                // suggestion list.
                val endData = (addressesState.getValue() as UIState<*>).data as List<*>?
                val endAddresses = (endData ?: noItems).map { (it as LocationAddress).formattedAddress }
                MileageFields.addressField(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, topSpacing, 0.0f, 0.0f, 13), endLabel,
                    endLocation, LocationQueryLambda(viewModel, addressesState, 1), endLocationError,
                    ViewModelActionLambda(viewModel, 7), endAddresses, composer, 16777222
                )
                // The rate is formatted with the view model's amount format and shown as symbol,
                // space, amount and " per KM"; a formatted rate of "4.50" gives a row reading
                // "<symbol> 4.50 per KM".
                val rate = Utils.formatAmount(viewModel.ratePerKm().toString(), viewModel.amountFormat())
                MileageFields.infoRow(
                    StyledText(6, StringResources.stringResource(composer, 2131952554), null),
                    viewModel.currencySymbol() + " " + rate + " per KM", false, composer, 0, 4
                )
                val distanceLabel = StyledText(6, StringResources.stringResource(composer, 2131953248), null)
                // Shown when reading or formatting the distance throws.
                var distanceText = "0.0 KM"
                try {
                    val distance = viewModel.distance
                    // Formats with one decimal digit, so a distance of 12.34 gives "12.3 KM". The
                    // value comes from the distance's readable snapshot record. String.format
                    // without a locale uses the default locale, so the decimal separator can
                    // differ between devices.
                    distanceText = String.format(
                        "%.1f KM",
                        (Snapshots.readable(distance.firstRecord, distance) as DoubleStateRecord).value
                    )
                } catch (e: Exception) {
                    // The default distance text stays when the distance can't be read
                }
                // The distance row shows its loading state while either route is still loading.
                MileageFields.infoRow(
                    distanceLabel, distanceText,
                    (startRouteState.getValue() as UIState<*>).isLoading || (endRouteState.getValue() as UIState<*>).isLoading,
                    composer, 0, 0
                )
                impl.endNode()
                return Unit
            }
            5 -> {
                // Chat bot button with the unread notification count
                p1 as AnimatedScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val icon = Utils.painterResource(2131231137, composer, 0)
                // With no unread data, the badge count falls back to 0.
                val unread = (firstCapture as UIState<*>).data as UnreadItem?
                val unreadCount = if (unread != null) unread.totalUnreadChatBotNotifications else 0
                val chatBotViewModel = secondCapture as ChatBotViewModel
                val firstState = thirdCapture as MutableState<Any?>
                val secondState = fourthCapture as MutableState<Any?>
                val sheetState = fifthCapture as ModalSheetState
                // Tapping the button runs ChatBotClickLambda, which receives the chat bot view
                // model, both state holders and the sheet state.
                FloatingButtons.chatBotButton(
                    null, icon, unreadCount, ChatBotClickLambda(chatBotViewModel, firstState, secondState, sheetState, 0),
                    composer, 448
                )
                return Unit
            }
            6 -> {
                // Hides the input, shows the message and refreshes the view model
                val text = p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val homeViewModel = thirdCapture as HomeViewModel
                // The message string is the tracked argument: the composer gives 4 when it differs
                // from the stored value and 2 when it is the same, unless the caller already
                // supplied its bits.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Composer).changed(text)) 4 else 2)
                } else {
                    changed
                }
                // When not skipped, the body hides the input, stores the message, marks it visible
                // through HomeStates, runs the callback, calls onResult with null and then
                // requests a refresh.
                if ((flags and 0x5b) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as InputController).hide()
                    (fourthCapture as MutableState<Any?>).setValue(text)
                    HomeStates.setVisible(fifthCapture as MutableState<Any?>, true)
                    (secondCapture as Function0<*>).invoke()
                    homeViewModel.onResult.invoke(null)
                    homeViewModel.refresh()
                }
                return Unit
            }
            7 -> {
                // Shows the message, runs both actions and resets the result state
                val text = p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same bit resolution on the message string as the other message branches.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Composer).changed(text)) 4 else 2)
                } else {
                    changed
                }
                // When not skipped, the body stores the message, makes it visible, runs the first
                // and then the second captured action, and finally resets resultState to a new
                // default UIState.
                if ((flags and 0x5b) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (fourthCapture as MutableState<Any?>).setValue(text)
                    HomeStates.setVisible(fifthCapture as MutableState<Any?>, true)
                    (firstCapture as Function0<*>).invoke()
                    (secondCapture as Function0<*>).invoke()
                    (thirdCapture as HomeViewModel).resultState.setValue(UIState<Any>())
                }
                return Unit
            }
            8 -> {
                // Dropdown menu content filtered by the typed query
                val scope = p1 as ColumnScopeImpl
                val composer = p2 as Composer
                // changed is updated in place, so the flags passed to the visibility calls below
                // carry the scope's resolved bits.
                var changed = (p3 as Number).toInt()
                val query = secondCapture as MutableState<Any?>
                if ((changed and 0xe) == 0) {
                    // Here the tracked argument is the column scope rather than a string.
                    changed = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val options = firstCapture as ArrayList<*>
                    val matches = ArrayList<Any?>()
                    for (option in options) {
                        // An option is kept, in its original order, when Utils.containsText finds
                        // the current query in its text; the query state is read once per option.
                        if (Utils.containsText((option as StyledText).text, query.getValue() as String?)) {
                            matches.add(option)
                        }
                    }
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(751964549)
                    composerImpl.endReplaceGroup()
                    // The two visibility flags below are complementary: the empty placeholder when
                    // no option matches, the menu items otherwise.
                    val isEmpty = matches.isEmpty()
                    val emptyContent = DropdownContents.EMPTY
                    // Keeps only the scope's bits from changed (the 0xe mask) and adds the fixed
                    // 0x180000 bits for the content parameter.
                    val flags = changed and 0xe or 0x180000
                    androidx.compose.animation.AnimatedVisibilityCalls.inColumn(
                        scope, isEmpty, null, null, null, null, emptyContent, composerImpl, flags, 30
                    )
                    // The menu is a remembered MenuItemsLambda built over the filtered matches,
                    // the third capture's StyledText, the selection callback and the fifth state
                    // holder.
                    androidx.compose.animation.AnimatedVisibilityCalls.inColumn(
                        scope, !matches.isEmpty(), null, null, null, null,
                        ComposableLambdas.remember(
                            382785280,
                            MenuItemsLambda(
                                matches, thirdCapture as StyledText, fourthCapture as Function2<*, *, *>,
                                fifthCapture as MutableState<Any?>, 15
                            ),
                            composerImpl
                        ),
                        composerImpl, flags, 30
                    )
                }
                return Unit
            }
            9 -> {
                // Dismisses, stores the message and confirm action, then runs the action
                val text = p1 as String
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val onConfirm = secondCapture as Function0<*>
                val screenActions = firstCapture as ScreenActions
                // Same bit resolution on the message string as the other message branches.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Composer).changed(text)) 4 else 2)
                } else {
                    changed
                }
                // When not skipped, screenActions' dismiss action runs first. Then true, the
                // message and onConfirm are written to the third, fourth and fifth captures,
                // onConfirm runs, and finally the view model's resultState is reset to
                // UIState(false).
                if ((flags and 0x5b) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (screenActions.onDismiss as DismissAction).invoke()
                    (thirdCapture as MutableState<Any?>).setValue(true)
                    (fourthCapture as MutableState<Any?>).setValue(text)
                    (fifthCapture as MutableState<Any?>).setValue(onConfirm)
                    onConfirm.invoke()
                    (screenActions.viewModel as ResultViewModel).resultState.setValue(UIState<Any>(false))
                }
                return Unit
            }
            10 -> {
                // Selection list with its filter field
                p1 as ColumnScopeImpl
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This branch uses a different mask. For example, changed 16 with the composer
                // skipping skips the body, while changed 17 masks to 17 and always runs it.
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column fills all of the available size.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val selectionViewModel =
                        (firstCapture as com.google.common.util.concurrent.KindedValue).value as SelectionViewModel
                    val filters = secondCapture as FilterProvider
                    val queryState = thirdCapture as MutableState<Any?>
                    val screenKey = fourthCapture as String
                    val navigator = fifthCapture as Navigator
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, fillMaxSize)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updaters.set(composer, localMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    // The items state and the submit loading flag drive the results list.
                    val items = selectionViewModel.items.getValue() as UIState<*>
                    val loading = (selectionViewModel.submitState.getValue() as UIState<*>).isLoading
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the results list the height left over after
                    // the filter selector below.
                    val weighted = LayoutWeightElement(1.0f, true)
                    // Remembered without keys: the setter is created on first composition, and the
                    // same instance, bound to that composition's queryState, is reused afterwards.
                    impl.startReplaceGroup(495930531)
                    var rememberedSelect = impl.rememberedValue()
                    if (rememberedSelect === empty) {
                        // Index 20 is the list's select callback; index 21 below handles query
                        // changes, both setting queryState.
                        rememberedSelect = StateSetterLambda(queryState, 20)
                        impl.updateRememberedValue(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as Function1<*, *>
                    impl.endReplaceGroup()
                    // The list and the filter selector each also get a SelectionActionLambda over
                    // screenKey, navigator and queryState, with index 0 for the list and 1 for the
                    // selector.
                    SelectionScreen.resultsList(
                        weighted, items, loading, onSelect, SelectionActionLambda(screenKey, navigator, queryState, 0),
                        composer, 3136
                    )
                    val options = filters.options()
                    // The selector shows the current query alongside the provider's options.
                    val query = queryState.getValue() as String?
                    impl.startReplaceGroup(495950019)
                    var rememberedQueryChange = impl.rememberedValue()
                    if (rememberedQueryChange === empty) {
                        rememberedQueryChange = StateSetterLambda(queryState, 21)
                        impl.updateRememberedValue(rememberedQueryChange)
                    }
                    val onQueryChange = rememberedQueryChange as Function1<*, *>
                    impl.endReplaceGroup()
                    SelectionScreen.filterSelector(
                        query, options, onQueryChange, SelectionActionLambda(screenKey, navigator, queryState, 1),
                        composer, 3584
                    )
                    // endNode runs only in the non-skipped path, matching the startReusableNode
                    // call in that same path.
                    impl.endNode()
                }
                return Unit
            }
            else -> {
                // Claim list: placeholders while loading, else an empty view or the items
                val isLoading = p1 as Boolean
                // Reached for caseIndex 11 from the claim-list constructor and for any other
                // unlisted value; p1 is the loading flag.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val items = firstCapture as List<*>
                // The loading flag is the tracked argument: 4 if it differs from the stored value,
                // 2 if not, unless the caller already supplied its bits.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as Composer).changed(isLoading)) 4 else 2)
                } else {
                    changed
                }
                if ((flags and 0x5b) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-605081904)
                    // While loading, a lazy list of placeholder rows is shown;
                    // PlaceholderItemsLambda(7) is remembered once because it takes no inputs.
                    if (isLoading) {
                        impl.startReplaceGroup(-605080399)
                        var rememberedContent = impl.rememberedValue()
                        if (rememberedContent === empty) {
                            rememberedContent = PlaceholderItemsLambda(7)
                            impl.updateRememberedValue(rememberedContent)
                        }
                        val placeholderContent = rememberedContent as Function1<*, *>
                        impl.endReplaceGroup()
                        LazyLists.lazyList(
                            null, null, null, false, null, null, null, false, placeholderContent, impl, 100663296, 255
                        )
                    }
                    impl.endReplaceGroup()
                    // After loading, an empty list shows the full-size empty view and a non-empty
                    // list shows the claim items; since one block needs isLoading true and the
                    // other false, placeholders and loaded content never appear together.
                    if (!isLoading) {
                        impl.startReplaceGroup(-605072907)
                        if (items.isEmpty()) {
                            EmptyStates.emptyView(6, 2, impl, androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null)
                        }
                        impl.endReplaceGroup()
                        if (!items.isEmpty()) {
                            // Captures are read in the constructor's order: the second is
                            // primaryAction, the fourth secondaryAction, the third onItemClick and
                            // the fifth the filter.
                            val primaryAction = secondCapture as ClaimAction
                            val secondaryAction = fourthCapture as ClaimAction
                            val onItemClick = thirdCapture as Function1<*, *>
                            val filter = fifthCapture as ClaimFilter
                            // ClaimListLambda builds the item rows from the items, both actions,
                            // the click callback and the filter.
                            LazyLists.lazyList(
                                null, null, null, false, null, null, null, false,
                                ClaimListLambda(items, primaryAction, secondaryAction, onItemClick, filter, 17),
                                impl, 0, 255
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
