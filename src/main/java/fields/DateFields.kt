/*
 * Supplies one stateless composable. The caller holds the value and opens the date picker itself;
 * this field only shows the value and reports taps through onShowDatePicker.
 */
package fields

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

/** The date field of the family details form (staffprofile.ui.FamilyDetailsForm). */
object DateFields {
    /** label over value on backgroundColor, with trailingIcon at the end; a tap calls onShowDatePicker. */
    @Composable
    fun dateField(
        modifier: Modifier,
        backgroundColor: Color,
        label: String,
        value: String,
        labelStyle: TextStyle,
        valueStyle: TextStyle,
        contentPadding: PaddingValues,
        trailingIcon: @Composable () -> Unit,
        onShowDatePicker: () -> Unit,
    ) {
        // clip comes before background, so the colour is cut to the rounded corners. clickable
        // comes before padding, so the whole box, padding included, takes taps; contentPadding
        // then insets the texts and icon.
        Row(
            modifier.clip(RoundedCornerShape(5.dp)).background(backgroundColor).clickable(onClick = onShowDatePicker).padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the two texts all the width the icon leaves, which pushes
            // trailingIcon to the row's end.
            Column(Modifier.weight(1f)) {
                Text(label, style = labelStyle)
                Text(value, style = valueStyle)
            }
            trailingIcon()
        }
    }
}
