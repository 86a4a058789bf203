package app.realm.unmanaged

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits the version id of the source's realm to its sink.
 */
class EmitCoroutine(
    private val source: UserGuideType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.prepare()
        val flow = source.sink
        val realm = source.prepare()
        // Only the version id is emitted, not the realm itself.
        flow.emit(realm.getVersion().versionId())
    }
}
