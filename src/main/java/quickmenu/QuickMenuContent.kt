package quickmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.QuickMenuItem
import quickmenu.ui.QuickMenuGridBuilder

/**
 * A screen's body under its frame (AppScaffold): [content] with the frame's padding and, when
 * [showQuickMenu] is set, the quick menu's button at the bottom end, over the screen's own
 * [floatingActionButton]. The button opens and closes the menu ([toggleQuickMenu]); open, the menu
 * shows [quickMenuItems] as tiles over a dimmed screen, the one of [selectedMenu] marked, and a tap
 * on a tile closes the menu and hands its module's route to [onQuickMenuItemSelected].
 */
@Composable
fun QuickMenuContent(
    paddingValues: PaddingValues,
    content: @Composable (PaddingValues) -> Unit,
    showQuickMenu: Boolean,
    quickMenuExpanded: MutableState<Boolean>,
    quickMenuItems: ArrayList<QuickMenuItem>,
    selectedMenu: String,
    onQuickMenuItemSelected: (String) -> Unit,
    toggleQuickMenu: () -> Unit,
    floatingActionButton: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        content(paddingValues)
        if (!showQuickMenu) return@Box
        if (quickMenuExpanded.value) {
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))
                    .clickable(MutableInteractionSource(), null, onClick = toggleQuickMenu)
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                        .padding(paddingValues).padding(16.dp)
                        .background(AppColors.background, RoundedCornerShape(16.dp)).padding(bottom = 72.dp),
                    content = QuickMenuGridBuilder(
                        quickMenuItems, selectedMenu, 8f, toggleQuickMenu, { onQuickMenuItemSelected(it.module) }, 64f
                    ),
                )
            }
        }
        Column(
            Modifier.align(Alignment.BottomEnd).padding(paddingValues).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.End,
        ) {
            if (!quickMenuExpanded.value) floatingActionButton()
            FloatingActionButton(onClick = toggleQuickMenu, backgroundColor = AppColors.primary) {
                Icon(if (quickMenuExpanded.value) Icons.Filled.Close else Icons.Filled.Apps, contentDescription = null)
            }
        }
    }
}
