/*
 * Implements TransactionDataStore on top of the payment and transaction APIs, with each result
 * matched as Either.Right on success or Either.Left carrying a DataError. Transaction lists are
 * loaded through transactionsCache, keyed by account and a date range. After a payment or a
 * cancellation, a Right result clears transactionsCache and then goes through
 * refreshAccountOnSuccess, which invalidates the account in accountsDataStore. A Left result skips
 * both steps and is passed on unchanged.
 */
package account.repository

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.TransactionDataStore
import app.account.domain.dataModel
import app.account.domain.dataModelError
import app.account.domain.toDataModel
import com.solretia.weenergies.models.AddAchRequest
import app.api.PaymentApi
import app.api.ResponseType
import app.api.TransactionApi
import app.cardcache.LoadingCache
import app.common.DateProvider
import com.solretia.weenergies.models.Payment
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.utils.DateTypesSerialization
import java.util.Locale
import kotlin.math.roundToInt
import arrow.core.Either
import p.b.c
import p.b.d
import r.a.Rx.d
import r.a.Rx.g
import r.a.Rx.j
import r.a.Rx.n

class AccountPaymentRepository2(
	private val dateProvider: DateProvider,
	private val makePaymentService: PaymentApi,
	private val transactionService: TransactionApi,
	private val accountsDataStore: AccountsDataStore,
	private val transactionsCache: LoadingCache<Triple<String, y.c.a.s_2, y.c.a.s_2>, z.f0.a.c<Transactions>>
)
	: TransactionDataStore
{

	companion object {
		/**
		 * On Right, invalidates accountKey in accountsDataStore before chaining the original
		 * result, so the account is re-fetched after a successful payment change; Left is
		 * re-wrapped as is and the account is left untouched.
		 */
		private fun <T> AccountPaymentRepository2.refreshAccountOnSuccess(
			paymentResult: p.b.a<DataError, T>, 
			accountKey: String
		): r.a.u_2<p.b.a<DataError, T>> {
			return when (paymentResult) {
				is Either.Right -> {
					// refresh our account data when payments change
					accountsDataStore.invalidateAccount(accountKey)
					e.f.a.c.a.p(accountsDataStore)
							.d(r.a.e0.e.f.t_2(paymentResult))
				}
				is Either.Left -> r.a.e0.e.f.t_2<p.b.a<DataError, T>>(paymentResult)
			}
		}
	}

	override fun cancelTransaction(
		accountKey: String,
		transactionId: String
	): r.a.u_2<p.b.a<DataError, Unit>> =
		transactionService.cancelScheduledPayment(accountKey, transactionId, "11", ResponseType.Server)
			.n { dataModel(it).d { Unit } }
			.g {
				// Only a successful cancellation clears transactionsCache; a failure keeps the
				// cached lists.
				when (it) {
					is Either.Right -> transactionsCache.clear()
					is Either.Left -> Unit
				}
			}.j { refreshAccountOnSuccess(it, accountKey) }

	override fun getTransactions(accountKey: String, monthsBack: Long): r.a.u_2<p.b.a<DataError, List<Transaction>>> {
		// The range end is derived from now, e.g. 09:37:45 gives minute 37 / 2 * 2 = 36, so toDate
		// is 23:36:00.000 on the same day; calls inside one two-minute window build equal keys and
		// reuse the cache entry.
		val dateTimeNow = dateProvider.now
		// round down to an even minute
		val dateTime = dateTimeNow.minute / 2 * 2
		val toDate = 
				dateTimeNow
					.withHour(23)
					.withMinute(dateTime)
					.withSecond(0)
					.withNano(0)
		// With monthsBack = 3, fromDate is 23:36:00 three months before toDate.
		val fromDate = toDate.minusMonths(monthsBack)
		val cacheKey = Triple(accountKey, fromDate, toDate)
		// The loader ignores its argument and takes account and dates from the captured key, so
		// the request always matches the cache key.
		return transactionsCache.getOrLoad(cacheKey) { _ ->
					val (keyAccount, keyFromDate, keyToDate) = cacheKey
					transactionService.getPayments(
						keyAccount,
						keyFromDate,
						keyToDate,
						"11",
						ResponseType.Server,
						true
					)
			}
			.n { dataModel(it) }
			.n { it.d(TransactionsToListMapper) }
	}

	// Chooses the API from source.cardType?.type; a null cardType falls into the else branch.
	override fun makePayment(
		accountKey: String, 
		currency: String, 
		amount: Double, 
		source: PaymentMethod, 
		date: y.c.a.e_2, 
		automaticPayment: Boolean
	): r.a.u_2<p.b.a<DataError, Payment>> =
		when(source.cardType?.type) {
			// Bank payments send the amount as a two-decimal US-format string, e.g. 12.5 becomes
			// "12.50", plus account and routing numbers; a null routingNumber throws at the !!
			// before any request.
			PaymentMethodType.BANK ->
				String.format(Locale.US, "%1.2f", amount)
					.let { amountString ->
						source.id.let {
							makePaymentService.scheduleAchPayment(
								accountKey, 
								"11",
								"MA", 
								it, 
								amountString, 
								date.atStartOfDay(DateTypesSerialization.chicagoZone), 
								source.cardType!!.ipString, 
								ResponseType.Server, 
								AddAchRequest(
									source.number, 
									source.routingNumber!!
								)
							)
						}
						.map<p.b.a<DataError, Payment>> { response ->
							// a response body means the payment was accepted
							when (val code = if (response.response()?.body() != null) 0 else null) {
								// A response with no body is reported as UnknownError.
								null -> dataModelError(DataError.UnknownError)
								// The returned payment gets paymentAmount set to the exact string
								// that was submitted.
								0 -> dataModel(response).d { it.copy(paymentAmount = amountString) }
								else -> dataModelError(DataError.InvalidPaymentError(code))
							}
						}
					}
			// Card and Google payments send the amount in hundredths as an integer; 19.99 * 100 is
			// 1998.9999999999998 in floating point, so roundToInt gives 1999 where truncation
			// would give 1998.
			PaymentMethodType.CARD, PaymentMethodType.GOOGLE ->
				makePaymentService.chargePaymentCard(
							accountKey,
							"11",
							currency,
							(100 * amount).roundToInt(),
							source.id,
							automaticPayment
					)
						.map<p.b.a<DataError, Payment>> { it.toDataModel(StripeOrApigeeErrorMapper) }
			else -> {
				// Any other payment type fails with UnknownError and no service is called.
				r.a.e0.e.f.t_2<p.b.a<DataError, Payment>>(dataModelError(DataError.UnknownError))
			}
		}
				.g {
					// Applied to the result of every branch, so all successful payments clear the
					// cache and refresh the account.
					when (it) {
						is Either.Right -> transactionsCache.clear()
						is Either.Left -> Unit
					}
				}.j { refreshAccountOnSuccess(it, accountKey) }

}
