/*
 * Subclass of e0 fixed to PaymentArrangementViewModel; it adds no members.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.PaymentArrangementViewModel
import y.a.a.e0

class ContractHolder : e0<PaymentArrangementViewModel>()
