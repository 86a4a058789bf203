package Bb

import androidx.compose.runtime.MutableState
import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest

/**
 * The chat room's swap picks. Kind 19, a member picked in the members dialog: the member is kept,
 * the dialog closes, the caller's shifts that may be given load and the shift section opens. Kind
 * 20, a shift picked in the shift section: the first pick is the caller's shift, for which the
 * member's shifts load; the second is the member's, after which the section closes and the swap's
 * reason is asked.
 */
class SwapPickAction : (Any?) -> Unit {
    private val kind: Int
    private val actions: ChatRequestActions
    private val deps: ChatScreenDependencies?
    private val first: () -> Unit
    private val second: () -> Unit
    private val shiftState: MutableState<Any?>?
    private val nameState: MutableState<Any?>?
    private val memberIdState: MutableState<Any?>
    private val pickedState: MutableState<Any?>?

    constructor(deps: ChatScreenDependencies, actions: ChatRequestActions, closeMembers: () -> Unit, openShifts: () -> Unit,
                nameState: MutableState<Any?>, memberIdState: MutableState<Any?>, kind: Int) {
        this.kind = kind; this.deps = deps; this.actions = actions; first = closeMembers; second = openShifts
        this.nameState = nameState; this.memberIdState = memberIdState; shiftState = null; pickedState = null
    }

    constructor(actions: ChatRequestActions, closeShifts: () -> Unit, askReason: () -> Unit, shiftState: MutableState<Any?>,
                memberIdState: MutableState<Any?>, pickedState: MutableState<Any?>, kind: Int) {
        this.kind = kind; this.actions = actions; first = closeShifts; second = askReason; this.shiftState = shiftState
        this.memberIdState = memberIdState; this.pickedState = pickedState; deps = null; nameState = null
    }

    override fun invoke(item: Any?) {
        if (kind == 19) {
            val member = item as ChatRoom.Detail.Member
            nameState!!.value = member.associateName
            memberIdState.value = member.associateId
            first()
            deps!!.viewModel.loadShifts(true, FendaZaShortcutRequest(associateId = member.associateId))
            second()
        } else {
            val shift = item as Shift
            if (shiftState!!.value == null) {
                shiftState.value = shift
                actions.viewModel.loadShifts(false, FendaZaShortcutRequest(memberIdState.value as String?, shift.confirmedShiftId.ifEmpty { shift.id }))
            } else {
                pickedState!!.value = shift
                first()
                second()
            }
        }
    }
}
