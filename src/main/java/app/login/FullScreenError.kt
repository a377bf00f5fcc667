package app.login

import com.solretia.weenergies.screens.error.FullScreenErrorType

/** The full-screen error config the session view model reads: the screens' [FullScreenErrorType]. */
typealias FullScreenError = FullScreenErrorType
