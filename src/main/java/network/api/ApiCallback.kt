package network.api

/**
 * Result of a server call, already parsed. onFailure gets the server's message or the error.
 */
interface ApiCallback<T> {
    fun onSuccess(result: T?)
    fun onFailure(errorMessage: String)
}
