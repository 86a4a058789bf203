package app.home

import androidx.compose.runtime.Composable
import app.navigation.routes.NavActionHandler
import app.ui.common.QuizItems
import app.ui5.StaffUi
import com.lordazo.features.stafftraining.domain.Quiz

/**
 * ListItemRenderer's kind 5: the quiz at index, with a divider above the first card and one after
 * every card.
 */
class QuizRow(val items: List<*>, val onQuizClick: NavActionHandler) {
    @Composable
    fun Render(index: Int) {
        val quiz = items[index] as Quiz
        if (index == 0) {
            StaffUi.Divider()
        }
        QuizItems.QuizCard(quiz, onQuizClick)
        StaffUi.Divider()
    }
}
