package forms

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The loading dialog shown while a form is saved or a request runs: a spinner over the screen,
 * which taps and the back button don't close. show() puts it up; dismiss() (or hide()) takes it
 * down, and is safe to call when it isn't showing.
 */
class FormNavigator(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val spinner = ProgressBar(context)
        setContentView(FrameLayout(context).apply {
            addView(spinner, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ))
        })
    }

    override fun show() {
        if (!isShowing) super.show()
    }

    override fun dismiss() {
        if (isShowing) super.dismiss()
    }
}
