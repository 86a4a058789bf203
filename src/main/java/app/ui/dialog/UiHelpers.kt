/*
 * Builds Coil image requests that carry the session's bearer token, configures a ConfirmDialog,
 * rotates bitmaps, wires toolbar navigation and insets, shows a card-styled toast and moves
 * navigation between routes. The helpers keep no state of their own; the base URL and token come
 * from the SessionStore passed in. Image requests are returned as builders, so callers can add
 * options before building. syncProfileAction suspends while the drawer closes and must run in a
 * coroutine.
 */
package app.ui.dialog

import Ha.NavClickListener
import androidx.navigation.NavController
import T0.DataHolder
import T9.JobDetailAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import app.dispatch2.TopInsetListener
import app.attachment.SessionStore
import app.navigation.MainRoute
import coil.request.ImageRequest.Builder as h_2
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import androidx.compose.material.ScaffoldState

object UiHelpers {
    @JvmStatic
    fun createAttachmentRequest(context: Context, sessionStore: SessionStore, attachmentId: String): h_2 {
        val rotateAction = SelectionAction(1)
        val dismissAction = SelectionAction(2)
        val qualityAction = SelectionAction(3)

        return h_2(context).apply {
            // The id is appended to the tenant base URL with no separator added, so the base must
            // end with a slash; an id of 42 yields
            // <base>download/attachments/stream?attachmentId=42.
            data("${sessionStore.multiTenantBaseUrl}download/attachments/stream?attachmentId=$attachmentId")
            // The token is read when the request is created, so a request made before a token
            // change keeps the old token.
            addHeader("Authorization", "Bearer ${sessionStore.activeToken}")
            crossfade(100)
            listener(DataHolder(rotateAction, qualityAction, dismissAction, 27))
            error(AppCompatResources.getDrawable(context, 2131231043))
        }
    }

    /** A request for the image at [url], sent with the session's token (the candidate's signature). */
    @JvmStatic
    fun imageRequestBuilder(context: Context, sessionStore: SessionStore, url: String): h_2 =
        h_2(context).data(url).addHeader("Authorization", "Bearer ${sessionStore.activeToken}").crossfade(100)

    /**
     * Create message dialog with positive and negative actions
     */
    @JvmStatic
    fun createMessageDialog(
        positiveButtonText: String,
        onPositiveAction: () -> Unit,
        message: String,
        title: String,
        titleVisibility: Int
    ): ConfirmDialog {
        val onNegativeAction: () -> Unit = SelectionAction(0)
        // Bit 32 of titleVisibility blanks the title: 32 or 48 give an empty title, while 16 keeps
        // it.
        val dialogTitle = if (titleVisibility and 32 != 0) "" else title

        return ConfirmDialog().apply {
            positiveButtonTitle = positiveButtonText
            negativeButtonTitle = ""
            this.message = message
            this.title = dialogTitle
            positiveButtonAction = onPositiveAction
            negativeButtonAction = onNegativeAction
        }
    }

    /**
     * Rotate a bitmap by the given angle in degrees
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, rotationCounter: Float): Bitmap {
        val matrix = Matrix()
        // createBitmap sizes the result to the rotated bounds with filtering, so turning a 100x50
        // bitmap by 90 degrees gives 50x100.
        matrix.postRotate(rotationCounter)
        return android.graphics.Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
    }

    /**
     * Set the toolbar navigation icon and click listener
     */
    @JvmStatic
    fun setupNavigation(toolbar: Toolbar, icon: Int?, onNavigate: () -> Unit) {
        // A null icon keeps the toolbar's current icon, but the click listener is still replaced.
        icon?.let { toolbar.setNavigationIcon(it) }

        val clickListener = NavClickListener(1, onNavigate)
        toolbar.setNavigationOnClickListener(clickListener)
    }

    /**
     * Apply window insets to toolbar
     */
    @JvmStatic
    fun applyInsets(toolbar: Toolbar) {
        val insetHandler = TopInsetListener()
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, insetHandler)
    }

    /**
     * Show toast message with different types
     */
    @JvmStatic
    fun showToast(type: Int, context: Context, message: String) {
        // Bit 4 of type picks the second card colour; a type without it, such as 1, gets the
        // first.
        val showType = if (type and 4 != 0) 0 else 1

        val enhancedToast = TextView(context, null, 0)
        // Inflated without a parent, the card becomes the toast's own view.
        val inflater = LayoutInflater.from(context).inflate(2131558510, null, false) as CardView

        // A card lacking this text child fails with a NullPointerException naming the resource.
        val textView = ViewBindings.findChildViewById<TextView>(inflater, 2131362527)
            ?: throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(2131362527)}")

        // This TextView only holds the message and supplies the context used for the colours and
        // the Toast.
        enhancedToast.text = message

        if (showType != 0) {
            inflater.setCardBackgroundColor(ContextCompat.getColor(enhancedToast.context, 2131099889))
        } else {
            inflater.setCardBackgroundColor(ContextCompat.getColor(enhancedToast.context, 2131099906))
        }

        textView.text = enhancedToast.text

        Toast(enhancedToast.context).apply {
            setGravity(48, 0, 200)
            setDuration(0)
            setView(inflater)
        }.show()
    }

    /**
     * Navigate to the target route unless it is already the current one;
     * for staff, profile routes are redirected to the profile without a value
     */
    suspend fun syncProfileAction(
        currentUrl: String,
        targetUrl: String,
        screenContext: ScaffoldState,
        navController: NavController,
        userRole: String
    ) {
        val finalUrl = when {
            // For Staff, any target that contains the profile route, compared case-sensitively,
            // becomes the profile route plus /noValue, e.g. <profile>/17 turns into
            // <profile>/noValue.
            userRole == "Staff" && targetUrl.contains(MainRoute.PROFILE.value, false) -> {
                "${MainRoute.PROFILE.value}/noValue"
            }
            else -> targetUrl
        }

        // When currentUrl equals targetUrl the drawer stays as it is and no navigation happens.
        if (currentUrl == targetUrl) return

        // close() suspends until the drawer has closed, so navigation starts only afterwards.
        screenContext.drawerState.close()
        navController.navigate(finalUrl, JobDetailAction(userRole, 3))
    }

}
