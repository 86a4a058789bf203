package app.request

import wg.RealmLinkedObject

/**
 * Marker type that adds no members beyond RealmLinkedObject.
 */
interface RestRequest : RealmLinkedObject
