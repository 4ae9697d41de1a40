package ui.touch;

/**
 * The row-pickup callbacks of ItemTouchViewHolder under the name some adapters import.
 */
public interface TouchViewHolder extends ItemTouchViewHolder {
}
