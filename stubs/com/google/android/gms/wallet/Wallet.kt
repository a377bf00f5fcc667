// Stand-in for Google Pay's Wallet entry point (play-services-wallet, not served here).
package com.google.android.gms.wallet

import android.content.Context

object Wallet {

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient(options)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = 3

            /** 0 (sandbox), 1 (production), 2 (strict sandbox) or 3 (test). */
            fun setEnvironment(environment: Int): Builder = apply {
                require(environment in 0..3) { "Invalid environment value $environment" }
                this.environment = environment
            }

            fun build() = WalletOptions(environment)
        }
    }
}
