package candidate.home

import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

/**
 * Opens the job search results of a home section: a category's id and name, or (with no id) a
 * section title and the filter that its results are sorted by.
 */
interface FilterCallbacks : (String?, String, CandidateSearchFilter?) -> Unit
