package app.di

import org.kodein.di.Kodein

//
// Global Kodein instance available via AppKodein.
//

lateinit var AppKodein: Kodein
