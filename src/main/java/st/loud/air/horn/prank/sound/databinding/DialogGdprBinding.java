/*
 * Binds a dialog layout made of a NestedScrollView root and one required TextView. Both inflate
 * methods end in bind, which looks up the gdpr_massage id; if it is not found, the full resource
 * name of that id is put into a NullPointerException, otherwise the root is cast and both views
 * are stored in a new instance.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import st.loud.air.horn.prank.sound.R;

public final class DialogGdprBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only required child, found under the id gdpr_massage; the field name keeps that spelling.
   */
  @NonNull
  public final TextView gdprMassage;

  private DialogGdprBinding(@NonNull NestedScrollView rootView, @NonNull TextView gdprMassage) {
    this.rootView = rootView;
    this.gdprMassage = gdprMassage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gdpr_massage;
      TextView gdprMassage = ViewBindings.findChildViewById(rootView, id);
      if (gdprMassage == null) {
        break missingId;
      }

      // Reached only if the lookup succeeded; a root that is not a NestedScrollView throws a
      // ClassCastException here.
      return new DialogGdprBinding((NestedScrollView) rootView, gdprMassage);
    }
    // id still holds gdpr_massage, the only id that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
