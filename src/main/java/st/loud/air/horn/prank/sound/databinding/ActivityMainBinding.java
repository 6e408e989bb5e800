/*
 * Ties the main screen's DrawerLayout tree to typed fields. inflate builds activity_main and
 * passes its root to bind, which looks up the ad container, the main content include and the
 * navigation view by id. Both includes are bound through their own binding classes, so the main
 * content's grids and toolbar icons are reached as fields of includeMainContent. bind stops at the
 * first missing view and throws a NullPointerException with that view's resource name. The root is
 * cast to DrawerLayout and serves both as getRoot() and as drawer.
 */
package st.loud.air.horn.prank.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import st.loud.air.horn.prank.sound.R;

/**
 * Binding for activity_main: the DrawerLayout root, its navigation view, and nested bindings for
 * the included main content and ad container.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AdContainerViewBinding includeAd;

  /**
   * Holds the included main content's tree; its views are reached through this field, not directly
   * on this binding.
   */
  @NonNull
  public final ActivityMainContentBinding includeMainContent;

  @NonNull
  public final NavigationView nav;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull AdContainerViewBinding includeAd,
      @NonNull ActivityMainContentBinding includeMainContent, @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.includeAd = includeAd;
    this.includeMainContent = includeMainContent;
    this.nav = nav;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, even when the view
    // is not attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before a missing child could be reported.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.include_ad;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      AdContainerViewBinding binding_includeAd = AdContainerViewBinding.bind(includeAd);

      id = R.id.include_main_content;
      View includeMainContent = ViewBindings.findChildViewById(rootView, id);
      if (includeMainContent == null) {
        break missingId;
      }
      // The nested bind runs its own lookups here. A view missing inside activity_main_content
      // throws from that call with the nested id, and nav is then never searched.
      ActivityMainContentBinding binding_includeMainContent =
          ActivityMainContentBinding.bind(includeMainContent);

      id = R.id.nav;
      NavigationView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // rootView is cast a second time and passed next to drawer, so both fields hold the same
      // object.
      return new ActivityMainBinding((DrawerLayout) rootView, drawer, binding_includeAd,
          binding_includeMainContent, nav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
