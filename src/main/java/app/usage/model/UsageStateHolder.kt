/*
 * A view model type that adds no members of its own to BaseViewModel.
 */
package app.usage.model

import app.base.BaseViewModel

class UsageStateHolder :
    BaseViewModel<UsageStateHolder>()
