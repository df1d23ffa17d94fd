/*
 * Builds a Material bottom navigation bar, reapplies some of its styled attributes, installs
 * insets handling, and inflates an extra layout into one menu item. Callers reach that layout
 * through actionBinding. The lookup of that item assumes the superclass constructor has already
 * built the item views from the declared menu.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.AttachedCoroutine
import unnamed.BottomNavigationActionBinding
import unnamed.InsetsListener
import unnamed.applyWindowInsets
import unnamed.launchWhenAttached

/**
 * BottomNavigationView that inflates a custom layout into the action_dog menu item.
 */
class EnhancedBottomNavigationView(context: Context, attributeSet: AttributeSet?) :
    BottomNavigationView(
        context, attributeSet,
        R.attr.bottomNavigationStyle, R.style.Widget_Design_BottomNavigationView
    ) {

    val actionBinding: BottomNavigationActionBinding

    init {
        val style = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BottomNavigationView,
            R.attr.bottomNavigationStyle,
            R.style.Widget_Design_BottomNavigationView
        )
        this.isItemHorizontalTranslationEnabled = style.getBoolean(
            R.styleable.BottomNavigationView_itemHorizontalTranslationEnabled, true
        )
        // minHeight is copied only when the attribute is set, and otherwise the default minimum
        // stays.
        if (style.hasValue(R.styleable.BottomNavigationView_android_minHeight)) {
            this.minimumHeight =
                style.getDimensionPixelSize(R.styleable.BottomNavigationView_android_minHeight, 0)
        }
        style.getBoolean(R.styleable.BottomNavigationView_compatShadowEnabled, true)
        style.recycle()
        applyWindowInsets(InsetsListener())
        // The first child is taken as the menu view, and a missing action_dog item makes the cast
        // fail, so construction throws.
        val actionView = (getChildAt(0) as ViewGroup)
            .findViewById<View>(com.miralix.godog.R.id.action_dog) as BottomNavigationItemView
        // attachToParent is true, so the inflated layout is added as a child of the item view.
        actionBinding = BottomNavigationActionBinding.inflate(LayoutInflater.from(context), actionView, true)

        launchWhenAttached(AttachedCoroutine(this))
    }
}
