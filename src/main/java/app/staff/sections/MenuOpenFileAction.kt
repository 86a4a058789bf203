package app.staff.sections

import app.auth.signup.DispatchingLambda
import app.util.openAttachment
import com.lordazo.features.staffcore.presentation.MenuFragment

/**
 * DispatchingFunction's kind 10: hands the file at path p1 (of MIME type p2) to another app through
 * openAttachment; when none can open it, the menu shows the error (DispatchingLambda kind 25).
 */
class MenuOpenFileAction(val fragment: MenuFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        openAttachment(fragment, p1 as String, p2 as String, DispatchingLambda(25, fragment))
    }
}
