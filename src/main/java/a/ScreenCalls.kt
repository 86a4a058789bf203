package a

import A4.MessageSession
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** JSON text of sessions. */
object ScreenCalls {

    /** The session's attributes as a JSON object's text, indented by two spaces when pretty. */
    @JvmStatic
    fun sessionJson(session: MessageSession, pretty: Boolean): String {
        val json = JSONObject(session.attributes)
        return if (pretty) json.toString(2) else json.toString()
    }

    /**
     * A text field as the compiled screens call it: [value] in [textColor] at [fontSize], typed
     * into while [enabled] and handed to [onValueChange], [placeholder] while it is empty; the
     * modifier gives its size, border and shape, and [padding] dp its inner start and end.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textField(
        modifier: Modifier, p1: Any?, p2: Boolean, placeholder: String, p4: Boolean, p5: Int, fontSize: TextUnit, value: String,
        p8: Boolean, enabled: Boolean, p10: Boolean, p11: Boolean, p12: Int, p13: Any?, p14: Int, textColor: Long, p16: Long,
        p17: Long, p18: Long, p19: Any?, p20: Any?, p21: Any?, p22: Any?, p23: Boolean, p24: Boolean, padding: Float, p26: Long,
        p27: Long, p28: Any?, p29: Any?, onValueChange: Function1<Any?, Unit>, composer: Composer, changed: Int, changed1: Int,
        changed2: Int, changed3: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            val color = Color(textColor.toULong())
            BasicTextField(value, { onValueChange(it) }, modifier, enabled, textStyle = TextStyle(color = color, fontSize = fontSize),
                decorationBox = { field ->
                    Box(Modifier.padding(horizontal = padding.dp, vertical = 10.dp), contentAlignment = Alignment.CenterStart) {
                        if (value.isEmpty()) Text(placeholder, color = color.copy(alpha = 0.6f), fontSize = fontSize)
                        field()
                    }
                })
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A sub-entitlement's row of a leave entitlement (app.util3.subLeaveEntitlementRow), as the
     * compiled callers call it; the row keeps its own text styles.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun subLeaveEntitlementRow(
        inHours: Boolean, showEndPeriod: Boolean, showBalance: Boolean, notAnnualLeave: Boolean,
        subEntitlement: com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement, style: TextStyle?, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            app.util3.subLeaveEntitlementRow(inHours, showEndPeriod, showBalance, notAnnualLeave, subEntitlement)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
