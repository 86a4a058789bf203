/*
 * Draws a quick-menu tile's icon: the item's drawable resource loaded as a painter, 28 dp square,
 * with no content description.
 */
package quickmenu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.QuickMenuItem

/** A quick-menu tile's picture: the item's icon, centred in the tile. */
@Composable
fun QuickMenuItemIcon(item: QuickMenuItem) {
    // Filling the tile lets the centre alignment put the icon in the middle whatever the tile's
    // size.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(item.icon), contentDescription = null, modifier = Modifier.size(28.dp))
    }
}
