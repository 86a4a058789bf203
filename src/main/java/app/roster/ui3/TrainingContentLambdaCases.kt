/*
 * One Function2 entry does two unrelated jobs, chosen by variant: variant 1 composes a quiz card
 * in a constraint layout, and every other variant measures a vertical lazy grid and returns its
 * measure result. The private constructor stores both variants' inputs in the same generic fields,
 * and each branch casts them back to the types its public constructor took. The card reads its
 * status colour, message and result from Ref holders at each composition, so values written into
 * them before a recomposition appear without rebuilding this object. The grid branch resolves
 * slots through a cache and reads the scroll position without observing it. It fills the viewport
 * with lines backward and forward from the saved first line, places visible and pinned items, and
 * hands the result to the grid state.
 */
package app.roster.ui3

// Moved out of TrainingContentLambda.kt, which keeps variant 0 (the course card): variant 1, the
// quiz card (QuizConstraints and its pieces exist nowhere), and variant 2, a copy of foundation's lazy
// grid measure policy (its internals under short names), with their constructors; no job needs them.

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import Rg.s_2
import X1.ConstraintLayoutCalls
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.Quiz
import coursemenu.CourseMenuContentLambda
import androidx.compose.ui.graphics.RectangleShape
import dates.DateFormatting
import app.ui.lambdas4.z0_2
import i0.c0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import menustate.MenuStateLambda
import n0.p_2
import n0.r_2
import n0.v_2
import o0.G_2
import quizlayout.QuizConstraints
import t1.L
import app.ui.theme.Typography as TextStyles
import z0.TextCalls
import zg.y_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * The fields mean different things in each variant. For variant 1, scope is the constraint layout
 * calls, provider the action, decoration the status colour holder, item the quiz, config the
 * detail string, holder the message holder and handler the result holder. For variant 2, scope is
 * the grid state, provider the item provider lambda, decoration the content padding, item the
 * slots cache, config the vertical arrangement, holder the coroutine scope and handler the
 * graphics context.
 */
