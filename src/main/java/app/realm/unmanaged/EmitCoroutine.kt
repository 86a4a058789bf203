package app.realm.unmanaged

import fi.D_2

/**
 * Coroutine body that emits the version id of the source's realm to its sink.
 */
class EmitCoroutine(
    private val source: UserGuideType
) : suspend (D_2) -> Unit {

    override suspend fun invoke(scope: D_2) {
        source.prepare()
        val flow = source.sink
        val realm = source.prepare()
        // Only the version id is emitted, not the realm itself.
        flow.emit(realm.getVersion().versionId())
    }
}
