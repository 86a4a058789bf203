/*
 * Wraps one of five update actions behind a single one-argument function. Each public constructor
 * fixes a kind code and stores its three captured objects in generic fields, and invoke casts them
 * back according to that code. Kinds 0 and 2 store the item in a map under a one-based string key,
 * kind 3 writes a quiz answer, and kinds 1 and 4 hand the item to separate callback classes.
 */
package app.claims.actions

import app.leave.LeaveManagerViewModel
import app.leave.ui3.StaffLeaveViewModel
import app.training.course.DispatchFunction1
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.stafftraining.domain.Quiz
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

/**
 * Callback that applies an item produced at position [index]; [kind] selects which of the
 * captured objects it updates.
 */
class ApprovalUpdateCallback private constructor(
    private val kind: Int,
    private val index: Int,
    private val target: Any?,
    private val holder: Any?,
    private val handler: Any?
) : Function1<Any?, Unit> {

    constructor(
        index: Int,
        leaveRef: Ref.ObjectRef<Leave>,
        viewModel: StaffLeaveViewModel,
        attachments: ArrayList<Attachment>
    ) : this(4, index, leaveRef, viewModel, attachments)

    constructor(
        question: Quiz.Question,
        quiz: Quiz,
        index: Int,
        dispatch: DispatchFunction1
    ) : this(3, index, question, quiz, dispatch)

    constructor(
        attachments: ArrayList<Attachment>,
        leave: Leave,
        viewModel: LeaveManagerViewModel,
        index: Int
    ) : this(1, index, attachments, leave, viewModel)

    constructor(
        map: MutableMap<String, Any?>,
        index: Int,
        mapOfMap: LinkedHashMap<String, Any?>,
        func: Function1<Any, Unit>
    ) : this(0, index, map, mapOfMap, func)

    /**
     * Stores assignmentState as holder and func as handler, the reverse of the argument order.
     */
    constructor(
        map: MutableMap<String, Any?>,
        index: Int,
        func: Function1<Any, Unit>,
        assignmentState: MutableState<NewAssignment?>
    ) : this(2, index, map, assignmentState, func)

    /**
     * Each branch casts the fields to the types its constructor took. Because the primary
     * constructor is private, kind always matches the stored types, and any kind other than 0 to 3
     * takes the final branch.
     */
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val map = target as MutableMap<String, Any?>
                val mapOfMap = holder as MutableMap<String, Any?>
                val func = handler as Function1<Any, Unit>
                // The key is index plus one as a string, so index 0 stores the item under "1",
                // replacing any existing entry under that key.
                map.put((index+1).toString(), item)
                mapOfMap["multiLevelApprovers"] = map
                func.invoke(mapOfMap)
            }
            // Kind 1 moved to LeaveAttachmentsCallback.
            1 -> LeaveAttachmentsCallback(target as ArrayList<Attachment>, holder as Leave, handler as LeaveManagerViewModel, index)(item)
            2 -> {
                val map = target as MutableMap<String, Any?>
                val func = handler as Function1<Any, Unit>
                val assignmentState = holder as MutableState<NewAssignment?>
                map.put((index+1).toString(), item)
                // Requires the assignment state to hold a non-null value; the map has already been
                // updated by the time that is checked.
                func.invoke(assignmentState.value!!)
            }
            3 -> {
                val question = target as Quiz.Question
                val quiz = holder as Quiz
                val dispatch = handler as DispatchFunction1
                // The item must be a String.
                question.answer = item as String
                // Writes the updated question back at index, which must lie within the question
                // list, before dispatching the whole quiz.
                quiz.questions.set(index, question)
                dispatch.invoke(quiz)
            }
            // Kind 4 moved to LeaveDocumentUrlCallback.
            else -> app.leave.ui3.LeaveDocumentUrlCallback(index, target as Ref.ObjectRef<*>, holder as StaffLeaveViewModel, handler as ArrayList<Attachment>)(item)
        }
    }
}
