/*
 * Renders one text string in one of four layouts chosen by variant, and any unknown variant falls
 * back to the same look as variant 2. invoke is the entry point the composition calls; it hands
 * over to Content, which does the actual drawing.
 */
package app.compose.screens

import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * Holds only the text and the variant, so each instance stays fixed to one layout.
 */
internal class TextBlockRenderer(
    private val text: String,
    private val variant: Int
) : (Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value the caller supplies is not forwarded; 0 is passed to the wrapped
        // lambda instead.
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        when (variant) {
            // Plain label with 10 dp side padding and 7 dp vertical padding.
            0 -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                style = Typography.textStyle14SurfaceMedium(currentComposer)
            )

            // A search icon and the text on one line; maxLines = 1 cuts off text that would wrap.
            1 -> Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = AppColors.iconTint
                )
                // Keeps a 2 dp gap between the 15 dp icon and the text.
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = text,
                    maxLines = 1,
                    style = Typography.textStyle12Primary(currentComposer)
                )
            }

            // Same text, padding and style as the else branch below, so variant 2 and any
            // unmatched variant look alike.
            2 -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
                style = Typography.textStyle14OnSurfaceBase(currentComposer)
            )

            // Text followed by a trailing arrow; SpaceBetween places any spare row width between
            // the two, and center alignment lines the 20 dp icon up with the text.
            3 -> Row(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    style = Typography.textStyle14OnSurfaceBase(currentComposer)
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.iconTint
                )
            }

            else -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
                style = Typography.textStyle14OnSurfaceBase(currentComposer)
            )
        }
    }
}
