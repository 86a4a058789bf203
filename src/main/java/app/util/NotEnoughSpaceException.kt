/*
 * Exception raised when there is too little free space for a write.
 */
package app.util

open class NotEnoughSpaceException: Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    // every kind carries the message unchanged
    constructor(message: String, kind: Int) : super(message)
    /**
     * For example ("a.bin", 100, 40) gives "Not enough free space to write a.bin of 100 bytes,
     * available 40 bytes."
     */
    constructor(file: String?, toWrite: Int, available: Int) : super("Not enough free space to write $file of $toWrite bytes, " +
            "available $available bytes.")
}
