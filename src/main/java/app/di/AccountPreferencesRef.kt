package app.di

import app.cardcache.LoadingCache
import com.solretia.weenergies.models.AccountPreferences
import org.kodein.di.TypeReference
import z.f0.a.c

// Type token for resolving the account preferences cache through Kodein.
class AccountPreferencesRef :
    TypeReference<LoadingCache<String, c<AccountPreferences>>>()
