/*
 * Wraps an inflated nav_header layout whose only bound view is its FrameLayout root, exposed
 * twice: through getRoot and as navHeaderContent.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import st.loud.air.horn.prank.sound.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout navHeaderContent;

  private NavHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout navHeaderContent) {
    this.rootView = rootView;
    this.navHeaderContent = navHeaderContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by addView below only when requested; a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root, which the
    // casts below would otherwise let through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout navHeaderContent = (FrameLayout) rootView;

    return new NavHeaderBinding((FrameLayout) rootView, navHeaderContent);
  }
}
