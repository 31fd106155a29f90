/*
 * Binds the item_quotes layout, a LinearLayout root holding three children looked up by id: a
 * LinearLayout, an ImageView and a TextView. inflate builds the tree and passes it to bind. bind
 * checks each child in turn and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemQuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final ImageView rilivIcon;

  @NonNull
  public final TextView tvQuotesText;

  private ItemQuotesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnShare,
      @NonNull ImageView rilivIcon, @NonNull TextView tvQuotesText) {
    this.rootView = rootView;
    this.lnShare = lnShare;
    this.rilivIcon = rilivIcon;
    this.tvQuotesText = tvQuotesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, using parent only for layout params, and then added with
   * addView. So attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotesBinding bind(@NonNull View rootView) {
    // Each lookup throws at once with its own id. If ln_share and tv_quotes_text are both absent,
    // only ln_share is reported.
    int id = R.id.ln_share;
    LinearLayout lnShare = ViewBindings.findChildViewById(rootView, id);
    if (lnShare == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.riliv_icon;
    ImageView rilivIcon = ViewBindings.findChildViewById(rootView, id);
    if (rilivIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_quotes_text;
    TextView tvQuotesText = ViewBindings.findChildViewById(rootView, id);
    if (tvQuotesText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast of the root to LinearLayout comes last. A root of another type fails with
    // ClassCastException only after all three children were found.
    return new ItemQuotesBinding((LinearLayout) rootView, lnShare, rilivIcon, tvQuotesText);
  }
}
