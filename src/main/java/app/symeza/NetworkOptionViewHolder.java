package app.symeza;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This holds base views which are used in creating a new row item of RecyclerView
 */
public abstract class NetworkOptionViewHolder extends RecyclerView.ViewHolder {

  public NetworkOptionViewHolder(final ViewDataBinding binding) {
    super(binding.getRoot());
  }

  /**
   * Subclasses fill their binding's views from item; position is passed through as given.
   */
  public abstract void bind
      (RowItemInfo item, int position);
}
