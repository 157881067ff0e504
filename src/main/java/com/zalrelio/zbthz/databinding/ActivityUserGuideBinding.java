/*
 * Holds the guide screen's image, its no-network view and its content container. inflate never
 * attaches during inflation, adding the root to the parent only on request. bind looks up
 * img_guide, nl and con_content in that order and throws on the first one absent.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.NullLayout;

/**
 * Typed holder for the views of activity_user_guide.
 */
public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final NullLayout nl;

  @NonNull
  public final ConstraintLayout conContent;

  private ActivityUserGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGuide, @NonNull NullLayout nl, @NonNull ConstraintLayout conContent) {
    this.rootView = rootView;
    this.imgGuide = imgGuide;
    this.nl = nl;
    this.conContent = conContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Used for a whole screen: with no parent, the root's layout params come from whoever adds it
    // later, such as setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is done below so the root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id at the absent view's id; with both nl and con_content
    // missing, the error names nl because it is checked first.
    missingId: {
      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.nl;
      // Looked up as the custom NullLayout, so the layout must declare that class at this id.
      NullLayout nl = ViewBindings.findChildViewById(rootView, id);
      if (nl == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a FrameLayout.
      return new ActivityUserGuideBinding((FrameLayout) rootView, imgGuide, nl, conContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
