/*
 * Renders the chat screen as a Compose function object. On each call it first hands five view
 * model request states to their result handlers. It then builds a full-size column holding a top
 * bar, a crossfading content area, a divider, the message input bar and an animated swap
 * suggestion, followed by the members, shifts, blocking and error dialogs. All screen state
 * arrives as MutableState<Any?> fields that are cast when read, so each must hold the expected
 * Boolean, String, Shift? or list, or the cast throws. Layout nodes are emitted by hand, and every
 * replace group and node opened must be closed in the same order to keep the composer's slot table
 * consistent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.animation.core.TweenSpec as D0_2
import java.util.Locale
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize as materializeModifier

/**
 * Composable body object: the composer calls it with the change bitmask, and it reads the
 * constructor-supplied states during composition, so any write to them from callbacks triggers
 * recomposition of this body.
 */
class ChatScreenContent(
  val deps: ChatScreenDependencies,
  val onDismiss: () -> Unit,
  val onConfirm: () -> Unit,
  val onOpenSettings: () -> Unit,
  val onNavigate: () -> Unit,
  val actions: ChatRequestActions,
  val chatNameState: MutableState<Any?>,
  val inputState: MutableState<Any?>,
  val messageState: MutableState<Any?>,
  val mediaLauncher: app.ui.callbacks.ClickActionHandler,
  val contactDetail: ChatContact.Detail?,
  val roomDetail: ChatRoom.Detail?,
  val isEditingState: MutableState<Any?>,
  val appContext: Context,
  val router: app.fendaza.FendaZaLambda,
  val hasSwapState: MutableState<Any?>,
  val shiftState: MutableState<Any?>,
  val onFendaZa: MutableState<Any?>,
  val isLoadingMembersState: MutableState<Any?>,
  val membersState: MutableState<Any?>,
  val searchQueryState: MutableState<Any?>,
  val onSearchChanged: MutableState<Any?>,
  val isShiftSectionState: MutableState<Any?>,
  val isBlockedState: MutableState<Any?>,
  val isErrorState: MutableState<Any?>,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

  /**
   * Builds the whole screen in one pass; the order of groups and nodes below must match on every
   * recomposition, because the composer keys remembered values by their position.
   */
  override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
    val viewModel = deps.viewModel
    // Skips the entire body only when the change bits show no relevant input changed and the
    // composer allows skipping; otherwise everything below is recomposed.
    if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
      composer.skipToGroupEnd()
    } else {
      D5.BackAndTextSizes.backHandler(false, CloseRoomOnBack(actions, 1), composer, 0)
      // Result handling for each request state of the view model
      ik.AppCalls.uiStateContent(
        viewModel.createRoomState.value as UIState<*>,
        R0.ComposableLambdaCalls.rememberComposableLambda(812077801, ToggleContentRenderer(actions, 2), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(1598560139, TextFieldChangeHandler(onNavigate, actions, chatNameState, 2), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(-163206552, ChatRequestSender(actions, inputState, messageState), composer),
        composer,
        3512
      )
      // Same pattern as the create-room call, but for sending a message; here the third composable
      // resets chat detail state instead of sending a request.
      ik.AppCalls.uiStateContent(
        viewModel.sendMessageState.value as UIState<*>,
        R0.ComposableLambdaCalls.rememberComposableLambda(490243808, ToggleContentRenderer(actions, 3), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(385526530, TextFieldChangeHandler(onNavigate, actions, chatNameState, 3), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(-455148897, ChatDetailStateReset(actions), composer),
        composer,
        3512
      )
      // The third handler here is a shared, prebuilt result from ShiftListResults rather than a
      // freshly remembered lambda.
      ik.AppCalls.uiStateContent(
        viewModel.selviLinState.value as UIState<*>,
        R0.ComposableLambdaCalls.rememberComposableLambda(-966169247, ToggleContentRenderer(actions, 4), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(-1070886525, TextFieldChangeHandler(onNavigate, actions, chatNameState, 4), composer),
        ShiftListResults.selviLinResult,
        composer,
        3512
      )
      ik.AppCalls.uiStateContent(
        viewModel.shiftOptionsState.value as UIState<*>,
        R0.ComposableLambdaCalls.rememberComposableLambda(1872384994, ToggleContentRenderer(actions, 0), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(1767667716, TextFieldChangeHandler(onNavigate, actions, chatNameState, 0), composer),
        ShiftListResults.shiftOptionsResult,
        composer,
        3512
      )
      // This call uses the three-argument TextFieldChangeHandler constructor with no integer tag,
      // unlike the four calls above; its third handler is a SwapRequestResult built with the media
      // launcher.
      ik.AppCalls.uiStateContent(
        viewModel.staffRosterState.value as UIState<*>,
        R0.ComposableLambdaCalls.rememberComposableLambda(415971939, ToggleContentRenderer(actions, 1), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(311254661, TextFieldChangeHandler(actions, onNavigate, chatNameState), composer),
        R0.ComposableLambdaCalls.rememberComposableLambda(1619156834, Eb.SwapRequestResult(7, actions, mediaLauncher), composer),
        composer,
        3512
      )
      val background = xb.ScreenColors.pageBackground
      val modifier = Modifier
      val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
      // The root column paints the page background, fills the screen and adds IME padding, so the
      // input bar stays above the soft keyboard.
      val screenModifier = androidx.compose.foundation.ModifierCalls.background(modifier, background, rectangleShape)
          .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
          .imePadding()
      val topArrangement: Arrangement.Vertical = Arrangement.Top
      val startAlignment: Alignment.Horizontal = Alignment.Start
      // The same top-start column policy is reused for the input bar column further down.
      val screenPolicy: MeasurePolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
      val composerImpl = composer as androidx.compose.runtime.Composer
      val screenKey = composerImpl.compoundKeyHash
      val screenLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
      val screenMaterialized = composer.materializeModifier(screenModifier)
      val nodeFactory: () -> Any = v1.ComposeUiNodeSetters.newNode
      // Reuses the existing layout node on recomposition and creates one only while inserting; the
      // setters below then update that node in place.
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
      J0.ComposeCalls.setNodeProperty(composer, screenPolicy, setMeasurePolicy)
      val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
      J0.ComposeCalls.setNodeProperty(composer, screenLocals, setLocals)
      val setCompoundKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
      // The compound key hash is written only on first insertion or when the remembered hash
      // differs, which avoids rewriting it on every recomposition.
      if (composerImpl.inserting || composerImpl.rememberedValue() != screenKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(screenKey, composerImpl, screenKey, setCompoundKey)
      }
      val setModifier = v1.ComposeUiNodeSetters.setModifier
      J0.ComposeCalls.setNodeProperty(composer, screenMaterialized, setModifier)
      val toolbarColor = xb.ScreenColors.topBar
      // Full-width top bar surface in the toolbar colour; its content is the members bar
      // composable built from deps.
      qc.Surfaces.surface(
        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), null, toolbarColor, 0L, null, 0.0f,
        R0.ComposableLambdaCalls.rememberComposableLambda(1077434647, Ab.ChatMembersBar(12, deps), composer), composer, 1573254, 58
      )
      // The room state's loading flag is the crossfade target, so content switches between its
      // loading and loaded forms whenever that flag flips.
      val loading = (viewModel.roomState.value as UIState<*>).isLoading
      val fadeSpec: D0_2<Float> = f0.Tweens.tweenWithDefaults(300, 0, null, 6)
      val columnScope = ColumnScopeInstance
      val contentModifier = f.GroupSteps.weightOne(columnScope, modifier)
      // Crossfade animates with fadeSpec; its content lambda receives the loading flag and renders
      // the contact or room detail passed in.
      Pi.CrossfadeCalls.crossfade(
        loading, contentModifier, fadeSpec, null,
        R0.ComposableLambdaCalls.rememberComposableLambda(-1364108326, ContactRoomItemContent(deps, contactDetail, roomDetail), composer), composer,
        24960, 8
      )
      // The divider separates the content area from the input bar.
      r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
      // Message input bar
      val fullWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
      // The editing flag drives the input bar's background, the field's enabled state, text, text
      // colour and border, and whether the send button exists.
      val editing: State<Any?> = isEditingState
      val inputBarModifier = androidx.compose.foundation.ModifierCalls.background(
        fullWidth,
        if (editing.value as Boolean) xb.ScreenColors.fieldBackground else xb.ScreenColors.disabledField,
        rectangleShape
      )
      val inputBarPolicy: MeasurePolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
      val inputBarKey = composerImpl.compoundKeyHash
      val inputBarLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
      val inputBarMaterialized = composer.materializeModifier(inputBarModifier)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      J0.ComposeCalls.setNodeProperty(composer, inputBarPolicy, setMeasurePolicy)
      J0.ComposeCalls.setNodeProperty(composer, inputBarLocals, setLocals)
      if (composerImpl.inserting || composerImpl.rememberedValue() != inputBarKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(inputBarKey, composerImpl, inputBarKey, setCompoundKey)
      }
      J0.ComposeCalls.setNodeProperty(composer, inputBarMaterialized, setModifier)
      val centerVertically: Alignment.Vertical = Alignment.CenterVertically
      val spacing = 20f
      val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
        androidx.compose.foundation.layout.PaddingInDp.padding(modifier, spacing, 15f),
        1.0f
      )
      // The row lays the text field and send button side by side, vertically centred, with padding
      // of 20 and 15 around them.
      val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
      val rowKey = composerImpl.compoundKeyHash
      val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
      val rowMaterialized = composer.materializeModifier(rowModifier)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
      J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
      if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setCompoundKey)
      }
      J0.ComposeCalls.setNodeProperty(composer, rowMaterialized, setModifier)
      val placeholder = Ng.ScreenCalls.stringResource(composer, 2131953260)
      val fontSize = 14.sp
      val enabled = editing.value as Boolean
      composerImpl.startReplaceGroup(350409172)
      val editingNow = editing.value as Boolean
      val messageState = this.messageState
      // While not editing, the field shows a fixed string resource instead of the draft message;
      // the replace group around it keeps the two branches' slots apart.
      val fieldText = if (editingNow) messageState.value as String else Ng.ScreenCalls.stringResource(composer, 2131952344)
      composerImpl.endReplaceGroup()
      val textColor = if (editing.value as Boolean) xb.ScreenColors.white else xb.ScreenColors.softGrey
      val intrinsicHeight = androidx.compose.foundation.layout.PaddingInDp.height(modifier, androidx.compose.foundation.layout.IntrinsicSize.Min)
      val controlSize = 40f
      // The field height starts from its minimum intrinsic height and is held between 40 and 150.
      val sizedField = androidx.compose.foundation.layout.SizeInDp.heightIn(intrinsicHeight, controlSize, 150f)
      if (!(1.0f > 0.0)) {
        val message = n.ComposerSteps.message("invalid weight ", 1.0f, "; must be greater than zero")
        throw IllegalArgumentException(message.toString())
      }
      // The fill weight makes the field take all row width left after the send button and its
      // spacer.
      val weightedField = sizedField.then(
        LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
      )
      val borderWidth = 1.5.toFloat()
      // The border turns to the brand colour while editing and soft grey otherwise, 1.5 wide; the
      // corner radius reuses the 20 spacing value.
      val border: g0.BorderInDp = lk.Borders.stroke(if (editing.value as Boolean) xb.ScreenColors.brand else xb.ScreenColors.softGrey, borderWidth)
      val fieldShape: androidx.compose.foundation.shape.RoundedCornerShape = s0.RoundedShapes.rounded(spacing)
      val fieldModifier = weightedField.border(border.width.dp, border.brush, fieldShape)
      composerImpl.startReplaceGroup(350416391)
      // The value-change callback is rebuilt only when messageState changes or nothing was
      // remembered yet, so recompositions keep the same callback instance.
      val messageChanged = composerImpl.changed(messageState)
      var rememberedOnChange = composerImpl.rememberedValue()
      val empty: Any = androidx.compose.runtime.Composer.Empty
      if (messageChanged || rememberedOnChange === empty) {
        rememberedOnChange = fc.TextStateUpdate(messageState, 8)
        composerImpl.updateRememberedValue(rememberedOnChange)
      }
      val onValueChange = rememberedOnChange as Function1<Any?, Unit>
      composerImpl.endReplaceGroup()
      a.ScreenCalls.textField(
        fieldModifier, null, false, placeholder, false, 0, fontSize, fieldText, false, enabled, false, false, 0,
        null, 0, textColor, 0L, 0L, 0L, null, null, null, null, false, false, spacing, 0L, 0L, null, null,
        onValueChange, composer, 1572864, 48, 196608, 0, 1040151862
      )
      composerImpl.startReplaceGroup(350455714)
      // Send button, only while editing
      if (editing.value as Boolean) {
        val iconPadding = 10f
        l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, iconPadding))
        // hasText ignores surrounding whitespace: a draft of "   " trims to length 0, so the
        // button gets the disabled colours and its click is disabled.
        val hasText = (messageState.value as String).trim().length > 0
        val center: Alignment = Alignment.Center
        // The button is a circle-clipped background whose click, enabled only when hasText is
        // true, runs ChatSendAction with the screen's actions, detail, message, context, router
        // and state holders.
        val buttonModifier = androidx.compose.foundation.ModifierCalls.clickable(
          androidx.compose.foundation.ModifierCalls.background(
            v5.ListStateViews.clip(modifier, s0.RoundedShapes.circle),
            if (hasText) xb.ScreenColors.brand else xb.ScreenColors.disabledButton,
            rectangleShape
          ),
          hasText,
          null,
          Y9.ChatSendAction(actions, contactDetail, deps, messageState, appContext, onNavigate, router, chatNameState, inputState),
          6
        )
        // The box centres the send icon inside the clickable circle.
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(center, false)
        val boxKey = composerImpl.compoundKeyHash
        val boxLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val boxMaterialized = composer.materializeModifier(buttonModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
          androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKey, composerImpl, boxKey, setCompoundKey)
        }
        J0.ComposeCalls.setNodeProperty(composer, boxMaterialized, setModifier)
        val sendIcon: androidx.compose.ui.graphics.painter.Painter = K6.ScreenHelpers.painter(2131230817, composer, 0)
        val iconTint = if (hasText) xb.ScreenColors.white else xb.ScreenColors.disabledIcon
        // The icon is 40 in size with 10 of padding inside it, tinted white when there is text and
        // in the disabled icon colour otherwise.
        z0.IconCalls.painterIcon(
          sendIcon,
          androidx.compose.foundation.layout.PaddingInDp.padding(
            androidx.compose.foundation.layout.SizeInDp.size(modifier, controlSize),
            iconPadding
          ),
          iconTint, composer, 440, 0
        )
        // Closes the send button box node opened above.
        composerImpl.endNode()
      }
      composerImpl.endReplaceGroup()
      // Closes the row node that holds the field and the button.
      composerImpl.endNode()
      // Shift swap suggestion appears when the message mentions a swap
      val showFendaZa = if (deps.sharedPrefs.isSelviLinEnabled() && (hasSwapState.value as Boolean)) {
        val lowered = (messageState.value as String).lowercase(Locale.ROOT)
        lowered.contains("swap", false)
      } else {
        false
      }
      // The suggestion animates in and out inside the column scope, and its content gets the
      // states it needs to confirm, dismiss or pick a shift.
      androidx.compose.animation.AnimatedVisibilityCalls.inColumn(
        columnScope, showFendaZa, null, null, null, null,
        R0.ComposableLambdaCalls.rememberComposableLambda(
          1363109289,
          SwapSuggestionContent(contactDetail, roomDetail, deps, actions, onConfirm, onDismiss, messageState, shiftState, onFendaZa),
          composer
        ),
        composer, 1572870, 30
      )
      f.GroupSteps.endTwoAndStartReplaceGroup(composerImpl, true, true, -783827165)
      // The members dialog is shown while isLoadingMembersState is true.
      if (isLoadingMembersState.value as Boolean) {
        val title = Ng.ScreenCalls.stringResource(composer, 2131952999)
        val members = membersState.value as List<ChatRoom.Detail.Member>
        // This sets isSelected to false on the existing member objects themselves, then returns
        // those same objects, so every member in membersState is cleared as well.
        val resetMembers = members.map { member ->
          member.isSelected = false
          member
        }
        // The confirm action receives the search query and its change state along with deps and
        // the dismiss and confirm callbacks.
        val onMembersConfirm = Bb.SwapPickAction(deps, actions, onDismiss, onConfirm, searchQueryState, onSearchChanged, 19)
        composerImpl.startReplaceGroup(-783798111)
        var rememberedOnError = composerImpl.rememberedValue()
        // The error callback is created only on the first composition of this group and then
        // reused, with no change check on its inputs.
        if (rememberedOnError === empty) {
          rememberedOnError = Ad.ErrorMessageHandler(onNavigate, chatNameState, 21)
          composerImpl.updateRememberedValue(rememberedOnError)
        }
        val onError = rememberedOnError as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()
        ChatRoomMembersDialog.show(title, resetMembers, onDismiss, onMembersConfirm, onError, composer, 200192)
      }
      composerImpl.endReplaceGroup()
      composerImpl.startReplaceGroup(-783792086)
      // The shift dialog is shown while isShiftSectionState is true.
      if (isShiftSectionState.value as Boolean) {
        val shift: State<Any?> = shiftState
        // With no shift selected, the title is a plain string resource; once a shift is chosen, it
        // is a format string filled with the current search query as its only argument.
        val title = if ((shift.value as Shift?) == null) {
          M2.StringResourceGroup.stringResource(composerImpl, 1472316878, 2131953015, composer, false)
        } else {
          composerImpl.startReplaceGroup(1472415985)
          val format = Ng.ScreenCalls.stringResource(composer, 2131953012)
          f.GroupSteps.formatThenEnd(arrayOf<Any?>(searchQueryState.value as String), 1, format, composerImpl, false)
        }
        val selectedShift = shift.value as Shift?
        var options: List<*> = emptyList<Any?>()
        // Options come from selviLinState before a shift is picked and from shiftOptionsState
        // after; if the chosen state has null data, the list stays empty.
        if (selectedShift == null) {
          val data = (viewModel.selviLinState.value as UIState<*>).data as List<*>?
          if (data != null) {
            options = data
          }
        } else {
          val data = (viewModel.shiftOptionsState.value as UIState<*>).data as List<*>?
          if (data != null) {
            options = data
          }
        }
        // The loading flag is taken from the same state that supplied the options, so the spinner
        // and the list always refer to one source.
        val optionsLoading = if ((shift.value as Shift?) == null) {
          (viewModel.selviLinState.value as UIState<*>).isLoading
        } else {
          (viewModel.shiftOptionsState.value as UIState<*>).isLoading
        }
        // Shift selection updates shiftState, the search-change state and onFendaZa through
        // SwapPickAction, and it also receives the confirm and settings callbacks.
        val onShiftSelected = Bb.SwapPickAction(actions, onConfirm, onOpenSettings, shiftState, onSearchChanged, onFendaZa, 20)
        composerImpl.startReplaceGroup(-783741983)
        var rememberedOnError = composerImpl.rememberedValue()
        // Same remember-once pattern as the members dialog error callback, with its own group key
        // and tag.
        if (rememberedOnError === empty) {
          rememberedOnError = Ad.ErrorMessageHandler(onNavigate, chatNameState, 22)
          composerImpl.updateRememberedValue(rememberedOnError)
        }
        val onError = rememberedOnError as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()
        F.ScreenWidgets.shiftsDialog(title, options, optionsLoading, onConfirm, onShiftSelected, onError, composer, 1597952)
      }
      composerImpl.endReplaceGroup()
      composerImpl.startReplaceGroup(-783736585)
      // While blocked, a text dialog asks for input; its title gets " *" appended, and submitting
      // runs SwapReasonSubmit, while onOpenSettings is passed as the dialog's other callback.
      if (isBlockedState.value as Boolean) {
        val title = Ng.ScreenCalls.stringResource(composer, 2131952825) + " *"
        val hint = Ng.ScreenCalls.stringResource(composer, 2131952068)
        val onSubmit = Ad.SwapReasonSubmit(appContext, onNavigate, actions, onOpenSettings, chatNameState, shiftState, onFendaZa)
        q0.TextDialogCalls.textDialog(title, null, false, false, 0, hint, null, null, null, onSubmit, onOpenSettings, composer, 0, 48, 958)
      }
      composerImpl.endReplaceGroup()
      // The error alert shows the string held in chatNameState as its message and uses onNavigate
      // as its action.
      if (isErrorState.value as Boolean) {
        pi.AlertMessageCall.AlertMessage(
          null, null, chatNameState.value as String, 0, false, K6.ScreenHelpers.painter(2131231176, composer, 0),
          Ng.ScreenCalls.stringResource(composer, 2131952683), null, null, false, false, false, onNavigate, null, null, composer,
          262144, 3078, 56155
        )
      }
    }
  }
}
