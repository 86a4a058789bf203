package a

import A4.q_2
import org.json.JSONObject

/** JSON text of sessions. */
object a_2 {

    /** The session's attributes as a JSON object's text, indented by two spaces when pretty. */
    @JvmStatic
    fun o(session: q_2, pretty: Boolean): String {
        val json = JSONObject(session.attributes)
        return if (pretty) json.toString(2) else json.toString()
    }
}
