/*
 * Copies one object into the repository's realm in a write transaction, then returns the caller's
 * own object rather than the managed copy.
 */
package app.attachment

import io.realm.kotlin.types.RealmObject

class RealmWriteJob(
  private val repository: RealmClient,
  private val input: RealmObject,
) {
  suspend fun run(): RealmObject {
    val realm = repository.realm
    realm.write {
      copyToRealm(input)
    }

    return input
  }
}
