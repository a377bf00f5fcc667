/*
 * Returns the context of the view that getView supplies, looked up anew on each call.
 */
package app.base

import android.content.Context
import android.view.View

class ViewContextProvider(private val getView: () -> View): () -> Context {
    override fun invoke() =getView().context }
