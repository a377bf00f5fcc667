/*
 * Runs the landing screen: a splash, then a sign-in bottom sheet, while it reacts to the view
 * model's state streams and one-shot events by showing errors, the biometric prompt, dialogs or
 * web pages, or by finishing. onCreate sets the splash delay, resolves any dynamic link into the
 * intent, wires every observer, then either shows sign-in at once (when the "_parameter" extra is
 * true) or fades in the greeting and opens the sheet. Launcher.start packs the error text, the
 * login-success flag, the parameter and the deep link into extras, and configureKodein reads them
 * back to build the view model. OpenID results that arrive through onCreate or onNewIntent go to
 * AuthResultHandler.
 */
package com.solretia.weenergies.screens.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import arrow.core.Either
import butterknife.BindView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.solretia.weenergies.auth.AuthHost
import app.api.AuthService
import com.solretia.weenergies.auth.impl.ConnectionHandler
import app.base.ViewModelActivity
import com.solretia.weenergies.dialogs.AlertDialogFragment
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.deepLinkIntent
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.models.putDeepLink
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.session.UserSession
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.applyWindowConfig
import com.solretia.weenergies.utils.bindViewModel
import com.solretia.weenergies.utils.observeSafely
import app.common.resolve
import app.common.toResourceText
import com.wecenergygroup.wps.BuildConfig
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import timber.log.Timber
import p.b.d
import app.base.ErrorType
import app.base.toErrorResult
import app.login.*

class LandingActivity : ViewModelActivity<LandingViewModel>(false), AuthHost {

  override val layoutResId: Int
    get() = R.layout.activity_landing

  // Resolved from Kodein through the binding in configureKodein, which reads this activity's
  // intent extras.
  override val viewModel: LandingViewModel by kodein.instance()

  val loadingSpinner = LoadingSpinnerDecorator(this, R.id.frame_container)

  // Lazy because the intent is not set at construction; the first read is cached, so a later
  // intent from onNewIntent does not change it. A missing extra gives false.
  val hasParameter: Boolean by lazy { intent.getBooleanExtra("_parameter", false) }

  // 0 ms when launched with the parameter, 3000 ms otherwise.
  val delay by lazy { (if (hasParameter) 0 else 3000).toLong() }

  @BindView(R.id.background_container)
  lateinit var backgroundContainer: ImageView

  @BindView(R.id.splash_container)
  lateinit var splashContainer: View

  @BindView(R.id.sign_in_container)
  lateinit var signInContainer: View

  @BindView(R.id.bottom_sheet)
  lateinit var bottomSheet: View

  @BindView(R.id.hello_text)
  lateinit var helloText: View

  @BindView(R.id.description_text)
  lateinit var descriptionText: View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyWindowConfig(this)

    // Handed to the base class field before anything else runs; a plain launch stores 3000.
    delayMillis = delay
    loadingSpinner.showSpinner()

    // The dynamic-link lookup finishes asynchronously, so the deep link reaches the intent only if
    // it completes before the openOnboarding event is handled.
    processDeepLink(intent)

    // True only for BIOMETRIC_SUCCESS with weak biometrics; any other status, such as no hardware
    // or nothing enrolled, gives false.
    viewModel.hasBiometricSupport = BiometricManager.from(this)
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    with(viewModel) {
      // A successful login state needs no UI here; a failure shows the error and reveals the
      // sign-in views so the user can try again.
      observeSafely(createPublisher(2) { loginStates() }) {
        when (it) {
          is Either.Right -> Unit
          is Either.Left -> {
            showError(it.a)
            setSignInVisible(true)
          }
        }
      }

      // A Right value is a drawable resource id for the background image.
      observeSafely(createPublisher("Time state for landing") { timeState() }) {
        when (it) {
          is Either.Right -> backgroundContainer.setImageResource(it.b)
          is Either.Left -> showError(it.a)
        }
      }

      // The text is resolved against this activity and spoken through the sign-in container.
      observeSafely(createPublisher("Announce for accessibility") { accessibilityState() }) {
        when (it) {
          is Either.Right -> signInContainer.announceForAccessibility(it.b.resolve(this@LandingActivity))
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { showBiometricPrompt }) {
        BiometricManager.from(this@LandingActivity)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
          // Errors (including the user cancelling) go to the view model, while a rejected
          // biometric only logs, because the prompt stays open for another attempt.
          override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            Timber.d("onAuthenticationError")
            viewModel.onBiometricsError()
          }

          override fun onAuthenticationFailed() {
            Timber.d("onAuthenticationFailed")
          }

          override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            Timber.d("onAuthenticationSucceeded")
            viewModel.onBiometricsSucceeded()
          }
        }

