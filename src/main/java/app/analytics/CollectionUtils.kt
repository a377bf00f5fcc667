package app.analytics

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.api.AuthSessionManager
import app.common.FormattedFieldBase
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.common.addFilteringListener
import app.common.findFactory
import app.common.focus
import app.common.resolveText
import app.common.toResourceText
import app.common.toResourceTextOrNull
import app.data.live.RxLiveData
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import com.solretia.weenergies.models.CardType
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.math.roundToInt

/**
 * The app's helper functions in the form that takes the receiver as the first argument, for the
 * callers (Java ones among them) that call them that way. Each hands on to the function it stands
 * for.
 */
object CollectionUtils {

    fun onActivityPaused(activity: Activity) { app.common.hideKeyboard(activity) }

    // Subscriptions kept in a view model's or screen's composite.

    @JvmStatic
    fun addDisposable(disposables: CompositeDisposable, disposable: Disposable): Boolean =
        disposables.addDisposable(disposable)

    fun addToDisposables(disposables: CompositeDisposable, disposable: Disposable): Boolean =
        disposables.addDisposable(disposable)

    @JvmStatic
    fun addTo(disposables: CompositeDisposable, disposable: Disposable): Boolean =
        disposables.addTo(disposable)

    @JvmStatic
    fun add(disposables: CompositeDisposable, disposable: Disposable): Boolean =
        disposables.addDisposable(disposable)

    @JvmStatic
    fun plusAssign(disposables: CompositeDisposable, disposable: Disposable) {
        disposables += disposable
    }

    // Texts.

    @JvmStatic
    fun resolveText(context: Context, value: Any?): String = context.resolveText(value)

    fun resolveText(fragment: Fragment, value: Any?): String = fragment.resolveText(value)

    fun resolveText(view: View, value: Any?): String = view.resolveText(value)

    fun toResourceText(text: String): ResourceText = text.toResourceText()

    fun resourceTextFor(text: String): ResourceText = text.toResourceText()

    fun resourceFromString(text: String): ResourceText = text.toResourceText()

    fun toText(text: String): ResourceText = text.toResourceText()

    /** The HTML stays as it is in the text; an HtmlTextView parses it when it shows it. */
    fun fromHtml(html: String): ResourceText = html.toResourceText()

    fun toResourceTextOrNull(text: String): ResourceText? = text.toResourceTextOrNull()

    fun parseHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun formatAccountNumber(accountNumber: String): String = app.analytics.formatAccountNumber(accountNumber)

    // Dollar amounts.

    fun formatCurrency(amount: Double): ResourceText = app.analytics.formatCurrency(amount)

    fun moneyText(amount: Double): ResourceText = amount.toCurrencyText()

    fun toMoneyText(amount: Double): ResourceText = amount.toCurrencyText()

    fun toCurrencyText(amount: Double): ResourceText = amount.toCurrencyText()

    fun toAmountText(amount: Double): ResourceText = amount.toCurrencyText()

    fun formatAmount(amount: Double): ResourceText = amount.toCurrencyText()

    fun formatMoney(amount: Double): ResourceText = amount.toCurrencyText()

    fun formatCurrencyWithSign(amount: Double): ResourceText = amount.toSignedCurrencyText()

    fun signedMoneyText(amount: Double): ResourceText = amount.toSignedCurrencyText()

    fun toCardBrand(cardType: CardType?) = cardType.toCardBrand()

    fun toBankAccountType(cardType: CardType?) = cardType.toBankAccountType()

    // Results combined across streams (the Either.Companion lifts, see EitherLifts.kt).

    fun <L, A, B, R> liftToBiFunction(companion: Either.Companion, f: (A, B) -> R) = companion.lift<L, A, B, R>(f)

    fun <L, A, B, R> biFunctionOf(companion: Either.Companion, f: (A, B) -> R) = companion.lift<L, A, B, R>(f)

    fun <L, A, B, R> combineResults(companion: Either.Companion, f: (A, B) -> R) = companion.lift<L, A, B, R>(f)

    fun <L, A, B, R> combineEithers(companion: Either.Companion, f: (A, B) -> R) = companion.lift<L, A, B, R>(f)

    fun <L, A, B, R> eitherCombiner(companion: Either.Companion, f: (A, B) -> R) = companion.lift<L, A, B, R>(f)

    fun <L, A, B, C, D, R> eitherCombiner(companion: Either.Companion, f: (A, B, C, D) -> R) = companion.lift<L, A, B, C, D, R>(f)

    @JvmStatic
    fun <L, A, B, R> combine2(companion: Either.Companion, f: (A, B) -> R) = companion.lift<L, A, B, R>(f)

    @JvmStatic
    fun <L, A, B, C, R> combine3(companion: Either.Companion, f: (A, B, C) -> R) = companion.lift<L, A, B, C, R>(f)

    @JvmStatic
    fun <L, A, B, C, R> combiner(companion: Either.Companion, f: (A, B, C) -> R) = companion.lift<L, A, B, C, R>(f)

    @JvmStatic
    fun <L, A, B, C, R> toCombiner(companion: Either.Companion, f: (A, B, C) -> R) = companion.lift<L, A, B, C, R>(f)

