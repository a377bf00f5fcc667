package core.result

/** Four results taken together (the values that a four-way combine hands on), read by position. */
data class V4<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
