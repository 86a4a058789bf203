/*
 * Wraps LayoutRatingBinding.inflate as a three-argument function, so the rating layout binding can
 * be passed wherever an inflater lambda is expected.
 */
package app.ui.compose3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lordazo.databinding.LayoutRatingBinding

object RatingBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LayoutRatingBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutRatingBinding {
        return LayoutRatingBinding.inflate(inflater, parent, attachToParent)
    }
}
