/*
 * Draws group headers for a RecyclerView as an item decoration, taking header views, heights and
 * first-of-group flags from a HeaderCache. getItemOffsets reserves top space above the first item
 * of each group, unless headers overlay the items. drawHeaders paints headers beneath or above the
 * children depending on the StickyOrder, and pins the header of child 0 to the top edge. The inner
 * DataObserver must be registered on the item adapter: on inserts, removals, moves and changes it
 * clears cached views and heights and shifts or nulls the per-position flags, which isFirstInGroup
 * then recomputes lazily.
 */
package app.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {


  public final HeaderCache        cache;
  public final DataObserver       dataObserver;
  public final boolean            isOverlay;
  public final StickyOrder        order;

  /**
   * When b is true (isOverlay), no item space is reserved and headers are only painted on top of
   * the items.
   */
  public StickyHeaderDecoration(HeaderCache cache, boolean b, StickyOrder order) {

    super();
    isOverlay              = b;
    this.order             = order;
    this.cache             = cache;
    dataObserver           = new DataObserver();
  }

  @Override
  public final void getItemOffsets(final Rect rect, final View childView, final RecyclerView parent, final RecyclerView.State state) {

    int                                 adapterPos;
    boolean                             isFirst;
    final RecyclerView.LayoutParams     layoutParams;
    final RecyclerView.ViewHolder       recyclerViewHolder;
    Boolean                             bool;
    View                                headerView;
    long                                headerId;

    layoutParams       = (RecyclerView.LayoutParams)childView.getLayoutParams();
    recyclerViewHolder = parent.getChildViewHolder(childView);
    // A removed item's adapter position may no longer map to its data, so its first-of-group state
    // is kept by item id in stickyStates instead of in the position-indexed flag list.
    if (!layoutParams.isItemRemoved()) {
      isFirst = cache.isFirstInGroup(recyclerViewHolder);
    } else {
      if (!cache.stickyStates.containsKey(recyclerViewHolder.getItemId())) {
        adapterPos = recyclerViewHolder.getAdapterPosition();
        if (adapterPos != -1) {
          // This uses the same rule as isFirstInGroup: position 0, or a header id that differs
          // from the previous item's, starts a group.
          cache.stickyStates.put(recyclerViewHolder.getItemId(), ((adapterPos != 0) && (cache.headerAdapter.getHeaderId(adapterPos) == cache.headerAdapter.getHeaderId(adapterPos - 1))) ? false : true);
        }
      }
      // holders without an adapter position are not stored and count as not first
      bool    = cache.stickyStates.get(recyclerViewHolder.getItemId());
      isFirst = (bool != null) ? bool : false;
    }
    // A header id of -1 means the item has no header, so it keeps the base class offsets.
    headerId = cache.headerAdapter.getHeaderId(parent.getChildAdapterPosition(childView));
    if (headerId == -1) {
      super.getItemOffsets(rect, childView, parent, state);
    } else if (isOverlay || !isFirst) {
          rect.set(0, 0, 0, 0);
    }
    else {
        // Cached per header id; a GONE header reserves 0 pixels, otherwise its measured height.
        if (!cache.headerHeights.containsKey(headerId)) {
          headerView = cache.getHeaderView(recyclerViewHolder);
          cache.headerHeights.put(headerId, (headerView.getVisibility() == View.GONE) ? 0 : headerView.getMeasuredHeight());
        }
        // Only the top inset is set. For example, a header measured at 48 px pushes its group's
        // first item down by 48 px.
        rect.set(0, cache.headerHeights.get(headerId), 0, 0);
    }
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent) {

    if (order == StickyOrder.UnderItems) {
      drawHeaders(canvas, parent);
    }
  }

  @Override
  public final void onDrawOver(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {

    // UnderItems paints headers in onDraw, before the children, so items cover them. OverItems
    // paints them here, after the children, on top.
    if (order == StickyOrder.OverItems) {
      drawHeaders(canvas, parent);
    }
  }

  public final void drawHeaders(final Canvas canvas, final RecyclerView parent) {

    int                                 childCount;
    View                                itemView;
    View                                stickyHeaderView;
    float                               headerViewTranslation;
    boolean                             shouldDrawHeader;
    RecyclerView.LayoutParams           layoutParams;
    RecyclerView.ViewHolder             viewHolder;

    childCount    = parent.getChildCount();
    // Children are walked from the last index down to 0, so child 0's header is painted last,
    // above any header drawn earlier.
    while (--childCount >= 0) {
      itemView     = parent.getChildAt(childCount);
      layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
      viewHolder   = parent.getChildViewHolder(itemView);
      // Children being removed or holding invalid views are skipped, so headers are painted only
      // for live, bound children.
      if (!layoutParams.isItemRemoved() && !layoutParams.isViewInvalid()) {
        headerViewTranslation = itemView.getTranslationY();
        // the topmost child always shows its header
        shouldDrawHeader      = (childCount == 0) ? true : cache.isFirstInGroup(viewHolder);
        if (!shouldDrawHeader) {
          continue;
        }
        stickyHeaderView      = cache.getHeaderView(viewHolder);
        if (stickyHeaderView != null && stickyHeaderView.getVisibility() == View.VISIBLE) {
          // The header's y position is the item's top minus its reserved decoration height,
          // clamped at 0, plus the item's translationY. For example, a top of 100 with 48 reserved
          // draws at 52, while a top of 20 draws at 0. That clamp keeps the topmost group's header
          // pinned while its item scrolls off.
          headerViewTranslation = headerViewTranslation + ((itemView.getTop() - parent.getLayoutManager().getTopDecorationHeight(itemView)) < 0 ? 0.0f : (itemView.getTop() - parent.getLayoutManager().getTopDecorationHeight(itemView)));
          // save/restore limits the translation to this header, so the next header starts from an
          // untranslated canvas.
          canvas.save();
          canvas.translate(0.0f, headerViewTranslation);
          // The header view is fetched and cached before this check, so an id of -1 still creates
          // a view but paints nothing.
          if (cache.headerAdapter.getHeaderId(parent.getChildAdapterPosition(itemView)) != -1) {
            stickyHeaderView.draw(canvas);
          }
          canvas.restore();
        }
      }
    }
  }

  //STICKY HEADER DATA OBSERVER
  public final class DataObserver extends RecyclerView.AdapterDataObserver {

    public DataObserver() {
      super();
    }

    @Override
    public final void onChanged() {

      // Drops all views, heights, flags and sticky states.
      cache.headerViewCache.clear();
      cache.headerHeights.clear();
      cache.headerFlags.clear();
      cache.stickyStates.clear();
    }

    @Override
    public final void onItemRangeInserted(final int itemPosition, final int itemCount) {

      // Insertions shift the header ids at later positions, so every cached view and height is
      // dropped.
      cache.headerViewCache.clear();
      cache.headerHeights.clear();
      // Nulls are inserted only when the flag list reaches itemPosition, shifting later flags down
      // by itemCount. For example, size 10 with 2 inserted at 3 becomes size 12, with nulls at 3
      // and 4.
      if (cache.headerFlags.size() > itemPosition) {
        for (int i = 0; i < itemCount; i++) {
          cache.headerFlags.add(itemPosition, null);
        }
      }
      // The item just after the inserted range may gain or lose its group start, so its flag is
      // reset. For example, the old item at 3, now at 5, is nulled.
      if (cache.headerFlags.size() > itemPosition + itemCount) {
        cache.headerFlags.set(itemPosition + itemCount, null);
      }
    }

    @Override
    public final void onItemRangeRemoved(final int itemPosition, final int itemCount) {

      // This is the live stickyStates map, so the entries written below are what getItemOffsets
      // reads for removed items.
      HashMap<Long, Boolean>               map = cache.stickyStates;
      int                                  i;
      cache.headerViewCache.clear();
      cache.headerHeights.clear();
      // Shifts flags when they exist past the removed range; otherwise drops flags from itemPosition
      // on, and shorter lists are extended later by isFirstInGroup.
      if (cache.headerFlags.size() > itemPosition + itemCount) {
        // create state map based on current states
        i = 0;
        // For each removed position that has a holder, its current flag is recorded under the
        // holder's item id, so getItemOffsets can still treat that removed item as first or not.
        while (i < itemCount) {
          RecyclerView.ViewHolder viewHolder = cache.recyclerView.findViewHolderForAdapterPosition(itemPosition + i);
          if (viewHolder != null) {
            map.put(viewHolder.getItemId(), cache.headerFlags.get(itemPosition + i));
          }
          i++;
        }
        // The item after the range may change whether it starts a group, so it is nulled before
        // the removals shift it down to itemPosition. For example, size 10 with 2 removed at 3
        // nulls index 5, which ends at index 3 in a list of size 8.
        cache.headerFlags.set(itemPosition + itemCount, null);
        for (i = 0; i < itemCount; i++) {
          cache.headerFlags.remove(itemPosition);
        }
      } else {
        // For example, size 6 with 2 removed at 4 fails the check above, and the list is trimmed
        // to size 4.
        while (cache.headerFlags.size() > itemPosition) {
          cache.headerFlags.remove(cache.headerFlags.size() - 1);
        }
      }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

      Log.d("onItemRangeMoved", "onItemRangeMoved: fromPosition" + fromPosition + "toPosition" + toPosition);
      cache.headerViewCache.clear();
      cache.headerHeights.clear();
      int min = Math.min(fromPosition, toPosition);
      // The flag list is padded with nulls so that index max(from, to) exists before the remove
      // and add below. For example, size 3 with a move from 1 to 5 pads to size 6.
      for (int i = Math.min(min, cache.headerFlags.size()); i <= Math.max(fromPosition, toPosition); i++) {
         if (i >= cache.headerFlags.size()) {
            cache.headerFlags.add(null);
         }
      }
      // The moved item's flag travels with it. Flags at the vacated and landing spots and their
      // successors are then recomputed from the current header ids.
      cache.headerFlags.add(toPosition, cache.headerFlags.remove(fromPosition));
      // After a downward move, fromPosition holds the item that followed the moved one, so it and
      // its successor are recomputed.
      if (fromPosition < toPosition) { //item moved down
        if (fromPosition == 0) { //first position
          cache.headerFlags.set(0, true);
        } else {
            long headerId = cache.headerAdapter.getHeaderId(fromPosition);
            long previousId = cache.headerAdapter.getHeaderId(fromPosition - 1);
            long nextId = cache.headerAdapter.getHeaderId(fromPosition + 1);
            cache.headerFlags.set(fromPosition, (headerId != previousId));
            cache.headerFlags.set(fromPosition + 1, (headerId != nextId));
        }
        long targetId = cache.headerAdapter.getHeaderId(toPosition);
        long targetPreviousId = cache.headerAdapter.getHeaderId(toPosition - 1);
        cache.headerFlags.set(toPosition, (targetId != targetPreviousId));
        // The landing spot's successor is updated only when it exists in the flag list.
        if (toPosition < cache.headerFlags.size() - 1) {
          long targetNextId = cache.headerAdapter.getHeaderId(toPosition + 1);
          cache.headerFlags.set(toPosition + 1, (targetId != targetNextId));
        }
      } else if (fromPosition > toPosition) { //item moved up
        if (toPosition == 0) {
          cache.headerFlags.set(0, true);
        } else {
            long headerId = cache.headerAdapter.getHeaderId(toPosition);
            long previousId = cache.headerAdapter.getHeaderId(toPosition - 1);
            long nextId = cache.headerAdapter.getHeaderId(toPosition + 1);
            cache.headerFlags.set(toPosition, (headerId != previousId));
            cache.headerFlags.set(toPosition + 1, (headerId != nextId));
        }
        long sourceId = cache.headerAdapter.getHeaderId(fromPosition);
        long sourcePreviousId = cache.headerAdapter.getHeaderId(fromPosition - 1);
        cache.headerFlags.set(fromPosition, (sourceId != sourcePreviousId));
        if (fromPosition < cache.headerFlags.size() - 1) {
          long sourceNextId = cache.headerAdapter.getHeaderId(fromPosition + 1);
          cache.headerFlags.set(fromPosition + 1, (sourceId != sourceNextId));
        }
      } else {
          // When from equals to, only that position and its successor are refreshed. At position 0
          // the flag becomes true and position 1 is left untouched.
          if (fromPosition == 0) {
            cache.headerFlags.set(0, true);
            return;
          }
          long headerId = cache.headerAdapter.getHeaderId(fromPosition);
          long previousId = cache.headerAdapter.getHeaderId(fromPosition - 1);
          cache.headerFlags.set(fromPosition, (headerId != previousId));
          if (fromPosition >= cache.headerFlags.size() - 1) {
            return;
          }
          long nextId = cache.headerAdapter.getHeaderId(fromPosition + 1);
          cache.headerFlags.set(fromPosition + 1, (headerId != nextId));
      }
    }

    @Override
    public final void onItemRangeChanged(final int itemPosition, final int itemCount) {

      // Changed items may report different header ids, so every cached view and height is dropped,
      // not just those in the range.
      cache.headerViewCache.clear();
      cache.headerHeights.clear();
      // Nulls flags from itemPosition through itemPosition+itemCount, capped at the list size; e.g.
      // 4 with count 1 clears 4 and 5.
      for (int i = Math.min(itemPosition, cache.headerFlags.size()); i < Math.min(itemPosition + itemCount + 1, cache.headerFlags.size()); i++) {
        cache.headerFlags.set(i, null);
      }
    }
  }

}
