/*
 * Draws one quiz of the training list as a tappable row: a text column that takes the spare width,
 * then the quiz's status in a rounded badge at the row's end.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.routes.NavActionHandler
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.stafftraining.domain.Quiz

object QuizItems {
    /**
     * A quiz of the training list: its name, the number of questions and its status. A tap hands
     * the quiz to onClick, which opens it.
     */
    @Composable
    fun QuizCard(quiz: Quiz, onClick: NavActionHandler) {
        // clickable comes before padding, so the padded area is part of the tap target too;
        // onClick gets the quiz's id and the quiz itself.
        Row(
            Modifier.fillMaxWidth().clickable { onClick(quiz.id, quiz) }.padding(horizontal = 15.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column whatever width the status badge leaves, so a long name
            // wraps here rather than pushing the badge off the row.
            Column(Modifier.weight(1f)) {
                Text(quiz.quizName, style = Typography.textStyle14PrimaryMedium(currentComposer))
                // String.format fills the string resource's placeholder with the question count,
                // passed as text.
                Text(
                    String.format(stringResource(2131952872), quiz.totalQuestions.toString()),
                    style = Typography.textStyle12Secondary(currentComposer)
                )
            }
            // The status shows exactly as it comes. background comes before padding, so the fill
            // covers the padding as well.
            Text(
                quiz.status,
                Modifier.background(AppColors.cardBackground, RoundedCornerShape(5.dp)).padding(horizontal = 10.dp, vertical = 5.dp),
                style = Typography.textStyle12Primary(currentComposer)
            )
        }
    }
}
