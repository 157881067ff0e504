/*
 * Holds the agreement dialog's title, content, agree and exit texts. inflate never attaches during
 * inflation, adding the root to the parent only on request. bind looks up tv_agree, tv_content,
 * tv_exit and tv_title in that order, and it either returns a binding with all four or throws
 * naming the first one absent.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;

/**
 * Typed holder for the views of dialog_agreement_privacy.
 */
public final class DialogAgreementPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  private DialogAgreementPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets its layout params from the dialog's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the root is added below so bind receives the row root itself.
    View root = inflater.inflate(R.layout.dialog_agreement_privacy, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked; for example, with tv_exit and tv_title both absent,
    // the block is left at tv_exit and the message names it.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a LinearLayout.
      return new DialogAgreementPrivacyBinding((LinearLayout) rootView, tvAgree, tvContent, tvExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
