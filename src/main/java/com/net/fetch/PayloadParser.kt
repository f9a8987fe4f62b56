/*
 * Wraps a byte array in a G, and the companion holds one shared parser.
 */
package com.net.fetch

import androidx.compose.ui.h.G

class PayloadParser {
    fun parse(bytes: ByteArray): G = G(bytes)

    companion object {
        val instance = PayloadParser()
    }
}
