/*
 * Registers data store implementations against their interfaces in a Kodein module. Card stores
 * are singletons within CardScope and the rest are singletons within SessionScope, so each scope
 * shares one instance of each store. Constructor arguments come from instance(), which resolves
 * other bindings by type, or by tag where a string is given. The bills store is bound under a tag
 * and passed by that tag to the selection store. The account store is linked to several
 * invalidators before it is returned.
 */
package app.di

import app.cardcache.impl.ContextualCardsHolder
import app.core.main.datastore.AccountDataStore
import app.core.main.datastore.AccountKeysDataStore
import app.core.main.datastore.AccountStatusDataStore
import app.core.main.datastore.AlertsDataStore
import app.core.main.datastore.BannerCardDataStore
import app.core.main.datastore.BillingStatusDataStore
import app.core.main.datastore.BillsDataStore
import app.core.main.datastore.BillsDataStoreWithSelection
import app.account.domain.ContactMethodsDataStore
import app.core.main.datastore.ContextualCardsDataStore
import app.core.main.datastore.EnergyEfficiencyCardDataStore
import app.core.main.datastore.OutageDataStore
import app.core.main.datastore.PaymentArrangementDataStore
import app.core.main.datastore.PaymentDataStore
import app.account.domain.PaymentOptionCardDataStore
import app.account.domain.ServiceChoiceDataStore
import app.core.main.datastore.TransactionsDataStore
import app.core.main.datastore.impl.AccountDataStoreImpl
import app.core.main.datastore.impl.AccountKeysDataStoreImpl
import app.core.main.datastore.impl.AccountStatusDataStoreImpl
import app.core.main.datastore.impl.AlertsDataStoreImpl
import app.core.main.datastore.impl.BannerCardDataStoreImpl
import app.core.main.datastore.impl.BillingStatusDataStoreImpl
import app.core.main.datastore.impl.BillsDataStoreImpl
import app.core.main.datastore.impl.ContactMethodsDataStoreImpl
import app.core.main.datastore.impl.ContextualCardsDataStoreImpl
import app.core.main.datastore.impl.ContextualCardsFactory
import app.core.main.datastore.impl.EnergyEfficiencyCardDataStoreImpl
import app.core.main.datastore.impl.OutageDataStoreImpl
import app.core.main.datastore.impl.PaymentArrangementDataStoreImpl
import app.core.main.datastore.impl.PaymentDataStoreImpl
import app.core.main.datastore.impl.PaymentOptionCardDataStoreImpl
import app.core.main.datastore.impl.ServiceChoiceDataStoreImpl
import app.core.main.datastore.impl.TransactionsDataStoreImpl
import com.solretia.weenergies.datastore.impl.BillsDataStoreWithSelectionImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

/**
 * As a Kodein.Builder extension lambda, this runs only when a Kodein container is built with it,
 * and each singleton body runs when its binding is first retrieved within its scope.
 */
val RepositoryModule: Kodein.Builder.() -> Unit = {
    bind<AlertsDataStore>() with scoped(SessionScope).singleton { AlertsDataStoreImpl(instance(), instance()) }

    bind<BannerCardDataStore>() with scoped(CardScope).singleton { BannerCardDataStoreImpl(instance()) }
    bind<EnergyEfficiencyCardDataStore>() with scoped(CardScope).singleton {
        // Scoped to CardScope rather than SessionScope, so this store follows the card scope's
        // lifetime.
        EnergyEfficiencyCardDataStoreImpl(instance())
    }
    bind<ContextualCardsDataStore>() with scoped(CardScope).singleton {
        // A new ContextualCardsHolder is built inside the singleton body, so each CardScope
        // instance gets its own holder. The "IO_SCHEDULER" tag picks a specific scheduler binding
        // instead of an untagged one.
        ContextualCardsDataStoreImpl(ContextualCardsFactory(instance()),
            ContextualCardsHolder(),
            instance(),
            instance("IO_SCHEDULER"))
    }
    bind<PaymentOptionCardDataStore>() with scoped(CardScope).singleton {
        PaymentOptionCardDataStoreImpl(instance(), instance(), instance())
    }

    bind<AccountDataStore>() with scoped(SessionScope).singleton {
        // The store is kept in a local so the invalidateWith calls below can run before the
        // binding hands it to any caller.
        val accountDataStore = AccountDataStoreImpl(instance(), instance(), instance(), instance(), instance())
        accountDataStore.invalidateWith(instance(), AccountCacheInvalidator)
        // This source is resolved by the "Bills" tag, which is the same tagged instance the bills
        // store below receives. It is not the "TAG_BILL_DATA_STORE" binding.
        accountDataStore.invalidateWith(instance("Bills"), BillsCacheInvalidator)
        accountDataStore.invalidateWith(instance(), TransactionsCacheInvalidator)
        accountDataStore.invalidateWith(instance(), PayArrangementCacheInvalidator)
        accountDataStore
    }
    bind<OutageDataStore>() with scoped(SessionScope).singleton {
        OutageDataStoreImpl(instance(), instance(), instance())
    }
    bind<BillsDataStore>(tag = "TAG_BILL_DATA_STORE") with scoped(SessionScope).singleton {
        // Because this binding carries the "TAG_BILL_DATA_STORE" tag, an untagged BillsDataStore
        // request will not match it. Consumers must ask for the tag, as the selection store does.
        BillsDataStoreImpl(instance(), instance("Bills"), instance())
    }
    bind<PaymentDataStore>() with scoped(SessionScope).singleton {
        // Seven arguments are resolved by type. The eighth is resolved by the
        // "TAG_GOOGLE_PAY_PAYMENT_METHOD" tag, so a binding with that tag must exist.
        PaymentDataStoreImpl(instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance("TAG_GOOGLE_PAY_PAYMENT_METHOD"))
    }
    bind<TransactionsDataStore>() with scoped(SessionScope).singleton {
        TransactionsDataStoreImpl(instance(),
            instance(),
            instance(),
            instance(),
            instance())
    }
    bind<ContactMethodsDataStore>() with scoped(SessionScope).singleton {
        ContactMethodsDataStoreImpl(instance(), instance(), instance())
    }
    bind<BillsDataStoreWithSelection>() with scoped(SessionScope).singleton {
        // Receives the same session-scoped tagged bills store instance as any other holder of that
        // tag, so both work on one object.
        BillsDataStoreWithSelectionImpl(instance(), instance("TAG_BILL_DATA_STORE"))
    }
    bind<AccountKeysDataStore>() with scoped(SessionScope).singleton {
        AccountKeysDataStoreImpl(instance(), instance(), instance(), instance(), instance())
    }
    bind<AccountStatusDataStore>() with scoped(SessionScope).singleton {
        AccountStatusDataStoreImpl(instance(), instance(), instance())
    }
    bind<BillingStatusDataStore>() with scoped(SessionScope).singleton {
        BillingStatusDataStoreImpl(instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance())
    }
    bind<ServiceChoiceDataStore>() with scoped(SessionScope).singleton {
        // The fourth argument is a fixed string literal passed as written, not resolved from the
        // container.
        ServiceChoiceDataStoreImpl(instance(), instance(), instance(), "wps")
    }
    bind<PaymentArrangementDataStore>() with scoped(SessionScope).singleton {
        // Like the other session stores, this is created once per SessionScope and reused after
        // that.
        PaymentArrangementDataStoreImpl(instance(),
            instance(),
            instance(),
            instance(),
            instance())
    }
}
