/*
 * Lazily builds and caches, from a HeaderAdapter, the rendered header view for each header id and
 * a per-position flag telling whether an item starts its header group. getHeaderView creates,
 * binds, measures and lays out a header once per id. isFirstInGroup compares an item's header id
 * with its predecessor's. The maps and flag list are public; StickyHeaderDecoration reads and
 * fills them, and its data observer invalidates or shifts them.
 */
package app.sticky;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public final class HeaderCache {

  public final  HeaderAdapter             headerAdapter;
  public final  ArrayMap<Long, View>      headerViewCache;
  public final  ArrayList<Boolean>        headerFlags;
  public final  HashMap<Long, Boolean>    stickyStates;
  public final  HashMap<Long, Integer>    headerHeights;
  public final  RecyclerView              recyclerView;

  @SuppressLint("UseSparseArrays")
  public HeaderCache (final RecyclerView recyclerView, final HeaderAdapter headerAdapter) {

    this.recyclerView    = recyclerView;
    this.headerAdapter   = headerAdapter;
    headerViewCache      = new ArrayMap<>();
    stickyStates         = new HashMap<>();
    headerFlags          = new ArrayList<>();
    headerHeights        = new HashMap<>();
  }

  public final View getHeaderView(final RecyclerView.ViewHolder listItemHolder) {

    final int                pos = listItemHolder.getLayoutPosition();
    View                     view;
    final int                adapterPosition;
    final long               headerId;
    RecyclerView.ViewHolder  headerHolder;

    adapterPosition = listItemHolder.getAdapterPosition();
    // An adapter position of -1 means the holder is not bound to any position, so there is no
    // header to return.
    if (adapterPosition == -1) {
      view = null;
    } else {
        headerId = headerAdapter.getHeaderId(adapterPosition);
      if (!headerViewCache.containsKey(headerId)) {
        headerHolder = headerAdapter.onCreateHeaderViewHolder(this.recyclerView);
        headerAdapter.bindHeaderData(headerHolder, adapterPosition);
        view = headerHolder.itemView;
        // The view is measured at the RecyclerView's exact width with an unconstrained height, so
        // its measured height is its natural content height. Laying it out at the origin lets it
        // be drawn later with just a canvas translation.
        view.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        headerViewCache.put(headerId, headerHolder.itemView);
      }
      view = headerViewCache.get(headerId);
    }
    return view;
  }

  public final boolean isFirstInGroup(RecyclerView.ViewHolder listItemHolder) {

    final int  pos;
    int        adapterPosition;
    boolean    flag  = false;

    pos             = listItemHolder.getLayoutPosition();
    adapterPosition = listItemHolder.getAdapterPosition();
    // The list is padded with nulls up to adapterPosition. For example, index 5 on a list of size
    // 3 adds three nulls, and a null entry means the flag is not yet computed.
    if (headerFlags.size() <= adapterPosition) {
      headerFlags.ensureCapacity(adapterPosition + 1);
    }
    while (headerFlags.size() <= adapterPosition) {
      headerFlags.add(null);
    }

    if (headerFlags.get(adapterPosition) == null) {
      // Position 0 always starts a group. For example, header ids 7, 7, 9 give the flags true,
      // false, true.
      flag = adapterPosition == 0 || headerAdapter.getHeaderId(adapterPosition) != headerAdapter.getHeaderId(adapterPosition - 1);
      headerFlags.set(adapterPosition, flag);
    }
    return headerFlags.get(adapterPosition);
  }
}
