/*
 * Copies a Parameters snapshot onto the prompt screen's views. Each non-null field sets one view's
 * visibility, image or text, and each null field leaves that view as it is. The view fields are
 * lateinit and filled through @BindView, so they must be bound before applyParameters runs, or
 * reading them throws. Several fields target the same view, and because the assignments run in a
 * fixed order, the later one wins when both are set.
 */
package com.solretia.weenergies.utils

import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import butterknife.BindView

import com.solretia.weenergies.base.LifecycleAwareDecorator
import com.wecenergygroup.wps.R

import app.common.ResourceText
import app.common.resolveText

class PromptScreenViewDecorator(fragment: Fragment) : LifecycleAwareDecorator(fragment) {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.header)
    lateinit var header: TextView
    @BindView(R.id.secondaryButton)
    lateinit var secondaryButton: TextView
    @BindView(R.id.primaryButton)
    lateinit var primaryButton: TextView
    @BindView(R.id.footer)
    lateinit var footer: TextView
    @BindView(R.id.illustration)
    lateinit var illustration: ImageView
    @BindView(R.id.largeHeader)
    lateinit var largeHeader: TextView
    @BindView(R.id.smallHeader)
    lateinit var smallHeader: TextView
    @BindView(R.id.body)
    lateinit var body: TextView

    /**
     * Steps run top to bottom, so pairs that target one view resolve by position: illustrationId
     * beats icon, largeHeaderResource beats welcomeText, smallHeaderVisibility beats
     * subtitleVisibility, headerText beats headerTextId, bodyText beats bodyTextResource, and
     * primaryButtonTextId beats buttonTransparentText.
     */
    fun applyParameters(
        parameters: Parameters
    ) {
        // Visibility values go straight to View.setVisibility, so they should be View.VISIBLE,
        // INVISIBLE or GONE.
        parameters.toolbarVisibility?.let { toolbar.visibility = it }
        parameters.headerVisibility?.let { header.visibility = it }
        parameters.secondaryButtonVisibility?.let { secondaryButton.visibility = it }
        parameters.primaryButtonVisibility?.let { primaryButton.visibility = it }
        parameters.footerVisibility?.let { footer.visibility = it }

        parameters.imageVisibility?.let { illustration.visibility = it }
        parameters.icon?.let { illustration.setImageResource(it) }
        parameters.subtitleVisibility?.let { smallHeader.visibility = it }
        // ResourceText values are resolved against the target view's own context.
        parameters.welcomeText?.let { largeHeader.text = resolveText(largeHeader.context, it) }
        // Int text fields go through TextView.setText(int), so they are string resource ids, not
        // literal numbers.
        parameters.buttonTransparentText?.let { primaryButton.setText(it) }

        parameters.largeHeaderVisibility?.let { largeHeader.visibility = it }
        parameters.largeHeaderResource?.let { largeHeader.text = resolveText(largeHeader.context, it) }

        parameters.smallHeaderVisibility?.let { smallHeader.visibility = it }
        parameters.smallHeaderResource?.let { smallHeader.text = resolveText(smallHeader.context, it) }

        // Example: with icon and illustrationId both set, the image from illustrationId stays
        // shown because it is applied later.
        parameters.illustrationId?.let { illustration.setImageResource(it) }
        parameters.headerTextId?.let { header.setText(it) }
        parameters.headerText?.let { header.text = it }
        parameters.bodyTextResource?.let { body.text = resolveText(body.context, it) }
        parameters.bodyText?.let { body.text = it }
        parameters.footerText?.let { footer.text = it }
        parameters.secondaryButtonTextId?.let { secondaryButton.setText(it) }
        parameters.primaryButtonTextId?.let { primaryButton.setText(it) }
    }

    /**
     * Every field defaults to null, so callers name only what should change, and copy() can derive
     * a variant that keeps the rest.
     */
    data class Parameters(
        val toolbarVisibility: Int? = null,
        val headerVisibility: Int? = null,
        val secondaryButtonVisibility: Int? = null,
        val primaryButtonVisibility: Int? = null,
        val footerVisibility: Int? = null,
        val illustrationId: Int? = null,
        val largeHeaderVisibility: Int? = null,
        val largeHeaderResource: ResourceText? = null,
        val smallHeaderResource: ResourceText? = null,
        val smallHeaderVisibility: Int? = null,
        val headerTextId: Int? = null,
        val headerText: CharSequence? = null,
        val bodyTextResource: ResourceText? = null,
        val bodyText: CharSequence? = null,
        val footerText: CharSequence? = null,
        val secondaryButtonTextId: Int? = null,
        val primaryButtonTextId: Int? = null,
        val imageVisibility: Int? = null,
        val icon: Int? = null,
        val subtitleVisibility: Int? = null,
        val welcomeText: ResourceText? = null,
        val buttonTransparentText: Int? = null
    )
}
