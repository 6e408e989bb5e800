/*
 * Wraps a layout whose root is itself the ad container, so binding needs no id lookups and cannot
 * report a missing view. bind is reached from both inflate methods and from
 * ActivityPrivacyPolicyBinding.bind for its included ad block.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import st.loud.air.horn.prank.sound.R;

public final class AdContainerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; both fields refer to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout adViewContainer;

  private AdContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerViewBinding bind(@NonNull View rootView) {
    // A null reference passes the cast below without error, so without this check a null root
    // would give a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    LinearLayout adViewContainer = (LinearLayout) rootView;

    return new AdContainerViewBinding((LinearLayout) rootView, adViewContainer);
  }
}
