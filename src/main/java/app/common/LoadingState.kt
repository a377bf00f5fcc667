/*
 * Three loading states; ShowRefresherPredicate singles out SHOW_REFRESHER.
 */
package app.common

enum class LoadingState {
    HIDE, SHOW_SPINNER, SHOW_REFRESHER
}
