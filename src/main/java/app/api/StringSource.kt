package app.api

import io.reactivex.Single

/** A text value read from a device service, e.g. the push messaging token. */
interface StringSource {
    fun getValue(): Single<String>
}
