/*
 * Wraps an inflated item_recycler_timer layout: a MaterialCardView root with one ImageView inside.
 * bind looks up only the image by ID, since the card is the root itself, so a built object holds
 * non-null views or bind throws naming image.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import st.loud.air.horn.prank.sound.R;

public final class ItemRecyclerTimerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final ImageView image;

  private ItemRecyclerTimerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a parent only supplies layout params; addView attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.item_recycler_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as cvImage, so it is cast rather than searched for; a root of another
      // type throws ClassCastException here.
      MaterialCardView cvImage = (MaterialCardView) rootView;

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      return new ItemRecyclerTimerBinding((MaterialCardView) rootView, cvImage, image);
    }
    // Reached only when image is missing; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
