/*
 * Registers session-scoped loading caches for account, billing, payment and outage responses in a
 * Kodein module. Each binding wraps a new backing cache with evictingErrors, which turns a cache
 * of plain values into a LoadingCache whose values are wrapped in c. Every binding is a scoped
 * singleton under SessionScope, so each session context gets its own cache instances, and
 * consumers find them by exact generic key and value types.
 */
package app.di

import app.cardcache.LoadingCache
import app.cardcache.impl.AtomicCache
import app.cardcache.impl.ConcurrentMapCache
import app.util.caching.evictingErrors
import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.GetAutoPayStatusResponse
import com.solretia.weenergies.models.GetBudgetBillingStatusResponse
import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.Transactions
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton
import y.c.a.s_2
import z.f0.a.c

/**
 * Bindings are told apart only by their full generic types, so a second binding with the same key
 * and value types needs a tag or Kodein rejects it as a conflict.
 */
val ServiceModule = Kodein.Module {
  // A Unit key means this cache holds at most one entry per session.
  bind<LoadingCache<Unit, c<AccountKeysResponse>>>() with scoped(SessionScope) .singleton {
    evictingErrors(ConcurrentMapCache<Unit, AccountKeysResponse>())
  }

  bind<LoadingCache<String, c<GetAccountResponse>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<String, GetAccountResponse>())
  }

  bind<LoadingCache<String, c<AccountPreferences>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<String, AccountPreferences>())
  }

  // Injection sites must ask for this cache with the same "Bills" tag, because an untagged request
  // for this type finds no binding.
  bind<LoadingCache<Triple<String, s_2, s_2>, c<Bills>>>(tag = "Bills") with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<Triple<String, s_2, s_2>, Bills>())
  }

  bind<LoadingCache<Unit, c<ContactMethods>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<Unit, ContactMethods>())
  }

  bind<LoadingCache<String, c<OutageIpWrapper>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<String, OutageIpWrapper>())
  }

  bind<LoadingCache<Unit, c<PaymentCards>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<Unit, PaymentCards>())
  }

  // Only the value type Map<String, Double> identifies this cache, so another untagged binding of
  // that type would collide with it.
  bind<LoadingCache<Unit, c<Map<String, Double>>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<Unit, Map<String, Double>>())
  }

  bind<LoadingCache<Unit, c<AchAccounts>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<Unit, AchAccounts>())
  }

  bind<LoadingCache<String, c<GetServiceChoiceResponse>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<String, GetServiceChoiceResponse>())
  }

  // This is the only binding backed by AtomicCache rather than ConcurrentMapCache, though it uses
  // the same Triple key shape as the Bills cache.
  bind<LoadingCache<Triple<String, s_2, s_2>, c<Transactions>>>() with scoped(SessionScope).singleton {
    evictingErrors(AtomicCache<Triple<String, s_2, s_2>, Transactions>())
  }

  bind<LoadingCache<String, c<GetBudgetBillingStatusResponse>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<String, GetBudgetBillingStatusResponse>())
  }

  bind<LoadingCache<String, c<GetAutoPayStatusResponse>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<String, GetAutoPayStatusResponse>())
  }

  // As with the other String-keyed caches, each distinct string gets its own entry within a
  // session.
  bind<LoadingCache<String, c<PaymentArrangementDetailsResponse>>>() with scoped(SessionScope).singleton {
    evictingErrors(ConcurrentMapCache<String, PaymentArrangementDetailsResponse>())
  }
}
