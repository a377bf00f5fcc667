package app.ui.screens.logic.overview

import app.overview.cards.CongratsLorleToCloseAction
import app.overview.cards.CongratsLorleToDismissAction
import com.solretia.weenergies.screens.overview.CongratsLorleToFragment

/** The congratulations card's buttons under the names its view binding gives them. */
class CongratsDismissAction(fragment: CongratsLorleToFragment) : () -> Unit by CongratsLorleToDismissAction(fragment)

class CongratsUpdatePreferencesAction(fragment: CongratsLorleToFragment) : () -> Unit by CongratsLorleToCloseAction(fragment)
