/*
 * Holds one MvpView next to a fixed integer view type given at construction. setView casts its
 * argument to MvpView and stores it, and getView returns it; each type branch, including the
 * default, behaves the same way.
 */
package app.holder;

import presenter.BasePresenter2;
import app.view3.MvpView;

public final class ViewHolderSlot extends BasePresenter2 {

  public final int viewType;
  public MvpView view;

  public ViewHolderSlot(int initType) {

    super();
    viewType = initType;
  }

  /**
   * The cast throws ClassCastException for an argument that is not an MvpView, while a null
   * argument is stored and clears the slot.
   */
  @Override
  public final void setView(Object view) {

    switch (viewType) {

      case 0 : {
        this.view = (MvpView)view;
        break;
      }

      case 1 : {
        this.view = (MvpView)view;
        break;
      }

      default : {
        this.view = (MvpView)view;
      }
    }
  }

  @Override
  public final MvpView getView() {

    switch (viewType) {

      case 0 : {
        return view;
      }

      case 1 : {
        return view;
      }

      default : {
        return view;
      }
    }
  }
}
