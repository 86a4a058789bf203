/*
 * Marker interface that lets request types be handled as Realm objects.
 */
package app.request

import io.realm.kotlin.types.BaseRealmObject as RealmLinkedObject

interface RestRequest : RealmLinkedObject
