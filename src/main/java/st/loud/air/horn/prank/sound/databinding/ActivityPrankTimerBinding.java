/*
 * Wraps the view tree of the prank timer screen layout and exposes its sixteen required child
 * views as typed fields. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or hand an already inflated tree straight to bind. bind looks up each
 * child by id in a fixed order, and the private constructor runs only once every lookup has
 * returned a view, so every field of a returned instance is set. The root itself must be a
 * ConstraintLayout, because bind casts it to that type when it builds the instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import st.loud.air.horn.prank.sound.R;

public final class ActivityPrankTimerBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  /**
   * Bound to the id guide_line as a plain View; it is separate from the guideline field below,
   * which is bound to the distinct id guideline and typed as Guideline.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView timerButtonFlash;

  @NonNull
  public final ImageView timerButtonLoop;

  @NonNull
  public final ImageView timerButtonMinutesMinus;

  @NonNull
  public final ImageView timerButtonMinutesPlus;

  @NonNull
  public final ImageView timerButtonPlay;

  @NonNull
  public final ImageView timerButtonSecondsMinus;

  @NonNull
  public final ImageView timerButtonSecondsPlus;

  /**
   * Unlike the other timer_button fields this one is a TextView, so the layout must put the
   * timer_button_speed id on a TextView or a subclass of it, or bind fails with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final TextView timerButtonSpeed;

  @NonNull
  public final ImageView timerButtonSwitch;

  @NonNull
  public final ImageView timerButtonVibration;

  @NonNull
  public final TextView timerCountdown;

  @NonNull
  public final CircularProgressIndicator timerProgress;

  @NonNull
  public final RecyclerView timerRvSoundSelect;

  /**
   * Private, so instances come only from bind, which passes each argument only after it has
   * checked that argument is non-null.
   */
  private ActivityPrankTimerBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View guideLine, @NonNull Guideline guideline,
      @NonNull ImageView timerButtonFlash, @NonNull ImageView timerButtonLoop,
      @NonNull ImageView timerButtonMinutesMinus, @NonNull ImageView timerButtonMinutesPlus,
      @NonNull ImageView timerButtonPlay, @NonNull ImageView timerButtonSecondsMinus,
      @NonNull ImageView timerButtonSecondsPlus, @NonNull TextView timerButtonSpeed,
      @NonNull ImageView timerButtonSwitch, @NonNull ImageView timerButtonVibration,
      @NonNull TextView timerCountdown, @NonNull CircularProgressIndicator timerProgress,
      @NonNull RecyclerView timerRvSoundSelect) {
    this.rootView = rootView;
    this.background = background;
    this.guideLine = guideLine;
    this.guideline = guideline;
    this.timerButtonFlash = timerButtonFlash;
    this.timerButtonLoop = timerButtonLoop;
    this.timerButtonMinutesMinus = timerButtonMinutesMinus;
    this.timerButtonMinutesPlus = timerButtonMinutesPlus;
    this.timerButtonPlay = timerButtonPlay;
    this.timerButtonSecondsMinus = timerButtonSecondsMinus;
    this.timerButtonSecondsPlus = timerButtonSecondsPlus;
    this.timerButtonSpeed = timerButtonSpeed;
    this.timerButtonSwitch = timerButtonSwitch;
    this.timerButtonVibration = timerButtonVibration;
    this.timerCountdown = timerCountdown;
    this.timerProgress = timerProgress;
    this.timerRvSoundSelect = timerRvSoundSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPrankTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params are built for that container;
   * attaching happens here through addView, and when attachToParent is true parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPrankTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prank_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id, or a ClassCastException if a found
   * view, or the root, is not of its field's type.
   */
  @NonNull
  public static ActivityPrankTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss: if timer_button_play and
    // timer_countdown are both absent, only timer_button_play is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.timer_button_flash;
      ImageView timerButtonFlash = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonFlash == null) {
        break missingId;
      }

      id = R.id.timer_button_loop;
      ImageView timerButtonLoop = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonLoop == null) {
        break missingId;
      }

      id = R.id.timer_button_minutes_minus;
      ImageView timerButtonMinutesMinus = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonMinutesMinus == null) {
        break missingId;
      }

      id = R.id.timer_button_minutes_plus;
      ImageView timerButtonMinutesPlus = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonMinutesPlus == null) {
        break missingId;
      }

      id = R.id.timer_button_play;
      ImageView timerButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonPlay == null) {
        break missingId;
      }

      id = R.id.timer_button_seconds_minus;
      ImageView timerButtonSecondsMinus = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonSecondsMinus == null) {
        break missingId;
      }

      id = R.id.timer_button_seconds_plus;
      ImageView timerButtonSecondsPlus = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonSecondsPlus == null) {
        break missingId;
      }

      id = R.id.timer_button_speed;
      TextView timerButtonSpeed = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonSpeed == null) {
        break missingId;
      }

      id = R.id.timer_button_switch;
      ImageView timerButtonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonSwitch == null) {
        break missingId;
      }

      id = R.id.timer_button_vibration;
      ImageView timerButtonVibration = ViewBindings.findChildViewById(rootView, id);
      if (timerButtonVibration == null) {
        break missingId;
      }

      id = R.id.timer_countdown;
      TextView timerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (timerCountdown == null) {
        break missingId;
      }

      id = R.id.timer_progress;
      CircularProgressIndicator timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.timer_rv_sound_select;
      RecyclerView timerRvSoundSelect = ViewBindings.findChildViewById(rootView, id);
      if (timerRvSoundSelect == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is cast only here, after the
      // lookups, so a root of the wrong type shows up as a ClassCastException rather than as a
      // missing-id error.
      return new ActivityPrankTimerBinding((ConstraintLayout) rootView, background,
          guideLine, guideline, timerButtonFlash, timerButtonLoop, timerButtonMinutesMinus,
          timerButtonMinutesPlus, timerButtonPlay, timerButtonSecondsMinus, timerButtonSecondsPlus,
          timerButtonSpeed, timerButtonSwitch, timerButtonVibration, timerCountdown, timerProgress,
          timerRvSoundSelect);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the full name in package:type/entry form, so the message ends in, for example,
    // :id/timer_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
