/*
 * Builds the header row straight against the Composer instead of through composable calls, and the
 * suppressed visibility checks let it reach internal Compose members. It opens a restart group,
 * resolves defaulted arguments from the defaults bit mask, then emits a full-width row node
 * holding a circular arrow box, the label buttons and a second arrow box. Arrow click wrappers are
 * remembered and rebuilt only when the bits in changed say a callback may differ. At the end the
 * restart scope receives a CalendarHeaderRestart built from the resolved arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.ui.common.AppHelpers
import app.ui.dialog.DateTimeUtils
import app.ui.support.MeasurePolicies
import java.time.LocalDate
import v1.ComposeUiNodeSetters

/**
 * A calendar's month header, moved out of CalendarComposables.kt: previous and next arrows around
 * the month and year buttons (or one month-and-year button), in its compiled form.
 */
fun drawCalendarHeader(
    modifier: Modifier?,
    loading: Boolean,
    shownDate: LocalDate,
    hideMonth: Boolean,
    showMonthYear: Boolean,
    onPreviousClick: Function0<*>,
    onNextClick: Function0<*>,
    onYearClick: Function0<*>?,
    onMonthClick: Function0<*>?,
    onMonthYearClick: Function0<*>?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1523938280)
    // Bit 8 of defaults forces hideMonth to false and bit 0x10 forces showMonthYear to false.
    // Example: defaults = 0x18 shows separate month and year buttons whatever the caller passed.
    val monthHidden = if ((defaults and 8) != 0) false else hideMonth
    val monthYearShown = if ((defaults and 0x10) != 0) false else showMonthYear
    // Bits 0x80, 0x100 and 0x200 replace the year, month and month-year handlers with remembered
    // HeaderClickDefault objects.
    val yearClickDefault = defaults and 0x80
    val empty = androidx.compose.runtime.Composer.Empty
    val yearClick: Function0<*>?
    if (yearClickDefault != 0) {
        composerImpl.startReplaceGroup(-19728654)
        // rememberedValue returns Composer.Empty on the first composition, so the default handler
        // is created once and the same instance comes back on later recompositions.
        var rememberedYearClick = composerImpl.rememberedValue()
        if (rememberedYearClick === empty) {
            rememberedYearClick = sa.HeaderClickDefault(5)
            composerImpl.updateRememberedValue(rememberedYearClick)
        }
        yearClick = rememberedYearClick as Function0<*>
        composerImpl.endReplaceGroup()
    } else {
        yearClick = onYearClick
    }
    val monthClick: Function0<*>?
    if ((defaults and 0x100) != 0) {
        composerImpl.startReplaceGroup(-19727534)
        var rememberedMonthClick = composerImpl.rememberedValue()
        if (rememberedMonthClick === empty) {
            rememberedMonthClick = sa.HeaderClickDefault(6)
            composerImpl.updateRememberedValue(rememberedMonthClick)
        }
        monthClick = rememberedMonthClick as Function0<*>
        composerImpl.endReplaceGroup()
    } else {
        monthClick = onMonthClick
    }
    val monthYearClick: Function0<*>?
    if ((defaults and 0x200) != 0) {
        composerImpl.startReplaceGroup(-19726286)
        var rememberedMonthYearClick = composerImpl.rememberedValue()
        if (rememberedMonthYearClick === empty) {
            rememberedMonthYearClick = sa.HeaderClickDefault(7)
            composerImpl.updateRememberedValue(rememberedMonthYearClick)
        }
        monthYearClick = rememberedMonthYearClick as Function0<*>
        composerImpl.endReplaceGroup()
    } else {
        monthYearClick = onMonthYearClick
    }

    // All three labels are formatted up front, though each composition shows either monthYearText
    // or the separate month and year texts.
    val monthText = DateTimeUtils.formatLocalDate(shownDate, "MMM", true)
    val yearText = DateTimeUtils.formatLocalDate(shownDate, "yyyy", true)
    val monthYearText = DateTimeUtils.formatLocalDate(shownDate, "MMM yyyy", true)
    val arrangement = Arrangement.Center
    val verticalAlignment = Alignment.CenterVertically
    val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier ?: Modifier, 1.0f)
    val rowPolicy = MeasurePolicies.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 54)
    val rowKey = composerImpl.compoundKeyHash
    val rowLocals = composerImpl.currentCompositionLocalMap
    val materializedRow = composerImpl.materialize(rowModifier)
    val nodeFactory = ComposeUiNodeSetters.newNode
    // The node is emitted by hand. The modifier is materialized first, startReusableNode then
    // creates a node while inserting or reuses the existing one, and the measure policy, locals,
    // key hash and modifier are set in that order.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
    J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNodeSetters.setCompositionLocals
    J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
    val setCompositeKey = ComposeUiNodeSetters.setCompositeKeyHash
    // The key hash is written only on insertion or when the remembered value differs from the
    // current key.
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setCompositeKey)
    }
    val setModifier = ComposeUiNodeSetters.setModifier
    J0.ComposeCalls.setNodeProperty(composerImpl, materializedRow, setModifier)
    val center = Alignment.Center
    val arrowBoxSize = 30f
    val baseModifier = Modifier
    val previousBoxSized = baseModifier.size(arrowBoxSize.dp)
    val circle = CircleShape
    // Each arrow is a 30 dp box clipped to a circle before the click and shimmer modifiers are
    // added, with a 28 dp icon inside.
    val previousBox = previousBoxSized.clip(circle)
    val arrowsEnabled = !loading
    composerImpl.startReplaceGroup(-15471100)
    // Bits 16–18 of changed hold the state of onPreviousClick. With state 0, the xor gives
    // 0x30000, which exceeds 131072, so composer.changed decides. State 0x20000 forces a rebuild
    // through the second clause. State 0x10000 becomes 0x20000, neither clause holds, and the
    // remembered wrapper is reused.
    val previousInvalid = ((changed and 0x70000) xor 0x30000) > 131072 && composerImpl.changed(onPreviousClick) ||
        (changed and 0x30000) == 131072
    var previousAction = composerImpl.rememberedValue()
    if (previousInvalid || previousAction === empty) {
        previousAction = gd.CalendarButtonClick(24, onPreviousClick)
        composerImpl.updateRememberedValue(previousAction)
    }
    val onPrevious = previousAction as Function0<*>
    composerImpl.endReplaceGroup()
    val previousButtonModifier = AppHelpers.shimmer(
        androidx.compose.foundation.ModifierCalls.clickable(previousBox, arrowsEnabled, null, onPrevious, 6),
        loading,
        null,
        composerImpl,
        2
    )
    // With Alignment.Center and false, this gives the same policy as a Box that centers its child
    // without propagating minimum constraints.
    val previousPolicy = maybeCachedBoxMeasurePolicy(center, false)
    val previousKey = composerImpl.compoundKeyHash
    val previousLocals = composerImpl.currentCompositionLocalMap
    val materializedPrevious = composerImpl.materialize(previousButtonModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, previousPolicy, setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composerImpl, previousLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != previousKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(previousKey, composerImpl, previousKey, setCompositeKey)
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, materializedPrevious, setModifier)
    val prevIcon = K6.ScreenHelpers.painter(2131231041, composerImpl, 0)
    val iconSize = 28f
    r5.ImageCalls.image(
        prevIcon,
        null,
        androidx.compose.foundation.layout.SizeInDp.size(baseModifier, iconSize),
        null,
        null,
        0.0f,
        null,
        composerImpl,
        440,
        120
    )
    // endNode closes the previous-arrow box, so the label buttons that follow become siblings in
    // the row.
    composerImpl.endNode()
    // Each branch has its own replace group, so switching showMonthYear does not reuse the other
    // branch's slots.
    if (monthYearShown) {
        composerImpl.startReplaceGroup(-479242452)
        // The next-to-last argument moves bits 28–30 of changed, which hold the state of
        // monthYearClick, into bits 1–3. The month and year buttons do the same with shifts of 24
        // and 21.
        p5.MaterialTextButton.textButton(
            monthYearClick,
            AppHelpers.shimmer(baseModifier, loading, null, composerImpl, 2),
            arrowsEnabled,
            null,
            null,
            null,
            null,
            R0.ComposableLambdaCalls.rememberComposableLambda(87245228, Eb.HeaderButtonLabel(monthYearText, 13), composerImpl),
            composerImpl,
            ((changed shr 27) and 0xe) or 0x30000000,
            504
        )
        composerImpl.endReplaceGroup()
    } else {
        composerImpl.startReplaceGroup(-478304361)
        // The inner group wraps only the optional month button, so hiding it does not shift the
        // slots of the year button after it.
        composerImpl.startReplaceGroup(-15429175)
        if (!monthHidden) {
            val monthPadding = 0.dp
            val monthContentPadding = PaddingValues(monthPadding, monthPadding, monthPadding, monthPadding)
            p5.MaterialTextButton.textButton(
                monthClick,
                AppHelpers.shimmer(
                    baseModifier.padding(start = 44.dp),
                    loading,
                    null,
                    composerImpl,
                    2
                ),
                arrowsEnabled,
                null,
                null,
                null,
                monthContentPadding,
                R0.ComposableLambdaCalls.rememberComposableLambda(1166033032, Eb.HeaderButtonLabel(monthText, 14), composerImpl),
                composerImpl,
                ((changed shr 24) and 0xe) or 0x36000000,
                248
            )
        }
        composerImpl.endReplaceGroup()
        val yearPadding = 0.dp
        val yearContentPadding = PaddingValues(yearPadding, yearPadding, yearPadding, yearPadding)
        // The year button gets a constant false as its third argument and no shimmer, where the
        // month button passes arrowsEnabled and a shimmered modifier.
        p5.MaterialTextButton.textButton(
            yearClick,
            baseModifier.padding(start = 54.dp),
            false,
            null,
            null,
            null,
            yearContentPadding,
            R0.ComposableLambdaCalls.rememberComposableLambda(-1984639741, Eb.HeaderButtonLabel(yearText, 15), composerImpl),
            composerImpl,
            ((changed shr 21) and 0xe) or 0x36000030,
            252
        )
        composerImpl.endReplaceGroup()
    }
    val nextBox = baseModifier.size(arrowBoxSize.dp).clip(circle)
    composerImpl.startReplaceGroup(-15388928)
    // onNextClick's state sits in bits 19–21, and the test is the same with 0x180000 and 1048576
    // in place of 0x30000 and 131072.
    val nextInvalid = ((changed and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(onNextClick) ||
        (changed and 0x180000) == 1048576
    var nextAction = composerImpl.rememberedValue()
    if (nextInvalid || nextAction === empty) {
        nextAction = gd.CalendarButtonClick(25, onNextClick)
        composerImpl.updateRememberedValue(nextAction)
    }
    val onNext = nextAction as Function0<*>
    composerImpl.endReplaceGroup()
    val nextButtonModifier = AppHelpers.shimmer(
        androidx.compose.foundation.ModifierCalls.clickable(nextBox, arrowsEnabled, null, onNext, 6),
        loading,
        null,
        composerImpl,
        2
    )
    val nextPolicy = maybeCachedBoxMeasurePolicy(center, false)
    val nextKey = composerImpl.compoundKeyHash
    val nextLocals = composerImpl.currentCompositionLocalMap
    val materializedNext = composerImpl.materialize(nextButtonModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, nextPolicy, setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composerImpl, nextLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != nextKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(nextKey, composerImpl, nextKey, setCompositeKey)
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, materializedNext, setModifier)
    r5.ImageCalls.image(
        K6.ScreenHelpers.painter(2131231042, composerImpl, 0),
        null,
        androidx.compose.foundation.layout.SizeInDp.size(baseModifier, iconSize),
        null,
        null,
        0.0f,
        null,
        composerImpl,
        440,
        120
    )
    // The restart block gets the caller's original arrow callbacks, not the remembered wrappers,
    // and it is registered only when a scope comes back non-null.
    val scope = n.ComposerSteps.endGroupsAndRestart(composerImpl, true, true)
    if (scope != null) {
        scope.updateScope(sa.CalendarHeaderRestart(
            modifier, loading, shownDate, monthHidden, monthYearShown, onPreviousClick, onNextClick,
            yearClick, monthClick, monthYearClick, changed, defaults
        ))
    }
}
