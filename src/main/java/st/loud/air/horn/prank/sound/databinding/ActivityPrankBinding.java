/*
 * Maps the prank screen's layout onto typed fields. inflate builds activity_prank and hands the
 * root to bind, which casts it to MotionLayout and finds sixteen required children by id. One
 * child, container_timer, is an include and is wrapped by ActivityPrankTimerBinding.bind, so the
 * timer panel's views are reached through containerTimer. bind looks the ids up in the order of
 * their names and stops at the first one absent, throwing a NullPointerException that names it. A
 * binding therefore exists only when every view it exposes was found in the tree below this root.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import st.loud.air.horn.prank.sound.R;

/**
 * Binding for activity_prank, whose MotionLayout root switches between the prank panel and the
 * included timer panel.
 */
public final class ActivityPrankBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final MotionLayout activityPrank;

  /**
   * Typed as Lottie's view, so bind requires the view with this id to be a LottieAnimationView, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animLottieBackground;

  @NonNull
  public final ImageView buttonPrankFavorites;

  @NonNull
  public final ImageView buttonPrankFlash;

  @NonNull
  public final ImageView buttonPrankPlay;

  @NonNull
  public final ImageView buttonPrankSound1;

  @NonNull
  public final ImageView buttonPrankSound2;

  @NonNull
  public final ImageView buttonPrankSound3;

  /**
   * The only control typed as a TextView; the others are ImageViews, so only this one can take a
   * text label.
   */
  @NonNull
  public final TextView buttonPrankSpeed;

  @NonNull
  public final ImageView buttonPrankVibration;

  /**
   * The prank panel's container; the timer panel is the include held in containerTimer, and both
   * sit under the same MotionLayout root.
   */
  @NonNull
  public final ConstraintLayout containerPrank;

  /**
   * Holds the binding of the included timer layout, not a view; its root and children are reached
   * through it.
   */
  @NonNull
  public final ActivityPrankTimerBinding containerTimer;

  @NonNull
  public final ImageView image;

  /**
   * Kept as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View imageTouch;

  @NonNull
  public final ImageView toolbarIcBack;

  @NonNull
  public final ImageView toolbarIcTimer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind. Every parameter is non-null because bind breaks out
   * before construction when a lookup fails.
   */
  private ActivityPrankBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout activityPrank,
      @NonNull LottieAnimationView animLottieBackground,
      @NonNull ImageView buttonPrankFavorites,
      @NonNull ImageView buttonPrankFlash,
      @NonNull ImageView buttonPrankPlay,
      @NonNull ImageView buttonPrankSound1,
      @NonNull ImageView buttonPrankSound2,
      @NonNull ImageView buttonPrankSound3,
      @NonNull TextView buttonPrankSpeed,
      @NonNull ImageView buttonPrankVibration,
      @NonNull ConstraintLayout containerPrank,
      @NonNull ActivityPrankTimerBinding containerTimer,
      @NonNull ImageView image,
      @NonNull View imageTouch,
      @NonNull ImageView toolbarIcBack,
      @NonNull ImageView toolbarIcTimer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityPrank = activityPrank;
    this.animLottieBackground = animLottieBackground;
    this.buttonPrankFavorites = buttonPrankFavorites;
    this.buttonPrankFlash = buttonPrankFlash;
    this.buttonPrankPlay = buttonPrankPlay;
    this.buttonPrankSound1 = buttonPrankSound1;
    this.buttonPrankSound2 = buttonPrankSound2;
    this.buttonPrankSound3 = buttonPrankSound3;
    this.buttonPrankSpeed = buttonPrankSpeed;
    this.buttonPrankVibration = buttonPrankVibration;
    this.containerPrank = containerPrank;
    this.containerTimer = containerTimer;
    this.image = image;
    this.imageTouch = imageTouch;
    this.toolbarIcBack = toolbarIcBack;
    this.toolbarIcTimer = toolbarIcTimer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call, so the returned root is the MotionLayout even when a
    // parent is given; attachToParent true then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_prank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before the first lookup, so a non-MotionLayout root throws
      // ClassCastException, however many children are missing.
      MotionLayout activityPrank = (MotionLayout) rootView;

      // Each step writes its id before searching, so after a break id still holds the failed one
      // for the message below.
      id = R.id.anim_lottie_background;
      LottieAnimationView animLottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (animLottieBackground == null) {
        break missingId;
      }

      id = R.id.button_prank_favorites;
      ImageView buttonPrankFavorites = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankFavorites == null) {
        break missingId;
      }

      id = R.id.button_prank_flash;
      ImageView buttonPrankFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankFlash == null) {
        break missingId;
      }

      id = R.id.button_prank_play;
      ImageView buttonPrankPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankPlay == null) {
        break missingId;
      }

      id = R.id.button_prank_sound_1;
      ImageView buttonPrankSound1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankSound1 == null) {
        break missingId;
      }

      id = R.id.button_prank_sound_2;
      ImageView buttonPrankSound2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankSound2 == null) {
        break missingId;
      }

      id = R.id.button_prank_sound_3;
      ImageView buttonPrankSound3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankSound3 == null) {
        break missingId;
      }

      id = R.id.button_prank_speed;
      TextView buttonPrankSpeed = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankSpeed == null) {
        break missingId;
      }

      id = R.id.button_prank_vibration;
      ImageView buttonPrankVibration = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrankVibration == null) {
        break missingId;
      }

      id = R.id.container_prank;
      ConstraintLayout containerPrank = ViewBindings.findChildViewById(rootView, id);
      if (containerPrank == null) {
        break missingId;
      }

      id = R.id.container_timer;
      // Searched as a plain View, because only the include's root is needed to build the nested
      // binding.
      View containerTimer = ViewBindings.findChildViewById(rootView, id);
      if (containerTimer == null) {
        break missingId;
      }
      // The nested binding is created before image and the toolbar views are searched, and its
      // result is stored as containerTimer.
      ActivityPrankTimerBinding binding_containerTimer = ActivityPrankTimerBinding.bind(containerTimer);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_touch;
      // Only View is required here, so no class check is made beyond the id being present.
      View imageTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageTouch == null) {
        break missingId;
      }

      id = R.id.toolbar_ic_back;
      ImageView toolbarIcBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcBack == null) {
        break missingId;
      }

      id = R.id.toolbar_ic_timer;
      ImageView toolbarIcTimer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcTimer == null) {
        break missingId;
      }

      // ActivityMainContentBinding uses the same R.id.toolbar_title. Each bind searches only below
      // its own root, so the two screens' titles never resolve to each other.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Eleven of the sixteen child views are
      // ImageViews, so swapping two of them would still compile but bind the wrong views.
      return new ActivityPrankBinding((MotionLayout) rootView, activityPrank, animLottieBackground, buttonPrankFavorites, buttonPrankFlash, buttonPrankPlay, buttonPrankSound1, buttonPrankSound2, buttonPrankSound3, buttonPrankSpeed, buttonPrankVibration, containerPrank, binding_containerTimer, image, imageTouch, toolbarIcBack, toolbarIcTimer, toolbarTitle);
    }
    // For a missing image_touch, the message reads "Missing required view with ID:
    // st.loud.air.horn.prank.sound:id/image_touch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
