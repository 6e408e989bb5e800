/*
 * Binds the speed dialog layout, a ConstraintLayout root holding one required RecyclerView. Both
 * inflate methods end in bind, which looks up rv_speed; a missing id leaves the labelled block and
 * is reported by its full resource name in a NullPointerException, while a found view leads to the
 * root cast and a new instance.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import st.loud.air.horn.prank.sound.R;

public final class DialogSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child of the root found by id, unlike the themes and sound-select bindings, where the list
   * is the root itself.
   */
  @NonNull
  public final RecyclerView rvSpeed;

  private DialogSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSpeed) {
    this.rootView = rootView;
    this.rvSpeed = rvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_speed;
      // A view with id rv_speed that is not a RecyclerView fails with a ClassCastException at this
      // assignment.
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup has succeeded.
      return new DialogSpeedBinding((ConstraintLayout) rootView, rvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
