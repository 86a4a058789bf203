/*
 * Lambda singletons that share one class and are told apart by a variant code. Variants 0 to 2 do
 * nothing and return Unit. Variant 3, and any other code, draws a loading placeholder followed by
 * a divider unless Compose lets the call be skipped.
 */
package approvalscreen

import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import app.ui5.StaffUi
import app.timesheet.ui2.TimesheetUi

class NotificationListLambda(val variant: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    companion object {
        const val ITEMS_CONTENT = 3
        const val LIST_ITEM = 2
        const val NOTIFICATION_ITEM = 1
        const val NOTIFICATION_TOGGLE = 0

        @JvmField
        val notificationToggle = NotificationListLambda(NOTIFICATION_TOGGLE)

        @JvmField
        val notificationItem = NotificationListLambda(NOTIFICATION_ITEM)

        @JvmField
        val listItem = NotificationListLambda(LIST_ITEM)

        @JvmField
        val itemsContent = NotificationListLambda(ITEMS_CONTENT)
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (variant) {
            NOTIFICATION_TOGGLE -> {
                return Unit
            }
            NOTIFICATION_ITEM -> {
                return Unit
            }
            LIST_ITEM -> {
                return Unit
            }
            else -> {
                // Only the third and fourth arguments are read here: the composer and the
                // change-flags integer.
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Drawing is skipped only when the masked change flags equal 128 and the composer
                // reports skipping; otherwise the placeholder and divider are both emitted again.
                if ((changed and 0x281) == 128 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TimesheetUi.LoadingPlaceholder(null, composer, 0)
                    StaffUi.Divider(null, 0.0f, 0L, composer, 0, 7)
                }
                return Unit
            }
        }
    }
}
