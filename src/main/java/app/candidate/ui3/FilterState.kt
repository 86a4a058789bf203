package app.candidate.ui3

/**
 * Which part of the candidate search filter a sheet or check is about: ALL for every section,
 * or one section of CandidateSearchFilter (job type, experience, location, date posted).
 */
enum class FilterState {
    ALL,
    JOB_TYPE,
    EXPERIENCE,
    LOCATION,
    DATE_POSTED,
}
