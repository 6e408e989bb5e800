/*
 * Wraps a layout whose root is a RecyclerView, exposing that one view both through getRoot and as
 * rvTimerSoundSelect. No id lookups are done, so bind can fail only on a null root or on a root of
 * another type.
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

public final class DialogSoundSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final RecyclerView rvTimerSoundSelect;

  private DialogSoundSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTimerSoundSelect) {
    this.rootView = rootView;
    this.rvTimerSoundSelect = rvTimerSoundSelect;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sound_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundSelectBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with a ClassCastException.
    RecyclerView rvTimerSoundSelect = (RecyclerView) rootView;

    return new DialogSoundSelectBinding((RecyclerView) rootView, rvTimerSoundSelect);
  }
}
