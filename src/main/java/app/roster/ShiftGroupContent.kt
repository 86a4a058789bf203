package app.roster

import androidx.compose.runtime.Composer
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Shift
import z0.TextCalls

/**
 * The body of a group of shifts (ListItemRenderer's kind 6, under its ShiftsHeader), in compiled
 * form: for the shifts that [groups] holds under [key], each confirmed shift that was not dropped,
 * its associate and status. [kind] is the group's kind; 6 is the only one there is.
 */
class ShiftGroupContent(private val kind: Int, private val groups: Map<*, *>, private val key: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val shifts = (groups[key] as List<*>?).orEmpty().filterIsInstance<Shift>()
        for (confirmed in shifts.flatMap { it.confirmedShifts }.filter { !it.status.equals("Dropped", true) }) {
            TextCalls.text(
                confirmed.associateName + " (" + confirmed.status + ")", androidx.compose.foundation.layout.PaddingInDp.padding(androidx.compose.ui.Modifier, 21f, 4f),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.textStyle12Secondary(composer), composer, 48, 0, 65532
            )
        }
    }
}
