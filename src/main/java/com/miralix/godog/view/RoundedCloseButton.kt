/*
 * An image view used as a close button; its look comes from the RoundedCloseButton style, which is
 * wrapped around the given context as a theme.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import com.miralix.godog.R

class RoundedCloseButton(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(ContextThemeWrapper(context, R.style.RoundedCloseButton), attrs, 0)
