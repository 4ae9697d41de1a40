/*
 * Supplies a header id for each item index, creates header ViewHolders, and binds them for an
 * index.
 */
package app.sticky;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {

  long getHeaderId(int index);

  RecyclerView.ViewHolder onCreateHeaderViewHolder(RecyclerView recyclerView);

  void bindHeaderData(HeaderViewHolder holder, int index);
}
