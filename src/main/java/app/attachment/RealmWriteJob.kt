package app.attachment

import model.RealmObjectClass

/**
 * Hands back the object passed in, not the value copyToRealm returns.
 */
class RealmWriteJob(
  private val repository: RealmClient,
  private val input: RealmObjectClass,
) {
  suspend fun run(): RealmObjectClass {
    val realm = repository.realm
    realm.write {
      copyToRealm(input)
    }

    return input
  }
}
