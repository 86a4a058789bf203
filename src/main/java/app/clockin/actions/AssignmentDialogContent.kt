/*
 * Renders one of four pieces of the assignment screen, chosen once by caseIndex: a full-size
 * preview of a bitmap held in the first state, a column of start and end date selector fields, a
 * single error line, or an uppercase button label. The three MutableState fields are read
 * differently in each case: as a Bitmap, as a NewAssignment, or as UIState objects whose error
 * messages and loading flags are combined. Click callbacks are AssignmentStateAction instances
 * built on the second and third states with codes 2, 3 and 4. Each callback is remembered in its
 * own keyed replace group, so recomposition reuses the same instance. Cases 0 to 2 always compose,
 * and only the last case can skip.
 */
package app.clockin.actions

import android.graphics.Bitmap
import app.assignment.AssignmentStateAction
import app.components.SelectorFields
import app.icons.DateIcons
import app.imageviewer.ComposeSetter
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.utils.DateUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import java.time.LocalDate
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Composable bodies of the assignment screen; [caseIndex] picks the image preview (0),
 * the date fields (1), the error text (2) or the button label (any other value).
 */
class AssignmentDialogContent(
    private val assignmentState: androidx.compose.runtime.MutableState<Any?>,
    private val secondState: androidx.compose.runtime.MutableState<Any?>,
    private val thirdState: androidx.compose.runtime.MutableState<Any?>,
    private val caseIndex: Int
) : Function3<Any, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * visibilityScope is never read; the output depends only on caseIndex, the three states and,
     * in the last case, the changed mask.
     */
    override fun invoke(
        visibilityScope: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        when (caseIndex) {
            0 -> {
                val fillModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                // The nullable cast lets a null value through as a null bitmap, while any
                // non-Bitmap value throws ClassCastException here.
                val bitmap = assignmentState.value as Bitmap?
                val composerImpl = composer as androidx.compose.runtime.Composer
                // onClose is built only when M() returns androidx.compose.runtime.Composer.Empty and is then handed to g0; the
                // q(false) below closes this W(879870498) lookup.
                composerImpl.startReplaceGroup(879870498)
                // Reusing the stored instance keeps the close callback identical across
                // recompositions, so the preview is not handed a new object on every pass.
                var onClose = composerImpl.rememberedValue()
                if (onClose === androidx.compose.runtime.Composer.Empty) {
                    onClose = AssignmentStateAction(secondState, thirdState, 2)
                    composerImpl.updateRememberedValue(onClose)
                }
                // This must pair with the startReplaceGroup above, because an unbalanced group
                // leaves the composer's group structure inconsistent.
                composerImpl.endReplaceGroup()
                ComposeSetter.showImagePreview(
                    fillModifier,
                    bitmap,
                    onClose as Function0<*>,
                    composerImpl,
                    3590
                )
            }
            1 -> {
                // Column layout node holding the start and end date fields
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val modifier = Modifier
                val materializedModifier = composer.materializeModifier(modifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                // This opens the layout node that endNode at the bottom of this case closes, and
                // both date fields are emitted as its children.
                composerImpl.startReusableNode()
                // On first composition inserting is true and a fresh node is created from
                // nodeFactory; on later passes the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy, composition locals and the materialized modifier are written
                // onto the node on every pass, in this order, with the modifier last.
                J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current compoundKeyHash, which avoids a write when it is unchanged.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materializedModifier, v1.ComposeUiNodeSetters.setModifier)

                val startLabel = Ng.ScreenCalls.stringResource(composer, 2131953110)
                // The code falls back to today's date in dd/MM/yyyy when the state is null (the !!
                // throws), holds something other than a NewAssignment, or has no String under
                // startDate. Every such exception is caught here.
                val rawStart = try {
                    val s = assignmentState.value as NewAssignment?
                    s!!.template["startDate"] as String
                } catch (e: Exception) {
                    DateUtils.formatDate(4, "dd/MM/yyyy", LocalDate.now())
                }
                // The day/month/year string is rewritten into the day, abbreviated month name and
                // year shown in the field. The fallback uses the same input pattern, so both paths
                // convert alike.
                val formattedStart = DateUtils.convertDateFormat(24, rawStart, "dd/MM/yyyy", "dd MMM yyyy")
                val textStyle = Typography.inputStyle(composer)
                val labelStyle = Typography.inputLabelStyle(composer)
                val contentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, 10f, 0.0f)
                val containerColor = AppColors.fieldContainerColor
                // The field is full width with a fixed height of 55 and is built on the padded
                // Modifier; the end field below repeats exactly the same chain.
                val startModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 15f, 10f, 15f, 0.0f, 8),
                        55f
                    ),
                    1.0f
                )
                val startIcon = DateIcons.startDateIcon
                // This group key differs from the end-date group's key, so each click callback
                // keeps its own remembered slot.
                composerImpl.startReplaceGroup(887095733)
                var onStartClick = composerImpl.rememberedValue()
                if (onStartClick === androidx.compose.runtime.Composer.Empty) {
                    onStartClick = AssignmentStateAction(secondState, thirdState, 3)
                    composerImpl.updateRememberedValue(onStartClick)
                }
                composerImpl.endReplaceGroup()
                // The formatted date is shown as the field value next to startIcon, and a click
                // runs the remembered action with code 3.
                SelectorFields.selectorField(
                    startModifier, containerColor, 0L, startLabel, false, formattedStart, false, false, false,
                    textStyle, null, labelStyle, null, 0.0f, contentPadding, 0.0f, null,
                    startIcon, onStartClick as Function0<*>, composer, 48, 113270784, 112084
                )

                val endLabel = Ng.ScreenCalls.stringResource(composer, 2131952049)
                // The same fallback rules apply as for the start date, except that the default is
                // one year after today. A missing template therefore yields a one-year range.
                val rawEnd = try {
                    val e = assignmentState.value as NewAssignment?
                    e!!.template["endDate"] as String
                } catch (e2: Exception) {
                    DateUtils.formatDate(4, "dd/MM/yyyy", LocalDate.now().plusYears(1L))
                }
                val formattedEnd = DateUtils.convertDateFormat(24, rawEnd, "dd/MM/yyyy", "dd MMM yyyy")
                val endTextStyle = Typography.inputStyle(composer)
                val endLabelStyle = Typography.inputLabelStyle(composer)
                val endContentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, 10f, 0.0f)
                val endContainerColor = AppColors.fieldContainerColor
                val endModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 15f, 10f, 15f, 0.0f, 8),
                        55f
                    ),
                    1.0f
                )
                val endIcon = DateIcons.endDateIcon
                // Using a key distinct from 887095733 keeps the end callback (code 4) from reusing
                // the start callback's slot.
                composerImpl.startReplaceGroup(887169907)
                var onEndClick = composerImpl.rememberedValue()
                if (onEndClick === androidx.compose.runtime.Composer.Empty) {
                    onEndClick = AssignmentStateAction(secondState, thirdState, 4)
                    composerImpl.updateRememberedValue(onEndClick)
                }
                composerImpl.endReplaceGroup()
                SelectorFields.selectorField(
                    endModifier, endContainerColor, 0L, endLabel, false, formattedEnd, false, false, false,
                    endTextStyle, null, endLabelStyle, null, 0.0f, endContentPadding, 0.0f, null,
                    endIcon, onEndClick as Function0<*>, composer, 48, 113270784, 112084
                )
                // This closes the column node opened by startReusableNode, and both selector
                // fields must be emitted before it.
                composerImpl.endNode()
            }
            // In this case all three states must hold a UIState, and any other value throws when
            // cast.
            2 -> {
                // The last non-null error message wins
                val err = arrayOf(
                    (assignmentState.value as UIState).errorMessage,
                    (secondState.value as UIState).errorMessage,
                    (thirdState.value as UIState).errorMessage
                ).lastOrNull { it != null } ?: ""

                // Worked case: the first state has "Network down" and the third has "Request
                // timeout", so err is the third and passes the timeout check, and the fixed
                // timeout text is shown. If the third message were an empty but non-null string it
                // would still win, and the generic text would appear instead of "Network down".
                // All three messages being null also gives the generic text.
                val displayError = if (err.isNotEmpty()) {
                    when {
                        // Only a message that passes K6.ScreenHelpers.containsIgnoringCase with "timeout" is rewritten; any
                        // other message is shown unchanged.
                        K6.ScreenHelpers.containsIgnoringCase(err, "timeout") -> "Timeout due to internet loading speed. Please refresh and try again"
                        else -> err
                    }
                } else "An error occurred. Please try again"

                val errorStyle = Typography.textStyle12Error(composer)
                z0.TextCalls.text(
                    displayError,
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 5f, 0.0f, 0.0f, 13),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    errorStyle, composer, 48, 0, 65532
                )
            }
            else -> {
                // The body is skipped only when changed ANDed with 0x51 equals 16 and the composer
                // reports skipping, in which case skipToGroupEnd keeps the previous output.
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Uppercasing with Locale.ROOT keeps the label independent of the device
                    // locale, so letters such as i are not mapped by locale-specific rules.
                    val label = Ng.ScreenCalls.stringResource(composer, 2131953322).uppercase(Locale.ROOT)
                    val buttonStyle = Typography.buttonStyle(composer)
                    // anyLoading is true if any one of the three states is loading; it goes to
                    // I5.LoadingLook.fadedWhileLoading along with the padded modifier.
                    val anyLoading = (assignmentState.value as UIState).isLoading ||
                        (secondState.value as UIState).isLoading ||
                        (thirdState.value as UIState).isLoading
                    z0.TextCalls.text(
                        label,
                        I5.LoadingLook.fadedWhileLoading(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 20f, 1),
                            anyLoading,
                            null,
                            composer,
                            2
                        ),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        buttonStyle, composer, 0, 0, 65532
                    )
                }
            }
        }
    }
}
