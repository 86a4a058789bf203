package candidate.home

import android.content.Context
import app.ui.callbacks.StaffProfileAction
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

/**
 * Opens the job search results of a home section: a category's id and name, or (with no id) a
 * section title and the filter that its results are sorted by.
 */
interface FilterCallbacks : (String?, String, CandidateSearchFilter?) -> Unit {
    /**
     * A job search section's see-all (StaffProfileAction branch 2): with [isGrouped] the section
     * [entry] is the candidate's sub category of that name among [categories], else the popular jobs.
     */
    fun onDeleteAll(isGrouped: Boolean, categories: List<JobCategory.JobSubCategory>, entry: Map.Entry<String, *>, context: Context) =
        StaffProfileAction(isGrouped, categories, this, entry, context, 2).invoke()
}
