/*
 * Inflates the signature-drawing layout and builds its binding from three required children: a
 * clear button, a create button and a SignaturePad. The object is a three-argument function taking
 * an inflater, a parent and an attach flag, so it can be passed wherever such an inflate function
 * is expected.
 */
package app.signature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.gcacace.signaturepad.views.SignaturePad
import com.lordazo.R
import com.lordazo.databinding.LayoutDrawSignatureBinding
import androidx.viewbinding.ViewBindings

internal object LayoutDrawSignatureInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LayoutDrawSignatureBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): LayoutDrawSignatureBinding {
        // The layout is always inflated unattached; it is added by hand only when p3 is true, and
        // then p2 must be non-null or the !! throws.
        val root = p1.inflate(R.layout.layout_draw_signature, p2, false)
        if (p3) {
            p2!!.addView(root)
        }

        // id holds the view being looked up, so the error names the one that is missing
        var id = R.id.btnClear
        val btnClear = ViewBindings.findChildViewById<View>(root, id) as Button?
        if (btnClear != null) {
            id = R.id.btnCreate
            val btnCreate = ViewBindings.findChildViewById<View>(root, id) as Button?
            if (btnCreate != null) {
                id = R.id.pad
                val pad = ViewBindings.findChildViewById<View>(root, id) as SignaturePad?
                if (pad != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return LayoutDrawSignatureBinding(root as ConstraintLayout, btnClear, btnCreate, pad)
                }
            }
        }
        // Reached when any lookup returns null. id names the one that failed; for example, a
        // missing btnCreate leaves id as R.id.btnCreate.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
