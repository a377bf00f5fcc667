package com.solretia.weenergies.screens.zennevia

/** The review screen's name for the terms' visibility rule of TermsValidityMapper2. */
internal typealias TermsValidityMapper = TermsValidityMapper2
