/*
 * Resets cachedContactMethod to null, so the next resolver stores a new creation chain.
 */
package account.repository

class TokenReferenceClearer(private val repository: ContactMethodRepository) : () -> Unit {
  override fun invoke() {
    repository.cachedContactMethod.set(null)
  }
}
