/*
 * Binds the dialog layout that shows an app's name, icon and description text, with a
 * NestedScrollView as its root. Both inflate methods end in bind, which looks up the three child
 * ids in order, stops at the first one that is absent, and turns that id into a readable name for
 * the NullPointerException it throws. The constructor is private, so each instance comes from bind
 * with all three views found.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import st.loud.air.horn.prank.sound.R;

public final class DialogAdsAppBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appAdsAbout;

  @NonNull
  public final ImageView appAdsIcon;

  @NonNull
  public final TextView appAdsName;

  private DialogAdsAppBinding(@NonNull NestedScrollView rootView, @NonNull TextView appAdsAbout,
      @NonNull ImageView appAdsIcon, @NonNull TextView appAdsName) {
    this.rootView = rootView;
    this.appAdsAbout = appAdsAbout;
    this.appAdsIcon = appAdsIcon;
    this.appAdsName = appAdsName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static DialogAdsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ads_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is about, icon, then name: with both app_ads_icon and app_ads_name absent, the
    // error names app_ads_icon.
    missingId: {
      id = R.id.app_ads_about;
      TextView appAdsAbout = ViewBindings.findChildViewById(rootView, id);
      if (appAdsAbout == null) {
        break missingId;
      }

      id = R.id.app_ads_icon;
      ImageView appAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (appAdsIcon == null) {
        break missingId;
      }

      id = R.id.app_ads_name;
      TextView appAdsName = ViewBindings.findChildViewById(rootView, id);
      if (appAdsName == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with a ClassCastException, and only after
      // all three lookups have succeeded.
      return new DialogAdsAppBinding((NestedScrollView) rootView, appAdsAbout, appAdsIcon, appAdsName);
    }
    // getResourceName gives the package:type/entry form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
