package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lordazo.R

/**
 * Navigates to [destinationId] (a destination or an action) with [navArgs], the new screen sliding
 * in from the right and back out to the right on return. With [popUpToId], the back stack is
 * popped up to that destination first (itself too when [inclusive]), so back does not return to
 * the screens between.
 */
fun NavController.slideNavigate(
    destinationId: Int,
    navArgs: Bundle? = null,
    popUpToId: Int? = null,
    inclusive: Boolean = false,
) {
    val options = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
    if (popUpToId != null) {
        options.setPopUpTo(popUpToId, inclusive)
    }
    navigate(destinationId, navArgs, options.build())
}
