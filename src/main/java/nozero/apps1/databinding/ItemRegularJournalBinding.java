/*
 * Holds typed references to the views of an inflated item_regular_journal row: a card, three
 * images, three text views and the root LinearLayout, so callers reach them without repeated
 * lookups. Both inflate overloads inflate the layout and end in bind, and bind can also wrap a
 * view that already exists. bind searches for each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a layout that loses one of these
 * views fails at bind time rather than on first use. The root serves as both rootView and
 * lnMeditation.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemRegularJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJournal;

  /**
   * Same object as the root; bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final LinearLayout lnMeditation;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvProgressJournal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ItemRegularJournalBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView ivDocument, @NonNull ImageView ivIcon, @NonNull ImageView ivJournal,
      @NonNull LinearLayout lnMeditation, @NonNull TextView tvDetail,
      @NonNull TextView tvProgressJournal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivDocument = ivDocument;
    this.ivIcon = ivIcon;
    this.ivJournal = ivJournal;
    this.lnMeditation = lnMeditation;
    this.tvDetail = tvDetail;
    this.tvProgressJournal = tvProgressJournal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and handled below, so root is always the
    // layout's own root, never the parent; parent, when given, only supplies layout params here,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_regular_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegularJournalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_document;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_journal;
      ImageView ivJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivJournal == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      LinearLayout lnMeditation = (LinearLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_progress_journal;
      TextView tvProgressJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressJournal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRegularJournalBinding((LinearLayout) rootView, cardItem, ivDocument, ivIcon,
          ivJournal, lnMeditation, tvDetail, tvProgressJournal, tvTitle);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
