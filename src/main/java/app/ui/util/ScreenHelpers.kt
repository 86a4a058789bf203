package app.ui.util

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.theme.AppColors

/**
 * Helpers shared by the screens: navigation from a fragment, option lookups, label rows and icons.
 */
object ScreenHelpers {

    /** The NavController of the navigation host that holds fragment. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Navigates navController by the action or destination actionId, with no arguments. */
    @JvmStatic
    fun enqueuePageAction(actionId: Int, navController: NavController) {
        navController.navigate(ActionOnlyNavDirections(actionId))
    }

    /**
     * The key of options whose string resource reads value: the forms show the text of an option,
     * and the request sends its key. null when no option reads value.
     */
    @JvmStatic
    fun findKeysMatchingString(options: Map<String, Int>, context: Context, value: String?): String? =
        options.filterValues { context.getString(it) == value }.keys.firstOrNull()

    /**
     * A row of label and value; nothing when value is null. With useLabelWidth the label takes
     * labelWidth, so the values of several rows line up.
     */
    @JvmStatic
    @Composable
    fun labelledNotNull(
        label: String,
        value: String?,
        useLabelWidth: Boolean = false,
        labelWidth: Dp = 120.dp,
    ) {
        if (value == null) return
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Text(
                text = label,
                modifier = if (useLabelWidth) Modifier.width(labelWidth) else Modifier.padding(end = 4.dp),
                color = AppColors.textSecondary,
                fontSize = 12.sp,
            )
            Text(text = value, color = AppColors.textPrimary, fontSize = 12.sp)
        }
    }

    /** The value of a Boolean state. */
    @JvmStatic
    fun getBooleanValue(state: State<Boolean>): Boolean = state.value

    @JvmStatic
    fun getDeleteIcon(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun getKeyboardArrowRightIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
