/*
 * Serves profile data in two ways: it reads names and email from JWT claims through jwtDecoder,
 * and it loads account keys through a cache that holds one entry under Unit. The account key and
 * the online profile id each take the cached keys response through three stages: convert it to an
 * Either, pick out one field, then flatMap that field through a mapper. A Left at the end of
 * either chain clears the key cache, so the next read loads again. attachProfile first fetches the
 * online profile id to choose its endpoint, and a successful attach or upgrade also clears the key
 * cache, so later reads see the changed profile.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.account.domain.dataModel
import app.api.AccountApi
import app.api.AttachedProfileApi
import app.cardcache.LoadingCache
import app.common.JwtDecoder
import app.common.ProfileField
import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.models.AttachedProfile
import com.solretia.weenergies.models.AttachmentCredentialsContainer
import com.solretia.weenergies.models.AttachmentPatchContainer
import com.solretia.weenergies.models.GuessType
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import mapping.AttachResultMappers
import arrow.core.Either
import r.a.Single
import r.a.d0.Function
import util.either.flatMap
import z.f0.a.c

/**
 * accountKeysCache is only ever read and loaded with the Unit key, so accountKey,
 * getOnlineProfileId and attachProfile share one response; payArrangementDetailsCache is never
 * read here, only cleared after an upgrade.
 */
