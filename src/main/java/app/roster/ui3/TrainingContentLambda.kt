/*
 * Draws one course card as a Compose content lambda that takes a Composer and an int of change
 * flags. Only variant 0 is handled; any other variant returns Unit without composing anything.
 * Inside a constraint layout scope it places three parts: a column with progress, start date and
 * end date; a rounded, clickable status box with a dropdown menu; and an optional underlined
 * message. The captured MutableState sets whether the menu is open, and the lambdas built over it
 * and over the layout refs are remembered in replace groups. Every start call for a group or node
 * is paired with an end call in a fixed nesting that must stay balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.roster.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import X1.ConstraintLayoutCalls
import com.lordazo.features.stafftraining.domain.Course
import coursemenu.CourseMenuContentLambda
import androidx.compose.ui.graphics.RectangleShape
import app.ui.dialog.DateTimeUtils as DateFormatting
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import menustate.MenuStateLambda
import p2.DropdownMenuCalls
import app.ui.theme.Typography as TextStyles
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

/**
 * Shared lambda class; variant 0, the content of a course card, stays here (the quiz card and the
 * lazy grid's measure policy moved out to TrainingContentLambdaCases.kt).
 */
class TrainingContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val scope: Any?,
    @JvmField val provider: Function0<*>,
    @JvmField val decoration: Any?,
    @JvmField val item: Any?,
    @JvmField val config: Any?,
    @JvmField val holder: Any?,
    @JvmField val handler: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 0 and stores each argument in a field: scope holds the constraint scope,
     * provider the action, decoration the background colour ref, item the course, config the menu
     * state, holder the message ref and handler the menu action callback.
     */
    constructor(
        constraintScope: ConstraintLayoutCalls,
        action: Function0<*>,
        background: Ref.LongRef,
        course: Course,
        menuExpanded: MutableState<Any?>,
        message: Ref.ObjectRef<*>,
        onMenuAction: Function1<*, *>,
    ) : this(0, constraintScope, action, background, course, menuExpanded, message, onMenuAction)

    /**
     * Reads p1 as the Composer and p2 as the change flags. It always returns Unit, so the card is
     * drawn as a side effect of composing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rectangleShape = RectangleShape
        // Sentinel stored in an empty remembered slot. Each remember block below compares against
        // it so the lambda is created on first composition.
        val emptySlot = androidx.compose.runtime.Composer.Empty
        when (variant) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val message = holder as Ref.ObjectRef<*>
                val constraintScope = scope as ConstraintLayoutCalls
                val menuExpanded = config as MutableState<Any?>
                val course = item as Course
                // When the masked change bits equal 2 and the composer allows skipping, the
                // previous output is kept and the whole body is skipped.
                if (((changed and 0xb) xor 2) == 0 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The scope is reset and fresh refs are taken each time the body runs, so the
                    // constraints always point at refs from this pass.
                    constraintScope.reset()
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1829429120)
                    // The column, box and message each get their own ref. The constraint lambdas
                    // below tie them together: the column is constrained against boxRef, while the
                    // box and the message are constrained against columnRef.
                    val refs = constraintScope.createRefs().layoutScope as ConstraintLayoutCalls
                    val columnRef = refs.createRef()
                    val boxRef = refs.createRef()
                    val messageRef = refs.createRef()
                    // A remember pattern used again below: a new ConstraintLambda is built only
                    // when boxRef changed or the slot still holds the Empty sentinel. Otherwise
                    // the stored instance is reused. On the first pass the slot is Empty, so
                    // variant 0 is created and stored.
                    composerImpl.startReplaceGroup(613202476)
                    val boxChanged = composerImpl.changed(boxRef)
                    var columnConstraints = composerImpl.rememberedValue()
                    if (boxChanged || columnConstraints === emptySlot) {
                        columnConstraints = ConstraintLambda(boxRef, 0)
                        composerImpl.updateRememberedValue(columnConstraints)
                    }
                    val columnConstrain = columnConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val modifierCompanion = Modifier
                    val columnModifier = ConstraintLayoutCalls.constrainAs(modifierCompanion, columnRef, columnConstrain)
                    // The column stacks its texts from the top and aligns them to the start edge.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composerImpl.materializeModifier(columnModifier)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    // A node is created while the composer is inserting and reused otherwise. Its
                    // measure policy, locals, key hash and modifier are set in that order, and the
                    // box and row below repeat the same sequence.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert, or when the remembered value differs
                    // from the current hash, which avoids redundant writes during recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composerImpl, columnMaterialized, setModifier)
                    // The progress number gets a percent sign before it goes into the format
                    // string, so a courseProgress of 40 fills the placeholder with "40%".
                    val progressText = String.format(
                        Ng.ScreenCalls.stringResource(composerImpl, 2131953373),
                        *arrayOf<Any?>("${course.courseProgress}%"),
                    )
                    val progressStyle = TextStyles.detailStyle(composerImpl)
                    // Applied as bottom padding to the progress and start date lines only. The end
                    // date line gets a null modifier, so nothing extra sits below the column.
                    val bottomSpacing = 2f
                    TextCalls.text(
                        progressText, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, progressStyle, composerImpl, 48, 0, 65532,
                    )
                    val startDateFormat = Ng.ScreenCalls.stringResource(composerImpl, 2131953111)
                    val dateFormatter = DateFormatting.formatter
                    // The start date is formatted with a day/month/year pattern of two-digit day,
                    // two-digit month and four-digit year, then put into its format string.
                    val startDateText = String.format(
                        startDateFormat,
                        *arrayOf<Any?>(DateFormatting.formatDate(course.startDate, "dd/MM/yyyy", null, 8)),
                    )
                    val startDateStyle = TextStyles.detailStyle(composerImpl)
                    TextCalls.text(
                        startDateText, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, startDateStyle, composerImpl, 48, 0, 65532,
                    )
                    // The end date uses the same pattern and text style as the start date but has
                    // no padding, as the last entry in the column.
                    TextCalls.text(
                        String.format(
                            Ng.ScreenCalls.stringResource(composerImpl, 2131952016),
                            *arrayOf<Any?>(DateFormatting.formatDate(course.endDate, "dd/MM/yyyy", null, 8)),
                        ),
                        null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.detailStyle(composerImpl), composerImpl, 0, 0, 65534,
                    )
                    // Closes the column node opened above, before the box is emitted as a sibling.
                    composerImpl.endNode()
                    val centerAlignment = Alignment.Center
                    // The box is 24 high and clipped to rounded corners of 5. It is then filled
                    // with the colour held in the background LongRef.
                    val boxSize = androidx.compose.foundation.layout.SizeInDp.height(modifierCompanion, 24f)
                    val corner = 5f
                    val boxBackground = androidx.compose.foundation.ModifierCalls.background(
                        v5.ListStateViews.clip(boxSize, s0.RoundedShapes.rounded(corner)), (decoration as Ref.LongRef).element, rectangleShape,
                    )
                    // Remembered the same way as the column constraints, but keyed on columnRef.
                    // It builds variant 1 of ConstraintLambda, which places the box relative to
                    // the column.
                    composerImpl.startReplaceGroup(613279737)
                    val columnChanged = composerImpl.changed(columnRef)
                    var boxConstraints = composerImpl.rememberedValue()
                    if (columnChanged || boxConstraints === emptySlot) {
                        boxConstraints = ConstraintLambda(columnRef, 1)
                        composerImpl.updateRememberedValue(boxConstraints)
                    }
                    val boxConstrain = boxConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val boxModifier = ConstraintLayoutCalls.constrainAs(boxBackground, boxRef, boxConstrain)
                    // only external courses open the menu
                    val clickEnabled = !course.isInternalCourse()
                    // Keyed on the menu state, so a different MutableState instance makes a new
                    // opener lambda (variant 1 of MenuStateLambda).
                    composerImpl.startReplaceGroup(613286560)
                    val expandedChanged = composerImpl.changed(menuExpanded)
                    var openMenu = composerImpl.rememberedValue()
                    if (expandedChanged || openMenu === emptySlot) {
                        openMenu = MenuStateLambda(menuExpanded, 1)
                        composerImpl.updateRememberedValue(openMenu)
                    }
                    val onBoxClick = openMenu as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The click handler is attached in every case, but clickEnabled turns it off
                    // for internal courses.
                    val clickableBox = androidx.compose.foundation.ModifierCalls.clickable(boxModifier, clickEnabled, null, onBoxClick, 6)
                    // The box centres its single row child.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = composerImpl.materializeModifier(clickableBox)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composerImpl, boxPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composerImpl, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composerImpl, boxMaterialized, setModifier)
                    val horizontalPadding = 10f
                    // Padding order is start, top, end, bottom. For an internal course it is
                    // 10/5/10/5. For any other course it is 10/5/5/5, leaving less space on the
                    // end side where the icon goes.
                    val rowModifier = androidx.compose.foundation.layout.PaddingInDp.padding(
                        modifierCompanion, horizontalPadding, corner,
                        if (course.isInternalCourse()) horizontalPadding else corner, corner,
                    )
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composerImpl, 0)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composerImpl.materializeModifier(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composerImpl, rowMaterialized, setModifier)
                    val status = course.status
                    val statusStyle = TextStyles.statusStyle(composerImpl)
                    // The status text gets 5 of end padding only for non-internal courses, which
                    // separates it from the icon that follows. Internal courses get 0 because no
                    // icon is drawn.
                    TextCalls.text(
                        status,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
                            modifierCompanion, 0.0f, 0.0f,
                            if (course.isInternalCourse()) 0f else corner, 0.0f, 11,
                        ),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composerImpl, 0, 0, 65532,
                    )
                    // The conditional image sits in its own replace group, so the group structure
                    // stays consistent whether the icon is shown or not.
                    composerImpl.startReplaceGroup(-532743511)
                    if (!course.isInternalCourse()) {
                        // A 20 by 20 icon is drawn only for non-internal courses, matching the
                        // courses that can open the menu.
                        r5.ImageCalls.image(
                            K6.ScreenHelpers.painter(2131231073, composerImpl, 0), null,
                            androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 20f),
                            null, null, 0.0f, null, composerImpl, 440, 120,
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the row. The dropdown below is still emitted inside the box node.
                    composerImpl.endNode()
                    // Caps the menu width at 235 and leaves the other size bounds at their
                    // defaults.
                    val menuModifier = androidx.compose.foundation.layout.SizeInDp.sizeInWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, 235f, 7)
                    // The menu state must hold a Boolean; any other value makes this cast throw.
                    val expandedValue = menuExpanded.value as Boolean
                    // The dismiss lambda uses variant 2 of MenuStateLambda, while the box click
                    // uses variant 1. Both are keyed on the same menuExpanded instance.
                    composerImpl.startReplaceGroup(1049722815)
                    val dismissChanged = composerImpl.changed(menuExpanded)
                    var dismissMenu = composerImpl.rememberedValue()
                    if (dismissChanged || dismissMenu === emptySlot) {
                        dismissMenu = MenuStateLambda(menuExpanded, 2)
                        composerImpl.updateRememberedValue(dismissMenu)
                    }
                    val onDismiss = dismissMenu as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The menu content comes from a remembered composable lambda wrapping
                    // CourseMenuContentLambda. It receives the course, the action handler and the
                    // menu state, so a menu choice can act on the course and close the menu.
                    DropdownMenuCalls.dropdownMenu(
                        expandedValue, onDismiss, menuModifier, 0L, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1450319146,
                            CourseMenuContentLambda(course, handler as Function1<*, *>, menuExpanded, 7),
                            composerImpl,
                        ),
                        composerImpl, 1573248,
                    )
                    // Closes the box node, which ends both the status row and its dropdown.
                    composerImpl.endNode()
                    composerImpl.startReplaceGroup(613359938)
                    // The message ref must hold a non-null CharSequence. The underlined message is
                    // composed only when it has at least one character; otherwise only the empty
                    // group is recorded.
                    if ((message.element as CharSequence).length > 0) {
                        val messageText = message.element as String
                        val messageStyle = TextStyles.messageStyle(composerImpl)
                        composerImpl.startReplaceGroup(613370399)
                        val messageColumnChanged = composerImpl.changed(columnRef)
                        var messageConstraints = composerImpl.rememberedValue()
                        if (messageColumnChanged || messageConstraints === emptySlot) {
                            // Variant 2 of ConstraintLambda places the message relative to the
                            // column, and it is rebuilt only when columnRef changes.
                            messageConstraints = ConstraintLambda(columnRef, 2)
                            composerImpl.updateRememberedValue(messageConstraints)
                        }
                        val messageConstrain = messageConstraints as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        // The message is underlined and positioned through messageRef, so its
                        // place comes from the constraint lambda rather than from the column or
                        // box.
                        TextCalls.text(
                            messageText, ConstraintLayoutCalls.constrainAs(modifierCompanion, messageRef, messageConstrain),
                            0L, 0L, 0L, androidx.compose.ui.text.style.TextDecoration.Underline, null, 0L, 0, false, 0, 0, null, messageStyle, composerImpl, 100663296, 0, 65276,
                        )
                    }
                    // Closes the message group, and the next call closes the outer group opened at
                    // the start of the body.
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
        }
        // Reached for any variant other than 0, which draws nothing.
        return Unit
    }
}
