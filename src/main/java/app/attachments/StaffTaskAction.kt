/*
 * Packs several unrelated UI actions into one invokable object made of a position, a kind selector
 * and four untyped slots whose meaning depends on kind. invoke casts the slots back to the types
 * its kind expects, so callers must fill source, detail, holder and payload in the order that
 * branch reads them, or a ClassCastException follows. The secondary constructors fill the slots
 * for kinds 0, 2 and 3. Kind 1 and the launcher branch are reached only through the primary
 * constructor.
 */
package app.attachments

import com.lordazo.R

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.training.course.DispatchFunction1
import app.types.DocumentType
import app.types.FileMimeType
import app.ui.callbacks.AttachmentCallbacks
import app.ui.callbacks.LambdaAction
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.stafftraining.domain.Quiz

class StaffTaskAction(
    val position: Int,
    val kind: Int,
    val source: Any?,
    val detail: Any?,
    val holder: Any?,
    val payload: Any?
) : () -> Unit
{

    // category becomes position and serves as the ordinal in the birth-certificate name.
    constructor(
        attachment: Attachment?,
        onIdChanged: AttachmentCallbacks,
        onListChanged: LambdaAction,
        items: List<Attachment>,
        category: Int,
    ) : this(category, 0, attachment, onIdChanged, onListChanged, items)

    constructor(
        staff: StaffProfile?,
        category: Int,
        family : StaffProfile.FamilyDetails,
        opener: Context,
        updateStaff: (StaffProfile) -> Unit
    ) : this(category, 2, staff, family, opener, updateStaff)

    // index becomes position, the slot in quiz.questions to overwrite. A null question or
    // selectedAnswer fails the non-null cast when the action is invoked.
    constructor(
        question: Quiz.Question?,
        quiz: Quiz,
        index: Int,
        onQuizUpdated: DispatchFunction1,
        selectedAnswer: Quiz.Question.Answer?
    ) : this(index, 3, question, quiz, onQuizUpdated, selectedAnswer)

    override fun invoke() {
        when (kind) {
            0 -> {
                val attachment = source as Attachment?
                val onIdChanged = detail as AttachmentCallbacks
                val onListChanged = holder as LambdaAction
                val items = payload as List<Attachment>
                // onIdChanged fires for any non-null attachment, with no url check. The removed
                // name is the document type value plus a one-based number, so position 0 removes
                // items named "<value> #1".
                attachment?.let { onIdChanged(it.id) }
                onListChanged(
                    items.filterNot {
                        it.name.equals("${DocumentType.BIRTH_CERTIFICATE.value} #${position + 1}", ignoreCase = true)
                    }
                )
            }

            1 -> {
                val family = source as StaffProfile.FamilyDetails
                val updateState = detail as () -> Unit
                val idSetter = holder as MutableIntState
                val familyState = payload as MutableState<StaffProfile.FamilyDetails>
                // Both states are written before updateState runs, so it sees the selected
                // position and family together.
                idSetter.intValue = position
                familyState.value = family
                updateState()
            }

            2 -> {
                val staff = source as StaffProfile
                val family = detail as StaffProfile.FamilyDetails
                val opener = holder as Context
                val updateStaff = payload as (StaffProfile) -> Unit
                // toMutableList makes a copy, so removeAt changes only the copy, which then
                // replaces staff.familyDetails. A position outside the list throws
                // IndexOutOfBoundsException.
                val updatedFamily = staff.familyDetails.toMutableList()
                updatedFamily.removeAt(position)
                staff.familyDetails = updatedFamily
                // The child count drops only when the relationship matches the localized child
                // string. The count is stored as text, so "3" becomes "2", and non-numeric text
                // makes toInt throw. The same staff object, now changed, is passed to updateStaff.
                if (family.relationship.equals(opener.getString(R.string.marsys_choice_child), ignoreCase = true)) {
                    staff.numberOfChildren = (staff.numberOfChildren.toInt() - 1).toString()
                }
                updateStaff(staff)
            }

            3 -> {
                val question = source as Quiz.Question
                val quiz = detail as Quiz
                val onQuizUpdated = holder as DispatchFunction1
                val selectedAnswer = payload as Quiz.Question.Answer
                // Answers whose text equals the selected one, ignoring case, are marked chosen and
                // all others are cleared, so one selection holds unless two answers share text.
                // The answer objects are changed in place, and quiz.questions must be mutable for
                // the indexed write.
                val updatedAnswers = question.answers.map {
                    if (it.answer.equals(selectedAnswer.answer, ignoreCase = true)) {
                        it.choosed = true
                    } else it.choosed = false
                    it
                }
                question.answers = updatedAnswers
                quiz.questions[position] = question
                onQuizUpdated(quiz)
            }

            else -> {
                val cameraLauncher = source as ActivityResultLauncher<Uri>
                val cameraFileUri = detail as Uri?
                val galleryLauncher = holder as ActivityResultLauncher<String>
                val filePickerLauncher = payload as ActivityResultLauncher<Array<String>>
                // 0: camera capture, 1: gallery image, 2: document picker
                when (position) {
                    // Only positions 0 to 2 launch anything, and other values do nothing. Position
                    // 0 needs a prepared camera uri, because the !! throws if it is null.
                    0 -> cameraLauncher.launch(cameraFileUri!!)
                    1 -> galleryLauncher.launch("image/*")
                    2 -> filePickerLauncher.launch(
                        arrayOf(
                            FileMimeType.JPEG.value,
                            FileMimeType.PNG.value,
                            FileMimeType.PDF.value,
                            FileMimeType.DOC.value,
                            FileMimeType.DOCX.value,
                            FileMimeType.XLS.value,
                            FileMimeType.XLSX.value
                        )
                    )
                }
            }
        }
    }
}
