/*
 * Keeps one HttpUrlFetcher across recompositions, replacing it only when the client or builder
 * argument changes.
 */
package com.net.fetch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder

@Composable
actual fun rememberHttpFetcher(client: HttpClient, block: HttpRequestBuilder): HttpUrlFetcher {
    return remember(client, block) {
        HttpUrlFetcher(client, block)
    }
}
