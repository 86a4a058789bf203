/*
 * Draws one settings row, chosen by kind, as a composable that can also be called as a plain
 * (Composer, Int) function. Kind 0 gives a labelled switch, 1 a language dropdown, 2 a text-size
 * dropdown, and any other value a pair of radio buttons. Each row reads the values it shows from
 * SettingsUiState and hands user input to a handler built from owner, callback and context:
 * MultiActionLambda for the switch, MessageShower for the dropdowns and MessageAction for the
 * radio buttons. The row itself writes nothing, so what it shows only follows SettingsUiState on a
 * later composition.
 */
package app.dashboard.viewmodel

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.types.TextScale
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.MultiActionLambda
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util2.CommonHelpers.Companion.getStringArrayResource
import app.util2.CommonHelpers.Companion.getStringResource

/**
 * kind picks the row, while owner, callback and context are only passed on to the input handlers,
 * each of which is built with its own fixed kind number.
 */
class SettingsContent(
    private val state: SettingsUiState,
    private val owner: ClaimState,
    private val callback: ClickActionHandler,
    private val context: Context,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Both arguments go through unchanged, so the caller's composer and its change flags reach the
     * content lambda exactly as given.
     */
    override fun invoke(
        composer0: Composer,
        changed0: Int
    ) {
        // A composable lambda compiles to a (Composer, Int) function, so it runs on the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer0, changed0)
    }

    /**
     * The lambda is created once per instance and reads kind on each composition, and because kind
     * is a val the same branch runs every time.
     */
    private val content: @Composable () -> Unit = {
        val composer = currentComposer
        when (kind) {
            0 -> {
                // Full width with SpaceBetween pushes the label to the start edge and the control
                // to the end edge; every row in this class uses this layout.
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every row label uses the same 15 dp horizontal padding and 14-size style,
                    // and reads its text through the composer taken above.
                    Text(
                        text = getStringResource(composer, R.string.settings_switch_title),
                        modifier = Modifier.padding(horizontal = 15.dp),
                        style = Typography.textStyle14OnSurfaceBase(composer)
                    )
                    // The switch only shows state.isBiometricEnabled. Flipping it goes through
                    // MultiActionLambda with kind 9, so the shown value changes only once that
                    // state updates.
                    Switch(
                        checked = state.isBiometricEnabled,
                        onCheckedChange = MultiActionLambda(owner, callback, context, 9),
                        modifier = Modifier.padding(horizontal = 15.dp)
                    )
                }
            }
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = getStringResource(composer, R.string.settings_language_title),
                        modifier = Modifier.padding(horizontal = 15.dp),
                        style = Typography.textStyle14OnSurfaceBase(composer)
                    )
                    // The names come from a string array resource, so state.languageIndex is a
                    // position in that array; index 1, for example, selects its second entry.
                    val languages = getStringArrayResource(composer, R.array.settings_languages).toList()
                    // Both dropdowns share MessageShower and differ only in its kind argument,
                    // which is 0 here and 1 in the text-size row.
                    SelectionField(
                        modifier = Modifier.width(150.dp).padding(end = 15.dp),
                        menuModifier = Modifier.fillMaxWidth(0.35f),
                        textColor = AppColors.l,
                        options = languages,
                        selectedIndex = state.languageIndex,
                        onOptionSelected = MessageShower(owner, callback, context, 0)
                    )
                }
            }
            2 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = getStringResource(composer, R.string.settings_text_size_title),
                        modifier = Modifier.padding(horizontal = 15.dp),
                        style = Typography.textStyle14OnSurfaceBase(composer)
                    )
                    // Options follow the declaration order of TextScale, each shown through its
                    // label resource, so state.fontSizeIndex 0 selects the first declared entry.
                    val entries = TextScale.entries
                    val sizes = entries.map { label ->
                        getStringResource(composer, label.label)
                    }
                    // Padding comes after width, so the field stays 150 dp wide with 15 dp of that
                    // kept free at the end, and its menu takes 35 percent of the available width.
                    SelectionField(
                        modifier = Modifier.width(150.dp).padding(end = 15.dp),
                        menuModifier = Modifier.fillMaxWidth(0.35f),
                        textColor = AppColors.l,
                        options = sizes,
                        selectedIndex = state.fontSizeIndex,
                        onOptionSelected = MessageShower(owner, callback, context, 1)
                    )
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so an unexpected kind shows the radio
                // pair.
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = getStringResource(composer, R.string.settings_choice_title),
                        modifier = Modifier.padding(horizontal = 15.dp),
                        style = Typography.textStyle14OnSurfaceBase(composer)
                    )
                    // The inner Row keeps the two option groups next to each other, so
                    // SpaceBetween places them together at the end of the outer row.
                    Row {
                        // The first button uses MessageAction kind 1 and the second kind 2, and
                        // MessageAction calls toggleSetting for both kinds before sending the
                        // saved message.
                        Row(
                            modifier = Modifier.padding(end = 15.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The two buttons show opposite values of state.isInAppNotificationsEnabled, so exactly
                            // one is always selected.
                            RadioButton(
                                selected = state.isInAppNotificationsEnabled,
                                onClick = MessageAction(owner, callback, context, 1),
                                modifier = Modifier.padding(end = 10.dp).size(12.dp),
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = AppColors.a,
                                    unselectedColor = AppColors.s,
                                    disabledColor = AppColors.s
                                )
                            )
                            Text(
                                text = getStringResource(composer, R.string.settings_choice_first),
                                style = Typography.textStyle12PrimaryMedium(composer)
                            )
                        }
                        // This group ends with 20 dp of padding instead of 15 dp, so the last
                        // label sits further in from the edge than the controls in the other rows.
                        Row(
                            modifier = Modifier.padding(end = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Padding comes before size, so the button itself is 12 dp and the 10
                            // dp gap lies outside it, 22 dp in all before the label.
                            RadioButton(
                                selected = !state.isInAppNotificationsEnabled,
                                onClick = MessageAction(owner, callback, context, 2),
                                modifier = Modifier.padding(end = 10.dp).size(12.dp),
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = AppColors.a,
                                    unselectedColor = AppColors.s,
                                    disabledColor = AppColors.s
                                )
                            )
                            Text(
                                text = getStringResource(composer, R.string.settings_choice_second),
                                style = Typography.textStyle12PrimaryMedium(composer)
                            )
                        }
                    }
                }
            }
        }
    }
}
