/*
 * Inflates its binding's layout into itself when constructed, through the two-argument constructor
 * used for XML tags, with default style attribute 0.
 */
package com.miralix.godog.view.black_friday

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.BackFridayDiscountDialogBackgroundBinding

class BackFridayDiscountDialogBackground(
   context: Context,
   attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

   init {
      BackFridayDiscountDialogBackgroundBinding.inflate(LayoutInflater.from(context), this)
   }
}
