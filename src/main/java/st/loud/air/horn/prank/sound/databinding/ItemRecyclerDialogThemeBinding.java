/*
 * Wraps an inflated item_recycler_dialog_theme layout, exposing a TextView and an ImageView under
 * a ConstraintLayout root. inflate builds the view tree and passes it to bind, which finds both
 * children by ID and throws naming the first missing one, so a returned object has both fields
 * set.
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

public final class ItemRecyclerDialogThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final ImageView themeSelect;

  /**
   * Reached only through bind, after both views are found.
   */
  private ItemRecyclerDialogThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView themeName, @NonNull ImageView themeSelect) {
    this.rootView = rootView;
    this.themeName = themeName;
    this.themeSelect = themeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only supplies layout params; addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.item_recycler_dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // theme_name is searched first, so if both IDs are absent the exception names theme_name and
    // theme_select is never searched.
    missingId: {
      TextView themeName = ViewBindings.findChildViewById(rootView, R.id.theme_name);
      if (themeName == null) {
        id = R.id.theme_name;
        break missingId;
      }

      ImageView themeSelect = ViewBindings.findChildViewById(rootView, R.id.theme_select);
      if (themeSelect == null) {
        id = R.id.theme_select;
        break missingId;
      }

      return new ItemRecyclerDialogThemeBinding((ConstraintLayout) rootView, themeName,
          themeSelect);
    }
    // Turns the stored int ID into its resource name for the message, for example one ending in
    // id/theme_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