class AccountProfileRepository(
  val profileService: AttachedProfileApi,
  val accountService: AccountApi,
  val accountKeysCache: LoadingCache<Unit, c<AccountKeysResponse>>,
  val jwtDecoder: JwtDecoder,
  val payArrangementDetailsCache: LoadingCache<String, c<PaymentArrangementDetailsResponse>>
) : ProfileDataStore {
  /**
   * Each get returns a new Single built from the FIRST_NAME claim, with no network call and no
   * cache.
   */
  override val firstName: Single<Either<DataError, String>>
    get() = jwtDecoder.getClaim(ProfileField.FIRST_NAME)

  /**
   * getOrLoad calls getAccountKeys only when no entry is held for Unit. The doOnSuccess step runs
   * before subscribers see the result, so the cache is already cleared when a Left reaches them.
   */
  override val accountKey: Single<Either<DataError, String>>
    get() = accountKeysCache.getOrLoad(Unit) { accountService.getAccountKeys() }
      .map(AccountKeysResultMapper)
      .map(AccountKeysIdExtractor)
      .map(EitherUnwrapper)
      .doOnSuccess { result ->
        when (result) {
          is Either.Right -> {
          }
          is Either.Left -> accountKeysCache.clear()
        }
      }

  /**
   * The branch depends on whether an online profile id is available. A Left sends the request to
   * attachProfile with "11". A Right sends it to addProfileAttachment. The id value itself is
   * not passed on.
   */
  override fun attachProfile(
    billingName: String,
    secret: String?,
    club: String?,
    guessType: GuessType,
    ssnOrTaxId: String,
    isMarketingOptInWec: Boolean
  ): Single<Either<DataError, AttachedProfile>> = getOnlineProfileId().flatMap { result ->
    when (result) {
      is Either.Right -> profileService.addProfileAttachment(
        false, isMarketingOptInWec, AttachmentCredentialsContainer(
          billingName = billingName,
          contractSequenceNumber = secret,
          customerId = club,
          guessType = guessType.code,
          ssnOrTaxId = ssnOrTaxId
        )
      ).map(AttachResultMappers.ATTACH_RESULT)
      is Either.Left -> profileService.attachProfile(
        "11", isMarketingOptInWec, AttachmentCredentialsContainer(
          billingName = billingName,
          contractSequenceNumber = secret,
          customerId = club,
          guessType = guessType.code,
          ssnOrTaxId = ssnOrTaxId
        )
      ).map(AttachResultMappers.ATTACH_TO_PROFILE_RESULT)
    }
  }.doOnSuccess { result ->
    when (result) {
      is Either.Right -> accountKeysCache.clear()
      is Either.Left -> {
      }
    }
  }

  /**
   * Built from the EMAIL claim in the same way as firstName.
   */
  override val email: Single<Either<DataError, String>>
    get() = jwtDecoder.getClaim(ProfileField.EMAIL)

  /**
   * Uses the same cached response as accountKey. The Int? taken out by AccountKeysToIdMapper
   * becomes a non-null Int or a Left through IntegerToOptionMapper, and a Left clears the cache so
   * the next call reloads.
   */
  override fun getOnlineProfileId(): Single<Either<DataError, Int>> =
    accountKeysCache.getOrLoad(Unit) { accountService.getAccountKeys() }
      .map(AccountKeysNumberResultMapper)
      .map(AccountKeysNumberExtractor)
      .map(EitherNumberUnwrapper)
      .doOnSuccess { result ->
        when (result) {
          is Either.Right -> {
          }
          is Either.Left -> accountKeysCache.clear()
        }
      }

  /**
   * A successful upgrade clears the key cache and the payment arrangement details read while the
   * access was restricted. A failed upgrade keeps them.
   */
  override fun upgradeAccount(
    validationCode: String,
    customerId: String
  ): Single<Either<DataError, Any>> = profileService.updateProfileAttachment(
    "11",
    AttachmentPatchContainer(validationCode, customerId)
  ).map(UpgradeResultMapper)
    .doOnSuccess { result ->
      when (result) {
        is Either.Right -> {
          // After this clear, getOnlineProfileId loads fresh keys, so a later attachProfile
          // chooses its branch from the upgraded account.
          accountKeysCache.clear()
          payArrangementDetailsCache.clear()
        }
        is Either.Left -> {
        }
      }
    }

  /**
   * Built from the LAST_NAME claim in the same way as firstName.
   */
  override val lastName: Single<Either<DataError, String>>
    get() = jwtDecoder.getClaim(ProfileField.LAST_NAME)

  /**
   * First stage of the accountKey chain: dataModel() turns the wrapped response into an Either.
   */
  internal object AccountKeysResultMapper : Function<c<AccountKeysResponse>, Either<DataError, AccountKeysResponse>> {
    override fun apply(t: c<AccountKeysResponse>): Either<DataError, AccountKeysResponse> = t.dataModel()
  }

  internal object AccountKeysIdExtractor : Function<Either<DataError, AccountKeysResponse>, Either<DataError, String>> {
    override fun apply(t: Either<DataError, AccountKeysResponse>): Either<DataError, String> {
      // A Left passes through unchanged; a Right holds the externalProfileId, or an empty string
      // when it is null.
      return t.map(AccountKeysIdSelector)
    }
  }

  internal object EitherUnwrapper : Function<Either<DataError, String>, Either<DataError, String>> {
    override fun apply(t: Either<DataError, String>): Either<DataError, String> {
      // NonEmptyIdMapper returns an Either for the id, and flatMap makes that Either the result,
      // so this stage can turn a Right into a Left.
      return t.flatMap(NonEmptyIdMapper)
    }
  }

  /**
   * Same body as AccountKeysResultMapper; it opens the getOnlineProfileId chain.
   */
  internal object AccountKeysNumberResultMapper : Function<c<AccountKeysResponse>, Either<DataError, AccountKeysResponse>> {
    override fun apply(t: c<AccountKeysResponse>): Either<DataError, AccountKeysResponse> = t.dataModel()
  }

  internal object AccountKeysNumberExtractor : Function<Either<DataError, AccountKeysResponse>, Either<DataError, Int?>> {
    override fun apply(t: Either<DataError, AccountKeysResponse>): Either<DataError, Int?> {
      // The id may still be null at this stage, which is why the Right holds an Int?.
      return t.map(AccountKeysToIdMapper)
    }
  }

  internal object EitherNumberUnwrapper : Function<Either<DataError, Int?>, Either<DataError, Int>> {
    override fun apply(t: Either<DataError, Int?>): Either<DataError, Int> {
      // IntegerToOptionMapper decides the result for the nullable id, giving the Either<DataError,
      // Int> that attachProfile branches on.
      return t.flatMap(IntegerToOptionMapper)
    }
  }

  /**
   * Converts the updateProfileAttachment response with dataModel(); upgradeAccount clears its
   * caches only when this gives a Right.
   */
  internal object UpgradeResultMapper : Function<c<Any>, Either<DataError, Any>> {
    override fun apply(t: c<Any>): Either<DataError, Any> = t.dataModel()
  }
}
