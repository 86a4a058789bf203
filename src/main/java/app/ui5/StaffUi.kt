package app.ui5

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Small pieces shared by the staff screens.
 */
object StaffUi {

    /** A full-width line between list rows and sections; thickness and colour default to the theme's. */
    @JvmStatic
    @JvmName("Divider")
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerDefaults.Thickness,
        color: Color = DividerDefaults.color,
    ) {
        HorizontalDivider(modifier, thickness, color)
    }

    /** The same line as [Divider]. */
    @JvmStatic
    @JvmName("divider")
    @Composable
    fun divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerDefaults.Thickness,
        color: Color = DividerDefaults.color,
    ) {
        Divider(modifier, thickness, color)
    }

    // The compiled callers call the lines with their composer and change masks, as
    // Divider(modifier, thickness, color, composer, changed, defaults). Kotlin source can't pass a
    // composer to a @Composable, so these overloads hand the call to StaffUiCalls (Java), which
    // calls the JVM form of the @Composable above. A modifier of null is taken only with its
    // default bit set.

    @JvmStatic
    @JvmName("callDivider")
    fun Divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        StaffUiCalls.Divider(modifier, thickness, color, composer, changed, defaults)
    }

    @JvmStatic
    @JvmName("callLowerDivider")
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        StaffUiCalls.divider(modifier, thickness, color, composer, changed, defaults)
    }

    /** The divider called on the object itself, as StaffUi(modifier, thickness, color, composer, changed, defaults). */
    @JvmStatic
    @JvmName("callInvoke")
    operator fun invoke(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        StaffUiCalls.Divider(modifier, thickness, color, composer, changed, defaults)
    }

    /** A text field under its label (a star marks a required one), typed into through onValueChange. */
    @JvmStatic
    @Composable
    fun New(
        value: String,
        label: String,
        isRequired: Boolean,
        isDropDown: Boolean,
        isReadOnly: Boolean,
        minTextLength: Int,
        cursorColor: Color,
        modifier: Modifier,
        onValueChange: (String) -> Unit,
    ) {
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            readOnly = isReadOnly || isDropDown,
            singleLine = true,
            label = { androidx.compose.material3.Text(if (isRequired) "$label*" else label) },
            colors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(cursorColor = cursorColor),
        )
    }
}
