/*
 * Binds the feedback dialog layout, a ScrollView root holding one Material TextInputLayout. bind
 * looks up that single id; if it is absent, the labelled block is left and the id is reported in a
 * NullPointerException, otherwise the root is cast to ScrollView and both views are stored.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import st.loud.air.horn.prank.sound.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The input container rather than the text box itself; the typed text is read through its
   * getEditText().
   */
  @NonNull
  public final TextInputLayout textField;

  private DialogFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for the addView call below.
   */
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_field;
      // A view with this id that is not a TextInputLayout fails with a ClassCastException at this
      // assignment.
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The root cast happens only after the lookup, so a root of another type gives a
      // ClassCastException, not a missing-id error.
      return new DialogFeedbackBinding((ScrollView) rootView, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
