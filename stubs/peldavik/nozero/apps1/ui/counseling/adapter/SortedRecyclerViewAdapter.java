/* Stand-in for the chat SDK's sorted list adapter base (the SDK is com.peldavik.sdk.chat.core; no registry
   serves it). The counseling adapters extend it without an import, so it sits in their package. Items are
   kept sorted by the subclass's compare; equal items (equals) are one item. */
package nozero.apps1.ui.counseling.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

public abstract class SortedRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** A row click: the row's view and its position. */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /** The sorted items; size is also readable as a property (getSize) by Kotlin callers. */
    public static class Data<T> extends SortedList<T> {
        Data(Class<T> type, SortedList.Callback<T> callback) {
            super(type, callback);
        }

        public int getSize() {
            return size();
        }
    }

    private Data<T> data;
    private ItemClickListener itemClickListener;

    public abstract Class<T> getItemClass();

    public abstract int compare(T item1, T item2);

    public Data<T> getData() {
        if (data == null) {
            data = new Data<>(getItemClass(), new SortedListAdapterCallback<T>(this) {
                @Override
                public int compare(T o1, T o2) {
                    return SortedRecyclerViewAdapter.this.compare(o1, o2);
                }

                @Override
                public boolean areContentsTheSame(T oldItem, T newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(T item1, T item2) {
                    return item1.equals(item2);
                }
            });
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    /** The item's position, found by equals, or -1. */
    public int findPosition(T item) {
        for (int i = 0; i < getData().size(); i++) if (getData().get(i).equals(item)) return i;
        return -1;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Makes a click on the row's view report the row's position to the item click listener. */
    protected void setOnClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, position);
        });
    }
}
