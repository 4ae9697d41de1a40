/*
 * Receives ModeKey items either all at once, keyed by long id, or one at a time.
 */
package app.listener;

import android.util.LongSparseArray;

import app.event.ModeKey;

public interface ItemListener {

  void setItemsById(LongSparseArray<ModeKey> item);

  void addItem(ModeKey item);
}
