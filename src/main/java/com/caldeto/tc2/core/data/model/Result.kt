/*
 * Sealed outcome type: Success carries data, Error carries an exception and Loading carries
 * nothing. Because the type is covariant, Error and Loading, typed Nothing, can stand in for any
 * Result.
 */
package com.caldeto.tc2.core.data.model

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
