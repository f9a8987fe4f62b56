package com.net.fetch

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class HttpUrlFetcherTest {
    private val client = HttpClient(MockEngine { respond("${it.url} ${it.headers["X-T"]}") })

    @Test
    fun fetchesEachUrlWithTheTemplate() = runBlocking<Unit> {
        val fetcher = HttpUrlFetcher(client, HttpRequestBuilder().apply { header("X-T", "t") })
        for (url in listOf("http://a.test/x", "https://b.test/y")) {
            assertEquals("$url t", String(fetcher.fetch(Url(url)).bytes))
        }
        assertFailsWith<IllegalArgumentException> { fetcher.fetch(Url("ws://a.test/")) }
    }

}
