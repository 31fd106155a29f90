/*
 * Holds typed references to the views of the fragment_mood_entries layout, so callers can reach
 * them without doing their own id lookups. A caller gets an instance in one of two ways. inflate
 * builds the layout from its resource and then hands the root to bind. bind can also be called
 * directly on a root view that already exists. bind looks up each required child id in a fixed
 * order and calls the private constructor only after all of them are found, so every public field
 * of a finished instance is non-null. The root must be a NestedScrollView, and the binding keeps
 * no state beyond these references into that one view tree.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import nozero.apps1.R;

/**
 * The only contract from ViewBinding is getRoot. Every field is final and set once in the
 * constructor, so an instance never switches to a different view tree after bind returns it.
 */
public final class FragmentMoodEntriesBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind casts the passed root to this type,
   * so a layout whose outermost element is some other view class fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of seven parallel RelativeLayout slots, bgHari1 to bgHari7, found under bg_hari1 to
   * bg_hari7. The same numbering is shared by the dotHari, imgHari and tvHari groups, so slot 3 of
   * every group comes from an id ending in hari3.
   */
  @NonNull
  public final RelativeLayout bgHari1;

  @NonNull
  public final RelativeLayout bgHari2;

  @NonNull
  public final RelativeLayout bgHari3;

  @NonNull
  public final RelativeLayout bgHari4;

  @NonNull
  public final RelativeLayout bgHari5;

  @NonNull
  public final RelativeLayout bgHari6;

  @NonNull
  public final RelativeLayout bgHari7;

  @NonNull
  public final ImageButton btnAfter;

  @NonNull
  public final ImageButton btnBefore;

  /**
   * Typed as LinearLayout even though the id starts with btn. The field type has to match the
   * element in the layout, because bind casts each found view to its local's type and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final Button btnInsight;

  @NonNull
  public final TextView btnLihat;

  @NonNull
  public final RelativeLayout calendarLayout;

  /**
   * Seventh-slot partner of bgHari1, bound as plain View, so the layout can use any element class
   * for the dot_hari ids.
   */
  @NonNull
  public final View dotHari1;

  @NonNull
  public final View dotHari2;

  @NonNull
  public final View dotHari3;

  @NonNull
  public final View dotHari4;

  @NonNull
  public final View dotHari5;

  @NonNull
  public final View dotHari6;

  @NonNull
  public final View dotHari7;

  /**
   * flEmosi and flFaktor come from the flexbox library. The layout must use that same
   * FlexboxLayout class under fl_emosi and fl_faktor, or the cast in bind fails.
   */
  @NonNull
  public final FlexboxLayout flEmosi;

  @NonNull
  public final FlexboxLayout flFaktor;

  /**
   * Part of the numbered slot scheme described at bgHari1; imgHariN is found under img_hariN.
   */
  @NonNull
  public final ImageView imgHari1;

  @NonNull
  public final ImageView imgHari2;

  @NonNull
  public final ImageView imgHari3;

  @NonNull
  public final ImageView imgHari4;

  @NonNull
  public final ImageView imgHari5;

  @NonNull
  public final ImageView imgHari6;

  @NonNull
  public final ImageView imgHari7;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout layoutRekom;

  @NonNull
  public final LinearLayout lnJournal;

  @NonNull
  public final LinearLayout lnLelap;

  @NonNull
  public final LinearLayout lnMood;

  @NonNull
  public final TextView noEmosi;

  @NonNull
  public final TextView noFaktor;

  /**
   * The binding attaches no adapter to recycleJournal, recycleLelap or recycleRekom. Any items
   * these lists show come from what the caller sets on them after bind returns.
   */
  @NonNull
  public final RecyclerView recycleJournal;

  @NonNull
  public final RecyclerView recycleLelap;

  @NonNull
  public final RecyclerView recycleRekom;

  @NonNull
  public final TextView tvFooter;

  /**
   * Part of the numbered slot scheme; tvHariN is found under tv_hariN, next to bgHariN, dotHariN
   * and imgHariN.
   */
  @NonNull
  public final TextView tvHari1;

  @NonNull
  public final TextView tvHari2;

  @NonNull
  public final TextView tvHari3;

  @NonNull
  public final TextView tvHari4;

  @NonNull
  public final TextView tvHari5;

  @NonNull
  public final TextView tvHari6;

  @NonNull
  public final TextView tvHari7;

  @NonNull
  public final TextView tvHeaderMoodWeekly;

  @NonNull
  public final TextView tvIsi;

  @NonNull
  public final TextView tvLabelDescRekom;

  @NonNull
  public final TextView tvLabelRekom;

  @NonNull
  public final TextView tvLabelTotalCheckIn;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedFeeling;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * argument was found. The arguments arrive in the same order in which bind looks the ids up.
   */
  private FragmentMoodEntriesBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout bgHari1, @NonNull RelativeLayout bgHari2,
      @NonNull RelativeLayout bgHari3, @NonNull RelativeLayout bgHari4,
      @NonNull RelativeLayout bgHari5, @NonNull RelativeLayout bgHari6,
      @NonNull RelativeLayout bgHari7, @NonNull ImageButton btnAfter,
      @NonNull ImageButton btnBefore, @NonNull LinearLayout btnEdit, @NonNull Button btnInsight,
      @NonNull TextView btnLihat, @NonNull RelativeLayout calendarLayout, @NonNull View dotHari1,
      @NonNull View dotHari2, @NonNull View dotHari3, @NonNull View dotHari4,
      @NonNull View dotHari5, @NonNull View dotHari6, @NonNull View dotHari7,
      @NonNull FlexboxLayout flEmosi, @NonNull FlexboxLayout flFaktor, @NonNull ImageView imgHari1,
      @NonNull ImageView imgHari2, @NonNull ImageView imgHari3, @NonNull ImageView imgHari4,
      @NonNull ImageView imgHari5, @NonNull ImageView imgHari6, @NonNull ImageView imgHari7,
      @NonNull ImageView imgSelected, @NonNull LinearLayout layoutRekom,
      @NonNull LinearLayout lnJournal, @NonNull LinearLayout lnLelap, @NonNull LinearLayout lnMood,
      @NonNull TextView noEmosi, @NonNull TextView noFaktor,
      @NonNull RecyclerView recycleJournal, @NonNull RecyclerView recycleLelap,
      @NonNull RecyclerView recycleRekom, @NonNull TextView tvFooter, @NonNull TextView tvHari1,
      @NonNull TextView tvHari2, @NonNull TextView tvHari3, @NonNull TextView tvHari4,
      @NonNull TextView tvHari5, @NonNull TextView tvHari6, @NonNull TextView tvHari7,
      @NonNull TextView tvHeaderMoodWeekly, @NonNull TextView tvIsi,
      @NonNull TextView tvLabelDescRekom, @NonNull TextView tvLabelRekom,
      @NonNull TextView tvLabelTotalCheckIn, @NonNull TextView tvRange,
      @NonNull TextView tvSelected, @NonNull TextView tvSelectedFeeling,
      @NonNull TextView tvTotal) {
    // Plain reference assignment: no view is touched, checked or copied here, because bind has
    // already rejected every null.
    this.rootView = rootView;
    this.bgHari1 = bgHari1;
    this.bgHari2 = bgHari2;
    this.bgHari3 = bgHari3;
    this.bgHari4 = bgHari4;
    this.bgHari5 = bgHari5;
    this.bgHari6 = bgHari6;
    this.bgHari7 = bgHari7;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.btnEdit = btnEdit;
    this.btnInsight = btnInsight;
    this.btnLihat = btnLihat;
    this.calendarLayout = calendarLayout;
    this.dotHari1 = dotHari1;
    this.dotHari2 = dotHari2;
    this.dotHari3 = dotHari3;
    this.dotHari4 = dotHari4;
    this.dotHari5 = dotHari5;
    this.dotHari6 = dotHari6;
    this.dotHari7 = dotHari7;
    this.flEmosi = flEmosi;
    this.flFaktor = flFaktor;
    this.imgHari1 = imgHari1;
    this.imgHari2 = imgHari2;
    this.imgHari3 = imgHari3;
    this.imgHari4 = imgHari4;
    this.imgHari5 = imgHari5;
    this.imgHari6 = imgHari6;
    this.imgHari7 = imgHari7;
    this.imgSelected = imgSelected;
    this.layoutRekom = layoutRekom;
    this.lnJournal = lnJournal;
    this.lnLelap = lnLelap;
    this.lnMood = lnMood;
    this.noEmosi = noEmosi;
    this.noFaktor = noFaktor;
    this.recycleJournal = recycleJournal;
    this.recycleLelap = recycleLelap;
    this.recycleRekom = recycleRekom;
    this.tvFooter = tvFooter;
    this.tvHari1 = tvHari1;
    this.tvHari2 = tvHari2;
    this.tvHari3 = tvHari3;
    this.tvHari4 = tvHari4;
    this.tvHari5 = tvHari5;
    this.tvHari6 = tvHari6;
    this.tvHari7 = tvHari7;
    this.tvHeaderMoodWeekly = tvHeaderMoodWeekly;
    this.tvIsi = tvIsi;
    this.tvLabelDescRekom = tvLabelDescRekom;
    this.tvLabelRekom = tvLabelRekom;
    this.tvLabelTotalCheckIn = tvLabelTotalCheckIn;
    this.tvRange = tvRange;
    this.tvSelected = tvSelected;
    this.tvSelectedFeeling = tvSelectedFeeling;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind, typed narrowly instead of as View,
   * so callers get the concrete class without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has nothing to
   * build LayoutParams from, so the root's layout_width and layout_height are not applied until
   * the root is added to some parent.
   */
  @NonNull
  public static FragmentMoodEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoodEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater, but attachToRoot is always false here. The parent only supplies
    // LayoutParams for the root, and attaching, when asked for, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_mood_entries, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached and detached roots go through the same bind, so lookups and the failure message
    // behave the same either way.
    return bind(root);
  }

  /**
   * Inflates nothing, so it can bind any existing view whose subtree holds all 56 required ids,
   * such as a view inflated elsewhere from fragment_mood_entries.
   */
  @NonNull
  public static FragmentMoodEntriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block used as a single failure exit. Each lookup that finds nothing breaks out while
    // id still holds the id just searched for, and the code after the block turns that id into an
    // exception. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // findChildViewById searches the views under rootView for the id. Its generic result is cast
      // to the local's declared type, so an element of the wrong class fails with
      // ClassCastException instead of being reported as missing.
      id = R.id.bg_hari1;
      RelativeLayout bgHari1 = ViewBindings.findChildViewById(rootView, id);
      if (bgHari1 == null) {
        break missingId;
      }

      id = R.id.bg_hari2;
      RelativeLayout bgHari2 = ViewBindings.findChildViewById(rootView, id);
      if (bgHari2 == null) {
        break missingId;
      }

      // Lookups run in field-name order and stop at the first miss. If both bg_hari3 and tv_total
      // are absent, only bg_hari3 is named, and tv_total shows up only once bg_hari3 is restored.
      id = R.id.bg_hari3;
      RelativeLayout bgHari3 = ViewBindings.findChildViewById(rootView, id);
      if (bgHari3 == null) {
        break missingId;
      }

      id = R.id.bg_hari4;
      RelativeLayout bgHari4 = ViewBindings.findChildViewById(rootView, id);
      if (bgHari4 == null) {
        break missingId;
      }

      id = R.id.bg_hari5;
      RelativeLayout bgHari5 = ViewBindings.findChildViewById(rootView, id);
      if (bgHari5 == null) {
        break missingId;
      }

      id = R.id.bg_hari6;
      RelativeLayout bgHari6 = ViewBindings.findChildViewById(rootView, id);
      if (bgHari6 == null) {
        break missingId;
      }

      id = R.id.bg_hari7;
      RelativeLayout bgHari7 = ViewBindings.findChildViewById(rootView, id);
      if (bgHari7 == null) {
        break missingId;
      }

      id = R.id.btn_after;
      ImageButton btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_before;
      ImageButton btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_insight;
      Button btnInsight = ViewBindings.findChildViewById(rootView, id);
      if (btnInsight == null) {
        break missingId;
      }

      id = R.id.btn_lihat;
      TextView btnLihat = ViewBindings.findChildViewById(rootView, id);
      if (btnLihat == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      RelativeLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      // The dot_hari lookups assign to plain View locals, so no cast can fail for them, and only
      // an absent id stops bind here.
      id = R.id.dot_hari1;
      View dotHari1 = ViewBindings.findChildViewById(rootView, id);
      if (dotHari1 == null) {
        break missingId;
      }

      id = R.id.dot_hari2;
      View dotHari2 = ViewBindings.findChildViewById(rootView, id);
      if (dotHari2 == null) {
        break missingId;
      }

      id = R.id.dot_hari3;
      View dotHari3 = ViewBindings.findChildViewById(rootView, id);
      if (dotHari3 == null) {
        break missingId;
      }

      id = R.id.dot_hari4;
      View dotHari4 = ViewBindings.findChildViewById(rootView, id);
      if (dotHari4 == null) {
        break missingId;
      }

      id = R.id.dot_hari5;
      View dotHari5 = ViewBindings.findChildViewById(rootView, id);
      if (dotHari5 == null) {
        break missingId;
      }

      id = R.id.dot_hari6;
      View dotHari6 = ViewBindings.findChildViewById(rootView, id);
      if (dotHari6 == null) {
        break missingId;
      }

      id = R.id.dot_hari7;
      View dotHari7 = ViewBindings.findChildViewById(rootView, id);
      if (dotHari7 == null) {
        break missingId;
      }

      // Both flexbox ids are checked like every other id: a missing one breaks out with id set to
      // fl_emosi or fl_faktor.
      id = R.id.fl_emosi;
      FlexboxLayout flEmosi = ViewBindings.findChildViewById(rootView, id);
      if (flEmosi == null) {
        break missingId;
      }

      id = R.id.fl_faktor;
      FlexboxLayout flFaktor = ViewBindings.findChildViewById(rootView, id);
      if (flFaktor == null) {
        break missingId;
      }

      id = R.id.img_hari1;
      ImageView imgHari1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHari1 == null) {
        break missingId;
      }

      id = R.id.img_hari2;
      ImageView imgHari2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHari2 == null) {
        break missingId;
      }

      id = R.id.img_hari3;
      ImageView imgHari3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHari3 == null) {
        break missingId;
      }

      id = R.id.img_hari4;
      ImageView imgHari4 = ViewBindings.findChildViewById(rootView, id);
      if (imgHari4 == null) {
        break missingId;
      }

      id = R.id.img_hari5;
      ImageView imgHari5 = ViewBindings.findChildViewById(rootView, id);
      if (imgHari5 == null) {
        break missingId;
      }

      id = R.id.img_hari6;
      ImageView imgHari6 = ViewBindings.findChildViewById(rootView, id);
      if (imgHari6 == null) {
        break missingId;
      }

      id = R.id.img_hari7;
      ImageView imgHari7 = ViewBindings.findChildViewById(rootView, id);
      if (imgHari7 == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.layout_rekom;
      LinearLayout layoutRekom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRekom == null) {
        break missingId;
      }

      id = R.id.ln_journal;
      LinearLayout lnJournal = ViewBindings.findChildViewById(rootView, id);
      if (lnJournal == null) {
        break missingId;
      }

      id = R.id.ln_lelap;
      LinearLayout lnLelap = ViewBindings.findChildViewById(rootView, id);
      if (lnLelap == null) {
        break missingId;
      }

      id = R.id.ln_mood;
      LinearLayout lnMood = ViewBindings.findChildViewById(rootView, id);
      if (lnMood == null) {
        break missingId;
      }

      id = R.id.no_emosi;
      TextView noEmosi = ViewBindings.findChildViewById(rootView, id);
      if (noEmosi == null) {
        break missingId;
      }

      id = R.id.no_faktor;
      TextView noFaktor = ViewBindings.findChildViewById(rootView, id);
      if (noFaktor == null) {
        break missingId;
      }

      // The three RecyclerView ids are required just like the simple text views. A layout variant
      // that drops one of the lists makes bind fail instead of leaving that field null.
      id = R.id.recycle_journal;
      RecyclerView recycleJournal = ViewBindings.findChildViewById(rootView, id);
      if (recycleJournal == null) {
        break missingId;
      }

      id = R.id.recycle_lelap;
      RecyclerView recycleLelap = ViewBindings.findChildViewById(rootView, id);
      if (recycleLelap == null) {
        break missingId;
      }

      id = R.id.recycle_rekom;
      RecyclerView recycleRekom = ViewBindings.findChildViewById(rootView, id);
      if (recycleRekom == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_hari1;
      TextView tvHari1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHari1 == null) {
        break missingId;
      }

      id = R.id.tv_hari2;
      TextView tvHari2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHari2 == null) {
        break missingId;
      }

      id = R.id.tv_hari3;
      TextView tvHari3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHari3 == null) {
        break missingId;
      }

      id = R.id.tv_hari4;
      TextView tvHari4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHari4 == null) {
        break missingId;
      }

      id = R.id.tv_hari5;
      TextView tvHari5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHari5 == null) {
        break missingId;
      }

      id = R.id.tv_hari6;
      TextView tvHari6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHari6 == null) {
        break missingId;
      }

      id = R.id.tv_hari7;
      TextView tvHari7 = ViewBindings.findChildViewById(rootView, id);
      if (tvHari7 == null) {
        break missingId;
      }

      id = R.id.tv_header_mood_weekly;
      TextView tvHeaderMoodWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMoodWeekly == null) {
        break missingId;
      }

      id = R.id.tv_isi;
      TextView tvIsi = ViewBindings.findChildViewById(rootView, id);
      if (tvIsi == null) {
        break missingId;
      }

      id = R.id.tv_label_desc_rekom;
      TextView tvLabelDescRekom = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDescRekom == null) {
        break missingId;
      }

      id = R.id.tv_label_rekom;
      TextView tvLabelRekom = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRekom == null) {
        break missingId;
      }

      id = R.id.tv_label_total_check_in;
      TextView tvLabelTotalCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotalCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_feeling;
      TextView tvSelectedFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFeeling == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all 56 lookups returned non-null. The root is cast to NestedScrollView
      // only at this point, so its children are searched before its own class is checked, and a
      // layout with the wrong root class gets past every lookup before failing here.
      return new FragmentMoodEntriesBinding((NestedScrollView) rootView, bgHari1, bgHari2,
          bgHari3, bgHari4, bgHari5, bgHari6, bgHari7, btnAfter, btnBefore, btnEdit, btnInsight,
          btnLihat, calendarLayout, dotHari1, dotHari2, dotHari3, dotHari4, dotHari5, dotHari6,
          dotHari7, flEmosi, flFaktor, imgHari1, imgHari2, imgHari3, imgHari4, imgHari5, imgHari6,
          imgHari7, imgSelected, layoutRekom, lnJournal, lnLelap, lnMood, noEmosi, noFaktor,
          recycleJournal, recycleLelap, recycleRekom, tvFooter, tvHari1, tvHari2, tvHari3, tvHari4,
          tvHari5, tvHari6, tvHari7, tvHeaderMoodWeekly, tvIsi, tvLabelDescRekom, tvLabelRekom,
          tvLabelTotalCheckIn, tvRange, tvSelected, tvSelectedFeeling, tvTotal);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing tv_total gives a name ending in id/tv_total instead of a bare number, which points
    // the reader straight at the layout element to look for.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, not a dedicated type, so a caller that
    // wants to handle a mismatched layout has to catch that class. The message is built only on
    // this path, so successful binds pay nothing for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
