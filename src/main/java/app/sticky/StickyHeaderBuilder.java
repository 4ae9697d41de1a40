/*
 * Collects a RecyclerView, a HeaderAdapter, the item adapter and an overlay flag, then build()
 * wires them into a HeaderCache and a StickyHeaderDecoration. All of these fields must be set
 * before build() is called. The order is fixed to OverItems.
 */
package app.sticky;

import androidx.recyclerview.widget.RecyclerView;

public final class StickyHeaderBuilder {

  public final  StickyOrder order;
  public        RecyclerView recyclerView;

  public HeaderAdapter          headerAdapter;
  public RecyclerView.Adapter   adapter;
  public boolean                overlay;

  public StickyHeaderBuilder () {
    super();
    order         = StickyOrder.OverItems;
  }

  /** Whether the headers are drawn over the items (sticky) rather than inline. */
  public boolean isSticky() {
    return overlay;
  }

  public void setSticky(boolean sticky) {
    overlay = sticky;
  }

  public final StickyHeaderDecoration build() {

    HeaderCache                 cache      = new HeaderCache(recyclerView, headerAdapter);
    StickyHeaderDecoration      decoration = new StickyHeaderDecoration(cache, overlay, order);

    // Registering the observer makes later adapter changes invalidate the decoration's cached
    // headers and flags.
    adapter.registerAdapterDataObserver(decoration.dataObserver);
    return decoration;
  }
}
