package app.overview.cards

/**
 * The contextual card's view model under the name its consumers and refresh actions give it.
 */
typealias ContractsViewModel = ContextualCardViewModel
