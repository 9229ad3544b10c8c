package com.pelbenia.common.utils

import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

fun <T> ApiResponse<T>.successDataOrNull(): T? = (this as? ApiResponse.Success)?.data

/**
 * The data of a success; any error throws, for loaders that treat every failure alike.
 */
fun <T> ApiResponse<T>.requireSuccessData(): T = when (this) {
    is ApiResponse.Success -> data
    is ApiResponse.Error -> throw IllegalStateException("API call failed: $this")
}

/**
 * The server's message for API errors; the error's string resource for internal ones.
 */
fun ApiResponse.Error.toPelbeNiaUiEffect(): PelbeNiaUiEffect = when (this) {
    is ApiResponse.Error.Api -> PelbeNiaUiEffect.ShowError(message)
    is ApiResponse.Error.Internal -> PelbeNiaUiEffect.ShowErrorRes(message)
}
