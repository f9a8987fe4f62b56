/*
 * Fetches an HTTP or HTTPS URL: copies a request template, points it at the URL, executes it,
 * reads the full body and passes the bytes to PayloadParser.
 */
package com.net.fetch

import androidx.compose.ui.h.G
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.Url

object UrlLoader {
    suspend fun load(url: Url, client: HttpClient, builder: HttpRequestBuilder): G {
        // Only "https" and "http" are accepted; any other protocol throws before any request is
        // sent.
        return when (url.protocol.name) {
            "https", "http" -> {
                // Copy the template so the shared builder is not modified
                val newBuilder = HttpRequestBuilder()
                newBuilder.takeFrom(builder)
                // Set after takeFrom so the target URL overrides any URL copied from the template.
                newBuilder.url(url)
                val httpStatement = HttpStatement(newBuilder, client)
                val httpResponse = httpStatement.execute()
                val bytes = httpResponse.readBytes()
                PayloadParser.instance.parse(bytes)
            }

            else -> throw IllegalArgumentException("Only http and https protocols are supported")
        }
    }
}
