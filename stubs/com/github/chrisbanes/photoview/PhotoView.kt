// Stand-in for PhotoView 2 (com.github.chrisbanes:PhotoView, served only from JitPack): a plain
// AppCompatImageView, without PhotoView's pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attr, defStyle)
