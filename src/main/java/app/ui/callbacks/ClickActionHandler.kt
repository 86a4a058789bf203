/*
 * Turns a single click callback into one of several UI actions, picked by the integer mode fixed
 * at construction and applied to an untyped value. The invoke method casts that value to the type
 * the mode expects, so the caller must pass a Job, a String, a TextView or a course module to
 * match. The secondary constructor is the only place that sets the coroutine scope, course view
 * model and session that the module-opening mode reads.
 */
package app.ui.callbacks

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lordazo.R
import app.logging.AppHelpers
import app.ui.dialog.UiHelpers
import app.ui.text.LinkTextHelper
import com.lordazo.features.candidatecore.domain.model.Job
import app.attachment.SessionStore
import app.training.course.CourseViewModel
import com.lordazo.features.stafftraining.domain.Course
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback whose action depends on [mode]: it shows a message, shares a job,
 * opens a link or styles the terms and conditions text view.
 */
class ClickActionHandler(
    private val context: Context,
    private val mode: Int,
) : (Any) -> Unit {
    /**
     * Left null by the primary constructor and filled only by the secondary one.
     */
    private var scope: CoroutineScope? = null
    private var courses: CourseViewModel? = null
    private var session: SessionStore? = null

    /** Mode 20: a course module's missing files are fetched through [courses] in [scope]. */
    constructor(scope: CoroutineScope, courses: CourseViewModel, context: Context, session: SessionStore, mode: Int) : this(context, mode) {
        this.scope = scope
        this.courses = courses
        this.session = session
    }

    override fun invoke(value: Any) {
        when (mode) {
            13, 16 -> {
                // Modes 13 and 16 format the share message from the job title, the brand name and
                // a job link built from the job id, then pass it to the share helper.
                val job = value as Job
                val text = String.format(
                    context.getString(R.string.ownjob_share_information),
                    job.jobTitle, job.brandProfileName,
                    "https://careers.example/jobs/${job.id}")
                AppHelpers.shareText(context, text)
            }
            14 -> AppHelpers.openCustomTab(context, value as String)
            19 -> {
                val tv = value as TextView
                tv.text = context.getString(R.string.link_terms_and_conditions)
                tv.typeface = ResourcesCompat.getFont(context, R.font.bebas_neue)
                tv.setTextColor(context.resources.getColor(R.color.logo_color))
                tv.textSize = 12f
                LinkTextHelper.prepareLinkView(tv)
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
            20 -> scope!!.launch { courses!!.openModule(value as Course.CourseContent.Module, context, session!!) }
            else -> UiHelpers.showToast(0, context, value as String)
        }
    }
}
