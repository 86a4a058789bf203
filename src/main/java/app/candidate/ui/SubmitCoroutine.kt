package app.candidate.ui

import app.navigation.routes.SearchOrAnswerAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Submits the sub-section under the name "<title> - <subtitle>" when there is no error message.
fun submitCoroutine(errorMessage: String, onSubmit: SearchOrAnswerAction, sectionId: String, subSectionTitle: Ref.ObjectRef<String>, subSectionSubTitle: Ref.ObjectRef<String>, subSectionId: String, sectionIndex: Int?): suspend CoroutineScope.() -> Unit = {
    if (errorMessage.isEmpty()) {
        // The Ref holders are read when the coroutine runs, not when it is built. A title of
        // "Work" and a subtitle of "Day" give "Work - Day".
        val uniqueName = "${subSectionTitle.element} - ${subSectionSubTitle.element}"
        onSubmit(sectionId, uniqueName, subSectionId, sectionIndex)
    }
}
