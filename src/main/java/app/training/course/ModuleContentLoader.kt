/*
 * Resolves a module's content address from its type and passes it, with the module number, to the
 * repository for loading.
 */
package app.training.course

import android.content.Context
import com.lordazo.features.stafftraining.domain.Course
import app.types.ContentType
import app.attachment.SessionStore
import java.util.Locale

internal class ModuleContentLoader(
    private val module: Course.CourseContent.Module,
    private val repository: UseCase,
    private val context: Context,
    private val scope: SessionStore
) {
    suspend operator fun invoke() {

        // Matching ignores case: moduleType and each ContentType value are lowercased with
        // Locale.ROOT, so "Video" and "VIDEO" take the same branch on any device locale.
        val url = when (module.moduleType.lowercase(Locale.ROOT)) {

            // Each image is mapped through ModuleMediaMapper kind 0, and the results are joined,
            // so links a and b give "a,b".
            ContentType.IMAGES.value.lowercase(Locale.ROOT) ->
                module.images.joinToString(",") { ModuleMediaMapper(0, module)(it).toString() }

            ContentType.VIDEO.value.lowercase(Locale.ROOT) ->
                module.video.video

            ContentType.DOCUMENT.value.lowercase(Locale.ROOT) ->
                module.documents.joinToString(",")

            else -> ""
        }

        // An unmatched type still triggers a load, with an empty url.
        repository.loadModuleContent(
            url = url,
            segment = module.number,
            type = module.moduleType,
            context = context,
            scope = scope
        )
    }

}
