package app.dashboard

import io.reactivex.disposables.CompositeDisposable

/** Subscriptions that live as long as the signed-in session; signing out clears them. */
val sessionDisposables = CompositeDisposable()
