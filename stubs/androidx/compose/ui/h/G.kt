// Stand-in for the payload type, which no served package holds.
package androidx.compose.ui.h

class G(val bytes: ByteArray)
