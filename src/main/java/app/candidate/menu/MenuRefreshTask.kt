package app.candidate.menu

import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import kotlin.coroutines.Continuation

/** The task of CandidateMenuLauncher's variant 0: as variant 1's, it posts the candidate's logout. */
class MenuRefreshTask(fragment: CandidateMenuFragment, completion: Continuation<*>?) : MenuSyncTask(fragment, completion)
