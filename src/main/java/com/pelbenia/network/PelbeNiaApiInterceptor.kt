/*
 * Marker type for OkHttp interceptors, so the client provider can demand this kind specifically.
 */
package com.pelbenia.network

import okhttp3.Interceptor

interface PelbeNiaApiInterceptor : Interceptor
