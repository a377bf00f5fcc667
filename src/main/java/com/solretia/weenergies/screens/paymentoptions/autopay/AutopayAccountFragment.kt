package com.solretia.weenergies.screens.paymentoptions.autopay

/** The bank account step of the enrollment ("Autopay Account") under the name its activity uses. */
typealias AutopayAccountFragment = AutopayEnrollmentAccountFragment
