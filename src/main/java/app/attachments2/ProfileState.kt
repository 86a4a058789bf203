package app.attachments2

import app.attachment.SessionStore
import forms.FormNavigator

/**
 * Snapshot of the values the profile UI renders, read from the view model and
 * the stored session at construction time.
 */
class ProfileState(
	viewModel: CandidateProfileViewModel,
	sharedPrefs: SessionStore,
	val palette: FormNavigator,
	val title: String,
) {
	/**
	 * Values are read once at construction; later view model changes need a new ProfileState.
	 */
	val profileState = viewModel.profileState.value
	val saveState = viewModel.saveState.value
	val deleteState = viewModel.deleteState.value
	/**
	 * Holds the active role from the session, not a user id.
	 */
	val currentUserId = sharedPrefs.activeRole
	val savedNames = sharedPrefs.availableRoles!!.toList()
	val avatar = viewModel.avatar.value
	val banner = viewModel.banner.value
	val headerImage = viewModel.headerImage.value
}
