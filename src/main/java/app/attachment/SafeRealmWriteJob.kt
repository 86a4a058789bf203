/*
 * Deletes every object in the repository's realm in one write; any Exception from that write is
 * caught and dropped here.
 */
package app.attachment


class SafeRealmWriteJob(private val repository: RealmClient) {
  suspend fun run() {
    try {
      repository.realm.write { deleteAll() }
    } catch (e: Exception) {
      // Write failures are ignored.
    }
  }
}
