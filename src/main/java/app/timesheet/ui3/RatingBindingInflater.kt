/*
 * Wraps LayoutRatingBinding.inflate as a function object, so the rating layout binding can be
 * passed wherever an inflater-shaped function is taken.
 */
package app.timesheet.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lordazo.databinding.LayoutRatingBinding

object RatingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutRatingBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutRatingBinding = LayoutRatingBinding.inflate(inflater, parent, attachToParent)
}
