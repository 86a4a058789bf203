/*
 * Renders one quick-menu grid cell: a square rounded tile holding the item's icon, with its
 * localized label centered beneath. The tile is highlighted when the item's module equals
 * selectedModule, and a tap anywhere in the padded column runs onClick and then onItemTap with the
 * item.
 */
package quickmenu.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.i18n.localizedLabel
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.QuickMenuItem
import androidx.compose.foundation.layout.Arrangement

class QuickMenuItemCell(
    private val items: ArrayList<QuickMenuItem>,
    private val selectedModule: String,
    private val padding: Float,
    private val onClick: () -> Unit,
    private val onItemTap: (QuickMenuItem) -> Unit,
    private val height: Float,
) {
    @Composable
    operator fun invoke(
        index: Int,
    ) {
        // An index outside items throws here; QuickMenuGridBuilder only passes 0 until items.size.
        val item = items[index]
        // Plain string equality, so a module differing only in case counts as unselected.
        val selected = selectedModule == item.module
        // indication = null turns off the press ripple; a new MutableInteractionSource is made on
        // each composition, since none is remembered.
        Column(
            modifier = Modifier
                .padding(padding.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { onClick(); onItemTap(item) },
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val background = if (selected) AppColors.secondary else AppColors.background
            // Unselected tiles get a 0 dp border, so their outline color draws nothing; only
            // selected tiles show the 3 dp primary outline.
            val borderWidth = if (selected) 3.dp else 0.dp
            val color: Color = if (selected) AppColors.primary else AppColors.outline
            // Border and Surface share the same 10 dp rounded shape, so the outline follows the
            // tile's corners; the tile is height dp on both sides.
            Surface(
                modifier = Modifier
                    .size(height.dp)
                    .border(borderWidth, color, RoundedCornerShape(10.dp)),
                shape = RoundedCornerShape(10.dp),
                color = background,
            ) {
                QuickMenuItemIcon(item = item)
            }
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = localizedLabel(item.label),
                textAlign = TextAlign.Center,
                style = Typography.textStyle12Surface(currentComposer),
            )
        }
    }
}