        // A negative button text is required when only biometric authenticators are allowed; with
        // confirmation off, passive biometrics succeed without an extra tap.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setDescription(getString(R.string.biometrics_prompt_description))
            .setTitle(getString(R.string.biometrics_prompt_title))
            .setSubtitle(" ")
            .setNegativeButtonText("Cancel")
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()

        BiometricPrompt(this@LandingActivity, callback).authenticate(promptInfo)
      }

      observeSafely(events.select { openOnboarding }) {
        when (it) {
          is Either.Right -> {
            // The event payload is ignored; the deep link is read from the current intent, which
            // processDeepLink may have replaced.
            openSignedInScreen(intent.getDeepLink())
          }
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { showSignIn }) {
        when (it) {
          is Either.Right -> setSignInVisible(true)
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { showUnavailableError }) {
        when (it) {
          is Either.Right -> {
            // Retry only closes the dialog, cancel finishes the activity; the subscription joins
            // the activity's disposables so it is disposed with it.
            val fragment = FullScreenErrorDialogFragment.newInstance(Kind.UNAVAILABLE)
            this@LandingActivity.disposables += fragment.resultMaybe
                .subscribe { result ->
                  when (result) {
                    FullScreenErrorDialogFragment.Result.RETRY -> Unit
                    FullScreenErrorDialogFragment.Result.CANCELED -> finish()
                  }
                }
            fragment.show(supportFragmentManager, "full_screen_error_dialog")
          }
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { showDialog }) {
        when (it) {
          is Either.Right -> AlertDialogFragment.newInstance(it.b).show(supportFragmentManager, null)
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { openWebPage }) {
        when (it) {
          is Either.Right -> WebActivity.start(this@LandingActivity, getString(it.b), R.layout.activity_web_landing)
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { showGeneralError }) {
        when (it) {
          is Either.Right -> {
            val fragment = FullScreenErrorDialogFragment.newInstance(Kind.GENERAL)
            this@LandingActivity.disposables += fragment.resultMaybe
                .subscribe { result ->
                  when (result) {
                    FullScreenErrorDialogFragment.Result.RETRY -> Unit
                    FullScreenErrorDialogFragment.Result.CANCELED -> finish()
                  }
                }
            fragment.show(supportFragmentManager, "full_screen_error_dialog")
          }
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { showNoInternetErrorNow }) {
        when (it) {
          is Either.Right -> {
            val fragment = FullScreenErrorDialogFragment.newInstance(Kind.NO_INTERNET)
            this@LandingActivity.disposables += fragment.resultMaybe
                .subscribe { result ->
                  when (result) {
                    FullScreenErrorDialogFragment.Result.RETRY -> Unit
                    FullScreenErrorDialogFragment.Result.CANCELED -> finish()
                  }
                }
            // Same as showNoInternetError below except that showNow commits the fragment
            // synchronously instead of scheduling it.
            fragment.showNow(supportFragmentManager, "full_screen_error_dialog")
          }
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { showNoInternetError }) {
        when (it) {
          is Either.Right -> {
            val fragment = FullScreenErrorDialogFragment.newInstance(Kind.NO_INTERNET)
            this@LandingActivity.disposables += fragment.resultMaybe
                .subscribe { result ->
                  when (result) {
                    FullScreenErrorDialogFragment.Result.RETRY -> Unit
                    FullScreenErrorDialogFragment.Result.CANCELED -> finish()
                  }
                }
            fragment.show(supportFragmentManager, "full_screen_error_dialog")
          }
          is Either.Left -> showError(it.a)
        }
      }

      // The error built at the end of onCreate is posted to this subject.
      observeSafely(events.select { errorSubject }) {
        when (it) {
          is Either.Right -> finish()
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { hideSplash }) {
        when (it) {
          is Either.Right -> hideSplashViews()
          is Either.Left -> showError(it.a)
        }
      }

      observeSafely(events.select { exit }) {
        when (it) {
          is Either.Right -> {
            // The splash is updated before finishing.
            updateSplash()
            finish()
          }
          is Either.Left -> showError(it.a)
        }
      }
    }

    // Launched with the parameter: sign-in is shown at once with fully visible texts, and the
    // background is sized after the first layout of the sign-in container.
    if (hasParameter) {
      hideSplashViews()
      helloText.alpha = 1f
      descriptionText.alpha = 1f

      signInContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View,
                                    i: Int,
                                    i1: Int,
                                    i2: Int,
                                    i3: Int,
                                    i4: Int,
                                    i5: Int,
                                    i6: Int,
                                    i7: Int) {
          // Removed at once so the background height is set only on the first layout pass, when
          // bottomSheet.top is known.
          view.removeOnLayoutChangeListener(this)
          updateBackgroundHeight(this@LandingActivity)
        }
      })
    } else {

      // The splash stays visible and the sheet is hidden with zero peek height, so nothing of it
      // shows until it is expanded.
      setSignInVisible(false)

      val sheetBehavior = BottomSheetBehavior.from(bottomSheet)

      sheetBehavior.apply {
        peekHeight = 0
        state = BottomSheetBehavior.STATE_HIDDEN
        addBottomSheetCallback(SheetStateListener(this@LandingActivity, this))
      }

      helloText.animate()
          .setStartDelay(1500L)
          .alpha(1f)
          .setDuration(500L)
          .start()

      // Both texts fade in after 1500 ms over 500 ms; when the description finishes,
      // DelayedSheetExpand runs with the sheet behavior.
      descriptionText.animate()
          .setStartDelay(1500L)
          .alpha(1f)
          .setDuration(500L)
          .withEndAction(DelayedSheetExpand(descriptionText, sheetBehavior))
          .start()
    }

    with(viewModel) {
      // Both strings must be present; one alone is ignored, and Launcher.start always writes both
      // or neither.
      val (title, message) = errorPair

      if (title != null && message != null) {
        events.errorSubject.onNext(ErrorType.ErrorDialog(title.toResourceText(), message.toResourceText()).toErrorResult())
      }
    }
    // An OpenID answer that started this screen (a flow begun on another screen, such as the
    // change of password on the profile) is handled as one that reaches it running.
    app.login.AuthResultHandler(viewModel)(intent)
  }

  // With FLAG_ACTIVITY_SINGLE_TOP a relaunch reaches this running instance here, so the new
  // intent's deep link and OpenID result are processed again.
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    processDeepLink(intent)
    app.login.AuthResultHandler(viewModel)(intent)
  }

  override fun onStart() {
    super.onStart()
    // Copied on every start, so the view model sees the value even after recreation.
    viewModel.hasParameter = hasParameter
  }

  // The intent is replaced at once; on success, only when Firebase returns a link, the last path
  // segment of the launch URI (not of the dynamic link) after the prefix is mapped to a DeepLink.
  // If the prefix is absent, substringAfter yields the whole segment, and a null URI passes null
  // on. DeepLink.NONE leaves the intent unchanged.
  fun processDeepLink(b: Intent) {
    intent = b

    FirebaseDynamicLinks.getInstance()
        .getDynamicLink(b)
        .addOnSuccessListener {
          val res = it?.link

          Timber.i("Processing deep link with URI $res")

          if (res != null) {
            val launchUri = b.data

            Timber.i("Launched app with URI $launchUri")

            val prefix = getString(R.string.deeplink_prefix)
            val lastSegment = launchUri?.pathSegments
                ?.lastOrNull()
                ?.substringAfter(prefix)

            val deepLink2 = DeepLink.fromPath(lastSegment)

            if (deepLink2 != DeepLink.NONE) {
              intent = b.putDeepLink(deepLink2)
            }
          }
        }
        .addOnFailureListener(FailureLogger)
  }

  // The two containers are always toggled in opposite directions.
  fun setSignInVisible(show: Boolean) {
    signInContainer.visibility = if (show) View.VISIBLE else View.GONE
    splashContainer.visibility = if (show) View.GONE else View.VISIBLE
  }

  fun hideSplashViews() {
    signInContainer.visibility = View.VISIBLE
    splashContainer.visibility = View.GONE
  }

  // Stretches the background down to the top of the sign-in card, including its rounded corner.
  fun updateBackgroundHeight(activity: LandingActivity) {
    // Example: a sheet top of 1200 px and a card radius of 24 px give a height of 1248 px.
    val height = activity.bottomSheet.top +
        activity.resources.getDimension(R.dimen.landing_signin_card_radius).toInt()
    // New layout params replace the old ones, so any behavior or gravity set on the previous
    // params is dropped.
    activity.backgroundContainer.layoutParams =
        CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, height)
  }

  override fun createIntent(context: Context, path: DeepLink): Intent = context.deepLinkIntent(path)

  override fun customTabsIntent() = AuthHost.defaultCustomTabsIntent(this)

  override fun activity(): Activity = this

  companion object Launcher {

    /**
     * Defaults launch without an error, without the parameter and with DeepLink.NONE.
     */
    fun start(context: Context,
              errorType: ErrorType? = null,
              parameter: Boolean = false,
              deepLink: DeepLink = DeepLink.NONE) {
      Intent(context, LandingActivity::class.java).apply {
        // Clearing the task and starting a new one leaves this screen as the only activity.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        addFlags(flags)

        if (errorType != null) {
          // The error text is resolved to plain strings at launch because extras carry only
          // serialisable values.
          putExtra("_error_title_", errorType.title.resolve(context))
          putExtra("_error_message_", errorType.message.resolve(context))
        }

        // True exactly when no error was passed.
        putExtra("_login_success", errorType == null)
        putExtra("_parameter", parameter)

        putDeepLink(deepLink)

      }.also {
        context.startActivity(it)
      }
    }
  }

  override fun Kodein.Builder.configureKodein() {
    // One AuthService per this activity's Kodein scope, holding this activity as its AuthHost.
    bind<AuthService>() with singleton {
      ConnectionHandler(
          instance(),
          instance(),
          this@LandingActivity,
          instance()
      )
    }

    bindViewModel<LandingViewModel>(this@LandingActivity) {
      // Looks the UserSession up on every call instead of once when the view model is built.
      val sessionProvider: () -> UserSession = { provider<UserSession>()() }
      val errorPair = intent.getStringExtra("_error_title_") to intent.getStringExtra("_error_message_")
      val loginSuccess = intent.getBooleanExtra("_login_success", false)

      LandingViewModel(
          sessionProvider,
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(tag = "IO_SCHEDULER"),
          errorPair,
          loginSuccess,
          instance(),
          BuildConfig.FLAVOR != "wps" && BuildConfig.FLAVOR != "we")
    }
  }

  // Failed dynamic-link lookups are only logged; the intent keeps the value set in
  // processDeepLink.
  object FailureLogger : OnFailureListener {

    override fun onFailure(exception: Exception) {
      Timber.e(exception, "FDL error!")
    }
  }
}
