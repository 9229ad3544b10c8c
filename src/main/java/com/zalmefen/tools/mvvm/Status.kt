/*
 * Tells whether work succeeded, failed or is still loading.
 */
package com.zalmefen.tools.mvvm

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
}
