/*
 * Adapts WalletPaymentApi to PaymentRepository by wrapping each result in Either.Right. The
 * availability check and token extraction turn errors into DataError.DataModelError carrying the
 * cause. Payment submission results are wrapped without any error mapping.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.PaymentRepository
import app.account.domain.dataModelError
import app.api.WalletPaymentApi
import com.solretia.weenergies.models.WalletPayment
import org.json.JSONObject
import arrow.core.Either
import p.b.i
import p.b.h
import p.b.d
import r.a.Rx.e
import r.a.Rx.p

class GoogleWalletRepository(
	private val googleWalletService: WalletPaymentApi
) : PaymentRepository {

	override fun isWalletEnabled(): r.a.u_2<p.b.a<DataError, Boolean>> =
		googleWalletService.isWalletAvailable()
			.map<p.b.a<DataError, Boolean>> { Either.Right(it) }
			.p { dataModelError(DataError.DataModelError(error = it)) }

	// parsing happens eagerly; only the emitted token goes through the Single
	override fun createSetupIntent(paymentData: e.f.a.b.r.i): r.a.u_2<p.b.a<DataError, String>> =
			paymentData.toJson()
					.let{JSONObject(it).getJSONObject("paymentMethodData")}
					.let{it.getJSONObject("tokenizationData")}
					.let{it.getString("token")}
					.let{JSONObject(it).getString("id")}
					.let{r.a.e0.e.f.t_2(it)}
					.map<p.b.a<DataError, String>> { Either.Right(it) }
					.e {
						a0.a.a.d.d(it, "Could not retrieve payment token from Google Payments")
					}
					.p{dataModelError(DataError.DataModelError(error=it))}

	/**
	 * Whatever submitWalletPayment emits is returned as Right; no error is turned into a DataError
	 * here.
	 */
	override fun processPayment(walletPayment: WalletPayment): r.a.u_2<p.b.a<DataError, e.f.a.b.q.h<e.f.a.b.r.i>>> =
		googleWalletService
			.submitWalletPayment(walletPayment)
			.map<p.b.a<DataError, e.f.a.b.q.h<e.f.a.b.r.i>>> { Either.Right(it) }

}
