/*
 * Wraps a layout whose root is a RecyclerView, exposed both through getRoot and as rvTheme. bind
 * does no id lookup, so its only failures are a null root and a root that is not a RecyclerView.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import st.loud.air.horn.prank.sound.R;

public final class DialogThemesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final RecyclerView rvTheme;

  private DialogThemesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvTheme) {
    this.rootView = rootView;
    this.rvTheme = rvTheme;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemesBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing that stops a null root from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    RecyclerView rvTheme = (RecyclerView) rootView;

    return new DialogThemesBinding((RecyclerView) rootView, rvTheme);
  }
}
