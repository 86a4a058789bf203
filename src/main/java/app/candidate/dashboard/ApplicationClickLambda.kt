package app.candidate.dashboard

import app.ui.callbacks.CallbackHolder
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

// mode 0 forwards a clicked application, any other mode forwards the id of a clicked job
class ApplicationClickLambda(
    val callbacks: CallbackHolder,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val application = obj as JobApplication
                callbacks.onApplicationClick(application)
            }
            else -> {
                val job = obj as Job
                val id = job.id
                callbacks.onJobClick(id)
            }
        }
    }
}
