package network

import okhttp3.ResponseBody

/** An error reply: the message that its body holds. */
class ErrorResponse(val message: String) {

    companion object {
        /** Reads the whole body as the message. */
        @JvmStatic
        fun of(body: ResponseBody): ErrorResponse = ErrorResponse(body.string())
    }
}
