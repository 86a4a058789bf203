/*
 * Binds text and display settings to a TextView. It sets the text and queues the click callback,
 * applies typeface, size and colour when styled is true, enables link taps when linkify is true,
 * and caps the line count.
 */
package app.ui.compose

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.util.OnClickRunnable
import m2.f_2
import n2.n_2
import w2.c_2

class TextViewStyler(
    private val text: SpannableStringBuilder,
    private val styled: Boolean,
    private val context: Context,
    private val typefaceStyle: Int,
    private val textSize: Float,
    private val textColor: Int,
    private val linkify: Boolean,
    private val maxLines: Int,
    private val onClick: Function1<TextView, Unit>,
) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        textView.setText(text)
        // post runs the runnable later on the view's thread, after this method has returned.
        textView.post(OnClickRunnable(11, onClick, textView))
        if (styled) {
            textView.setTypeface(n_2.b(context, typefaceStyle))
            textView.setTextSize(textSize)
            textView.setTextColor(f_2.c(context, textColor))
        }
        if (linkify) {
            c_2.a(textView)
            textView.setMovementMethod(LinkMovementMethod.getInstance())
        }
        textView.setMaxLines(maxLines)
        // Text past maxLines is cut off with an ellipsis at the end.
        textView.setEllipsize(TextUtils.TruncateAt.END)
    }
}
