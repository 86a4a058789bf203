/*
 * Provides one two-argument function object whose behaviour is picked by the integer index, with
 * the captured values first, second and third cast to whatever each branch needs. Most branches
 * treat the arguments as a Composer plus change flags and emit UI: an event card, an assignment
 * card, section, chat and assistant headers built from constraint refs, and forwarding calls to
 * hosting, text-field, wrapper, popup, selection, content-colour and scrolling-row composables.
 * The other branches take numbers: one launches a drag job, one applies the unconsumed part of a
 * scroll, one computes fixed grid column widths and the default one moves toward a target by a
 * threshold distance. Captured values must have the types their branch casts to, or the call fails
 * at the first cast.
 */
package app.manager.ui

import actions.IndexedAction
import assignment.AssignmentBlocks
import assistant.AssistantClick
import assistant.AssistantHeaderBlocks
import assistant.AssistantLambdas
import basics.PlatformSupport
import basics.ScrollPosition
import chat.ChatActions
import chatbot.ChatHeaderBlocks
import chatbot.ChatLambdas
import clicks.ClickAction
import collections.Lists
import collections.Maps
import com.lordazo.features.managercore.domain.model.StaffEvent
import com.lordazo.features.teltalor.domain.model.NewAssignment
import constraint.ConstraintScope
import controllers.HostController
import coroutines.TaskScope
import coroutines.Tasks
import dateformat.DateFormats
import dragging.ScrollLogic
import dragging.ScrollSession
import drawing.IndexedDrawer
import events.EventType
import gesture.DragState
import graphics.ColorValue
import grid.ColumnLayout
import grid.FixedColumns
import hosting.HostContainers
import image.RemoteImage
import input.PointerInputs
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import labels.LabelTexts
import lambda.ComposableBlock
import lambda.ComposableBlocks
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnContent
import layout.Insets
import layout.IntrinsicSpan
import androidx.compose.foundation.layout.rowMeasurePolicy
import layout.SpacedArrangement
import layout.Spacers
import linkblocks.LinkedRefsBlock
import material.ContentColorLocal
import material.Dimensions
import material.IconButtons
import material.PaddedContent
import material.Texts
import material.Threshold
import modifiers.ModifierExtras
import motion.ApplyDeltaJob
import nav.NavigationHost
import node.LayoutNodeHandle
import node.NodeSetters
import pointer.LayoutWrappers
import pointer.WrapperState
import popup.PopupLayouts
import popup.PopupOptions
import popup.PopupPositioner
import refblocks.SingleRefBlock
import resources.StringResources
import androidx.compose.runtime.Composer
import runtime.RuntimeHelpers
import runtime.ValueHolder
import saveable.StateRegistry
import section.SectionHeaderBlocks
import section.SectionLambdas
import selection.KeyHandlerJob
import selection.PointerHandlerJob
import selection.SelectionCallback
import selection.SelectionLayouts
import selection.SelectionManager
import selection.SelectionObserver
import selection.SelectionRegistry
import shapes.Shapes
import textfield.SelectionContent
import textfield.TextFieldLayouts
import app.ui.theme.Typography as AppTypography
import time.TimeZones
import typography.Align
import typography.LineDecoration
import androidx.compose.ui.Alignment
import ui.ModifierOps
import ui.ModifierRoot
import androidx.compose.ui.Modifier
import units.Bounds
import units.Direction
import units.ScreenDensity

/**
 * Shared two-argument lambda body; [index] selects which composable or callback runs.
 */
