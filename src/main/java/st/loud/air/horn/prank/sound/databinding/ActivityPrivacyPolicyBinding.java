/*
 * Binds the privacy policy screen layout to typed fields: a toolbar container with back and
 * privacy icons and a title, a text view for the policy, and an included ad block. Both inflate
 * methods end in bind, which checks each required id in order and throws on the first one that is
 * missing. The included ad view is wrapped in its own AdContainerViewBinding, so its contents are
 * reached through includeAd rather than as a direct field.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import st.loud.air.horn.prank.sound.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerToolbar;

  /**
   * Holds a nested binding rather than a view; its root is the view found under include_ad.
   */
  @NonNull
  public final AdContainerViewBinding includeAd;

  @NonNull
  public final ImageView toolbarIcBack;

  @NonNull
  public final ImageView toolbarIcPrivacy;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerToolbar, @NonNull AdContainerViewBinding includeAd,
      @NonNull ImageView toolbarIcBack, @NonNull ImageView toolbarIcPrivacy,
      @NonNull TextView toolbarTitle, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.containerToolbar = containerToolbar;
    this.includeAd = includeAd;
    this.toolbarIcBack = toolbarIcBack;
    this.toolbarIcPrivacy = toolbarIcPrivacy;
    this.toolbarTitle = toolbarTitle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; when attachToParent is true, parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_toolbar;
      ConstraintLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.include_ad;
      // The include is first found as a plain View, only to check that it is present, before it is
      // wrapped below.
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // AdContainerViewBinding.bind casts this view to LinearLayout, so the included layout's root
      // must be a LinearLayout carrying the include_ad id, or a ClassCastException is thrown here.
      AdContainerViewBinding binding_includeAd = AdContainerViewBinding.bind(includeAd);

      id = R.id.toolbar_ic_back;
      ImageView toolbarIcBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcBack == null) {
        break missingId;
      }

      id = R.id.toolbar_ic_privacy;
      ImageView toolbarIcPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcPrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups have succeeded.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, containerToolbar,
          binding_includeAd, toolbarIcBack, toolbarIcPrivacy, toolbarTitle, tvPrivacyPolicy);
    }
    // id holds the id whose lookup failed; with both toolbar_title and tv_privacy_policy absent,
    // only toolbar_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
