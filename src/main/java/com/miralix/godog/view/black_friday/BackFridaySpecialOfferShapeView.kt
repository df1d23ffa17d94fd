/*
 * Inflates its binding's layout into itself when constructed, so the layout can be placed as a
 * single view tag in other layouts.
 */
package com.miralix.godog.view.black_friday

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.BackFridaySpecialOfferShapeViewBinding

class BackFridaySpecialOfferShapeView(
   context: Context,
   attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

   init {
      BackFridaySpecialOfferShapeViewBinding.inflate(LayoutInflater.from(context), this)
   }
}
