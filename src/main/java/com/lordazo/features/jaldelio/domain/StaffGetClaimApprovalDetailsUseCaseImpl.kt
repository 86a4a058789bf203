package com.lordazo.features.jaldelio.domain

import com.lordazo.R

import android.content.Context
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.jaldelio.data.JaldeLioRepository
import app.types.ApprovalAction

class StaffGetClaimApprovalDetailsUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffGetClaimApprovalDetailsUseCase {

	/**
	 * Fetches and transforms approval details for a specific claim.
	 *
	 * This function handles the formatting logic required by the presentation layer,
	 * including level name formatting and pending status determination.
	 *
	 * @param id The unique identifier of the claim to fetch approval details for
	 * @param context Android context for accessing localized string resources
	 * @return List of ApproverLevel objects with formatted display data
	 */
	override suspend operator fun invoke(id: String, context: Context): List<ApproverLevel> {
		val approvalDetails = jaldeLioRepository.getClaimApprovalDetails(id)
		// An empty list or a null status gives false. A completed claim shows no pending level and
		// no "needed" suffix.
		val isClaimCompleted = approvalDetails.lastOrNull()?.status.equals("Completed", ignoreCase = true)

		// Each level is checked only against the level just before it. The level objects are
		// changed in place and returned as the same instances.
		return approvalDetails.mapIndexed { index, approverLevel ->

			// Check if previous level has a reject action
			val previousLevelRejected = index != 0 && approvalDetails[index - 1]
				.managers.filter { it.action == ApprovalAction.REJECT.value }
				.isNotEmpty()
			// Check if previous level is still waiting for approvals
			val previousLevelPending =
				if (index == 0) false else {
					val previousLevel = approvalDetails[index - 1]
					val previousLevelApprovalCount = previousLevel.approverRequired
					val currentApproval = previousLevel.managers.filter { it.action == ApprovalAction.APPROVE.value }
						.size
					// A rejected previous level does not count as pending, so rejection takes
					// precedence. Example: 2 required, 1 approve, no reject gives pending.
					!previousLevelRejected && currentApproval < previousLevelApprovalCount
				}

			val requiredApprovalCount = approverLevel.approverRequired
			val approvalCount =
				approverLevel.managers.filter { it.action == ApprovalAction.APPROVE.value }.size
			val rejectCount =
				approverLevel.managers.filter { it.action == ApprovalAction.REJECT.value }.size

			// Determine if current level is pending
			val isCurrentLevelPending = !isClaimCompleted && when {
				// A rejection in this level or the previous one ends waiting here.
				previousLevelRejected || rejectCount > 0 -> false
				// This level is not reached while the previous one still lacks approvals.
				previousLevelPending -> false
				else -> approvalCount < requiredApprovalCount
			}

			// Extract approval requirements
			val requiredApprovals = approverLevel.approverRequired

			// Generate appropriate level name based on approval requirements and status
			approverLevel.level =
				String.format(
					context.getString(R.string.approval_level),
					approverLevel.level,
					when {
						// The suffix is dropped when the level is blocked or the claim is
						// completed. Otherwise it reads "(N approval(s) needed)", using the plural
						// resource when N > 1.
						previousLevelRejected -> ""
						previousLevelPending -> ""
						isClaimCompleted -> ""
						else ->
							"(${requiredApprovals} ${
								context.getString(
									if (requiredApprovals > 1) R.string.approvals else R.string.approval,
								)
							} ${context.getString(R.string.needed)})"
					},
				)

			// Update manager statuses based on current level status; others stay as they are
			approverLevel.managers = approverLevel.managers.map { manager ->
				if (
					isCurrentLevelPending &&
					!previousLevelRejected &&
					!previousLevelPending && !isClaimCompleted
				) {
					// apply changes the existing manager objects rather than copies.
					manager.apply { showAsPending = true }
				} else if (previousLevelRejected || rejectCount > 0) {
					// A rejection clears any pending flag already set.
					manager.apply { showAsPending = false }
				} else {
					// showAsPending keeps whatever value it already had.
					manager
				}
			}

			// Return updated approval level
			approverLevel
		}
	}
}
