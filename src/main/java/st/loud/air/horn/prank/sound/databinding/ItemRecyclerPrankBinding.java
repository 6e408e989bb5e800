/*
 * Wraps an inflated item_recycler_prank layout whose root is a MaterialCardView holding an image,
 * its container view, a name TextView and a triangle ImageView. inflate creates the tree and bind
 * resolves the four children by ID in a fixed order, returning the object only when all exist and
 * otherwise throwing with the first missing ID.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import st.loud.air.horn.prank.sound.R;

public final class ItemRecyclerPrankBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View imageContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView triangle;

  private ItemRecyclerPrankBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull View imageContainer, @NonNull TextView name, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.name = name;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the parent only feeds layout params; addView below does the
    // attaching and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_recycler_prank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPrankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is image, image_container, name, triangle, and the first null stops the search; a
    // missing name, for example, leaves triangle unchecked and the message names name.
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      View imageContainer = ViewBindings.findChildViewById(rootView, R.id.image_container);
      if (imageContainer == null) {
        id = R.id.image_container;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      ImageView triangle = ViewBindings.findChildViewById(rootView, R.id.triangle);
      if (triangle == null) {
        id = R.id.triangle;
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a MaterialCardView fails
      // with ClassCastException.
      return new ItemRecyclerPrankBinding((MaterialCardView) rootView, image, imageContainer, name,
          triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
