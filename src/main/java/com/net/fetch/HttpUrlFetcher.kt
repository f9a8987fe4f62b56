/*
 * Implements Fetcher for Url by passing each request, together with this instance's client and
 * request template, to UrlLoader.load and returning its result unchanged.
 */
package com.net.fetch

import androidx.compose.ui.h.G
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url

actual class HttpUrlFetcher actual constructor(
    private val client: HttpClient,
    private val builder: HttpRequestBuilder,
) : Fetcher<Url> {

    companion object {
        /**
         * Created once with the companion; every no-arg instance reuses this client and template.
         */
        private val defaultClient = HttpClient()
        private val defaultBuilder = HttpRequestBuilder()

        private val default = HttpUrlFetcher(defaultClient, defaultBuilder)
    }

    /**
     * Shares the companion's client and builder.
     */
    actual constructor() : this(defaultClient, defaultBuilder)

    override suspend fun fetch(data: Url): G = fetchUrl(data)

    private suspend fun fetchUrl(url: Url): G {
        return UrlLoader.load(url, client, builder)
    }
}
