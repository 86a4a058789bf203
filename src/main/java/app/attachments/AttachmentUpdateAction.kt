/*
 * Applies one removal rule to a list of attachments, chosen by caseId, and reports the result
 * through two callbacks. Each branch first passes the attachment's id to onIdChanged if the
 * attachment has a non-empty url, then hands a rebuilt list to onListChanged. The rebuilt list
 * does one of three things: it blanks the matching item's url and file but keeps the item, it
 * drops the item with the same id, or it drops every item whose name matches a fixed document
 * type. The instance is itself a no-argument function, so it can be stored and invoked later as a
 * handler.
 */
package app.attachments

import app.types.DocumentType2 as DocumentType
import app.ui.callbacks.AttachmentCallbacks
import app.ui.callbacks.LambdaAction
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File

class AttachmentUpdateAction(
    val attachment: Attachment?,
    val onIdChanged: AttachmentCallbacks,
    val onListChanged: LambdaAction,
    val items: List<Attachment>,
    val caseId: Int
) : () -> Unit
{
    // The order of the callbacks is fixed: onIdChanged, when it fires, always runs before
    // onListChanged.
    override fun invoke() {

        when(caseId)
        {
            // Case 0 needs a non-null attachment, because the !! throws otherwise. map returns a
            // new list that holds the same Attachment objects, so the matching item is cleared in
            // place and the caller's items see that change too.
            0 ->
            {
                if (attachment!!.url.isNotEmpty()) {
                    onIdChanged(attachment.id)
                }

                onListChanged(items.map {
                    if (it.id == attachment.id) {
                        it.url = ""
                        it.file = AttachmentBase64File()
                    }
                    it
                })
            }

            1 ->
            {
                if (attachment!!.url.isNotEmpty()) {
                    onIdChanged(attachment.id)
                }
                // Unlike case 0, the attachment with this id leaves the list entirely; if no id
                // matches, the list passes through unchanged.
                onListChanged(items.filter { it.id != attachment.id })
            }

            2 -> {
                // Cases 2 to 4 share one shape. An attachment marked fromAdmin is kept but
                // emptied, and anything else, including a null attachment, is removed by name
                // rather than by id.
                if (attachment?.fromAdmin == true) {
                    if (attachment.url.isNotEmpty())
                        onIdChanged(attachment.id)

                    onListChanged(items.map {
                        if (it.id == attachment.id) {
                            it.url = ""
                            it.file = AttachmentBase64File()
                        }
                        it
                    })
                } else {
                    // Every item whose name equals the document type value, ignoring case, is
                    // removed, so all items of that type go, whether or not they are the passed
                    // attachment.
                    if (attachment != null && attachment.url?.isNotEmpty() == true) {
                        onIdChanged(attachment.id)
                    }
                    onListChanged(items.filterNot {
                        it.name.equals(
                            DocumentType.IDENTITY_CARD_FRONT.value,
                            ignoreCase = true
                        )
                    })
                }
            }

            3 -> {

                if (attachment?.fromAdmin == true) {
                    if (attachment.url.isNotEmpty())
                        onIdChanged(attachment.id)

                    onListChanged(items.map {
                        if (it.id == attachment.id) {
                            it.url = ""
                            it.file = AttachmentBase64File()
                        }
                        it
                    })

                } else {
                    if (attachment != null && attachment.url?.isNotEmpty() == true) {
                        onIdChanged(attachment.id)
                    }
                    onListChanged(items.filterNot {
                        it.name.equals(
                            DocumentType.IDENTITY_CARD_BACK.value,
                            ignoreCase = true
                        )
                    })
                }
            }

            4 -> {
                if (attachment?.fromAdmin == true) {
                    if (attachment.url.isNotEmpty())
                        onIdChanged(attachment.id)

                    onListChanged(items.map {
                        if (it.id == attachment.id) {
                            it.url = ""
                            it.file = AttachmentBase64File()
                        }
                        it
                    })

                } else {
                    if (attachment != null && attachment.url?.isNotEmpty() == true) {
                        onIdChanged(attachment.id)
                    }
                    onListChanged(items.filterNot {
                        it.name.equals(DocumentType.BANK_STATEMENT.value, ignoreCase = true)
                    })
                }
            }

            5 ->
            {
                // Cases 5 and else skip the fromAdmin check and always remove by name. Any caseId
                // outside 0 to 5 falls into the marriage-certificate branch.
                if (attachment?.url?.isNotEmpty() == true) {
                    onIdChanged(attachment.id)
                }
                onListChanged(items.filterNot {
                    it.name.equals(DocumentType.STUDENT_ID.value, ignoreCase = true)
                })
            }

            else ->
            {
                if (attachment?.url?.isNotEmpty() == true) {
                    onIdChanged(attachment.id)
                }
                onListChanged(items.filterNot {
                    it.name.equals(DocumentType.MARRIAGE_CERTIFICATE.value, ignoreCase = true)
                })
            }
        }
    }
}
