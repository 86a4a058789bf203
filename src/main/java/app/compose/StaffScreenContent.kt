/*
 * Draws one horizontally padded, vertically centred row: an icon from ManagedObjectFactory tinted
 * with the theme's icon colour, followed by the no_staff_managed string in the
 * textStyle12OutlineBase style.
 */
package app.compose

import com.lordazo.R

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.compose.helpers.ManagedObjectFactory

@Composable
fun StaffScreenContent() {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so accessibility services
        // announce no label for it.
        Icon(ManagedObjectFactory.icon(), null, tint = AppColors.icon)
        Text(
            stringResource(R.string.no_staff_managed),
            style = Typography.textStyle12OutlineBase(currentComposer),
            modifier = Modifier.padding(start = 5.dp)
        )
    }
}
