package managermenu.fileviewer

import app.auth.signup.DispatchingLambda
import app.util.openAttachment
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer.FileViewerFragment

/**
 * DispatchingFunction's kind 4: hands the file at path p1 (of MIME type p2) to another app through
 * openAttachment; when none can open it, the file viewer shows the error (DispatchingLambda kind 7).
 */
class OpenFileAction(val fragment: FileViewerFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        openAttachment(fragment, p1 as String, p2 as String, DispatchingLambda(7, fragment))
    }
}
