/*
 * Wraps a result with a SUCCESS, ERROR or LOADING status, optional data and a message, and the
 * companion factories fill in the status and message for each case.
 */
package com.zalmefen.tools.mvvm

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T? = null): Resource<T> =
            Resource(
                status = Status.SUCCESS,
                data = data,
                message = null
            )

        /**
         * Only error sets a message, defaulting to an empty string, while success and loading
         * leave it null.
         */
        fun <T> error(msg: String = "", data: T? = null): Resource<T> =
            Resource(
                status = Status.ERROR,
                data = data,
                message = msg
            )

        fun <T> loading(data: T? = null): Resource<T> =
            Resource(
                status = Status.LOADING,
                data = data,
                message = null
            )

    }
}
