package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's icons that compiled-form lambdas name. [icon] is the job-search bar's leading icon, the
 * search glass, which those lambdas draw at 18 dp (app.leave.ErrorStateLambda: "Its body matches
 * the icon lambda on the job-search screen").
 */
object AppIcons {
    @JvmStatic
    val icon: ImageVector
        get() = Icons.Filled.Search

    /** The arrow at the end of a list row that opens it (app.claims.FilterItemContent's claim row). */
    @JvmStatic
    fun arrowIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** The mark at the top end of a manager's associate timesheet card, which opens its timesheets. */
    @JvmStatic
    val Status: ImageVector
        get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
