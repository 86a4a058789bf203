/*
 * Renders a course drawer with a header row and a scrollable list of module titles, set between
 * dividers. Content reads the current course from uiState and highlights the module whose index
 * equals listState. It reports module taps through onModuleClick with that index and sends the
 * back arrow to the view model.
 */
package app.training.course

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.leave.ui2.TrainingViewModel
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course

/**
 * The class only reads listState to choose the highlight colour, so the caller owns it and must
 * update it after a module tap.
 */
internal class CourseDrawerContent(
    private val viewModel: TrainingViewModel,
    private val uiState: State<UIState<Course>>,
    private val onModuleClick: (Int) -> Unit,
    private val listState: MutableIntState
) {
    @Composable
    fun ColumnScope.Content() {
        // data is null until the UI state carries a course; the title then falls back to an empty
        // string and no module rows are drawn.
        val data = uiState.value.data
        Column(modifier = Modifier.fillMaxSize()) {
            // The header takes 80% of the width, the same fraction as the module list below, so
            // the two line up.
            Row(
                modifier = Modifier.fillMaxWidth(0.8f)
                    .padding(horizontal = 20.dp, vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the arrow hands navigation to viewModel.onBackClick; the icon keeps no
                // state of its own.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 15.dp)
                        .size(25.dp)
                        .clickable { viewModel.onBackClick() },
                    tint = AppColors.IconTint
                )
                Text(
                    text = data?.courseName ?: "",
                    style = AppTypography.headerStyle(currentComposer)
                )
            }
            HorizontalDivider()
            // Scrollable list of the course's modules; the selected one is highlighted
            Column(
                modifier = Modifier.fillMaxWidth(0.8f)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Rows are matched by list position. With listState at 2, the third title is drawn
                // in the primary colour and tapping it sends 2 to onModuleClick. While
                // data.isStarted() is false, rows still render but ignore taps.
                data?.course?.modules?.forEachIndexed { index, module ->
                    Text(
                        module.moduleName,
                        modifier = Modifier.fillMaxWidth(1f)
                            .clickable(enabled = data.isStarted()) { onModuleClick(index) }
                            .padding(horizontal = 20.dp, vertical = 15.dp),
                        style = TextStyle(
                            color = (if (listState.intValue == index) AppColors.primary else AppColors.unselectedColor),
                            fontSize = 16.sp.nonScaledSp(),
                            fontFamily = AppTypography.moduleFontFamily
                        ),
                    )
                    HorizontalDivider()
                }
            }
            // The list above has weight 1f inside a full-size column, so this closing divider
            // stays at the bottom of the drawer however short the list is.
            HorizontalDivider()
        }
    }

}
