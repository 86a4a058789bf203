/*
 * Renders the job at a given index as a card, passing the search query and both callbacks through,
 * then adds a 15 dp gap. An index outside the list throws.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.candidatecore.domain.model.Job
import androidx.compose.runtime.currentComposer
import app.util.JobItemCard

@Composable
fun JobItem(
    jobs: List<Job>,
    index: Int,
    cardWidth: Float,
    searchQuery: String,
    onJobClick: (Job) -> Unit,
    onJobAction: (Job, Any?) -> Unit,
) {
    val job = jobs[index]
    JobItemCard(job, searchQuery, cardWidth, onJobClick, onJobAction, currentComposer, 0)
    Spacer(modifier = Modifier.width(15.dp))
}
