/*
 * Thin composable wrappers that pass their arguments straight to Compose library calls: an image,
 * a masked one-line outlined field, a padded full-width button and a resource lookup. None of them
 * holds state. The field's text lives with the caller, which passes it in as inputValue and takes
 * each edit back through onValueChange, so the shown text changes only when the caller stores that
 * edit.
 */
package app.payslip.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

// The pieces that PasswordFieldContent lays out: its picture, its password field, its button and
// its string lookup.

@Composable
internal fun IconImage(painter: Painter, modifier: Modifier, contentDescription: String?) =
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier)

/** A one-line password field under [fieldLabel], its outline in [tintColor] while focused. */
@Composable
internal fun OutlinedTextInput(
    fieldLabel: String,
    readOnly: Boolean,
    tintColor: Color,
    inputValue: String,
    onValueChange: (String) -> Unit,
) = OutlinedTextField(
    value = inputValue,
    onValueChange = onValueChange,
    modifier = Modifier.fillMaxWidth(),
    readOnly = readOnly,
    label = { Text(fieldLabel) },
    singleLine = true,
    visualTransformation = PasswordVisualTransformation(),
    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = tintColor, cursorColor = tintColor),
)

/** The dialog's full-width button. */
@Composable
internal fun SubmitButton(text: String, onClick: () -> Unit) =
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(20.dp, 0.dp, 20.dp, 20.dp)) { Text(text) }

/**
 * The receiver is a string resource id. Like any stringResource call, this must run during
 * composition, and an id with no such resource throws.
 */
@Composable
internal fun Int.getString(): String = stringResource(this)
