/*
 * Wraps one inflated item_recycler_dialog_select_sound layout, holding its ConstraintLayout root
 * and four ImageViews as fields. Both inflate overloads funnel into bind, which looks each child
 * up by ID and either builds the object or throws, so no instance holds a null view.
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

public final class ItemRecyclerDialogSelectSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSelectSound1;

  @NonNull
  public final ImageView buttonSelectSound2;

  @NonNull
  public final ImageView buttonSelectSound3;

  @NonNull
  public final ImageView image;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ItemRecyclerDialogSelectSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSelectSound1, @NonNull ImageView buttonSelectSound2,
      @NonNull ImageView buttonSelectSound3, @NonNull ImageView image) {
    this.rootView = rootView;
    this.buttonSelectSound1 = buttonSelectSound1;
    this.buttonSelectSound2 = buttonSelectSound2;
    this.buttonSelectSound3 = buttonSelectSound3;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogSelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogSelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a parent only supplies layout params; addView
    // below does the attaching and throws a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_recycler_dialog_select_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogSelectSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first missing view, whose ID is kept in id while the
    // break skips the constructor; if button_select_sound_2 is absent, button_select_sound_3 and
    // image are never searched and the error names button_select_sound_2.
    missingId: {
      ImageView buttonSelectSound1 = ViewBindings.findChildViewById(rootView, R.id.button_select_sound_1);
      if (buttonSelectSound1 == null) {
        id = R.id.button_select_sound_1;
        break missingId;
      }

      ImageView buttonSelectSound2 = ViewBindings.findChildViewById(rootView, R.id.button_select_sound_2);
      if (buttonSelectSound2 == null) {
        id = R.id.button_select_sound_2;
        break missingId;
      }

      ImageView buttonSelectSound3 = ViewBindings.findChildViewById(rootView, R.id.button_select_sound_3);
      if (buttonSelectSound3 == null) {
        id = R.id.button_select_sound_3;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecyclerDialogSelectSoundBinding((ConstraintLayout) rootView,
          buttonSelectSound1, buttonSelectSound2, buttonSelectSound3, image);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message
    // shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
