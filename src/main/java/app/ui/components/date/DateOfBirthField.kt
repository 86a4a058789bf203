/*
 * Shows a label above a chosen date string in a rounded, filled box that reports taps. It keeps no
 * date state and opens no picker itself, so both come from the caller through selectedDate and
 * onClick. An optional trailing slot sits at the end of the row.
 */
package app.ui.components.date

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A date shown under its label in a filled box, which calls onClick on a tap (the caller opens its
 * date picker); trailingIcon sits at the end.
 */
@Composable
fun DateOfBirthField(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.FieldBackground,
    label: String,
    selectedDate: String,
    labelStyle: TextStyle = TextStyle.Default,
    textStyle: TextStyle = TextStyle.Default,
    contentPadding: PaddingValues = PaddingValues(),
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so the fill and the tap ripple both keep the 5dp
    // rounded corners. Padding comes last, so the whole box, padding included, stays tappable.
    Row(
        modifier.clip(RoundedCornerShape(5.dp)).background(backgroundColor).clickable(onClick = onClick).padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes all the width left over, which pushes the trailing icon to the
        // far end.
        Column(Modifier.weight(1f)) {
            Text(label, style = labelStyle)
            Text(selectedDate, style = textStyle)
        }
        // When trailingIcon is null, nothing is drawn here and the column fills the row.
        trailingIcon?.invoke()
    }
}
