package http

import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/** Response bodies that the app makes itself, for errors that no server sent. */
object ResponseBodies {

    /** A body holding content, of contentType (none when null). */
    @JvmStatic
    fun fromString(content: String, contentType: MediaType?): ResponseBody = content.toResponseBody(contentType)
}
