package app.overview.cards

/** The service choice card's UI mapping, from the view model's card states switch. */
typealias ServiceChoiceCardUiMapper = ServiceChoiceCardStream
