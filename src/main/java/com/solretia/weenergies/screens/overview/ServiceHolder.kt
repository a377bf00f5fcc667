/*
 * Subclass of e0 fixed to ServiceChoiceCardViewModel; it adds no members.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.ServiceChoiceCardViewModel
import y.a.a.e0

class ServiceHolder : e0<ServiceChoiceCardViewModel>()
