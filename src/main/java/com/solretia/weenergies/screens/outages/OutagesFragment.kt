/*
 * Builds the outages screen, switching its layout on whether the account is gas-only and reacting
 * to events from the view model. A named binding over accountsDataStore and accountFilter yields a
 * Boolean. True shows a two-page ViewPager2 with tabs and hides gasOnlyHiddenGroup, and false does
 * the reverse. Two selector objects pick indexSubject and scrollSubject from OutageSubjects, and
 * subjectBinder.execute turns each into an observed stream. One opens WebActivity and the other
 * acts on the scroll container. Every Left value goes to showError.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import app.base.ErrorType
import app.base.ViewModelFragment
import app.common.ButtonStyle
import app.data.live.PublisherLiveData
import app.outage.report.AccountStateMapper
import app.outage.report.BoldTabSelectionListener
import app.outage.report.OutageTabsAdapter
import app.outage.report.OutagesPageChangeListener
import app.outage.report.OutagesTabConfigurer
import app.outage.report.OutagesViewModel
import app.analytics.observe
import arrow.core.Either
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solretia.weenergies.screens.web.WebActivity
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher
import o.j.q
import r.a.Rx.v

class OutagesFragment : ViewModelFragment() {

  override val viewModel: OutagesViewModel by instance()

  @BindView(R.id.scrollContainer)
  lateinit var scrollContainer: NestedScrollView
  @BindView(R.id.gasOnlyHiddenGroup)
  lateinit var gasOnlyHiddenGroup: Group
  @BindView(R.id.tabLayout)
  lateinit var tabLayout: TabLayout
  @BindView(R.id.viewPager)
  lateinit var viewPager: ViewPager2

  override val statusBarStyle = ButtonStyle.LIGHT
  override val layoutId = R.layout.fragment_outages

  /**
   * Assigned only when the account stream emits true, so it stays null for accounts that get the
   * other layout.
   */
  private var pagerAdapter: OutageTabsAdapter? = null


  /**
   * Declared as an object, so one instance serves as the selector wherever it is passed. The Int
   * it emits is used as a string resource id for the page address.
   */
  object UrlSelector : (OutagesViewModel.OutageSubjects) -> Publisher<Either<ErrorType, Int>> {
    override fun invoke(subjects: OutagesViewModel.OutageSubjects): Publisher<Either<ErrorType, Int>> {
      return subjects.indexSubject
    }
  }

  /**
   * Emits Unit because only the arrival of an event matters, not its payload.
   */
  object ScrollTriggerSelector : (OutagesViewModel.OutageSubjects) -> Publisher<Either<ErrorType, Unit>> {
    override fun invoke(subjects: OutagesViewModel.OutageSubjects): Publisher<Either<ErrorType, Unit>> {
      return subjects.scrollSubject
    }
  }

  override fun releaseViews() {
  }

  @Suppress("UNCHECKED_CAST")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val model = viewModel
    // As in the other bindings, the cast assumes the value stored under "Gas-only account" carries
    // Either of ErrorType and Boolean.
    val gasOnlyAccount = model.getOrCreateBinding("Gas-only account") {
      PublisherLiveData(Flowable.defer {
        e.f.a.c.a.w0(model.accountsDataStore, model.accountFilter).v(AccountStateMapper)
      })
    } as PublisherLiveData<Either<ErrorType, Boolean>>

    observe(gasOnlyAccount) {
      when (it) {
        is Either.Right -> {
          if (it.b) {
            gasOnlyHiddenGroup.isVisible = false
            viewPager.isVisible = true
            tabLayout.isVisible = true

            // Nested scrolling is turned off on the pager, which sits in the same layout as the
            // NestedScrollView.
            viewPager.isNestedScrollingEnabled = false

            // Page order is fixed: gas leak tips at position 0, then safety basics at position 1.
            pagerAdapter = OutageTabsAdapter(requireActivity(), listOf(GasLeakTipsFragment(), SafetyBasicsFragment()))
            // A limit of 1 keeps one page on each side of the current one, so with only two pages
            // both stay created.
            viewPager.offscreenPageLimit = 1
            viewPager.registerOnPageChangeCallback(OutagesPageChangeListener(this@OutagesFragment))

            // The adapter must be set before attach, because TabLayoutMediator.attach throws
            // IllegalStateException if the ViewPager2 has no adapter.
            viewPager.adapter = pagerAdapter
            TabLayoutMediator(tabLayout, viewPager, OutagesTabConfigurer(this@OutagesFragment)).attach()

            tabLayout.addOnTabSelectedListener(BoldTabSelectionListener())
          } else {
            gasOnlyHiddenGroup.isVisible = true
            viewPager.isVisible = false
            tabLayout.isVisible = false
          }
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }

    val subjectBinder = model.subjectBinder
    observe(subjectBinder.execute(UrlSelector)) {
      when (it) {
        is Either.Right -> {
          val urlResource = it.b
          // getString resolves the emitted id. An id that is not a string resource throws
          // Resources.NotFoundException inside this observer.
          WebActivity.start(requireContext(), getString(urlResource), R.layout.activity_web_outages)
        }
        is Either.Left -> showError(it.a)
      }
    }

    observe(subjectBinder.execute(ScrollTriggerSelector)) {
      when (it) {
        is Either.Right -> {
          // A scrollY of 0 means the container is already at the top, so the call is skipped in
          // that case.
          if (scrollContainer.scrollY != 0) scrollContainer.q(View.FOCUS_UP)
        }
        is Either.Left -> showError(it.a)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The outage data store's cache is cleared on every resume, before uiModelSubject publishes.
    viewModel.outageDataStore.cacheBuilder().clear()
    viewModel.uiModelSubject.publish()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
