// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(private val data: Map<String, Any>?) {
    /** The document's fields, or null when the document does not exist. */
    fun getData(): Map<String, Any>? = data
}