@Suppress("UNCHECKED_CAST")
class ManagerScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val index: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Variant whose fourth argument is not used.
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, index: Int) : this(first, second, third, index)

    /**
     * param1 and param2 mean different things per branch: a Composer and an Int change mask for
     * the composable branches, two Floats for branches 3, 6 and the default, and a ScreenDensity
     * plus Bounds for branch 9. If index and the captured values do not match, a
     * ClassCastException is thrown at the first cast that disagrees.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Sentinel that remembered-value slots return when nothing has been stored yet. Every
        // cached constraint block below is created only when its slot yields this exact object,
        // compared by identity.
        val empty = androidx.compose.runtime.Composer.Empty
        // Declared as var because branch 14 replaces it with a drawer-attached modifier. Every
        // other branch uses it unchanged as the start of its modifier chains.
        var modifierBase = ModifierRoot.instance
        // Always true. Branch 14 negates it so that a null selected range counts as no selection.
        val defaultFlag = true
        return when (index) {
            0 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val scope = first as ConstraintScope
                val event = third as StaffEvent
                // The group is skipped only when the masked change flags test to zero and the
                // composer also reports that it may skip. Otherwise the whole card is built again.
                if (((changed and 0xb) xor 2) == 0 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // reset runs before any ref below is created, so each pass of this group
                    // creates its refs from the scope's reset state.
                    scope.reset()
                    val engine = composer as Composer
                    // Opens the group that wraps the whole card. It is closed by the last
                    // endReplaceGroup of this branch, so every path between the two must keep the
                    // start and end calls balanced.
                    engine.startReplaceGroup(75651744)
                    val refs = scope.refsHolder().owner as ConstraintScope
                    // Three refs are created in a fixed order: the avatar, the date row and the
                    // details row. The constraint blocks below refer to them through these
                    // variables.
                    val avatarRef = refs.createRef()
                    val dateRef = refs.createRef()
                    val detailsRef = refs.createRef()
                    val profilePicUrl = event.profilePicUrl
                    // The avatar is sized to 50 and clipped to a circle before its constraints are
                    // added, so the constraints apply to the modifier that is already sized and
                    // clipped.
                    val avatarModifier = ModifierExtras.clip(androidx.compose.foundation.layout.SizeInDp.size(modifierBase, 50f), Shapes.circle)
                    engine.startReplaceGroup(279540880)
                    var avatarBlock = engine.rememberedValue()
                    // The avatar constraint block is a shared constant. It is stored once on first
                    // composition and read back afterwards without any change check.
                    if (avatarBlock === empty) {
                        avatarBlock = EventCardBlocks.avatar
                        engine.updateRememberedValue(avatarBlock)
                    }
                    val avatarConstraints = avatarBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    // Draws the image found at profilePicUrl inside the avatar ref. All other
                    // image options are passed as constants.
                    RemoteImage.render(ConstraintScope.constrainAs(avatarModifier, avatarRef, avatarConstraints), null, null, null, profilePicUrl, false, false, false, false,
                        false, 0, 0, null, null, 0L, false, null, engine, 0, 0, 131054)
                    val centerVertically = Alignment.CenterVertically
                    engine.startReplaceGroup(279550028)
                    var dateBlock = engine.rememberedValue()
                    if (dateBlock === empty) {
                        dateBlock = EventCardBlocks.date
                        engine.updateRememberedValue(dateBlock)
                    }
                    val dateConstraints = dateBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    val dateModifier = ConstraintScope.constrainAs(modifierBase, dateRef, dateConstraints)
                    val start = Arrangement.Start
                    // Measure policy for the date row: children start-aligned horizontally and
                    // centred vertically.
                    val rowPolicy = rowMeasurePolicy(start, centerVertically, engine, 48)
                    val keyHash = engine.compoundKeyHash
                    val locals = engine.currentCompositionLocalMap
                    val materialized = ModifierOps.materialize(engine, dateModifier)
                    val factory = NodeSetters.factory
                    // Nodes are emitted in a fixed order: start the reusable node, create it when
                    // inserting or reuse the existing one, set the measure policy, locals, key
                    // hash and modifier, then emit the children and close with endNode.
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.set(engine, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    RuntimeHelpers.set(engine, locals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current compound key hash. This avoids writing it again on
                    // every recomposition.
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, engine, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.set(engine, materialized, setModifier)
                    // This group is opened whether or not a day label is shown, so the slot layout
                    // stays the same for both outcomes of the condition.
                    engine.startReplaceGroup(-1958738950)
                    // A day label appears only for today or tomorrow, and isToday wins if both
                    // flags are true. Each label is the loaded string plus a trailing comma,
                    // followed in the same row by the date.
                    if (event.isToday || event.isTomorrow) {
                        val dayLabel: String
                        if (event.isToday) {
                            engine.startReplaceGroup(-591258416)
                            dayLabel = StringResources.load(engine, 2131953239) + ","
                            engine.endReplaceGroup()
                        } else {
                            engine.startReplaceGroup(-591161107)
                            dayLabel = StringResources.load(engine, 2131953241) + ","
                            engine.endReplaceGroup()
                        }
                        Texts.text(dayLabel, null, 0L, 0L, 0L, null, Align(6), 0L, 0, false, 0, 0, null, AppTypography.body(engine),
                            engine, 0, 0, 65022)
                    }
                    engine.endReplaceGroup()
                    val dateFormatter = DateFormats.instance
                    val date = event.date
                    val zone = TimeZones.singaporeTimeZone
                    // The date is always formatted with the day-and-short-month pattern, for
                    // example 05 Mar, in the zone given by TimeZones.singaporeTimeZone rather than
                    // the device zone.
                    Texts.text(DateFormats.format(date, "dd MMM", true, zone), null, 0L, 0L, 0L, null, Align(6), 0L, 0, false,
                        0, 0, null, AppTypography.caption(engine), engine, 0, 0, 65022)
                    // Closes the date row node. The details row below is a separate node with its
                    // own policy and modifier.
                    engine.endNode()
                    engine.startReplaceGroup(279588961)
                    // Uses the non-short-circuit or, so both refs are checked on every pass. The
                    // details block is rebuilt when either ref changed or when nothing has been
                    // stored yet.
                    val refsChanged = engine.changed(avatarRef) or engine.changed(dateRef)
                    var detailsBlock = engine.rememberedValue()
                    if (refsChanged || detailsBlock === empty) {
                        // The details constraints are built from both the avatar ref and the date
                        // ref, so the details row is placed relative to those two.
                        detailsBlock = LinkedRefsBlock(avatarRef, dateRef, 3)
                        engine.updateRememberedValue(detailsBlock)
                    }
                    val detailsConstraints = detailsBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    val detailsModifier = ConstraintScope.constrainAs(modifierBase, detailsRef, detailsConstraints)
                    // The details row aligns its children to the top instead of the vertical
                    // centre used by the date row.
                    val detailsPolicy = rowMeasurePolicy(start, Alignment.Top, engine, 0)
                    val detailsKeyHash = engine.compoundKeyHash
                    val detailsLocals = engine.currentCompositionLocalMap
                    val detailsMaterialized = ModifierOps.materialize(engine, detailsModifier)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    RuntimeHelpers.set(engine, detailsPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(engine, detailsLocals, setLocals)
                    if (engine.inserting || engine.rememberedValue() != detailsKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(detailsKeyHash, engine, detailsKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(engine, detailsMaterialized, setModifier)
                    Texts.text(event.name, null, 0L, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, AppTypography.body(engine),
                        engine, 0, 3120, 55294)
                    // A fixed spacer of 4 separates the event name from the celebration line.
                    Spacers.spacer(engine, androidx.compose.foundation.layout.SizeInDp.size(modifierBase, 4f))
                    val celebration: String
                    // Birthdays get one fixed symbol, a loaded string and an exclamation mark.
                    // Every other event type gets a different symbol and string with no
                    // exclamation mark.
                    if (event.type == EventType.BIRTHDAY) {
                        engine.startReplaceGroup(-589626452)
                        celebration = "\ud83c\udf82 " + StringResources.load(engine, 2131952336) + "!"
                        engine.endReplaceGroup()
                    } else {
                        engine.startReplaceGroup(-589525237)
                        celebration = "\ud83c\udfc6 " + StringResources.load(engine, 2131953350)
                        engine.endReplaceGroup()
                    }
                    Texts.text(celebration, null, 0L, 0L, 0L, null, Align(3), 0L, 0, false, 0, 0, null, AppTypography.label(engine), engine,
                        0, 0, 65022)
                    // Closes the details row node first, then the card group opened at the start
                    // of this branch.
                    engine.endNode()
                    engine.endReplaceGroup()
                }
                Unit
            }
            1 -> {
                val composer = param1 as Composer
                // Branch 1 uses a two-bit mask test instead of the wider one in the card branches.
                // When it does not skip, it passes the two captured strings and the elements of
                // the captured array as varargs.
                if (((param2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The array is copied at full length before being spread, so the callee works
                    // on its own array rather than the captured one.
                    LabelTexts.show(first as String, second as String, composer, *Arrays.copyOf(third as Array<Any?>, (third as Array<Any?>).size))
                }
                Unit
            }
            2 -> {
                val composer = param1 as Composer
                (param2 as Number).toInt()
                // The incoming change flags are read and discarded. The host call receives flags
                // derived from a fixed constant instead of the caller's flags.
                HostContainers.host(first as HostController, second as StateRegistry, third as ComposableBlock, composer, androidx.compose.runtime.updateChangedFlags(385))
                Unit
            }
            3 -> {
                val value = (param1 as Number).toFloat()
                (param2 as Number).toFloat()
                // The first float becomes the delta given to ApplyDeltaJob, and the second float
                // is read and ignored. The drag state and host controller are changed inside the
                // job launched on the captured TaskScope, not directly in this branch.
                Tasks.launch(first as TaskScope, null, null, ApplyDeltaJob(value, second as DragState, third as HostController, null), 3)
                Unit
            }
            4 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val assignment = third as NewAssignment
                val scope = first as ConstraintScope
                if (((changed and 0xb) xor 2) == 0 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The assignment card follows the same pattern as the event card, with three
                    // refs: the job name, the client name and the view link.
                    scope.reset()
                    val engine = composer as Composer
                    engine.startReplaceGroup(2018507843)
                    val refs = scope.refsHolder().owner as ConstraintScope
                    val jobRef = refs.createRef()
                    val clientRef = refs.createRef()
                    val linkRef = refs.createRef()
                    var jobOrderName = ""
                    // Falls back to an empty name when the template has no usable job order name.
                    try {
                        // A missing key that yields null, or a value that is not a String, makes
                        // the cast throw. The catch swallows it and the text below still renders.
                        val value = assignment.template.get("jobOrderName")
                        jobOrderName = value as String
                    } catch (e: Exception) {
                    }
                    val jobStyle = AppTypography.heading(engine)
                    engine.startReplaceGroup(-73421276)
                    // The job-name block depends only on linkRef. That ref already exists here
                    // even though the link text is emitted last, and the block is rebuilt when
                    // linkRef changes or when nothing has been stored yet.
                    val linkChanged = engine.changed(linkRef)
                    var jobBlock = engine.rememberedValue()
                    if (linkChanged || jobBlock === empty) {
                        jobBlock = SingleRefBlock(linkRef, 29)
                        engine.updateRememberedValue(jobBlock)
                    }
                    val jobConstraints = jobBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    Texts.text(jobOrderName, ConstraintScope.constrainAs(modifierBase, jobRef, jobConstraints), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, jobStyle, engine,
                        0, 0, 65532)
                    val name = assignment.client.name
                    val clientStyle = AppTypography.bodySmall(engine)
                    engine.startReplaceGroup(-73404719)
                    // The client-name block depends on both linkRef and jobRef. Both changed calls
                    // run on every pass because the or does not short-circuit.
                    val refsChanged = engine.changed(linkRef) or engine.changed(jobRef)
                    var clientBlock = engine.rememberedValue()
                    if (refsChanged || clientBlock === empty) {
                        clientBlock = LinkedRefsBlock(linkRef, jobRef, 6)
                        engine.updateRememberedValue(clientBlock)
                    }
                    val clientConstraints = clientBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    Texts.text(name, ConstraintScope.constrainAs(modifierBase, clientRef, clientConstraints), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, clientStyle,
                        engine, 0, 0, 65532)
                    val linkLabel = StringResources.load(engine, 2131952022)
                    val linkStyle = AppTypography.link(engine)
                    engine.startReplaceGroup(-73385466)
                    var linkBlock = engine.rememberedValue()
                    // The link constraints are a shared constant, so they are cached once without
                    // a change check.
                    if (linkBlock === empty) {
                        linkBlock = AssignmentBlocks.viewLink
                        engine.updateRememberedValue(linkBlock)
                    }
                    val linkConstraints = linkBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    // The link label is the only text drawn with the underline decoration, and it
                    // uses the link style.
                    Texts.text(linkLabel, ConstraintScope.constrainAs(modifierBase, linkRef, linkConstraints), 0L, 0L, 0L, LineDecoration.underline, null, 0L, 0, false, 0, 0, null, linkStyle,
                        engine, 100663296, 0, 65276)
                    engine.endReplaceGroup()
                }
                Unit
            }
            5 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val scope = first as ConstraintScope
                if (((changed and 0xb) xor 2) == 0 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The section header has two refs: a title from a string resource and an icon
                    // button that runs the captured ClickAction.
                    scope.reset()
                    val engine = composer as Composer
                    engine.startReplaceGroup(-1735785172)
                    val refs = scope.refsHolder().owner as ConstraintScope
                    val titleRef = refs.createRef()
                    val actionRef = refs.createRef()
                    val title = StringResources.load(engine, 2131952900)
                    val titleStyle = AppTypography.title(engine)
                    engine.startReplaceGroup(1190941311)
                    var titleBlock = engine.rememberedValue()
                    if (titleBlock === empty) {
                        titleBlock = SectionHeaderBlocks.title
                        engine.updateRememberedValue(titleBlock)
                    }
                    val titleConstraints = titleBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    Texts.text(title, ConstraintScope.constrainAs(modifierBase, titleRef, titleConstraints), 0L, 0L, 0L, null, Align(3), 0L, 0, false, 0, 0, null,
                        titleStyle, engine, 0, 0, 65020)
                    val onClick = third as ClickAction
                    engine.startReplaceGroup(1190953656)
                    var actionBlock = engine.rememberedValue()
                    if (actionBlock === empty) {
                        actionBlock = SectionHeaderBlocks.action
                        engine.updateRememberedValue(actionBlock)
                    }
                    val actionConstraints = actionBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    // Both constraint blocks of the header are constants cached on first
                    // composition. The button's icon comes from SectionLambdas.actionIcon.
                    IconButtons.iconButton(onClick, ConstraintScope.constrainAs(modifierBase, actionRef, actionConstraints), false, SectionLambdas.actionIcon, engine, 24576, 12)
                    engine.endReplaceGroup()
                }
                Unit
            }
            6 -> {
                // Scrolls by the part of the delta not yet applied and records what was consumed.
                val value = (param1 as Number).toFloat()
                (param2 as Number).toFloat()
                // consumed holds the total already scrolled, so only the difference is sent. For
                // example, value 30 with 10 consumed scrolls by 20; if all 20 are applied, a later
                // call at 45 scrolls by 15.
                val consumed = first as Ref.FloatRef
                val delta = value - consumed.element
                val logic = second as ScrollLogic
                val session = third as ScrollSession
                // The delta is converted to an offset and passed through reverseIfNeeded before it
                // reaches performScroll.
                val offset = logic.reverseIfNeeded(logic.toOffset(delta))
                val sessionLogic = session.logic
                // What the scroll actually applied is converted back to a float and added to
                // consumed. A partial scroll therefore leaves the rest to be sent on the next
                // call.
                val applied = logic.toFloat(logic.adjust(ScrollLogic.performScroll(sessionLogic, sessionLogic.scope, offset, 1)))
                consumed.element += applied
                Unit
            }
            7 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val scope = first as ConstraintScope
                if (((changed and 0xb) xor 2) == 0 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    scope.reset()
                    val engine = composer as Composer
                    // The chat header has two refs: a title with a fixed string and a close
                    // button.
                    engine.startReplaceGroup(-1308873220)
                    val refs = scope.refsHolder().owner as ConstraintScope
                    val titleRef = refs.createRef()
                    val closeRef = refs.createRef()
                    val titleStyle = AppTypography.title(engine)
                    engine.startReplaceGroup(-180761378)
                    var titleBlock = engine.rememberedValue()
                    if (titleBlock === empty) {
                        titleBlock = ChatHeaderBlocks.title
                        engine.updateRememberedValue(titleBlock)
                    }
                    val titleConstraints = titleBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    Texts.text("Chat with Ollie", ConstraintScope.constrainAs(modifierBase, titleRef, titleConstraints), 0L, 0L, 0L, null, Align(3), 0L, 0,
                        false, 0, 0, null, titleStyle, engine, 6, 0, 65020)
                    // The close action wraps the navigation host with selector 1. It is created on
                    // every pass because it is not stored in a remembered slot.
                    val onClose = IndexedAction(1, third as NavigationHost)
                    engine.startReplaceGroup(-180747890)
                    var closeBlock = engine.rememberedValue()
                    if (closeBlock === empty) {
                        closeBlock = ChatHeaderBlocks.icon
                        engine.updateRememberedValue(closeBlock)
                    }
                    val closeConstraints = closeBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    // The size of 30 is applied after the constraints, so the button keeps that
                    // size wherever its constraint block places it.
                    IconButtons.iconButton(onClose, androidx.compose.foundation.layout.SizeInDp.size(ConstraintScope.constrainAs(modifierBase, closeRef, closeConstraints), 30f), false, ChatLambdas.iconContent,
                        engine, 24576, 12)
                    engine.endReplaceGroup()
                }
                Unit
            }
            8 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val actions = third as ChatActions
                val scope = first as ConstraintScope
                if (((changed and 0xb) xor 2) == 0 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    scope.reset()
                    val engine = composer as Composer
                    engine.startReplaceGroup(-836110928)
                    val refs = scope.refsHolder().owner as ConstraintScope
                    val leadingRef = refs.createRef()
                    val titleRef = refs.createRef()
                    val trailingRef = refs.createRef()
                    // The two AssistantClick objects share the same ChatActions and differ only by
                    // selector 0 or 1. Like the close action in branch 7, they are created on
                    // every pass.
                    val leadingClick = AssistantClick(actions, 0)
                    engine.startReplaceGroup(-719703415)
                    var leadingBlock = engine.rememberedValue()
                    if (leadingBlock === empty) {
                        leadingBlock = AssistantHeaderBlocks.leading
                        engine.updateRememberedValue(leadingBlock)
                    }
                    val leadingConstraints = leadingBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    val leadingModifier = ConstraintScope.constrainAs(modifierBase, leadingRef, leadingConstraints)
                    // One icon size, 30, is shared by the leading and trailing buttons so that
                    // both stay the same size.
                    val iconSize = 30f
                    IconButtons.iconButton(leadingClick, androidx.compose.foundation.layout.SizeInDp.size(leadingModifier, iconSize), false, AssistantLambdas.leadingIcon, engine, 24576, 12)
                    val titleStyle = AppTypography.title(engine)
                    engine.startReplaceGroup(-719681803)
                    var titleBlock = engine.rememberedValue()
                    if (titleBlock === empty) {
                        titleBlock = AssistantHeaderBlocks.title
                        engine.updateRememberedValue(titleBlock)
                    }
                    val titleConstraints = titleBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    // The title between the two buttons is a fixed string in the title style,
                    // placed by a cached constant block.
                    Texts.text("Ollie", ConstraintScope.constrainAs(modifierBase, titleRef, titleConstraints), 0L, 0L, 0L, null, Align(3), 0L, 0, false, 0, 0,
                        null, titleStyle, engine, 6, 0, 65020)
                    val trailingClick = AssistantClick(actions, 1)
                    engine.startReplaceGroup(-719668315)
                    var trailingBlock = engine.rememberedValue()
                    if (trailingBlock === empty) {
                        trailingBlock = AssistantHeaderBlocks.trailing
                        engine.updateRememberedValue(trailingBlock)
                    }
                    val trailingConstraints = trailingBlock as Function1<*, *>
                    engine.endReplaceGroup()
                    IconButtons.iconButton(trailingClick, androidx.compose.foundation.layout.SizeInDp.size(ConstraintScope.constrainAs(modifierBase, trailingRef, trailingConstraints), iconSize), false, AssistantLambdas.trailingIcon,
                        engine, 24576, 12)
                    engine.endReplaceGroup()
                }
                Unit
            }
            9 -> {
                // Splits the available width into equal columns, giving the remainder to the first ones.
                val density = param1 as ScreenDensity
                val constraints = (param2 as Bounds).packed
                val padding = first as Insets
                // An unbounded maximum width leaves no width to divide, so this branch throws
                // before any arithmetic.
                if (Bounds.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val direction = Direction.Ltr
                val startPadding = androidx.compose.foundation.layout.PaddingInDp.e(padding, direction)
                // The horizontal padding is the sum of two values read from padding for the
                // left-to-right direction. The available width is the maximum width minus that
                // padding, rounded to pixels.
                val horizontalPadding = androidx.compose.foundation.layout.PaddingInDp.d(padding, direction) + startPadding
                val availableWidth = Bounds.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val columns = second as FixedColumns
                val arrangement = third as SpacedArrangement
                val spacing = density.roundToPx(arrangement.spacing())
                val count = columns.count
                // Gaps between columns are taken out first. For example, an available width of
                // 1000 with 3 columns and a spacing of 10 leaves 980, so baseWidth is 326 and
                // remainder is 2.
                val usableWidth = availableWidth - (count - 1) * spacing
                val baseWidth = usableWidth / count
                val remainder = usableWidth % count
                val widths = ArrayList<Int>(count)
                for (column in 0 until count) {
                    // The first remainder columns get one extra pixel, so the example gives widths
                    // of 327, 327 and 326, which add up to the 980 usable pixels. A count of zero
                    // makes the integer division above throw.
                    widths.add((if (column < remainder) 1 else 0) + baseWidth)
                }
                val sizes = Lists.toIntArray(widths)
                val positions = IntArray(sizes.size)
                // The arrangement fills positions for each column across the available width,
                // always laid out left to right.
                arrangement.arrange(density, availableWidth, sizes, Direction.Ltr, positions)
                // Returns the widths and start positions together as the layout result of this
                // branch.
                ColumnLayout(sizes, positions)
            }
            10 -> {
                val composer = param1 as Composer
                (param2 as Number).toInt()
                // The change flags are read and discarded. The decorate call gets flags built from
                // a fixed constant.
                TextFieldLayouts.decorate(first as UiModifier, second as SelectionRegistry, third as ComposableBlock, composer, androidx.compose.runtime.updateChangedFlags(385))
                Unit
            }
            11 -> {
                val composer = param1 as Composer
                (param2 as Number).toInt()
                // This is a straight forward call like branch 10. The captured values are passed
                // in a different order, with a different fixed flags constant.
                LayoutWrappers.wrap(first as UiModifier, second as ComposableBlock, third as WrapperState, composer, androidx.compose.runtime.updateChangedFlags(49))
                Unit
            }
            12 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The popup is placed by the captured positioner and skipped under the same
                    // two-bit test as branch 1.
                    PopupLayouts.showPositioned(first as PopupPositioner, second as PopupOptions, third as Function2<*, *, *>, composer, 0)
                }
                Unit
            }
            13 -> {
                val composer = param1 as Composer
                (param2 as Number).toInt()
                // The anchored popup gets flags derived from a fixed constant instead of the
                // caller's flags.
                PopupLayouts.showAnchored(first as LayoutNodeHandle, second as PopupOptions, third as Function2<*, *, *>, composer, androidx.compose.runtime.updateChangedFlags(1))
                Unit
            }
            14 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val manager = second as SelectionManager
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = first as Modifier
                    val observer = SelectionObserver(manager, 3)
                    // Pointer handling with PointerHandlerJob is added only while
                    // manager.isActive(). Otherwise the chain starts from modifierBase alone, and
                    // the positioning callback, the focusRequester and callback 5 are attached in
                    // both cases.
                    val focusModifier = androidx.compose.foundation.f_2.a(androidx.compose.ui.focus.a_2.b(androidx.compose.ui.focus.a_2.a(androidx.compose.ui.layout.LayoutModifiers.onPositioned(if (manager.isActive())
                            PointerInputs.pointerInput(modifierBase, Unit, PointerHandlerJob(manager, observer, null)) else modifierBase, SelectionCallback(manager, 4)), manager.focusRequester),
                            SelectionCallback(manager, 5)), true, null)
                    val keyCallback = SelectionCallback(manager, 6)
                    // A fixed key is passed with KeyHandlerJob, so that pointer input is not
                    // restarted when other values change. Callback 7 is added last, after the key
                    // handler.
                    val keyModifier = androidx.compose.ui.input.key.a_2.a(PointerInputs.pointerInput(focusModifier, 8675309, KeyHandlerJob(keyCallback, null)),
                            SelectionCallback(manager, 7))
                    // The drawer is attached only when there is a current selection, the manager
                    // is editable, the selected range is non-null with start different from end,
                    // and PlatformSupport is enabled.
                    if (manager.currentSelection() != null && manager.isEditable()) {
                        val range = manager.selectedRange()
                        if ((if (range != null) range.start != range.end else !defaultFlag) && PlatformSupport.isEnabled()) {
                            modifierBase = ModifierOps.attach(modifierBase, IndexedDrawer(7, manager))
                        }
                    }
                    // The caller's modifier goes first, then the key and focus chain, then
                    // modifierBase with the drawer if one was attached. The content is remembered
                    // under a fixed key together with the manager.
                    SelectionLayouts.container(modifier.then(keyModifier.then(modifierBase)), ComposableBlocks.rememberBlock(1375295262, SelectionContent(third as ComposableBlock, manager), composer), composer, 48)
                }
                Unit
            }
            15 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The content colour is read from the holder's current value during this
                    // composition and provided to the padded content built from the captured
                    // insets and block.
                    RuntimeHelpers.provideLocal(ContentColorLocal.local.provides(ColorValue.of(((first as ValueHolder<*>).value as ColorValue).packed)),
                            ComposableBlocks.rememberBlock(-1699085201, PaddedContent(second as Insets, third as Function3<*, *, *, *>, 1), composer), composer, 56)
                }
                Unit
            }
            16 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Padding and an intrinsic Max size are applied before vertical scrolling,
                    // with second as the scroll position.
                    val modifier = ModifierExtras.scrollVertically(androidx.compose.foundation.layout.PaddingInDp.p(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(first as Modifier,
                            0.0f, Dimensions.listPadding, 1), IntrinsicSpan.Max), second as ScrollPosition, false, 14)
                    val content = third as ComposableBlock
                    // The row's measure policy starts its children and aligns them to the top. The
                    // node is then emitted in the same order as the card rows.
                    val policy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val engine = composer as Composer
                    val keyHash = engine.compoundKeyHash
                    val locals = engine.currentCompositionLocalMap
                    val materialized = ModifierOps.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    RuntimeHelpers.set(composer, policy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, engine, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeSetters.setModifier)
                    // The content block is called with ColumnContent.instance as its scope and a
                    // constant flag value, and endNode closes the row afterwards.
                    content.invoke(ColumnContent.instance, composer, 6)
                    engine.endNode()
                }
                Unit
            }
            else -> {
                // Moves from the start value toward the target by the threshold distance between their anchors.
                val from = (param1 as Number).toFloat()
                val to = (param2 as Number).toFloat()
                val anchors = first as LinkedHashMap<*, *>
                // Both values are looked up in the anchors map with Maps.keyAt, and the captured
                // function turns the pair of keys into a Threshold.
                val fromKey = Maps.keyAt(anchors, from)
                val toKey = Maps.keyAt(anchors, to)
                val threshold = (second as Function2<Any?, Any?, Any?>).invoke(fromKey, toKey)
                val distance = (third as ScreenDensity).toPx((threshold as Threshold).offset)
                // The result moves from the start value toward the target by the threshold
                // distance in pixels. For example, from 0 to 300 with a threshold of 56 px gives
                // 56, from 300 to 0 gives 244, and equal values give the start value unchanged.
                Math.signum(to - from) * distance + from
            }
        }
    }
}
