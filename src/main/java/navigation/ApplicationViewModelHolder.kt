package navigation

/**
 * The candidate job application screen's hold on its view model ([value], the
 * CandidateApplyViewModel), through which a picked file reaches the candidate's profile.
 */
class ApplicationViewModelHolder(@JvmField val value: Any?)
