package app.ui.common

import android.app.TimePickerDialog
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.attachment2.AttachmentViewModel
import app.navigation3.NavAction
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The form fields and the loading placeholder that the schedule, leave and form screens share. */
object AppHelpers {

    /** [Modifier.shimmer] for callers that hold a composer; [defaults] is its default mask. */
    @JvmStatic
    fun shimmer(modifier: Modifier, visible: Boolean, shape: Shape?, composer: Composer, defaults: Int): Modifier =
        AppHelpersCalls.shimmer(modifier, visible, shape, composer, defaults)

    /** The first page of a claim's details ([ClaimDetailsContent]) for callers that hold a composer. */
    @JvmStatic
    fun ClaimDetailsContent(
        claim: Claim?,
        receiptsState: UIState<*>,
        documentsState: UIState<*>,
        isLoading: Boolean,
        fileViewer: AttachmentViewModel?,
        openFileViewer: NavAction,
        composer: Composer,
        changed: Int,
    ) = AppHelpersCalls.claimDetailsContent(claim, receiptsState, documentsState, isLoading, fileViewer, openFileViewer, composer)

    /** The same placeholder, as the form screens name it. */
    @JvmStatic
    fun withBorder(modifier: Modifier, visible: Boolean, shape: Shape?, composer: Composer, defaults: Int): Modifier =
        AppHelpersCalls.shimmer(modifier, visible, shape, composer, defaults)

    /**
     * Shows a time of day; a tap opens the system time picker, and the picked time goes to
     * [onTimeSelected]. [readOnly] keeps the picker closed. In [isMenuMode] the time shows as
     * plain text, without the field's outline.
     */
    @Composable
    fun TimeOfDayPicker(
        modifier: Modifier = Modifier,
        initialTime: LocalTime,
        onTimeSelected: (LocalTime) -> Unit,
        isMenuMode: Boolean,
        readOnly: Boolean,
    ) {
        val context = LocalContext.current
        var time by remember(initialTime) { mutableStateOf(initialTime) }
        val outlined = if (isMenuMode) modifier else modifier.border(1.dp, AppColors.border, RoundedCornerShape(5.dp))
        Box(
            outlined
                .clickable(enabled = !readOnly) {
                    TimePickerDialog(context, { _, hour, minute ->
                        time = LocalTime.of(hour, minute)
                        onTimeSelected(time)
                    }, time.hour, time.minute, false).show()
                }
                .padding(horizontal = 12.dp, vertical = 14.dp)
        ) {
            Text(time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)), color = AppColors.textPrimary)
        }
    }

    /** A one-line outlined text field with its label above the value. */
    @Composable
    fun InputTextField(
        modifier: Modifier = Modifier,
        label: String,
        enabled: Boolean,
        keyboardOptions: KeyboardOptions,
        value: String,
        onValueChange: (String) -> Unit,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            label = { Text(label) },
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )
    }

    /**
     * A form field's [label] above its [content]; a required field's label ends with " *".
     */
    @JvmStatic
    @Composable
    fun FormLabel(
        modifier: Modifier = Modifier,
        label: String,
        isRequired: Boolean = false,
        content: @Composable () -> Unit,
    ) {
        androidx.compose.foundation.layout.Column(modifier.padding(vertical = 5.dp)) {
            Text(
                if (isRequired) "$label *" else label,
                modifier = Modifier.padding(bottom = 5.dp),
                color = AppColors.textPrimary,
            )
            content()
        }
    }

    /** The loading placeholder ([Modifier.shimmer]) as the claim form names it. */
    @Composable
    fun loadingPlaceholder(modifier: Modifier, visible: Boolean, shape: Shape?): Modifier = modifier.shimmer(visible, shape)

    /** A form field's label, in front of its field. */
    @Composable
    fun fieldLabel(text: AnnotatedString) {
        Text(text, color = AppColors.textPrimary)
    }

    /** A row of [label] and [value]; the value shows as a placeholder while [isLoading]. */
    @Composable
    fun labeledValue(label: AnnotatedString, value: String, isLoading: Boolean) {
        Row(Modifier.fillMaxWidth().padding(start = 15.dp, top = 20.dp, end = 15.dp)) {
            Text(label, Modifier.weight(1f), color = AppColors.textSecondary)
            Text(value, Modifier.shimmer(isLoading), color = AppColors.textPrimary)
        }
    }

    /**
     * A picker field: [text] labels it, and it shows the picked one of [items] (the label again while
     * [value] picks none); a tap calls [onClick], which offers the items.
     */
    @Composable
    fun labeledSelector(modifier: Modifier, text: AnnotatedString, value: Int, items: List<String>, onClick: () -> Unit) {
        FormLabel(modifier, text.text) {
            Box(
                Modifier.fillMaxWidth().border(1.dp, AppColors.border, RoundedCornerShape(5.dp)).clickable(onClick = onClick)
                    .padding(horizontal = 12.dp, vertical = 14.dp)
            ) {
                Text(items.getOrNull(value) ?: text.text, color = AppColors.textPrimary)
            }
        }
    }
}
