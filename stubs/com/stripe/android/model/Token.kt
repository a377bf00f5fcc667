// Stand-in for Stripe's Token model (stripe-android 8.7.0: its served build needs the old Support
// Library): the token that Stripe.createTokenSynchronous makes of a card.
package com.stripe.android.model

class Token internal constructor(val id: String)
