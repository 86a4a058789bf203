package app.roster.ui5

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/**
 * Small helpers of the roster screens: Boolean states, warnings in the log, and offsets.
 */
object AppUtils {

    /** A row of one line, [title], that hands a tap to [onClick] (the job search's recent searches). */
    @Composable
    fun SubtitleItem(modifier: Modifier?, title: String, onClick: () -> Unit) {
        Text(
            title,
            (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
            style = app.ui.theme.Typography.bodyTextStyle(androidx.compose.runtime.currentComposer),
        )
    }

    /** Sets a Boolean state (a dialog's visibility and the like) to value. */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Writes message to the log as a warning under tag. */
    @JvmStatic
    fun warnLog(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** The offset of x and y, in pixels. */
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Offset = Offset(x, y)

    /**
     * A claim's card as its compiled callers call it, with the composer: [ClaimCard]; [expanded]
     * is not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ClaimCard(
        claim: com.lordazo.features.core.domain.model.Claim, expanded: Boolean, showOnlyEmployeeInfo: Boolean,
        onClick: (Any?) -> Unit, onViewDetailsClick: (Any?) -> Unit, onApprovalClick: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { app.roster.ui5.ClaimCard(claim, showOnlyEmployeeInfo, onClick, onViewDetailsClick, onApprovalClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    /** The empty state of a list: one line saying that there is no data. */
    @Composable
    fun renderEmpty() {
        Text(stringResource(com.lordazo.R.string.empty_no_data))
    }

    /**
     * A drop-down selector: a read-only field showing selectedOption (placeholder while it is
     * empty) under label, with " *" after the label when isRequired. A tap opens a menu of
     * options, width menuModifier, headed by a search field (searchHint, keyboardOptions) when
     * searchable, which keeps the options containing its text, ignoring case. Picking an option
     * hands it to onOptionSelected; the menu then closes and onDismiss runs.
     */
    @JvmStatic
    @Composable
    fun ScreenContent(
        modifier: Modifier?,
        menuModifier: Modifier?,
        label: String?,
        selectedOption: String?,
        isRequired: Boolean,
        searchHint: String?,
        placeholder: String?,
        keyboardOptions: KeyboardOptions?,
        onOptionSelected: (String) -> Unit,
        trailingIcon: (@Composable () -> Unit)?,
        onDismiss: () -> Unit,
        searchable: Boolean,
        enabled: Boolean,
        options: List<String>,
    ) {
        val expanded = remember { mutableStateOf(false) }
        val query = remember { mutableStateOf("") }
        val close = {
            expanded.value = false
            query.value = ""
            onDismiss()
        }
        Box(modifier = modifier ?: Modifier) {
            OutlinedTextField(
                value = selectedOption ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = true,
                label = label?.let { { Text(if (isRequired) "$it *" else it) } },
                placeholder = placeholder?.let { { Text(it) } },
                trailingIcon = trailingIcon,
            )
            // A transparent layer over the field takes the taps, which a read-only field keeps.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(enabled = enabled) { expanded.value = true }
            )
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = close,
                modifier = menuModifier ?: Modifier,
            ) {
                if (searchable) {
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        placeholder = searchHint?.let { { Text(it) } },
                        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                        singleLine = true,
                    )
                }
                options.filter { it.contains(query.value, ignoreCase = true) }.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            onOptionSelected(option)
                            close()
                        },
                    )
                }
            }
        }
    }
}
