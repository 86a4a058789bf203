package app.ui.list

import app.ui.callbacks.LambdaAction
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import manager.dashboard.ItemLoadHandler
import manager.dashboard.ItemMessageHandler

/**
 * ActionDispatcher's cases 1 to 3, 6 to 8 and 10 to 13, the clicks of the manager's approval cards
 * (a claim, a leave, an associate's timesheets): each hands the card's item to the action that
 * [operand] holds. ActionDispatcher merges them with callbacks of other screens and library
 * internals.
 */
class ApprovalCardActions(val caseIndex: Int, val operand: Any?, val argument: Any?) : () -> Any? {

    /**
     * Each case casts operand and argument to the types it expects, so a mismatched pair throws
     * ClassCastException. Any case not named above runs case 13's. Every case returns Unit.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            1 -> {
                (operand as LambdaAction).invoke(argument as Claim)
                Unit
            }
            2 -> {
                (operand as ItemLoadHandler).invoke(argument as Claim)
                Unit
            }
            3 -> {
                (operand as ItemMessageHandler).invoke(argument as Claim)
                Unit
            }
            6 -> {
                (operand as LambdaAction).invoke(argument as Leave)
                Unit
            }
            7 -> {
                (operand as ItemLoadHandler).invoke(argument as Leave)
                Unit
            }
            8 -> {
                (operand as ItemMessageHandler).invoke(argument as Leave)
                Unit
            }
            10 -> {
                (operand as LambdaAction).invoke(argument as TimesheetByAssociate)
                Unit
            }
            11 -> {
                (operand as (Any?) -> Any?).invoke((argument as TimesheetByAssociate).timesheets)
                Unit
            }
            12 -> {
                (operand as ItemLoadHandler).invoke((argument as TimesheetByAssociate).timesheets)
                Unit
            }
            else -> {
                (operand as ItemMessageHandler).invoke((argument as TimesheetByAssociate).timesheets)
                Unit
            }
        }
    }
}
