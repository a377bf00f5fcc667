/*
 * Shows a tooltip screen whose texts and optional image come from intent extras written by
 * Launcher.start. start resolves each ResourceText to a plain string in the caller's context
 * before packing it, so onCreate only reads strings; the image title and drawable travel as
 * resource ids, and 0 means none. The view model is bound in Kodein as a provider that runs
 * ViewModelFactory, so it comes from this activity's ViewModelStore. Every lifecycle override
 * calls a helper with this activity before delegating to super.
 */
package com.solretia.weenergies.screens.tooltip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import app.base.ViewModelActivity
import app.common.resolveText
import app.common.ResourceText
import com.solretia.weenergies.view.TooltipView
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class TooltipActivity : ViewModelActivity<TooltipViewModel>() {

    private val layoutId = R.layout.activity_tooltip

    override val viewModel: TooltipViewModel by instance()

    override fun Kodein.Builder.configureKodein() {
        // A provider runs ViewModelFactory on each lookup, but ViewModelProvider returns the
        // instance already held in this activity's store, so repeated lookups get the same view
        // model.
        bind<TooltipViewModel>() with provider(ViewModelFactory(this@TooltipActivity, ViewModelCreator))
    }

    override val layoutResId get() = layoutId

    @BindView(R.id.tooltip_view)
    lateinit var tooltipView: TooltipView

    @BindView(R.id.image_title)
    lateinit var imageTextView: TextView

    @BindView(R.id.image)
    lateinit var imageImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        // getStringExtra returns null for a missing extra; title and body fall back to an empty
        // string below.
        val toolbarTitle = intent.getStringExtra(TOOLBAR_TITLE_KEY)
        val title = intent.getStringExtra(TITLE_KEY)
        val body = intent.getStringExtra(BODY_KEY)
        // The default of 0 matches start's defaults, and the checks below skip 0, so the layout's
        // own image text and picture stay in place when no id is passed.
        val imageTitle = intent.getIntExtra(IMAGE_TITLE_KEY, 0)
        val imageDrawable = intent.getIntExtra(IMAGE_DRAWABLE_KEY, 0)

        // The toolbar keeps its current title when the passed title equals the empty string.
        if (toolbarTitle != "") {
            toolbar?.setTitle(toolbarTitle)
        }
        tooltipView.setupTitle(title ?: "")
        tooltipView.setBodyText(body ?: "")
        if (imageTitle != 0) {
            // The extra is a string resource id, resolved here in this activity's context rather
            // than in start.
            imageTextView.text = getString(imageTitle)
        }
        if (imageDrawable != 0) {
            imageImageView.setImageResource(imageDrawable)
        }
    }

    override fun onDestroy() {
        e.d.a.c.a.f(this)
        super.onDestroy()
    }

    override fun onPause() {
        e.d.a.c.a.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        e.d.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        e.d.a.c.a.j(this)
        super.onRestart()
    }

    override fun onResume() {
        e.d.a.c.a.k(this)
        super.onResume()
    }

    override fun onStart() {
        e.d.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        e.d.a.c.a.m(this)
        super.onStop()
    }

    // Starts the tooltip screen with its texts and optional image resources.
    companion object Launcher {
        fun start(
            context: Context,
            toolbarTitle: ResourceText,
            title: ResourceText,
            body: ResourceText,
            imageTitle: Int = 0,
            imageDrawable: Int = 0
        ) {
            // Each text is resolved with the caller's context, so the activity receives final
            // strings and not ResourceText values.
            val intent: Intent = Intent(context, TooltipActivity::class.java)
                .putExtra(TOOLBAR_TITLE_KEY, context.resolveText(toolbarTitle))
                .putExtra(TITLE_KEY, context.resolveText(title))
                .putExtra(BODY_KEY, context.resolveText(body))
                .putExtra(IMAGE_TITLE_KEY, imageTitle)
                .putExtra(IMAGE_DRAWABLE_KEY, imageDrawable)
            context.startActivity(intent)
        }
    }
}

/**
 * These keys are private to this file and are shared only by start, which writes them, and
 * onCreate, which reads them.
 */
private const val TOOLBAR_TITLE_KEY = "toolbar_title_key"
private const val TITLE_KEY = "title_key"
private const val BODY_KEY = "body_key"
private const val IMAGE_TITLE_KEY = "image_title_key"
private const val IMAGE_DRAWABLE_KEY = "image_drawable_key"
