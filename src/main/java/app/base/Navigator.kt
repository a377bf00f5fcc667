package app.base

/**
 * A navigation that a screen's view model asks its screen to make (the left side of a screen's
 * navigation actions; the right side, a unit, closes the screen).
 */
interface Navigator
