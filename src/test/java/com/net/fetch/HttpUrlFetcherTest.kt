/*
 * Checks that HttpUrlFetcher applies the template's headers to each http or https URL and rejects
 * other schemes, and that rememberHttpFetcher keeps one fetcher per template instance. A mock
 * engine echoes the URL and the X-T header, so each response body shows what was sent.
 */
package com.net.fetch

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame

class HttpUrlFetcherTest {
    /**
     * Does nothing with nodes, so a Composition can run just to observe what remember returns.
     */
    object NoApplier : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    private val client = HttpClient(MockEngine { respond("${it.url} ${it.headers["X-T"]}") })

    @Test
    fun fetchesEachUrlWithTheTemplate() = runBlocking<Unit> {
        val fetcher = HttpUrlFetcher(client, HttpRequestBuilder().apply { header("X-T", "t") })
        for (url in listOf("http://a.test/x", "https://b.test/y")) {
            assertEquals("$url t", String(fetcher.fetch(Url(url)).bytes))
        }
        assertFailsWith<IllegalArgumentException> { fetcher.fetch(Url("ws://a.test/")) }
    }

    @Test
    fun remembersOneFetcherPerTemplate() {
        val composition = Composition(NoApplier, Recomposer(EmptyCoroutineContext))
        val fetchers = mutableListOf<HttpUrlFetcher>()
        val a = HttpRequestBuilder()
        // Reusing a makes the second setContent return the remembered fetcher, and the new builder
        // forces another, leaving two distinct fetchers.
        for (template in listOf(a, a, HttpRequestBuilder())) {
            composition.setContent { fetchers += rememberHttpFetcher(client, template) }
        }
        assertSame(fetchers[0], fetchers[1])
        assertEquals(2, fetchers.toSet().size)
    }
}