class TrainingContentLambdaCases private constructor(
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
     * The three Ref holders are stored as holders, not as their current values, so the card shows
     * whatever they contain when it composes; the argument order differs from the field order, and
     * this call fixes the mapping.
     */
    constructor(
        constraintScope: ConstraintLayoutCalls,
        action: Function0<*>,
        background: Ref.LongRef,
        message: Ref.ObjectRef<*>,
        quiz: Quiz,
        detail: String,
        result: Ref.ObjectRef<*>,
    ) : this(1, constraintScope, action, background, quiz, detail, message, result)

    /**
     * The item provider is kept as a function and invoked at the start of each measure, so each
     * pass works with the provider current at that moment.
     */
    constructor(
        gridState: v_2,
        contentPadding: PaddingValues,
        itemProviderLambda: s_2,
        slotsCache: n0.c_2,
        verticalArrangement: Arrangement.Vertical?,
        horizontalArrangement: l0.e_2?,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        graphicsContext: d1.G_2,
    ) : this(2, gridState, itemProviderLambda, contentPadding, slotsCache, verticalArrangement, coroutineScope, graphicsContext)

    /**
     * For variant 1, p1 is the Composer, p2 the changed flags and the result is Unit; otherwise p1
     * is the measure scope, p2 wraps the constraints and the grid's measure result is returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rectangleShape = RectangleShape
        // Composer.Empty is what rememberedValue returns for a slot never written, so each
        // remembered constraint lambda below is created on the first composition and reused
        // afterwards.
        val emptySlot = androidx.compose.runtime.Composer.Empty
        when (variant) {
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val quiz = item as Quiz
                val constraintScope = scope as ConstraintLayoutCalls
                // Skips the card when the masked changed flags equal 2 and the composer can skip.
                // With changed 2, (2 and 0xb) xor 2 is 0, so the card is left as it was; with
                // changed 3 the result is 1 and the body runs again.
                if (((changed and 0xb) xor 2) == 0 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The layout scope is reset before its refs are created, so each composition
                    // starts from the same state when taking the column, box and message refs in
                    // that order.
                    constraintScope.reset()
                    val composerImpl = composer as Composer
                    // This group stays open for the whole card and is closed by the branch's last
                    // endReplaceGroup; the inner groups and nodes must nest inside it in the same
                    // order on every composition.
                    composerImpl.startReplaceGroup(1589196587)
                    val refs = constraintScope.createRefs().layoutScope as ConstraintLayoutCalls
                    val columnRef = refs.createRef()
                    val boxRef = refs.createRef()
                    val messageRef = refs.createRef()
                    composerImpl.startReplaceGroup(-2026944027)
                    // The column's constraint lambda closes over boxRef, so it is rebuilt only
                    // when the composer reports that boxRef changed or the slot is still empty;
                    // otherwise the remembered instance is reused.
                    val boxChanged = composerImpl.changed(boxRef)
                    var columnConstraints = composerImpl.rememberedValue()
                    if (boxChanged || columnConstraints === emptySlot) {
                        columnConstraints = ConstraintLambda(boxRef, 8)
                        composerImpl.updateRememberedValue(columnConstraints)
                    }
                    val columnConstrain = columnConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val modifierCompanion = Modifier
                    // The column modifier ties columnRef to the remembered constraints on a plain
                    // Modifier, and once materialized it is what the column node receives.
                    val columnModifier = ConstraintLayoutCalls.constrainAs(modifierCompanion, columnRef, columnConstrain)
                    val columnPolicy = u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    // The key hash, composition locals and materialized modifier are taken from
                    // the composer before the node is opened, because they are written into that
                    // node as soon as it is created or reused.
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composerImpl.materializeModifier(columnModifier)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    // Opens the column's layout node: on the first composition a new node is made
                    // from nodeFactory, otherwise the existing node is reused; the texts emitted
                    // until endNode become its children.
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
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so a reused node at the same position keeps
                    // its hash without another write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composerImpl, columnMaterialized, setModifier)
                    // The column stacks four texts: the quiz name, the question count, the detail
                    // line and the result, each read from the quiz or the holders at this
                    // composition.
                    val quizName = quiz.quizName
                    val titleStyle = TextStyles.titleStyle(composerImpl)
                    TextCalls.text(
                        quizName, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, 4f, 7),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532,
                    )
                    // The question count is turned into text before formatting, so the resource's
                    // placeholder must accept a string; a numeric placeholder would throw
                    // IllegalFormatConversionException.
                    val questionsText = String.format(
                        Ng.ScreenCalls.stringResource(composerImpl, 2131952872),
                        *arrayOf<Any?>(quiz.totalQuestions.toString()),
                    )
                    val questionsStyle = TextStyles.detailStyle(composerImpl)
                    // The same bottom spacing sits under the question count and the detail line,
                    // so both gaps change together.
                    val bottomSpacing = 2f
                    TextCalls.text(
                        questionsText, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, questionsStyle, composerImpl, 48, 0, 65532,
                    )
                    // config is the detail string from the constructor; any other value there
                    // fails the cast when the card composes.
                    val detailText = String.format(
                        Ng.ScreenCalls.stringResource(composerImpl, 2131952964),
                        *arrayOf<Any?>(config as String),
                    )
                    val detailStyle = TextStyles.detailStyle(composerImpl)
                    TextCalls.text(
                        detailText, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composerImpl, 48, 0, 65532,
                    )
                    // The result is read from its holder at composition time. A result of length 0
                    // prints N/A in the format instead; a result such as 7/10 is shown as it is.
                    val resultFormat = Ng.ScreenCalls.stringResource(composerImpl, 2131953233)
                    val result = (handler as Ref.ObjectRef<*>).element as CharSequence
                    TextCalls.text(
                        String.format(resultFormat, *arrayOf<Any?>(if (result.length == 0) "N/A" else result)),
                        null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.detailStyle(composerImpl), composerImpl, 0, 0, 65534,
                    )
                    // Closes the column node, so the status box that follows is its sibling in the
                    // constraint layout, not its child.
                    composerImpl.endNode()
                    val centerAlignment = Alignment.Center
                    // The status box is 24 high, clipped to rounded corners of 5, then filled with
                    // the colour in the decoration holder; the fill itself is a rectangle, and the
                    // clip applied first gives it the visible rounding.
                    val boxSize = androidx.compose.foundation.layout.SizeInDp.height(modifierCompanion, 24f)
                    val corner = 5f
                    val boxBackground = androidx.compose.foundation.ModifierCalls.background(
                        v5.ListStateViews.clip(boxSize, s0.RoundedShapes.rounded(corner)), (decoration as Ref.LongRef).element, rectangleShape,
                    )
                    composerImpl.startReplaceGroup(-2026885776)
                    var boxConstraints = composerImpl.rememberedValue()
                    // The status box's constraints depend on no ref created here, so the
                    // remembered value is set once, when the slot is empty, with no key that
                    // rebuilds it.
                    if (boxConstraints === emptySlot) {
                        boxConstraints = QuizConstraints.statusBox
                        composerImpl.updateRememberedValue(boxConstraints)
                    }
                    val boxConstrain = boxConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val boxModifier = ConstraintLayoutCalls.constrainAs(boxBackground, boxRef, boxConstrain)
                    // The box policy centres its content, so the status text sits in the middle of
                    // the coloured box.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = composerImpl.materializeModifier(boxModifier)
                    // The box node follows the same create-or-reuse steps as the column, with the
                    // node factory and property setters taken for the column.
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
                    val status = quiz.status
                    val statusStyle = TextStyles.statusStyle(composerImpl)
                    // The corner value 5 is reused as the status text's second padding value, so
                    // changing the rounding also changes that padding.
                    TextCalls.text(
                        status, androidx.compose.foundation.layout.PaddingInDp.padding(modifierCompanion, 10f, corner),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composerImpl, 48, 0, 65532,
                    )
                    composerImpl.endNode()
                    // The message is read from its holder at each composition and drawn
                    // underlined, placed by messageRef with constraints remembered once, like the
                    // status box's.
                    val messageText = (holder as Ref.ObjectRef<*>).element as String
                    val messageStyle = TextStyles.messageStyle(composerImpl)
                    composerImpl.startReplaceGroup(-2026865238)
                    var messageConstraints = composerImpl.rememberedValue()
                    if (messageConstraints === emptySlot) {
                        messageConstraints = QuizConstraints.message
                        composerImpl.updateRememberedValue(messageConstraints)
                    }
                    val messageConstrain = messageConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    TextCalls.text(
                        messageText, ConstraintLayoutCalls.constrainAs(modifierCompanion, messageRef, messageConstrain),
                        0L, 0L, 0L, androidx.compose.ui.text.style.TextDecoration.Underline, null, 0L, 0, false, 0, 0, null, messageStyle, composerImpl, 100663296, 0, 65276,
                    )
                    // Closes the card's outer replace group; every path between its start and here
                    // must reach this call, or the composer's groups fall out of balance.
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                // The grid branch casts the shared fields back to its constructor's inputs: grid
                // state, content padding, vertical arrangement, slots cache and, further on,
                // coroutine scope and graphics context.
                val measureScope = p1 as o0.M_2
                val constraints = (p2 as R1.a_2).a_3
                val verticalArrangement = config as Arrangement.Vertical?
                val contentPadding = decoration as PaddingValues
                val gridState = scope as v_2
                // read so that the measurement is invalidated together with the state
                gridState.q.value
                val orientation = c0_2.Vertical
                D5.BackAndTextSizes.q(constraints, orientation)
                // Each padding side is read for the current layout direction and turned into an
                // Int through the scope's density. afterContentPadding, the total minus the top,
                // equals the converted bottom: top 16, bottom 24, start 32 and end 32 give totals
                // of 40 and 64 and an after padding of 24.
                val startPaddingDp = contentPadding.c(measureScope.b.layoutDirection)
                val startPadding = measureScope.b.T(startPaddingDp)
                val endPaddingDp = contentPadding.b(measureScope.b.layoutDirection)
                val endPadding = measureScope.b.T(endPaddingDp)
                val topPaddingDp = contentPadding.d()
                val beforeContentPadding = measureScope.b.T(topPaddingDp)
                val bottomPaddingDp = contentPadding.a()
                val density = measureScope.b
                val totalVerticalPadding = density.T(bottomPaddingDp) + beforeContentPadding
                val totalHorizontalPadding = endPadding + startPadding
                val afterContentPadding = totalVerticalPadding - beforeContentPadding
                // The content constraints are the incoming ones offset by minus both padding
                // totals, so items are measured inside the padded area.
                val contentConstraints = a.ScreenCalls.R(constraints, -totalHorizontalPadding, -totalVerticalPadding)
                // The item provider is fetched anew on every measure pass, so changes to the
                // grid's content reach this measurement.
                val itemProvider = provider.invoke() as n0.i_2
                val spanLayout = itemProvider.b.b
                val slotsCache = item as n0.c_2
                val resolvedSlots: n0.q_2
                // reuse the cached slots while constraints and density are unchanged
                if (slotsCache.d != null && (R1.a_2.b(slotsCache.b, constraints) && slotsCache.c == density.b())) {
                    resolvedSlots = slotsCache.d!!
                } else {
                    // On a cache miss the constraints and density value are stored along with the
                    // computed slots, so the next pass with the same values reuses them.
                    slotsCache.b = constraints
                    slotsCache.c = density.b()
                    val computedSlots = slotsCache.a_3.invoke(measureScope, R1.a_2(constraints)) as n0.q_2
                    slotsCache.d = computedSlots
                    resolvedSlots = computedSlots
                }
                val slotCount = resolvedSlots.a.size
                // When the slot count differs from the one spanLayout recorded, spanLayout
                // restarts from a single bucket with its counters at 0, its last field at -1 and
                // its list cleared, so nothing worked out under the old count carries over. An
                // equal count keeps it all.
                if (slotCount != spanLayout.f) {
                    spanLayout.f = slotCount
                    val buckets = spanLayout.a
                    buckets.clear()
                    buckets.add(r_2(0, 0))
                    spanLayout.b = 0
                    spanLayout.c = 0
                    spanLayout.d = 0
                    spanLayout.e = -1
                    (spanLayout.h as ArrayList<*>).clear()
                }
                // The vertical grid takes its spacing from the arrangement, so a null arrangement
                // stops the measure with IllegalArgumentException before any item is measured.
                if (verticalArrangement == null) {
                    throw IllegalArgumentException("null verticalArrangement when isVertical == true")
                }
                val spacing = density.T(verticalArrangement.a())
                val itemCount = itemProvider.b.j().b
                // The space left for lines is the constraint value minus both vertical paddings;
                // e.g. 800 with 40 of padding leaves 760.
                val mainAxisAvailableSize = R1.a_2.g(constraints) - totalVerticalPadding
                val visualItemOffset = lk.ListCalls.j(startPadding, beforeContentPadding)
                // The item and line providers share spacing, paddings, the grid state and
                // spanLayout, so every line built in this pass uses the same slot assignment and
                // offsets.
                val measuredItemProvider = n0.k_2(
                    itemProvider, measureScope, spacing, gridState, beforeContentPadding, afterContentPadding, visualItemOffset,
                )
                val measuredLineProvider = Q6.b_2(resolvedSlots, itemCount, spacing, measuredItemProvider, spanLayout)
                val lineSpanLayout = measuredLineProvider.e as Li.f_2
                val prefetchInfoRetriever = z0_2(13, spanLayout, measuredLineProvider)
                // read the scroll position without observing it
                val snapshot = U0.q_2.c()
                // The current snapshot's read observer is kept so that it can be restored after
                // the reads below.
                val readObserver = if (snapshot != null) snapshot.f() else null
                val previousSnapshot = U0.q_2.d(snapshot)
                var firstLineScrollOffset = 0
                var firstLineIndex = 0
                // The finally block restores the previous snapshot and observer even when a read
                // throws, so the caller's snapshot is not left replaced.
                try {
                    val scrollPosition = gridState.b
                    val savedIndex = scrollPosition.b.j()
                    val updatedIndex = G_2.h(savedIndex, scrollPosition.e, itemProvider)
                    // When the recomputed index differs from the saved one, the new index is
                    // written back into the scroll position before it is used.
                    if (savedIndex != updatedIndex) {
                        scrollPosition.b.k(updatedIndex)
                        scrollPosition.f_3.b(savedIndex)
                    }
                    // A first index at or past the end of a non-empty list starts the grid at the
                    // last item's line with no offset: index 40 with 25 items starts at the line
                    // holding item 24. Otherwise the saved offset is kept.
                    if (updatedIndex >= itemCount && itemCount > 0) {
                        firstLineIndex = spanLayout.d(itemCount - 1)
                        firstLineScrollOffset = 0
                    } else {
                        firstLineIndex = spanLayout.d(updatedIndex)
                        firstLineScrollOffset = scrollPosition.c.j()
                    }
                } finally {
                    U0.q_2.g(snapshot, previousSnapshot, readObserver)
                }
                val pinnedItems = G_2.f(itemProvider, gridState.o, gridState.l)
                // scrollToBeConsumed starts as the state's pending scroll and may be lowered below
                // to the part the layout could use.
                var scrollToBeConsumed = gridState.e
                val itemAnimator = gridState.k
                val placementScopeInvalidator = gridState.p
                val coroutineScope = holder as kotlinx.coroutines.CoroutineScope
                val graphicsContext = handler as d1.G_2
                val layout = m0.k_2(measureScope, constraints, totalHorizontalPadding, totalVerticalPadding, 1)
                // Negative paddings are rejected before any line is placed, since every offset
                // below counts from them.
                if (beforeContentPadding < 0) {
                    throw IllegalArgumentException("negative beforeContentPadding")
                }
                if (afterContentPadding < 0) {
                    throw IllegalArgumentException("negative afterContentPadding")
                }
                var itemsAfter: List<*> = y_2.a
                val measureResult: n0.n_2
                if (itemCount > 0) {
                    var scrollDelta = Math.round(scrollToBeConsumed)
                    var lineOffset = firstLineScrollOffset - scrollDelta
                    if (firstLineIndex == 0 && lineOffset < 0) {
                        scrollDelta += lineOffset
                        lineOffset = 0
                    }
                    val visibleLines = zg.m_2<p_2>()
                    val minOffset = -beforeContentPadding
                    // startOffset is minus the before padding, lowered further by a negative
                    // spacing; lines may start that far above the viewport.
                    val startOffset = minOffset + (if (spacing < 0) spacing else 0)
                    var currentOffset = lineOffset + startOffset
                    // add lines before the first one until the start is filled
                    while (currentOffset < 0 && firstLineIndex > 0) {
                        // E.g. startOffset -16 and lineOffset -10 give -26, so a previous line of
                        // size 100 is put first and the offset becomes 74.
                        firstLineIndex--
                        val previousLine = measuredLineProvider.d(firstLineIndex)
                        visibleLines.add(0, previousLine)
                        currentOffset += previousLine.g
                    }
                    if (currentOffset < startOffset) {
                        scrollDelta += currentOffset
                        currentOffset = startOffset
                    }
                    var firstLineOffset = currentOffset - startOffset
                    // maxOffset is how far lines may reach: the available size plus the after
                    // padding, clamped to 0 when negative; rawMaxOffset keeps the unclamped value
                    // for the result.
                    var maxOffset = mainAxisAvailableSize + afterContentPadding
                    val rawMaxOffset = maxOffset
                    if (maxOffset < 0) {
                        maxOffset = 0
                    }
                    var mainAxisUsed = -firstLineOffset
                    var nextLineIndex = firstLineIndex
                    var lineCursor = 0
                    var linesRemoved = false
                    // Walks the lines already collected. Once the used size reaches maxOffset,
                    // each remaining line is removed without moving the cursor, since removal
                    // shifts the next line into the same position, and linesRemoved records it.
                    while (lineCursor < visibleLines.c) {
                        if (mainAxisUsed >= maxOffset) {
                            visibleLines.v(lineCursor)
                            linesRemoved = true
                            continue
                        }
                        nextLineIndex++
                        mainAxisUsed += (visibleLines.get(lineCursor) as p_2).g
                        lineCursor++
                    }
                    // add lines after the last one until the viewport is filled
                    while (nextLineIndex < itemCount && (mainAxisUsed < maxOffset || mainAxisUsed <= 0 || visibleLines.isEmpty())) {
                        val measuredLine = measuredLineProvider.d(nextLineIndex)
                        val lineSize = measuredLine.g
                        val lineItems = measuredLine.b
                        // A line with no items ends the fill, whatever space is left.
                        if (lineItems.size == 0) {
                            break
                        }
                        mainAxisUsed += lineSize
                        // A line ending at or before startOffset lies wholly above the viewport,
                        // so it is dropped and the first index moves past it, unless it holds the
                        // last item, which is kept.
                        if (mainAxisUsed <= startOffset && (zg.n_2.V(lineItems) as n0.o_2).a != itemCount - 1) {
                            firstLineOffset -= lineSize
                            firstLineIndex = nextLineIndex + 1
                            linesRemoved = true
                        } else {
                            visibleLines.addLast(measuredLine)
                        }
                        nextLineIndex++
                    }
                    // scroll back when the lines end before the viewport does
                    if (mainAxisUsed < mainAxisAvailableSize) {
                        val toScrollBack = mainAxisAvailableSize - mainAxisUsed
                        mainAxisUsed += toScrollBack
                        firstLineOffset -= toScrollBack
                        while (firstLineOffset < beforeContentPadding && firstLineIndex > 0) {
                            firstLineIndex--
                            val previousLine = measuredLineProvider.d(firstLineIndex)
                            visibleLines.add(0, previousLine)
                            firstLineOffset += previousLine.g
                        }
                        scrollDelta += toScrollBack
                        if (firstLineOffset < 0) {
                            mainAxisUsed += firstLineOffset
                            scrollDelta += firstLineOffset
                            firstLineOffset = 0
                        }
                    }
                    // The pending scroll becomes the delta only when both have the same sign and
                    // the delta is no larger. A request of 50 with delta 30 gives 30, while delta
                    // -10 leaves 50.
                    if (Integer.signum(Math.round(scrollToBeConsumed)) == Integer.signum(scrollDelta) &&
                        Math.abs(Math.round(scrollToBeConsumed)) >= Math.abs(scrollDelta)
                    ) {
                        scrollToBeConsumed = scrollDelta.toFloat()
                    }
                    // From here firstLineOffset must not be negative; the steps above clamp it,
                    // and this check stops the measure otherwise.
                    if (firstLineOffset < 0) {
                        throw IllegalArgumentException("negative initial offset")
                    }
                    // Visible lines are placed from minus the first offset, so the first line
                    // starts above the viewport by that much.
                    var visibleLinesOffset = -firstLineOffset
                    var firstLine = visibleLines.first() as p_2
                    // The first and last item indices come from the first and last visible lines;
                    // a line with no items gives 0.
                    val firstItem = zg.n_2.L(firstLine.b) as n0.o_2?
                    val firstItemIndex: Int
                    if (firstItem != null) {
                        firstItemIndex = firstItem.a
                    } else {
                        firstItemIndex = 0
                    }
                    val lastLine = visibleLines.A() as p_2?
                    val lastItemIndex: Int
                    if (lastLine != null) {
                        val lastLineItems = lastLine.b
                        val lastItem: n0.o_2?
                        if (lastLineItems.size == 0) {
                            lastItem = null
                        } else {
                            lastItem = lastLineItems[lastLineItems.size - 1]
                        }
                        if (lastItem != null) {
                            lastItemIndex = lastItem.a
                        } else {
                            lastItemIndex = 0
                        }
                    } else {
                        lastItemIndex = 0
                    }
                    // pinned items before the visible range
                    val pinnedCount = pinnedItems.size
                    var extraItemsBefore: MutableList<Any?>? = null
                    // Pinned items before firstItemIndex are measured one by one, with the span
                    // lineSpanLayout gives each index, so they can be placed above the visible
                    // lines.
                    for (pinnedIndex in 0 until pinnedCount) {
                        val index = (pinnedItems[pinnedIndex] as Number).toInt()
                        if (index >= 0 && index < firstItemIndex) {
                            val slotsPerLine = lineSpanLayout.f
                            val span = lineSpanLayout.g(index)
                            val pinnedItem = measuredItemProvider.b(index, measuredLineProvider.c(0, span), 0, span, measuredItemProvider.c)
                            if (extraItemsBefore == null) {
                                extraItemsBefore = ArrayList()
                            }
                            extraItemsBefore.add(pinnedItem)
                        }
                    }
                    val pinnedBefore: List<*> = extraItemsBefore ?: itemsAfter
                    // pinned items after the visible range
                    val pinnedCountAfter = pinnedItems.size
                    var extraItemsAfter: MutableList<Any?>? = null
                    for (pinnedIndex in 0 until pinnedCountAfter) {
                        val index = (pinnedItems[pinnedIndex] as Number).toInt()
                        // Pinned items after the range are those past lastItemIndex and below
                        // itemCount; an index at or beyond the current count is passed over.
                        if (lastItemIndex + 1 <= index && index < itemCount) {
                            val slotsPerLine = lineSpanLayout.f
                            val span = lineSpanLayout.g(index)
                            val pinnedItem = measuredItemProvider.b(index, measuredLineProvider.c(0, span), 0, span, measuredItemProvider.c)
                            if (extraItemsAfter == null) {
                                extraItemsAfter = ArrayList()
                            }
                            extraItemsAfter.add(pinnedItem)
                        }
                    }
                    if (extraItemsAfter != null) {
                        itemsAfter = extraItemsAfter
                    }
                    // With a before padding or a negative spacing, firstLine and firstLineOffset
                    // advance past whole lines above the start, stopping at the last line. Offset
                    // 150 with line sizes 100 and 100 moves one line on and leaves 50.
                    if (beforeContentPadding > 0 || spacing < 0) {
                        val lineCount = visibleLines.c
                        var lineIndex = 0
                        while (lineIndex < lineCount) {
                            val lineSize = (visibleLines.get(lineIndex) as p_2).g
                            if (firstLineOffset == 0 || lineSize > firstLineOffset || lineIndex == zg.q_2.q(visibleLines)) {
                                break
                            }
                            firstLineOffset -= lineSize
                            lineIndex++
                            firstLine = visibleLines.get(lineIndex) as p_2
                        }
                    }
                    var layoutWidth = R1.a_2.h(contentConstraints)
                    var layoutHeight = a.ScreenCalls.D(mainAxisUsed, contentConstraints)
                    // fitsWithoutScroll holds when the lines use less than both the layout height
                    // and the available size; the lines must then start at offset 0, which the
                    // next check enforces.
                    val fitsWithoutScroll = mainAxisUsed < Math.min(layoutHeight, mainAxisAvailableSize)
                    if (fitsWithoutScroll && visibleLinesOffset != 0) {
                        throw IllegalStateException("non-zero firstLineScrollOffset")
                    }
                    val visibleLineCount = visibleLines.s()
                    var positionedCount = 0
                    for (lineIndex in 0 until visibleLineCount) {
                        positionedCount += (visibleLines.get(lineIndex) as p_2).b.size
                    }
                    var positionedItems = ArrayList<Any?>(positionedCount)
                    if (fitsWithoutScroll) {
                        // all lines fit: place them with the vertical arrangement
                        if (!pinnedBefore.isEmpty() || !itemsAfter.isEmpty()) {
                            // When everything fits, pinned items outside the range are not allowed
                            // and stop the measure.
                            throw IllegalArgumentException("no items")
                        }
                        val linesCount = visibleLines.s()
                        val lineSizes = IntArray(linesCount)
                        for (lineIndex in 0 until linesCount) {
                            lineSizes[lineIndex] = (visibleLines.get(lineIndex) as p_2).f
                        }
                        val linePositions = IntArray(linesCount)
                        for (lineIndex in 0 until linesCount) {
                            linePositions[lineIndex] = 0
                        }
                        if (verticalArrangement == null) {
                            throw IllegalArgumentException("null verticalArrangement")
                        }
                        // The vertical arrangement fills linePositions from the line sizes and the
                        // layout height; each line is then placed at its position, walking the
                        // indices with the range's step.
                        verticalArrangement.c(measureScope, layoutHeight, lineSizes, linePositions)
                        val indices = zg.n_2.M(linePositions)
                        var lineIndex = indices.a
                        val lastIndex = indices.b
                        val step = indices.c
                        if (step > 0 && lineIndex <= lastIndex || step < 0 && lastIndex <= lineIndex) {
                            while (true) {
                                val position = linePositions[lineIndex]
                                val placedItems = (visibleLines.get(lineIndex) as p_2).a(position, layoutWidth, layoutHeight)
                                for (placedItem in placedItems) {
                                    positionedItems.add(placedItem)
                                }
                                if (lineIndex == lastIndex) {
                                    break
                                }
                                lineIndex += step
                            }
                        }
                    } else {
                        var beforeIndex = pinnedBefore.size - 1
                        if (beforeIndex >= 0) {
                            // Pinned items before the range are placed upward from the first line,
                            // the last one first, each above the one placed before it. From -20,
                            // sizes 40 then 60 put them at -60 and -120.
                            var beforeOffset = visibleLinesOffset
                            while (true) {
                                val nextIndex = beforeIndex - 1
                                val pinnedItem = pinnedBefore[beforeIndex] as n0.o_2
                                beforeOffset -= pinnedItem.o
                                pinnedItem.j(beforeOffset, 0, layoutWidth, layoutHeight)
                                positionedItems.add(pinnedItem)
                                if (nextIndex < 0) {
                                    break
                                }
                                beforeIndex = nextIndex
                            }
                        }
                        val linesCount = visibleLines.s()
                        // Visible lines are placed end to end from the first offset, each moving
                        // it by its size; pinned items after the range follow the last line in the
                        // same way.
                        for (lineIndex in 0 until linesCount) {
                            val line = visibleLines.get(lineIndex) as p_2
                            val placedItems = line.a(visibleLinesOffset, layoutWidth, layoutHeight)
                            for (placedItem in placedItems) {
                                positionedItems.add(placedItem)
                            }
                            visibleLinesOffset += line.g
                        }
                        val afterCount = itemsAfter.size
                        for (afterIndex in 0 until afterCount) {
                            val pinnedItem = itemsAfter[afterIndex] as n0.o_2
                            pinnedItem.j(visibleLinesOffset, 0, layoutWidth, layoutHeight)
                            positionedItems.add(pinnedItem)
                            visibleLinesOffset += pinnedItem.o
                        }
                    }
                    val consumedScroll = scrollToBeConsumed.toInt()
                    // The item animator gets the placed items and the final offsets and may report
                    // a minimum size the layout must reach.
                    itemAnimator.d(
                        consumedScroll, layoutWidth, layoutHeight, positionedItems, measuredItemProvider.a.c, measuredItemProvider,
                        true, false, slotCount, false, firstLineOffset, mainAxisUsed, coroutineScope, graphicsContext,
                    )
                    val minSizeToFit = itemAnimator.b()
                    // The minimum size packs width in the high 32 bits and height in the low 32;
                    // (100 shl 32) or 200 gives width 100 and height 200. Each is used only if
                    // larger and is then fitted to the content constraints.
                    if (!R1.j.a(minSizeToFit, 0L)) {
                        layoutWidth = a.ScreenCalls.E(Math.max(layoutWidth, (minSizeToFit shr 32).toInt()), contentConstraints)
                        val fittedHeight = a.ScreenCalls.D(Math.max(layoutHeight, (minSizeToFit and 0xffffffffL).toInt()), contentConstraints)
                        // When the fitted height differs, each placed item gets the new height,
                        // since it was placed against the old one.
                        if (fittedHeight != layoutHeight) {
                            val count = positionedItems.size
                            for (positionedIndex in 0 until count) {
                                val positioned = positionedItems[positionedIndex] as n0.o_2
                                positioned.p = fittedHeight
                                positioned.r = positioned.f + fittedHeight
                            }
                        }
                        layoutHeight = fittedHeight
                    }
                    // The grid can scroll on while the last item is not visible or the lines reach
                    // past the available size; 50 items with item 49 visible and 760 used of 760
                    // give false.
                    val canScrollForward = lastItemIndex != itemCount - 1 || mainAxisUsed > mainAxisAvailableSize
                    val layoutResult = layout.invoke(layoutWidth, layoutHeight, n0.m_2(0, placementScopeInvalidator, positionedItems)) as L
                    // Pinned items take part in placement, but the result lists only items between
                    // the first and last visible index.
                    if (!pinnedBefore.isEmpty() || !itemsAfter.isEmpty()) {
                        // keep only the items of the visible range
                        val visibleItems = ArrayList<Any?>(positionedItems.size)
                        val count = positionedItems.size
                        for (positionedIndex in 0 until count) {
                            val positioned = positionedItems[positionedIndex]
                            val index = (positioned as n0.o_2).a
                            if (firstItemIndex <= index && index <= lastItemIndex) {
                                visibleItems.add(positioned)
                            }
                        }
                        positionedItems = visibleItems
                    }
                    // The result keeps minOffset and the unclamped rawMaxOffset, so the state sees
                    // the padding bounds even when maxOffset was clamped to 0.
                    measureResult = n0.n_2(
                        firstLine, firstLineOffset, canScrollForward, scrollToBeConsumed, layoutResult, linesRemoved, slotCount,
                        prefetchInfoRetriever, positionedItems, minOffset, rawMaxOffset, itemCount, c0_2.Vertical,
                        afterContentPadding, spacing,
                    )
                } else {
                    // With no items the size comes from the content constraints, grown by any
                    // minimum size the animator reports, and the result has no first line and no
                    // consumed scroll.
                    var layoutWidth = R1.a_2.j(contentConstraints)
                    var layoutHeight = R1.a_2.i(contentConstraints)
                    itemAnimator.d(
                        0, layoutWidth, layoutHeight, ArrayList<Any?>(), itemProvider.c, measuredItemProvider,
                        true, false, slotCount, false, 0, 0, coroutineScope, graphicsContext,
                    )
                    val minSizeToFit = itemAnimator.b()
                    if (!R1.j.a(minSizeToFit, 0L)) {
                        layoutWidth = a.ScreenCalls.E((minSizeToFit shr 32).toInt(), contentConstraints)
                        layoutHeight = a.ScreenCalls.D((minSizeToFit and 0xffffffffL).toInt(), contentConstraints)
                    }
                    val layoutResult = layout.invoke(layoutWidth, layoutHeight, n0.l_2.b) as L
                    measureResult = n0.n_2(
                        null, 0, false, 0.0f, layoutResult, false, slotCount, prefetchInfoRetriever, itemsAfter,
                        -beforeContentPadding, mainAxisAvailableSize + afterContentPadding, 0, orientation,
                        afterContentPadding, spacing,
                    )
                }
                // The result goes to gridState before it is returned, so the state and the layout
                // caller see the same pass.
                gridState.f(measureResult, false)
                return measureResult
            }
        }
    }
}