    fun <L, A, B, C, D, E, F, G, R> zipEithers(companion: Either.Companion, f: (A, B, C, D, E, F, G) -> R) =
        companion.lift<L, A, B, C, D, E, F, G, R>(f)

    fun <L, T : Any> orErrorIfNull(result: Either<L, T?>, error: L): Either<L, T> = result.mapAnyToSuccess(error)

    fun <T> optional(value: T): Option<T> = Some(value)

    // Streams shown with the loading spinner (see LoadingSpinners.kt).

    fun <T> withLoadingSpinner(single: Single<T>, spinner: LoadingSpinnerViewModel?) = single.withLoadingSpinner(spinner)

    fun <T> withLoadingSpinner(flowable: Flowable<T>, spinner: LoadingSpinnerViewModel?) = flowable.withLoadingSpinner(spinner)

    fun <T> withLoading(single: Single<T>, spinner: LoadingSpinnerViewModel?) = single.withLoadingSpinner(spinner)

    fun <T> withLoading(flowable: Flowable<T>, spinner: LoadingSpinnerViewModel?) = flowable.withLoadingSpinner(spinner)

    fun <T> toPreLoadingSpinner(single: Single<T>, spinner: LoadingSpinnerViewModel?) = single.withLoadingSpinner(spinner)

    @JvmStatic
    fun <T> withLoadingIndicator(observable: Observable<T>, spinner: LoadingSpinnerViewModel?) =
        observable.withLoadingSpinner(spinner)

    fun <T> asSequence(elements: Array<out T>): Sequence<T> = elements.asSequence()

    fun <T> asFlowable(single: Single<T>): Flowable<T> = single.toFlowable()

    fun <T> asFlowable(maybe: Maybe<T>): Flowable<T> = maybe.toFlowable()

    /** The current access token of the session, or "" when there is none; blocks until it is read. */
    fun getAccessToken(session: AuthSessionManager): String = session.accessToken().onErrorReturnItem("").blockingGet()

    // Screens.

    fun <T> observe(screen: LifecycleOwner, liveData: RxLiveData<T>, onValue: (T) -> Unit) =
        screen.observe(liveData, onValue)

    fun <T> observeResult(screen: LifecycleOwner, liveData: RxLiveData<T>, onValue: (T) -> Unit) =
        screen.observe(liveData, onValue)

    /** [observeResult] for a view model's publisher (one of its relays), through live data. */
    fun <T> observeResult(screen: LifecycleOwner, publisher: org.reactivestreams.Publisher<T>, onValue: (T) -> Unit) =
        observe(screen, publisher, onValue)

    /** [observe] for a view model's publisher (one of its relays), through live data. */
    fun <T> observe(screen: LifecycleOwner, publisher: org.reactivestreams.Publisher<T>, onValue: (T) -> Unit) =
        screen.observe(ScreenLiveData(publisher), onValue)

    /**
     * The factory that the screen's factory function gives for the Kodein key (see findFactory),
     * or null without a function. The function comes typed in several ways (a Kotlin or a
     * kotlin.jvm.functions Function1, of the key or of DKodein), so it is taken as it comes.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveFactory(key: Any?, factory: Any?): ViewModelProvider.Factory? =
        key.findFactory(factory as ((Any?) -> ViewModelProvider.Factory?)?)

    fun resolveViewModelFactory(key: Any?, factory: Any?) = resolveFactory(key, factory)

    fun findViewModelFactory(key: Any?, factory: Any?) = resolveFactory(key, factory)

    fun findFactory(key: Any?, factory: Any?) = resolveFactory(key, factory)

    @JvmStatic
    fun focusInput(activity: Activity, input: View) {
        input.focus()
    }

    @JvmStatic
    fun focusAndShowKeyboard(input: View) {
        input.focus()
    }

    /** An information dialog with the message and an OK button that closes it. */
    @JvmStatic
    fun showInfoDialog(activity: Activity, message: Any?) {
        AlertDialog.Builder(activity)
            .setMessage(activity.resolveText(message))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun applyFilteringTextWatcher(input: EditText, formatter: FormattedFieldBase) {
        input.addFilteringListener(formatter)
    }

    // Collections and numbers.

    fun <T> listOfSingle(element: T): List<T> = listOf(element)

    fun <T> singletonList(element: T): List<T> = listOf(element)

    fun <T> contains(elements: Iterable<T>, element: T): Boolean = element in elements

    /** Separator positions of a FormattedFieldBase: (index in the masked text, separator). */
    fun mapOf(vararg insertions: Pair<Int, String>): List<Pair<Int, String>> = insertions.toList()

    fun separators(vararg insertions: Pair<Int, String>): List<Pair<Int, String>> = insertions.toList()

    fun roundToInt(value: Float): Int = value.roundToInt()

    fun roundToInt(value: Double): Int = value.roundToInt()

    fun round(value: Double): Long = Math.round(value)

    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazyValue(initializer: () -> T): Lazy<T> = app.analytics.lazyValue(initializer)

    /** Takes a value and does nothing with it (NoOpAction's run). */
    fun process(value: Any?) {}
}
