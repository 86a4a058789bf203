package lambdas

import app.candidate.jobs.ScreenState
import app.jobapply.model.JobApplyActions
import com.lordazo.features.candidatecore.domain.model.Job

/**
 * The bookmark of a job in a job's details (kind 10, the company's other jobs): a signed-in
 * candidate saves or removes it (the new saved flag and the job, as the job card hands them on);
 * a guest gets [onGuest] and nothing is sent.
 */
class StateActionLambda(val state: ScreenState, val onGuest: () -> Unit, val actions: JobApplyActions, val kind: Int) : (Boolean, Job) -> Unit {
    override fun invoke(saved: Boolean, job: Job) {
        if (!state.hasPreferredValue) {
            onGuest()
        } else {
            actions.saveCompanyJob(saved, job)
        }
    }
}
