/*
 * Shows the legal screen, with the app version line and two event streams from LegalViewModel. The
 * Kodein binding in configureKodein supplies the view model that the lazy viewModel property
 * resolves. After the version text is set, resultEvents turns a Right resource id into a URL
 * opened in WebActivity, and linkEvents opens the open-source licenses menu. A Left from either
 * stream is passed to showError.
 */
package com.solretia.weenergies.screens.settings.user.legal

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.base.ViewModelActivity
import app.analytics.observe
import app.common.viewModelFactory
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.get
import com.wecenergygroup.wps.R
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import settings.legal.LegalViewModel

class LegalActivity : ViewModelActivity<LegalViewModel>()  {
    @BindView(R.id.version) lateinit var versionText: TextView

    override val layoutResId = R.layout.activity_legal
    /**
     * Resolved lazily from the provider bound in configureKodein, so it can only be read after
     * that configuration has run.
     */
    override val viewModel: LegalViewModel by instance()

    override fun Kodein.Builder.configureKodein() {
        val owner = this@LegalActivity
        // The DKodein receiver is unused; the lambda just builds a new LegalViewModel for
        // whichever factory is picked below.
        val factory: DKodein.() -> LegalViewModel = { LegalViewModel() }
        bind<LegalViewModel>() with provider {
            // Scoped to the activity's ViewModelStore
            val viewModelProviderFactory = viewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, viewModelProviderFactory).get(LegalViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        versionText.text = getString(R.string.legal_app_version, getString(R.string.display_version))
        // Same text as the label plus ", Link", so screen readers announce the version line as a
        // link.
        versionText.contentDescription = getString(R.string.legal_app_version, getString(R.string.display_version))+", Link"

        viewModel.events.apply {
            observe(select { resultEvents }) {
                when (it) {
                    is Either.Right -> {
                        // The Right value is a string resource id, resolved here to the URL text
                        // before launching.
                        val url = getString(it.b)
                        WebActivity.start(this@LegalActivity, url, R.layout.activity_web_default)
                    }
                    is Either.Left -> showError(it.a)
                }
            }

            observe(select { linkEvents }) {
                when (it) {
                    is Either.Right -> {
                        startActivity(Intent(this@LegalActivity, OssLicensesMenuActivity::class.java))
                    }
                    is Either.Left -> showError(it.a)
                }
            }
        }
    }
}
