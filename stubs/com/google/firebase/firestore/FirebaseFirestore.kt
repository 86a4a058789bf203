// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which the registry does
// not serve: the app reads one document from it, its update metadata. The documents live in this
// process; a path that holds none reads as a missing document.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {
    internal val documents = mutableMapOf<String, Map<String, Any>>()

    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
