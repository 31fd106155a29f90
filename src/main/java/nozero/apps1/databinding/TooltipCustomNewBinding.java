/*
 * Gives typed access to the views of the tooltip_custom_new layout, which has a skip control and a
 * tooltip text view and no page indicator. The inflate overloads create the view tree and pass it
 * to bind, which resolves seven required children in a fixed order, casts the root to CardView and
 * builds the instance, or throws naming the first child it could not find. Callers then reach the
 * views through the public fields and the root through getRoot.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class TooltipCustomNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPaham;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final Button btnTooltip;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final LinearLayout lnDot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTooltip;

  private TooltipCustomNewBinding(@NonNull CardView rootView, @NonNull Button btnPaham,
      @NonNull TextView btnSkip, @NonNull Button btnTooltip, @NonNull LinearLayout lnButton,
      @NonNull LinearLayout lnDot, @NonNull TextView tvTitle, @NonNull TextView tvTooltip) {
    this.rootView = rootView;
    this.btnPaham = btnPaham;
    this.btnSkip = btnSkip;
    this.btnTooltip = btnTooltip;
    this.lnButton = lnButton;
    this.lnDot = lnDot;
    this.tvTitle = tvTitle;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCustomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCustomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.tooltip_custom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCustomNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups stop at the first null: with btn_paham found and btn_skip missing, id holds
    // R.id.btn_skip, the five later lookups are skipped, and the message names btn_skip.
    missingId: {
      id = R.id.btn_paham;
      Button btnPaham = ViewBindings.findChildViewById(rootView, id);
      if (btnPaham == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // rather than reaching the missing-view exception.
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_tooltip;
      Button btnTooltip = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltip == null) {
        break missingId;
      }

      id = R.id.ln_button;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.ln_dot;
      LinearLayout lnDot = ViewBindings.findChildViewById(rootView, id);
      if (lnDot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tooltip;
      TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a non-CardView root throws
      // ClassCastException here.
      return new TooltipCustomNewBinding((CardView) rootView, btnPaham, btnSkip, btnTooltip,
          lnButton, lnDot, tvTitle, tvTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
