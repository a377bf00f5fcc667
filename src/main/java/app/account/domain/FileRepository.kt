/*
 * Declares uploading a File, with a DataError or Unit as the result.
 */
package app.account.domain

import java.io.File

interface FileRepository {
    fun uploadFile(file: File): r.a.u_2<p.b.a<DataError, Unit>>
}
