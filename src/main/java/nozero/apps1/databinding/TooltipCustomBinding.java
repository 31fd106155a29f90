/*
 * Gives typed access to the views of the tooltip_custom layout: two buttons, a CircleIndicator
 * from the circleindicator library, two LinearLayout containers and two text views, under a
 * CardView root. Both inflate overloads delegate to bind. bind resolves the seven children in a
 * fixed order and constructs the instance only when every one is present; at the first absent
 * child it throws an exception naming that child. The instance holds references only and keeps no
 * other state.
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

import me.relex.circleindicator.CircleIndicator;

import nozero.apps1.R;

public final class TooltipCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPaham;

  @NonNull
  public final Button btnTooltip;

  @NonNull
  public final CircleIndicator indicatorTooltip;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final LinearLayout lnDot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTooltipMeditasi;

  private TooltipCustomBinding(@NonNull CardView rootView, @NonNull Button btnPaham,
      @NonNull Button btnTooltip, @NonNull CircleIndicator indicatorTooltip,
      @NonNull LinearLayout lnButton, @NonNull LinearLayout lnDot, @NonNull TextView tvTitle,
      @NonNull TextView tvTooltipMeditasi) {
    this.rootView = rootView;
    this.btnPaham = btnPaham;
    this.btnTooltip = btnTooltip;
    this.indicatorTooltip = indicatorTooltip;
    this.lnButton = lnButton;
    this.lnDot = lnDot;
    this.tvTitle = tvTitle;
    this.tvTooltipMeditasi = tvTooltipMeditasi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left to addView below; true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.tooltip_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCustomBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The first null ends the block: if btn_paham through ln_button resolve but ln_dot does not,
    // id holds R.id.ln_dot, tv_title and tv_tooltip_meditasi are never searched, and the message
    // names ln_dot.
    missingId: {
      id = R.id.btn_paham;
      Button btnPaham = ViewBindings.findChildViewById(rootView, id);
      if (btnPaham == null) {
        break missingId;
      }

      id = R.id.btn_tooltip;
      Button btnTooltip = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltip == null) {
        break missingId;
      }

      id = R.id.indicator_tooltip;
      // findChildViewById is generic, so the cast to CircleIndicator happens at this assignment; a
      // view with this id of another class throws ClassCastException, not the missing-view
      // exception.
      CircleIndicator indicatorTooltip = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTooltip == null) {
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

      id = R.id.tv_tooltip_meditasi;
      TextView tvTooltipMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipMeditasi == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-CardView root throws
      // ClassCastException at this point.
      return new TooltipCustomBinding((CardView) rootView, btnPaham, btnTooltip, indicatorTooltip,
          lnButton, lnDot, tvTitle, tvTooltipMeditasi);
    }
    // Reached only through a break; id still holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
