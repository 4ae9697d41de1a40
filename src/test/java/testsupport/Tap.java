package testsupport;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;

/**
 * Taps as a finger does: only a view that is shown, enabled and has room on the screen takes a tap
 * (View.performClick clicks a hidden, disabled or 0 px view too, which no user can). Each method fails
 * the test otherwise.
 */
public final class Tap {

    private Tap() {
    }

    /** Taps the view; fails when it is not shown or not enabled. */
    public static void tap(View view) {
        tappable(view);
        view.performClick();

    }

    /** Holds the view down; fails when it is not shown or not enabled. */
    public static void longTap(View view) {
        tappable(view);
        view.performLongClick();
    }

    /** Sets a check box or switch by tapping it when it does not show the state asked for. */
    public static void check(CompoundButton button, boolean checked) {
        if (button.isChecked() != checked) tap(button);
        if (button.isChecked() != checked) throw new AssertionError("the tap did not set " + name(button));
    }

    /** Taps the list's row at the position, scrolled into view as a user scrolls to it. */
    public static void tapRow(AbsListView list, int position) {
        tappable(list);
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()
                || list.getChildAt(position - list.getFirstVisiblePosition()) == null) {
            list.setSelection(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) throw new AssertionError("row " + position + " is not shown");
        tappable(row);
        if (!list.getAdapter().isEnabled(position)) throw new AssertionError("row " + position + " is not enabled");
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Picks the menu's item; fails when it is not visible or not enabled. */
    public static void tap(Menu menu, int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item == null) throw new AssertionError("the menu has no item " + itemId);
        if (!item.isVisible() || !item.isEnabled()) throw new AssertionError("menu item " + item.getTitle() + " is hidden or disabled");
        menu.performIdentifierAction(itemId, 0);
    }

    private static void tappable(View view) {
        if (view == null) throw new AssertionError("no view to tap");
        if (!view.isShown()) throw new AssertionError(name(view) + " is not shown");
        if (!view.isEnabled()) throw new AssertionError(name(view) + " is not enabled");
        // A finger taps what a frame has drawn: a view just shown or changed is laid out first.
        if (view.isLayoutRequested() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name(view) + " has no room to be pressed (" + view.getWidth() + " x " + view.getHeight() + " px)");
        }
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id);
    }
}
