package app.lookup.model

/** The kind of list a lookup screen shows: CTRY_CD_TELCOM is the countries' dial codes. */
enum class TypeCodeEnum {
    CTRY_CD_TELCOM,
}
