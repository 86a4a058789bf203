package app.attachment

import app.candidate.ui3.LambdaDispatcher

class SafeRealmWriteJob(private val repository: RealmClient) {
  /**
   * Returns normally even when the write throws, so callers cannot tell whether it committed.
   */
  suspend fun run() {
    try {
      repository.realm.write(LambdaDispatcher(2))
    } catch (e: Exception) {
      // Write failures are ignored.
    }
  }
}
