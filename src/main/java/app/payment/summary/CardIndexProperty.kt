/*
 * Reads a card's index; it is handed to InfoCarouselAdapter's base list adapter.
 */
package app.payment.summary

val CardIndexProperty: kotlin.reflect.KProperty1<InfoCarouselCard, Int> = InfoCarouselCard::index;
