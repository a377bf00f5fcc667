/*
 * Binds FileRepository to a single MediaUploadRepository. The container resolves its one
 * constructor argument by type when the repository is first requested.
 */
package app.di

import app.account.domain.FileRepository
import account.repository.MediaUploadRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

internal object PaymentRepositoryModule : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder): Unit = with(builder) {
        bind<FileRepository>() with singleton {
            MediaUploadRepository(
                instance()
            )
        }
    }
}
