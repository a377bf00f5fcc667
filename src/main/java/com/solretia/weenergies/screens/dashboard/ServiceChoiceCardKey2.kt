/*
 * Subclass of e0 over ServiceChoiceCardViewModel; its declared supertype records the type argument
 * at runtime.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.ServiceChoiceCardViewModel
import y.a.a.e0

class ServiceChoiceCardKey2 : e0<ServiceChoiceCardViewModel>()
