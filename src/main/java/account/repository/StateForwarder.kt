/*
 * Pushes each received state into the owning store's cardStateSubject unchanged.
 */
package account.repository

class StateForwarder(private val owner: ContextualCardStore) : (p.b.a<Any, Any>) -> Unit {
  override fun invoke(state: p.b.a<Any, Any>) = owner.cardStateSubject.onNext(state)
}
