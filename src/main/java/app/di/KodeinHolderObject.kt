package app.di

import org.kodein.di.Kodein
import kotlin.reflect.KProperty

/**
 * The application container, as the classes that can't reach it through a Context ask for it. Each
 * member reads [AppKodein], which the Application sets when it starts.
 */
object KodeinHolder {

    val kodein: Kodein
        get() = AppKodein

    fun kodein(): Kodein = AppKodein

    val appKodein: Kodein
        @JvmName("appKodeinProperty") get() = AppKodein

    fun appKodein(): Kodein = AppKodein

    fun getAppKodein(): Kodein = AppKodein

    /**
     * Property descriptions to hand to a Kodein lazy lookup made outside a delegated property.
     */
    val kodeinDelegates: Array<KProperty<*>> = arrayOf<KProperty<*>>(KodeinHolder::appKodein)
}
