package R9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import com.lordazo.features.candidatecore.domain.model.Job
import jobcards.JobContent
import java.util.Locale

/**
 * The body of JobItemCard: the job's card (jobcards.JobContent, whose bookmark hands [onSave] the
 * job's new saved flag and the job), then its [status] and, once it has one, its average rating.
 */
class o_2(
    val averageJobRatingValue: Float,
    val item: Job,
    val status: String,
    val onSave: Function2<*, *, *>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Body() {
        Column {
            JobContent(item, onSave, null)
            Row(
                Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(status, style = Typography.textStyle12Primary(currentComposer))
                if (averageJobRatingValue > 0f) {
                    Text(
                        "\u2605 " + String.format(Locale.ROOT, "%.1f", averageJobRatingValue),
                        style = Typography.textStyle12Primary(currentComposer),
                    )
                }
            }
        }
    }
}
