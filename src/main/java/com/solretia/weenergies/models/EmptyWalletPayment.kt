/*
 * Singleton WalletPayment; every use shares one instance, so identity comparison works.
 */
package com.solretia.weenergies.models

object EmptyWalletPayment : WalletPayment()
