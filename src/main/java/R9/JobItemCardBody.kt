package R9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.jobs.ui.JobDetailsContent
import com.lordazo.features.candidatecore.domain.model.Job

/**
 * The body of JobItemCard: the first commit's job card ([JobDetailsContent]), [width] dp wide, with
 * [label] in its banner strip; its bookmark hands [onSave] the job's new saved flag and the job.
 */
class JobItemCardBody(
    val width: Float,
    val item: Job,
    val label: String,
    val onSave: Function2<*, *, *>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = { JobDetailsContent(width, item, label, onSave as (Any?, Job) -> Unit)() }
        // The card's own change bits (0): the caller's would let it skip when the job it shows changes.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
