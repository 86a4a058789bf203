package app.parcel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.util.rememberScaledTextSize as textSizeOf
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppFonts

/**
 * A section's label bar (a list's letter header, for one). Moved out of ParcelHelper's companion,
 * which is left out of the build; LabelTextCalls calls it in its JVM form.
 */
@Composable
@JvmName("LabelText")
fun LabelText(
    label: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(35.dp)
            .fillMaxWidth()
            .background(AppColors.labelBackground, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(start = 15.dp),
            style = TextStyle(
                color = AppColors.labelText,
                fontSize = textSizeOf(16.sp),
                fontFamily = AppFonts.labelFontFamily
            )
        )
    }
}
