/*
 * Holds typed references to the ConstraintLayout root and eleven child views of the
 * activity_play_start layout. These are a FrameLayout, a CircleProgressView, a RecyclerView, six
 * TextViews and two plain Views. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind, and both routes end in bind. bind resolves
 * every child by id and fails as a whole if any one is absent, so an instance exists only when all
 * twelve references are non-null.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.CircleProgressView;

public final class ActivityPlayStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityPlayStartBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull CircleProgressView progress, @NonNull RecyclerView rv, @NonNull TextView tv1,
      @NonNull TextView tvNum, @NonNull TextView tvPrivacy, @NonNull TextView tvRestart,
      @NonNull TextView tvRight, @NonNull TextView tvZan, @NonNull View viewCenter,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.fl = fl;
    this.progress = progress;
    this.rv = rv;
    this.tv1 = tv1;
    this.tvNum = tvNum;
    this.tvPrivacy = tvPrivacy;
    this.tvRestart = tvRestart;
    this.tvRight = tvRight;
    this.tvZan = tvZan;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before searching, so on a failed lookup id names exactly the child
    // that was missing. For example, if tv_right and view_top are both absent, the block exits at
    // tv_right, the eighth lookup, and view_top is never checked.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when
      // every child was found.
      return new ActivityPlayStartBinding((ConstraintLayout) rootView, fl, progress, rv, tv1, tvNum,
          tvPrivacy, tvRestart, tvRight, tvZan, viewCenter, viewTop);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
