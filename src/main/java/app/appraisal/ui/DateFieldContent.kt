/*
 * Renders a date-input field in one of two layouts, chosen by a mode value that each secondary
 * constructor fixes. Mode 0 formats the stored date text and picks value or hint text style and
 * compact or normal label style. It then passes a cached SetDateAction click handler to
 * ComposeHelpers.inputField. Any other mode draws a taller field whose body is a DateRangeContent
 * lambda built from the same states. Both layouts share one set of properties, but labelStart,
 * labelEnd and onDismiss hold different types per mode, so invoke casts them back inside each
 * branch.
 */
package app.appraisal.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.helpers.ComposeHelpers
import app.ui.recompose.ComposableLambdas
import app.ui.state.MutableState
import app.ui.state.Composer
import app.ui.state.ComposerEmpty
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.dialog.DateTimeUtils
import app.ui.layout.ScopeModifiers
import app.ui.state.Composer
import app.ui.state.ColumnScope
import app.candidate.ui.SetDateAction
import app.appraisal.load.QuestionType
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The private constructor stores the labels as Serializable and onDismiss as Any so that both
 * public constructors can feed it. A cast in invoke that does not match the mode fails at run
 * time.
 */
class DateFieldContent private constructor(
    // Selects which of the two field layouts invoke renders.
    val mode: Int,
    val dateText: String,
    val format: String,
    val compact: Boolean,
    val subtitle: String,
    val enabled: Boolean,
    val labelStart: Serializable,
    val labelEnd: Serializable,
    val counter: Int?,
    val onClick: () -> Unit,
    val onDismiss: Any,
    val dateState: MutableState<Long?>,
    val startState: MutableState<Long?>,
    val endState: MutableState<Long?>,
    val extraState: MutableState<Int?>
) : Function2<Composer, Int, Unit> {

    /**
     * Builds mode 0, where the labels are plain Strings and onDismiss is a function; the mode 0
     * branch of invoke casts them back to exactly these types.
     */
    constructor(
        dateText: String,
        format: String,
        compact: Boolean,
        subtitle: String,
        enabled: Boolean,
        labelStart: String,
        labelEnd: String,
        counter: Int?,
        onClick: () -> Unit,
        onDismiss: () -> Unit,
        dateState: MutableState<Long?>,
        startState: MutableState<Long?>,
        endState: MutableState<Long?>,
        extraState: MutableState<Int?>
    ) : this(
        0,
        dateText,
        format,
        compact,
        subtitle,
        enabled,
        labelStart,
        labelEnd,
        counter,
        onClick,
        onDismiss,
        dateState,
        startState,
        endState,
        extraState
    )

    /**
     * Builds mode 1, where the labels are Ref.ObjectRef<String> and onDismiss is a MutableState.
     * The parameter order differs from the other constructor, so positional callers must follow
     * this list.
     */
    constructor(
        dateText: String,
        compact: Boolean,
        labelStart: Ref.ObjectRef<String>,
        enabled: Boolean,
        labelEnd: Ref.ObjectRef<String>,
        format: String,
        subtitle: String,
        counter: Int?,
        onClick: () -> Unit,
        dateState: MutableState<Long?>,
        startState: MutableState<Long?>,
        endState: MutableState<Long?>,
        extraState: MutableState<Int?>,
        onDismiss: MutableState<*>
    ) : this(
        1,
        dateText,
        format,
        compact,
        subtitle,
        enabled,
        labelStart,
        labelEnd,
        counter,
        onClick,
        onDismiss,
        dateState,
        startState,
        endState,
        extraState
    )

    /**
     * Any mode other than 0 takes the range layout.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the masked change bits equal 2 and the composer is skipping, the group is
                // skipped and the content emitted earlier stays in place.
                if ((changed and 11) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Empty dateText gives a null date, so the field shows no value. A format
                    // equal to QuestionType.DATE.value in any letter case uses day-level
                    // dd/MM/yyyy; every other format shows month and year only.
                    val date = if (dateText.isNotEmpty()) {
                        DateTimeUtils.formatDate(dateText, if(format.equals(QuestionType.DATE.value, ignoreCase = true)) "dd/MM/yyyy" else "MMMM yyyy")
                    } else {
                        null
                    }

                    val fieldColor = AppColors.FieldColor
                    val composerImpl = composer as Composer

                    // Each style lookup sits in its own replace group with a distinct key, so the
                    // composer keeps the two branches apart when dateText switches between empty
                    // and non-empty.
                    val textStyle = if (dateText.isNotEmpty()) {
                        composerImpl.startReplaceGroup(400565056)
                        val style = Typography.valueStyle(composerImpl)
                        composerImpl.end(false)
                        style
                    } else {
                        composerImpl.startReplaceGroup(400693024)
                        val style = Typography.hintStyle(composerImpl)
                        composerImpl.end(false)
                        style
                    }

                    // The same keyed-group pattern chooses the label style from compact.
                    val labelStyle = if (compact) {
                        composerImpl.startReplaceGroup(400880481)
                        val style = Typography.compactLabelStyle(composerImpl)
                        composerImpl.end(false)
                        style
                    } else {
                        composerImpl.startReplaceGroup(401007519)
                        val style = Typography.labelStyle(composerImpl)
                        composerImpl.end(false)
                        style
                    }

                    val contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp)
                    // The minimum height here is 55 dp, against 95 dp in the range layout.
                    val modifier = ScopeModifiers.fieldModifier(ColumnScope.Instance, Modifier.heightIn(min = 55.dp))
                    val iconContent = ComposableLambdas.composableLambda(
                        -104039159,
                        TrailingIconContent(6, compact),
                        composer
                    )

                    // The click handler is cached and rebuilt only when its inputs change.
                    composerImpl.startReplaceGroup(705681499)
                    // Using or rather than || makes every changed call run instead of stopping at
                    // the first true one. Only these five inputs are checked, so a new onClick,
                    // onDismiss or state object alone does not rebuild the handler.
                    val invalid = composerImpl.changed(dateText) or
                        composerImpl.changed(labelStart as String) or
                        composerImpl.changed(labelEnd as String) or
                        composerImpl.changed(counter) or
                        composerImpl.changed(format)
                    var onFieldClick = composerImpl.rememberedValue()
                    // A new handler is built when any checked input changed or the slot still
                    // holds ComposerEmpty.Empty. Otherwise the remembered instance is reused
                    // unchanged.
                    if (invalid || onFieldClick === ComposerEmpty.Empty) {
                        onFieldClick = SetDateAction(
                            dateText,
                            labelStart as String,
                            labelEnd as String,
                            counter,
                            format,
                            onClick,
                            onDismiss as () -> Unit,
                            dateState,
                            startState,
                            endState,
                            extraState,
                            1
                        )
                        // Storing the handler lets later compositions reuse this same instance.
                        composerImpl.updateRememberedValue(onFieldClick)
                    }
                    // Closes group 705681499, which must be paired with its start so the slot
                    // table stays balanced.
                    composerImpl.end(false)

                    // The date passed here is null when dateText is empty, and the cached handler
                    // is the field's click action.
                    ComposeHelpers.inputField(
                        modifier,
                        fieldColor,
                        fieldColor,
                        subtitle,
                        enabled,
                        date,
                        compact,
                        false,
                        false,
                        textStyle,
                        null,
                        labelStyle,
                        null,
                        0.0f,
                        contentPadding,
                        0.0f,
                        null,
                        iconContent,
                        onFieldClick as () -> Unit,
                        composerImpl,
                        432,
                        12607488,
                        112000
                    )
                }
            }
            else -> {
                if ((changed and 11) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike mode 0, the range layout always uses the value style, even when
                    // dateText is empty.
                    val textStyle = Typography.valueStyle(composer)
                    val contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp)
                    val fieldColor = AppColors.FieldColor
                    val modifier = ScopeModifiers.fieldModifier(ColumnScope.Instance, Modifier.heightIn(min = 95.dp))

                    // dateText goes in unformatted. The click slot gets null, so interaction is
                    // left to the DateRangeContent lambda, which receives onClick and the shared
                    // states.
                    ComposeHelpers.inputField(
                        modifier,
                        fieldColor,
                        fieldColor,
                        dateText,
                        compact,
                        null,
                        false,
                        false,
                        false,
                        textStyle,
                        null,
                        null,
                        null,
                        4.0f,
                        contentPadding,
                        0.0f,
                        ComposableLambdas.composableLambda(
                            -651992247,
                            DateRangeContent(
                                labelStart as Ref.ObjectRef<String>,
                                enabled,
                                labelEnd as Ref.ObjectRef<String>,
                                format,
                                subtitle,
                                counter,
                                onClick,
                                dateState,
                                startState,
                                endState,
                                extraState,
                                onDismiss as MutableState<*>,
                                2
                            ),
                            composer
                        ),
                        null,
                        null,
                        composer,
                        1573296,
                        1600512,
                        433568
                    )
                }
            }
        }
    }
}
