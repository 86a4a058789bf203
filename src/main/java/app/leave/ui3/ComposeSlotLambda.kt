/*
 * Holds two composable slot lambdas as fixed values, so they can be passed to components that take
 * a RowScope or AnimatedVisibilityScope content slot. One fills its row with the dismiss
 * background colour and shows a delete icon above a label at the trailing edge; the other is a
 * padded white label for applying material leave. Both read their text from string resources and
 * their styles from Typography through the current composer, so they can only run inside
 * composition.
 */
package app.leave.ui3

import com.lordazo.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

internal object ComposeSlotLambdas {
    // Background revealed behind an item while it is swiped to dismiss
    val swipeToDismissBackground: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize().background(AppColors.dismissBackground),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Row pushes this column to its end, and the 26 dp end padding keeps the icon and
            // label off the trailing edge while centring them on each other.
            Column(
                modifier = Modifier.padding(end = 26.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No content description is given, so the label text below is the only readable
                // text in this background.
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = AppColors.dismissContent
                )
                Text(
                    text = stringResource(R.string.dismiss_action_label),
                    style = Typography.labelTextStyle(currentComposer)
                )
            }
        }
    }

    /**
     * Its receiver is AnimatedVisibilityScope, so it can only serve as AnimatedVisibility content;
     * the start padding separates the label from whatever sits before it.
     */
    val materialLeaveLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.apply_material_leave),
            modifier = Modifier.Companion.padding(start = 5.dp),
            style = Typography.textStyleWhite11Medium(currentComposer)
        )
    }
}
