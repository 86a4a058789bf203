/*
 * Moves forward one page, stopping at the module's last image; with no images it never moves.
 */
package app.training.pager

import androidx.compose.foundation.pager.PagerState
import com.lordazo.features.stafftraining.domain.Course

suspend fun PagerState.scrollToNextPage(module: Course.CourseContent.Module) {
    if (currentPage < module.images.size - 1) scrollToPage(currentPage + 1)
}
