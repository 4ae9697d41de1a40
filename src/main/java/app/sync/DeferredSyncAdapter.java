/*
 * BaseSyncAdapter subclass with no behavior of its own; it only forwards a ViewFinder.
 */
package app.sync;

import app.adapter.BaseSyncAdapter;

import ui.util.ViewFinder;

public final class DeferredSyncAdapter extends BaseSyncAdapter {

    public DeferredSyncAdapter(ViewFinder viewFinder) {
        super(viewFinder);
    }
}
