/*
 * Connects the licenses screen's layout to typed fields. inflate builds the view tree from
 * activity_licenses and hands its root to bind. bind looks up each required child by id and wraps
 * the included ad container in its own binding. A missing child stops construction with a
 * NullPointerException that names the resource, so a layout edit that drops or renames an id fails
 * on the first bind. The instance keeps nothing beyond the view references found at bind time.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import st.loud.air.horn.prank.sound.R;

/**
 * Binding for activity_licenses, with a nested binding for the included ad container.
 */
public final class ActivityLicensesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made by AdContainerViewBinding.bind on the included view, so the container's
   * own children are reached through it.
   */
  @NonNull
  public final AdContainerViewBinding includeAd;

  @NonNull
  public final ImageView toolbarIcBack;

  private ActivityLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerViewBinding includeAd, @NonNull ImageView toolbarIcBack) {
    this.rootView = rootView;
    this.includeAd = includeAd;
    this.toolbarIcBack = toolbarIcBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand, so the result is always the layout
    // root, not the parent; attachToParent true needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when both ids are absent the error names include_ad, not
    // toolbar_ic_back.
    missingId: {
      id = R.id.include_ad;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      AdContainerViewBinding binding_includeAd = AdContainerViewBinding.bind(includeAd);

      id = R.id.toolbar_ic_back;
      ImageView toolbarIcBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcBack == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException, but
      // only after both children were found.
      return new ActivityLicensesBinding((ConstraintLayout) rootView, binding_includeAd,
          toolbarIcBack);
    }
    // getResourceName gives the full "package:type/name" form for the message, and throws
    // Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
