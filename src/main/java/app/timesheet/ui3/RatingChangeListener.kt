/*
 * Handles rating bar changes. It raises the value to the rating's lower bound, then writes the
 * value and a good or poor label into caller-owned Compose states. Under tagged-to-rating
 * incentive logic, it also writes the matching incentive.
 */
package app.timesheet.ui3

import android.content.Context
import android.widget.RatingBar
import androidx.compose.runtime.MutableState
import app.types.AmountRangeType
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.R
import com.lordazo.databinding.LayoutRatingBinding

class RatingChangeListener(
    private val rating: Timesheet.TimesheetRating,
    private val binding: LayoutRatingBinding,
    private val ratingValue: MutableState<Double?>,
    private val context: Context,
    private val ratingLabel: MutableState<String?>,
    private val incentiveValue: MutableState<Double?>
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        var ratingValue = rating.toDouble()

        // With a range start of 1.0 and a bar value of 0.5, the value becomes 1.0 and the bar is
        // set back to it.
        if (ratingValue < this.rating.ratingRangeStart) {
            ratingValue = this.rating.ratingRangeStart
            binding.ratingBar.setRating(ratingValue.toFloat())
        }

        this.ratingValue.value = ratingValue
        // The test is strictly greater than 3, so 3.0 is labelled poor and 3.5 is labelled good.
        ratingLabel.value = if (ratingValue > 3)
            context.getString(R.string.good) else
            context.getString(R.string.poor)

        // The logic name is compared ignoring case. Under any other logic, the incentive state
        // keeps its previous value.
        if (this.rating.incentiveLogic.equals(AmountRangeType.TAGGED_TO_RATING.value, true)) {
            // Uses exact equality of doubles, and the last matching entry wins. A null list or no
            // match leaves the incentive unchanged.
            val selectedIncentive = this.rating.taggedToRatingIncentives?.findLast { it.rating == ratingValue }
            if (selectedIncentive != null) {
                incentiveValue.value = selectedIncentive.incentive
            }
        }
    }
}
