/*
 * Builds MessageDialogFragment instances by setting their fields right after construction, and the
 * second overload adapts a single DialogAction callback onto the first.
 */
package app.dialog2

public fun createDialog(
    message: String,
    negativeButtonText: String? = null,
    positiveButtonText: String,
    onNegativeButtonTap: () -> Unit = {},
    onPositiveButtonTap: () -> Unit,
) =

    MessageDialogFragment().apply {
        isSuccess = true
        this@apply.message = message
        this@apply.negativeButtonText = negativeButtonText
        this@apply.positiveButtonText = positiveButtonText
        // The negative callback is stored as onDismiss, which DialogButtonClickListener calls for
        // kind 0, while onPositiveButtonTap serves every other kind.
        this@apply.onDismiss = onNegativeButtonTap
        this@apply.onPositiveButtonTap = onPositiveButtonTap
    }

/**
 * The same dialog, with one callback told which button was tapped. The dialog shows no title.
 */
public fun createDialog(
    title: String?,
    message: String,
    positiveButton: String,
    negativeButton: String?,
    onAction: (DialogAction) -> Unit,
) = createDialog(
    message = message,
    negativeButtonText = negativeButton,
    positiveButtonText = positiveButton,
    onNegativeButtonTap = { onAction(DialogAction.NEGATIVE) },
    onPositiveButtonTap = { onAction(DialogAction.PRIMARY) },
)
