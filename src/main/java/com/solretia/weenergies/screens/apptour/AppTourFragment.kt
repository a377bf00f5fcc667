/*
 * Runs an app tour: a RecyclerView of tour pages with a dots indicator, a navigation tab bar, left
 * and right arrows and a done button, all driven by AppTourViewModel LiveData. The position flows
 * both ways: a settled scroll or a tab tap pushes an index into viewModel.indexSubject, and
 * viewModel.currentPosition comes back to scroll the list, select the dot and select the tab.
 * Every observed stream carries an Either, where Right updates the views and Left goes to
 * showError. layoutManager must be assigned in onViewCreated before scrollListener is registered,
 * because the listener reads it.
 */
package com.solretia.weenergies.screens.apptour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewModelFragment
import app.dashboard.mapping.AppTourAdapter
import app.dashboard.mapping.AppTourViewModel
import app.analytics.observe as observeLiveData
import arrow.core.Either
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.screens.dashboard.NavigationTabViewHolder
import com.solretia.weenergies.view.DotsView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance
import e.f.a.c.a0.L
import e.f.a.c.a0.a
import e.f.a.c.a0.b
import e.f.a.c.a0.c
import e.f.a.c.a0.d
import e.f.a.c.a0.f
import e.f.a.c.a0.h_2
import e.f.a.c.a0.i
import e.f.a.c.a0.j
import e.f.a.c.a0.l
import o.v.b.l1
import p.b.i
import p.b.b
import p.b.d

class AppTourFragment : ViewModelFragment(), TabLayout.OnTabSelectedListener {

  @BindView(R.id.navigationBar)
  lateinit var navigationBar: TabLayout

  @BindView(R.id.appTourContent)
  lateinit var appTourContent: RecyclerView

  @BindView(R.id.appTourDots)
  lateinit var appTourDots: DotsView

  @BindView(R.id.leftArrow)
  lateinit var leftArrow: ImageView

  @BindView(R.id.rightArrow)
  lateinit var rightArrow: ImageView

  @BindView(R.id.done_button)
  lateinit var doneButton: TextView

  /**
   * Resolved lazily from Kodein, so it is first touched when onViewCreated starts observing.
   */
  override val viewModel: AppTourViewModel by kodein.instance()

  override val layoutId: Int = R.layout.fragment_app_tour

  override fun releaseViews() = Unit

  private lateinit var layoutManager: LinearLayoutManager

  private val scrollListener = object: RecyclerView.OnScrollListener() {
    // Reports only when scrolling settles to idle, so the positions passed during a fling or drag
    // are never pushed to the view model.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = when (newState) {
      RecyclerView.SCROLL_STATE_IDLE -> viewModel.indexSubject.onNext(Either.Right(layoutManager.l1()))
      else -> Unit
    }
  }

  /**
   * Reads the holder that the navigationTabs observer stored on each tab. If the item or its order
   * is null, nothing is sent and Unit is returned.
   */
  private fun selectTab(tab: TabLayout.Tab) =
    (tab.a as NavigationTabViewHolder).item?.order?.let {
      viewModel.indexSubject.onNext(Either.Right(it))
    }
    ?: Unit

  /**
   * Reselecting sends the same order again, so tapping the current tab re-requests its position.
   */
  override fun onTabReselected(tab: TabLayout.Tab) = selectTab(tab)

  override fun onTabSelected(tab: TabLayout.Tab) = selectTab(tab)

  override fun onTabUnselected(tab: TabLayout.Tab) = Unit

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Assumes the layout gives appTourContent a LinearLayoutManager; the cast fails otherwise.
    layoutManager = (appTourContent.layoutManager as LinearLayoutManager)

    // register as tab listener only once
    if (this !in navigationBar.L) {
      navigationBar.L.add(this)
    }

    appTourContent.addOnScrollListener(scrollListener)

    observeLiveData(viewModel.getAppTourItems()) {
      when (it) {
        is Either.Right -> {
          // A new adapter is built on every emission, and the dots are attached only after it is
          // set.
          appTourContent.adapter = AppTourAdapter(it.b)
          appTourDots.attachRecyclerView(appTourContent)
        }
        is Either.Left -> showError(it.a)
      }
    }

    observeLiveData(viewModel.navigationTabs) {
      when (it) {
        is Either.Right -> {
          val (tabs, selected) = it.b
          with(navigationBar) {
            l() // clear the tabs first
            // re-add them
            tabs.forEach {
              // attachToRoot is false because the view is handed to a tab rather than added to the
              // bar directly.
              val tabView = LayoutInflater.from(context)
                .inflate(R.layout.dashboard_navigation_tab, navigationBar, false)
              val holder = NavigationTabViewHolder(tabView)
              holder.bind(it)
              val tab = j()
              tab.f = tabView
              tab.d()
              tab.a = holder
              c(tab, h_2.isEmpty())
            }
            // Uses the order as a tab index, so an order of 2 selects the third tab. If no tab
            // exists there, the null-safe call does nothing.
            i(selected.order)?.b()
          }
        }
        is Either.Left -> showError(it.a)
      }
    }

    observeLiveData(viewModel.currentPosition) {
      when (it) {
        is Either.Right -> {
          val newPosition = it.b
          // listeners are detached while the position is applied programmatically
          appTourContent.removeOnScrollListener(scrollListener)
          navigationBar.L.remove(this)
          // The same value serves as both the list position and the tab index. With the listeners
          // detached, these programmatic changes are not echoed back into indexSubject.
          appTourContent.smoothScrollToPosition(newPosition)
          appTourDots.selectDot(newPosition)
          navigationBar.i(newPosition)?.b()
          // Reattached so that later user scrolls and tab taps are reported again.
          appTourContent.addOnScrollListener(scrollListener)
          navigationBar.b(this)
        }
        is Either.Left -> showError(it.a)
      }
    }

    observeLiveData(viewModel.rightArrowVisibility) {
      when (it) {
        is Either.Right -> rightArrow.visibility = it.b
        is Either.Left -> showError(it.a)
      }
    }

    observeLiveData(viewModel.leftArrowVisibility) {
      when (it) {
        is Either.Right -> leftArrow.visibility = it.b
        is Either.Left -> showError(it.a)
      }
    }

    observeLiveData(viewModel.doneButtonVisibility) {
      when (it) {
        is Either.Right -> doneButton.visibility = it.b
        is Either.Left -> showError(it.a)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
