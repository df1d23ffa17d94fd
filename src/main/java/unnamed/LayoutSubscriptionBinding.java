/*
 * View binding for the subscription layout, which is inflated straight into a caller's parent so
 * that the parent itself becomes the binding root. bind looks up each required child by id in a
 * fixed order and wraps the annual and weekly plan views in nested PlanCardBinding objects. It
 * then hands everything to the private constructor; the first id not found ends the lookup and
 * becomes a NullPointerException naming that resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.helper.widget.Flow;

import com.miralix.godog.R;
import com.miralix.godog.view.ConstraintRadioGroup;
import com.miralix.godog.view.EnhancedTextView;
import com.miralix.godog.view.SubscriptionTypeView;

public final class LayoutSubscriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding over the annual plan card's own children, built by PlanCardBinding.bind.
   */
  @NonNull
  public final PlanCardBinding annualPlan;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView iconHealthClause;

  @NonNull
  public final ImageView iconLessonsClause;

  @NonNull
  public final ConstraintRadioGroup plansGroup;

  @NonNull
  public final FrameLayout promoBudge;

  @NonNull
  public final TextView promoBudgeText;

  @NonNull
  public final TextView promoSubTitle;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView singleTypeText;

  @NonNull
  public final SubscriptionTypeView subscribeType;

  @NonNull
  public final EnhancedTextView textHealthClause;

  @NonNull
  public final EnhancedTextView textLessonsClause;

  @NonNull
  public final EnhancedTextView title;

  /**
   * Second nested plan card binding, built the same way as annualPlan.
   */
  @NonNull
  public final PlanCardBinding weeklyPlan;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private LayoutSubscriptionBinding(@NonNull View rootView, @NonNull PlanCardBinding annualPlan,
      @NonNull Flow flow, @NonNull ImageView iconHealthClause,
      @NonNull ImageView iconLessonsClause, @NonNull ConstraintRadioGroup plansGroup,
      @NonNull FrameLayout promoBudge, @NonNull TextView promoBudgeText,
      @NonNull TextView promoSubTitle, @NonNull TextView promoTitle,
      @NonNull TextView singleTypeText, @NonNull SubscriptionTypeView subscribeType,
      @NonNull EnhancedTextView textHealthClause, @NonNull EnhancedTextView textLessonsClause,
      @NonNull EnhancedTextView title, @NonNull PlanCardBinding weeklyPlan) {
    this.rootView = rootView;
    this.annualPlan = annualPlan;
    this.flow = flow;
    this.iconHealthClause = iconHealthClause;
    this.iconLessonsClause = iconLessonsClause;
    this.plansGroup = plansGroup;
    this.promoBudge = promoBudge;
    this.promoBudgeText = promoBudgeText;
    this.promoSubTitle = promoSubTitle;
    this.promoTitle = promoTitle;
    this.singleTypeText = singleTypeText;
    this.subscribeType = subscribeType;
    this.textHealthClause = textHealthClause;
    this.textLessonsClause = textLessonsClause;
    this.title = title;
    this.weeklyPlan = weeklyPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag because the layout is always attached: inflating with a parent adds the
   * content to it, and the parent is then bound as the root.
   */
  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since there would be nothing to attach to or
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.layout_subscription, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; when several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.annual_plan;
      View annualPlan = ViewBindings.findChildViewById(rootView, id);
      if (annualPlan == null) {
        break missingId;
      }
      // The plan card view is wrapped in its own binding before the remaining lookups run.
      PlanCardBinding binding_annualPlan = PlanCardBinding.bind(annualPlan);

      id = R.id.flow;
      // The generic lookup takes its type from the variable, so a view of another class with this
      // id fails with a ClassCastException instead of the required-view exception.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.icon_health_clause;
      ImageView iconHealthClause = ViewBindings.findChildViewById(rootView, id);
      if (iconHealthClause == null) {
        break missingId;
      }

      id = R.id.icon_lessons_clause;
      ImageView iconLessonsClause = ViewBindings.findChildViewById(rootView, id);
      if (iconLessonsClause == null) {
        break missingId;
      }

      id = R.id.plans_group;
      ConstraintRadioGroup plansGroup = ViewBindings.findChildViewById(rootView, id);
      if (plansGroup == null) {
        break missingId;
      }

      id = R.id.promo_budge;
      FrameLayout promoBudge = ViewBindings.findChildViewById(rootView, id);
      if (promoBudge == null) {
        break missingId;
      }

      id = R.id.promo_budge_text;
      TextView promoBudgeText = ViewBindings.findChildViewById(rootView, id);
      if (promoBudgeText == null) {
        break missingId;
      }

      id = R.id.promo_sub_title;
      TextView promoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSubTitle == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.single_type_text;
      TextView singleTypeText = ViewBindings.findChildViewById(rootView, id);
      if (singleTypeText == null) {
        break missingId;
      }

      id = R.id.subscribe_type;
      SubscriptionTypeView subscribeType = ViewBindings.findChildViewById(rootView, id);
      if (subscribeType == null) {
        break missingId;
      }

      id = R.id.text_health_clause;
      EnhancedTextView textHealthClause = ViewBindings.findChildViewById(rootView, id);
      if (textHealthClause == null) {
        break missingId;
      }

      id = R.id.text_lessons_clause;
      EnhancedTextView textLessonsClause = ViewBindings.findChildViewById(rootView, id);
      if (textLessonsClause == null) {
        break missingId;
      }

      id = R.id.title;
      EnhancedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weekly_plan;
      View weeklyPlan = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlan == null) {
        break missingId;
      }
      PlanCardBinding binding_weeklyPlan = PlanCardBinding.bind(weeklyPlan);

      // Every view reference passed here has been checked non-null, which the @NonNull fields rely
      // on.
      return new LayoutSubscriptionBinding(rootView, binding_annualPlan, flow, iconHealthClause,
          iconLessonsClause, plansGroup, promoBudge, promoBudgeText, promoSubTitle, promoTitle,
          singleTypeText, subscribeType, textHealthClause, textLessonsClause, title,
          binding_weeklyPlan);
    }
    // Turns the failing id into its resource name, in the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
