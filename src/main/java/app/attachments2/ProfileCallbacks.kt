/*
 * Routes one untyped value into view model state by the fixed index: 0 and 1 store a bitmap as
 * avatar or banner, 2 stores a phone field as header image, 3 replaces the saved profile data, 4
 * appends an attachment to it, and any other index appends a string to names. Each branch casts
 * with as, so a value of the wrong type throws.
 */
package app.attachments2

import android.graphics.Bitmap
import app.types.PhoneField
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment

/**
 * Callbacks that write values into [viewModel]; [index] selects which state is updated.
 */
class ProfileCallbacks(
	private val viewModel: CandidateProfileViewModel,
	private val index: Int
) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (index) {
			0 -> {
				val bitmap = value as Bitmap
				viewModel.avatar.value = bitmap
			}
			1 -> {
				val bitmap = value as Bitmap
				viewModel.banner.value = bitmap
			}
			2 -> {
				val phoneField = value as PhoneField
				viewModel.headerImage.value = phoneField
			}
			3 -> {
				val data = value as CandidateProfile
				val saveState = viewModel.saveState
				saveState.value = saveState.value.copy(data = data)
			}
			4 -> {
				val attachment = value as Attachment
				val profileViewModel = viewModel
				val currentData = profileViewModel.saveState.value.data
				val profile = currentData as CandidateProfile?
				if (profile != null) {
					val result = profile.attachments.plus(attachment)
					profile.attachments = result
					val saveState = profileViewModel.saveState
					saveState.value = saveState.value.copy(data = profile)
				}
			}
			else -> {
				val stringValue = value as String
				val names = viewModel.names
				val updatedNames = names.value.plus(stringValue)
				names.value = updatedNames
			}
		}
	}
}
