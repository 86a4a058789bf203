package network

/**
 * Remote data could not be had and nothing was stored in its place; the message is the error's,
 * so ErrorHandler shows it as it is.
 */
class RemoteDataException(val error: ErrorResponse) : Exception(error.message)
