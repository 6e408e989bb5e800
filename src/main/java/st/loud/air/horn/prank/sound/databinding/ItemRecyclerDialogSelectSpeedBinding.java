/*
 * Wraps an inflated item_recycler_dialog_select_speed layout: a ConstraintLayout root plus an
 * accent View and two TextViews, reached as fields once bind has checked they exist. The inflate
 * overloads inflate the layout and hand the root to bind, which either returns a fully filled
 * object or throws naming the missing ID.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import st.loud.air.horn.prank.sound.R;

public final class ItemRecyclerDialogSelectSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View speedAccentBack;

  /**
   * Same object as rootView: bind casts the root into this field, so it is never searched for
   * among the children.
   */
  @NonNull
  public final ConstraintLayout speedContainer;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView speedVal;

  private ItemRecyclerDialogSelectSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View speedAccentBack, @NonNull ConstraintLayout speedContainer,
      @NonNull TextView speedText, @NonNull TextView speedVal) {
    this.rootView = rootView;
    this.speedAccentBack = speedAccentBack;
    this.speedContainer = speedContainer;
    this.speedText = speedText;
    this.speedVal = speedVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogSelectSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogSelectSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; the root is added to the parent
    // below only if attachToParent is true, and a null parent with true throws on addView.
    View root = inflater.inflate(R.layout.item_recycler_dialog_select_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogSelectSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view records its ID and breaks out, so only the first absent one is reported; with
    // speed_text gone, for example, speed_val is never looked up.
    missingId: {
      View speedAccentBack = ViewBindings.findChildViewById(rootView, R.id.speed_accent_back);
      if (speedAccentBack == null) {
        id = R.id.speed_accent_back;
        break missingId;
      }

      // The root is used directly, so no lookup or null check applies; a root of another type
      // fails here with ClassCastException.
      ConstraintLayout speedContainer = (ConstraintLayout) rootView;

      TextView speedText = ViewBindings.findChildViewById(rootView, R.id.speed_text);
      if (speedText == null) {
        id = R.id.speed_text;
        break missingId;
      }

      TextView speedVal = ViewBindings.findChildViewById(rootView, R.id.speed_val);
      if (speedVal == null) {
        id = R.id.speed_val;
        break missingId;
      }

      return new ItemRecyclerDialogSelectSpeedBinding((ConstraintLayout) rootView, speedAccentBack,
          speedContainer, speedText, speedVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
