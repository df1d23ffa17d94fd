/*
 * Carries either a typed success value or an error with an optional code and message.
 */
package com.miralix.godog.data.entity

sealed class ResultWrapper<out T> {
    data class Success<out T>(val data: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: String? = null) : ResultWrapper<Nothing>()
}
