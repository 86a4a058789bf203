package app.candidate.jobs

// Collects the sub-categories of every job category into one list.
internal suspend fun CandidateJobViewModel.fetchJobCategories() =
    candidateGetJobCategoriesUseCase().fold(arrayListOf<Any?>()) { acc, value -> acc.addAll(value.subCategories); acc }
