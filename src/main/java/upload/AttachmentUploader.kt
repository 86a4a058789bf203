package upload

import app.types.DocumentType2

/** Picks a file and uploads it as one of a profile's documents. */
interface AttachmentUploader {
    /** Uploads the document of this type, replacing the one of the same name. */
    fun uploadDocument(type: DocumentType2)

    /** Uploads the birth certificate of the slot at index (slots are numbered from index + 1). */
    fun uploadBirthCertificate(index: Int)

    /** Uploads an additional document under a name of the user's choice. */
    fun uploadOtherDocument()
}
