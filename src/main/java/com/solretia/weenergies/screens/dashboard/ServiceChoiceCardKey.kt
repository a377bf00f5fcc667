/*
 * Subclass of e0 over ServiceChoiceCardViewModel, fixing that type argument in a named class.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.ServiceChoiceCardViewModel
import y.a.a.e0

class ServiceChoiceCardKey : e0<ServiceChoiceCardViewModel>()
