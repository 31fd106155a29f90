/*
 * Wraps the item_intro layout: an image view, two text views and a LinearLayout. Unlike most
 * layouts here, the root is a NestedScrollView. Both inflate overloads end in bind, which finds
 * each child by id in order and throws at the first one absent. ivIntroTitle and ivIntroTxt are
 * TextView fields, and ivText is a LinearLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TextView ivIntroTitle;

  @NonNull
  public final TextView ivIntroTxt;

  @NonNull
  public final LinearLayout ivText;

  private ItemIntroBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivIntro,
      @NonNull TextView ivIntroTitle, @NonNull TextView ivIntroTxt, @NonNull LinearLayout ivText) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.ivIntroTitle = ivIntroTitle;
    this.ivIntroTxt = ivIntroTxt;
    this.ivText = ivText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below. A true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run iv_intro, iv_intro_title, iv_intro_txt, iv_text, and the first null ends the
    // block early.
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_intro_title;
      TextView ivIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroTitle == null) {
        break missingId;
      }

      id = R.id.iv_intro_txt;
      TextView ivIntroTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroTxt == null) {
        break missingId;
      }

      id = R.id.iv_text;
      LinearLayout ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // If the root handed to bind is not a NestedScrollView, this line throws ClassCastException.
      return new ItemIntroBinding((NestedScrollView) rootView, ivIntro, ivIntroTitle, ivIntroTxt,
          ivText);
    }
    // id is the id whose lookup returned null, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
