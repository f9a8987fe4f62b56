/*
 * Defines a suspending contract turning input into a G, with a platform-supplied HTTP
 * implementation for Url inputs and a composable that remembers one.
 */
package com.net.fetch

import androidx.compose.runtime.Composable
import androidx.compose.ui.h.G
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url

interface Fetcher<T> {
    suspend fun fetch(data: T): G
}

expect class HttpUrlFetcher(client: HttpClient, builder: HttpRequestBuilder) : Fetcher<Url> {
    constructor()
}

@Composable
expect fun rememberHttpFetcher(client: HttpClient, block: HttpRequestBuilder): HttpUrlFetcher
