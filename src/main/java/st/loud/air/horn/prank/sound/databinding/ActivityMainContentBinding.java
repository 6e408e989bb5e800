/*
 * Gives typed access to the main content layout: a MotionLayout root holding two RecyclerViews,
 * two toolbar icons and a title. inflate creates the layout, and bind looks each child up by id in
 * a fixed order. bind throws a NullPointerException named after the first child it cannot find.
 * The class is used on its own and also nested: ActivityMainBinding.bind calls bind on its
 * include_main_content view, so these fields then describe that included subtree. The two grids
 * share the root, and the tests read the MotionLayout's current state to tell which one is in
 * front.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import st.loud.air.horn.prank.sound.R;

/**
 * Binding for activity_main_content, whose MotionLayout root switches between the prank grid and
 * the favorites grid.
 */
public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final MotionLayout activityMain;

  /**
   * The full grid; the other RecyclerView holds the favorites, and both stay in the tree whichever
   * is shown.
   */
  @NonNull
  public final RecyclerView rvPrank;

  @NonNull
  public final RecyclerView rvPrankFavorites;

  @NonNull
  public final ImageView toolbarIcFavorites;

  @NonNull
  public final ImageView toolbarIcMenu;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so an instance exists only through bind, after every required child has been found.
   */
  private ActivityMainContentBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout activityMain, @NonNull RecyclerView rvPrank,
      @NonNull RecyclerView rvPrankFavorites, @NonNull ImageView toolbarIcFavorites,
      @NonNull ImageView toolbarIcMenu, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.rvPrank = rvPrank;
    this.rvPrankFavorites = rvPrankFavorites;
    this.toolbarIcFavorites = toolbarIcFavorites;
    this.toolbarIcMenu = toolbarIcMenu;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's layout params are then left for whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the MotionLayout itself;
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException, not with the
      // missing-view message.
      MotionLayout activityMain = (MotionLayout) rootView;

      id = R.id.rv_prank;
      // The generic lookup returns the type of the local variable, so a view with this id but a
      // different class fails with ClassCastException at the assignment.
      RecyclerView rvPrank = ViewBindings.findChildViewById(rootView, id);
      if (rvPrank == null) {
        break missingId;
      }

      id = R.id.rv_prank_favorites;
      RecyclerView rvPrankFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvPrankFavorites == null) {
        break missingId;
      }

      id = R.id.toolbar_ic_favorites;
      ImageView toolbarIcFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcFavorites == null) {
        break missingId;
      }

      id = R.id.toolbar_ic_menu;
      ImageView toolbarIcMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcMenu == null) {
        break missingId;
      }

      // Checked last: if toolbar_title and rv_prank_favorites are both absent, the message names
      // rv_prank_favorites, because the break happens at its check first.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor. Both RecyclerViews, and both ImageViews,
      // share a type, so swapping a pair would compile and bind the wrong views.
      return new ActivityMainContentBinding((MotionLayout) rootView, activityMain, rvPrank,
          rvPrankFavorites, toolbarIcFavorites, toolbarIcMenu, toolbarTitle);
    }
    // For a missing rv_prank, the message reads "Missing required view with ID:
    // st.loud.air.horn.prank.sound:id/rv_prank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
