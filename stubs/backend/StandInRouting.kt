/*
 * Stand-in for the app's servers: the setting that sends the app's HTTP calls to the local
 * stand-in backend (StandInServer) instead of the real hosts.
 */
package stubs.backend

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Reads the system property `standin.backend` or else the environment variable `STANDIN_BACKEND`
 * (a base URL such as `http://127.0.0.1:8099`). When set, every request of a client that carries
 * [interceptor] goes to `<base>/<original host>/<original path>?<original query>`; when unset,
 * nothing changes and the given URLs stay as they are.
 */
object StandInRouting {
    const val PROPERTY = "standin.backend"
    const val ENV = "STANDIN_BACKEND"

    /** The configured stand-in base URL, or null when the setting is unset. */
    fun target(): HttpUrl? =
        (System.getProperty(PROPERTY) ?: System.getenv(ENV))?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()

    /** Rewrites [url] for the stand-in at [target], keeping the original host as the first segment. */
    fun rewrite(url: HttpUrl, target: HttpUrl = requireNotNull(target()) { "$PROPERTY is not set" }): HttpUrl {
        // Already pointed at the stand-in (e.g. the interceptor was added twice): leave it.
        if (url.host == target.host && url.port == target.port) return url
        return target.newBuilder()
            .encodedPath("/")
            .addPathSegment(url.host)
            .addEncodedPathSegments(url.encodedPath.removePrefix("/"))
            .encodedQuery(url.encodedQuery)
            .build()
    }

    /** An interceptor that rewrites each request, or null when the setting is unset. */
    fun interceptor(): Interceptor? {
        val target = target() ?: return null
        return Interceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(rewrite(request.url, target)).build())
        }
    }

    /** The one-line hook for a client builder: adds [interceptor] when the setting is set. */
    fun install(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.apply { interceptor()?.let { addInterceptor(it) } }
}
