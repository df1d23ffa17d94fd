/*
 * Keeps background tint state for one view and reapplies it to the view's current background
 * drawable whenever that state changes. It stores two tints: an internal one looked up from the
 * background resource through the shared AppCompatDrawableManager, and a support one set
 * explicitly through the setters. applySupportBackgroundTint chooses which tint to use.
 * loadFromAttributes seeds both the internal tint and the view's own tint from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
   /**
    * Internal tint looked up from the background resource; null when that resource has no tint
    * list.
    */
   public TintState backgroundTint;
   /**
    * Resource id of the current background, with -1 meaning none.
    */
   public int backgroundResId = -1;
   public final AppCompatDrawableManager drawableManager;
   /**
    * Tint set through setSupportBackgroundTintList or setSupportBackgroundTintMode; created on the
    * first such call and never cleared here.
    */
   public TintState supportBackgroundTint;
   /**
    * Scratch state reused on every apply, so no new object is allocated per call.
    */
   public TintState tmpInfo;
   public final View view;

   public BackgroundTintHelper(View view) {
      this.view = view;
      this.drawableManager = AppCompatDrawableManager.get();
   }

   /**
    * Nothing happens without a background drawable. The order of choice is: the view's own tint
    * list or mode (checked only while an internal tint exists), then the support tint, then the
    * internal tint. For example, with an internal tint set and no view tint, a red support tint
    * wins over the internal one.
    */
   public final void applySupportBackgroundTint() {
      View view = this.view;
      Drawable background = view.getBackground();
      if(background != null) {
         if(this.backgroundTint != null) {
            if(this.tmpInfo == null) {
               this.tmpInfo = new TintState();
            }

            // A tint set on the view itself takes precedence over the stored tints
            TintState info = this.tmpInfo;
            // Reset the scratch state, since it still holds values from the previous call.
            info.tintList = null;
            info.hasTint = false;
            info.tintMode = null;
            info.hasTintMode = false;
            WeakHashMap viewMap = ViewSupport.viewMap;
            ColorStateList tintList = ViewCompatBackgroundTint.getBackgroundTintList(view);
            if(tintList != null) {
               info.hasTint = true;
               info.tintList = tintList;
            }

            PorterDuff.Mode tintMode = ViewCompatBackgroundTint.getBackgroundTintMode(view);
            if(tintMode != null) {
               info.hasTintMode = true;
               info.tintMode = tintMode;
            }

            // If the view has neither a tint list nor a mode, control falls through to the stored
            // tints below.
            if(info.hasTint || info.hasTintMode) {
               AppCompatDrawableManager.tintDrawable(background, info, view.getDrawableState());
               return;
            }
         }

         TintState supportTint = this.supportBackgroundTint;
         if(supportTint != null) {
            AppCompatDrawableManager.tintDrawable(background, supportTint, view.getDrawableState());
         } else {
            TintState tint = this.backgroundTint;
            if(tint != null) {
               AppCompatDrawableManager.tintDrawable(background, tint, view.getDrawableState());
            }
         }
      }

   }

   /**
    * A null list drops the internal tint entirely rather than keeping an empty state; either way
    * the background is repainted.
    */
   public final void setInternalBackgroundTint(ColorStateList tintList) {
      if(tintList != null) {
         if(this.backgroundTint == null) {
            this.backgroundTint = new TintState();
         }

         TintState tint = this.backgroundTint;
         tint.tintList = tintList;
         tint.hasTint = true;
      } else {
         this.backgroundTint = null;
      }

      this.applySupportBackgroundTint();
   }

   /**
    * Forgets the background resource and its internal tint, leaving any support tint in place.
    */
   public final void clearBackgroundTint() {
      this.backgroundResId = -1;
      this.setInternalBackgroundTint((ColorStateList)null);
      this.applySupportBackgroundTint();
   }

   public final ColorStateList getSupportBackgroundTintList() {
      TintState tint = this.supportBackgroundTint;
      ColorStateList tintList;
      if(tint != null) {
         tintList = (ColorStateList)tint.tintList;
      } else {
         tintList = null;
      }

      return tintList;
   }

   public final PorterDuff.Mode getSupportBackgroundTintMode() {
      TintState tint = this.supportBackgroundTint;
      PorterDuff.Mode tintMode;
      if(tint != null) {
         tintMode = (PorterDuff.Mode)tint.tintMode;
      } else {
         tintMode = null;
      }

      return tintMode;
   }

   public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      View view = this.view;
      // The styled attributes must be recycled after use, which the finally block guarantees even
      // if a lookup throws.
      StyledAttributes attributes = StyledAttributes.obtain(view.getContext(), attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
      TypedArray typedArray = (TypedArray) attributes.typedArray;
      ViewSupport.saveAttributeDataForStyleable(view, view.getContext(), R.styleable.ViewBackgroundHelper, attrs, (TypedArray) attributes.typedArray, defStyleAttr);

      try {
         if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
            this.backgroundResId = typedArray.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
            AppCompatDrawableManager manager = this.drawableManager;
            Context context = view.getContext();
            int resId = this.backgroundResId;
            ColorStateList tintList;
            // The manager is shared, so the tint lookup is done while holding its lock.
            synchronized (manager) {
               tintList = manager.mResourceManager.getTintList(context, resId);
            }

            if (tintList != null) {
               this.setInternalBackgroundTint(tintList);
            }
         }

         if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
            ViewCompatBackgroundTint.setBackgroundTintList(view, attributes.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
         }

         if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
            ViewCompatBackgroundTint.setBackgroundTintMode(view, PorterDuffCompat.parseTintMode(typedArray.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), (PorterDuff.Mode) null));
         }
      } finally {
         attributes.recycle();
      }

   }

   /**
    * Replaces the background resource and its derived internal tint; a resource with no tint list,
    * or a missing manager, clears the internal tint.
    */
   public final void setBackgroundResource(int resId) {
      this.backgroundResId = resId;
      AppCompatDrawableManager manager = this.drawableManager;
      ColorStateList tintList;
      if(manager != null) {
         Context context = this.view.getContext();
         synchronized(manager) {
            tintList = manager.mResourceManager.getTintList(context, resId);
         }
      } else {
         tintList = null;
      }

      this.setInternalBackgroundTint(tintList);
      this.applySupportBackgroundTint();
   }

   /**
    * Marks hasTint true even for a null list, so a support tint state exists after this call and
    * is chosen before the internal tint when applying.
    */
   public final void setSupportBackgroundTintList(ColorStateList tintList) {
      if(this.supportBackgroundTint == null) {
         this.supportBackgroundTint = new TintState();
      }

      TintState tint = this.supportBackgroundTint;
      tint.tintList = tintList;
      tint.hasTint = true;
      this.applySupportBackgroundTint();
   }

   /**
    * As with the tint list, hasTintMode becomes true even for a null mode.
    */
   public final void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
      if(this.supportBackgroundTint == null) {
         this.supportBackgroundTint = new TintState();
      }

      TintState tint = this.supportBackgroundTint;
      tint.tintMode = tintMode;
      tint.hasTintMode = true;
      this.applySupportBackgroundTint();
   }
}
