package app.timesheet.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.attachment.SessionStore
import app.form.RerouteViewModel
import app.form.BooleanCallback
import app.navigation.routes.NavActionHandler
import app.types.FormMode
import com.lordazo.features.form.domain.model.Form

/**
 * The forms screen's callbacks. Kind 10, the screen's lifecycle effect: each time the screen
 * resumes, its lists load again (BooleanCallback, as the error's retry); the observer goes when the screen leaves. The form
 * list's pick (made with the list): the form at the picked position opens as a new form, and the
 * list closes; no position (-1) only closes it.
 */
class CallbackGroup private constructor(
    private val kind: Int,
    private val owner: LifecycleOwner?,
    private val viewModel: RerouteViewModel?,
    private val session: SessionStore?,
    private val onClose: (() -> Unit)?,
    private val navigator: NavActionHandler?,
    private val forms: List<Form.FormList>,
) : (Any?) -> Any? {

    constructor(owner: LifecycleOwner, viewModel: RerouteViewModel, session: SessionStore, kind: Int) :
        this(kind, owner, viewModel, session, null, null, emptyList())

    constructor(onClose: () -> Unit, navigator: NavActionHandler, forms: List<Form.FormList>) :
        this(-1, null, null, null, onClose, navigator, forms)

    override fun invoke(p1: Any?): Any? {
        if (kind == 10) {
            val scope = p1 as DisposableEffectScope
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) BooleanCallback(viewModel!!, session!!, 0).invoke()
            }
            owner!!.lifecycle.addObserver(observer)
            return scope.onDispose { owner.lifecycle.removeObserver(observer) }
        }
        val form = forms.getOrNull(p1 as Int)
        onClose!!.invoke()
        if (form != null) navigator!!.invoke(form.id, FormMode.ADD.value)
        return Unit
    }
}
