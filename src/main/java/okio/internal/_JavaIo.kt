/*
 * Flags AssertionErrors that have a cause and mention a failed getsockname call.
 */
package okio.internal

import java.util.logging.Logger

internal val logger = Logger.getLogger("okio.Okio")

public fun AssertionError.isAndroidGetsocknameError(): Boolean {
  if (cause != null && message?.contains("getsockname failed") == true) {
    return true
  }
  return false
}
