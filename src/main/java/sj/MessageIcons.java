package sj;

import com.northstar.connect.R;

/** The icon of a dealer message row by its priority (1 = urgent) and whether it has been read. */
public final class MessageIcons {

    private MessageIcons() {
    }

    public static int getIconResource(int priority, boolean read) {
        if (priority == 1) {
            return read ? R.drawable.ic_dealer_message_urgent_read : R.drawable.ic_dealer_message_urgent;
        }
        return read ? R.drawable.ic_dealer_message_read : R.drawable.ic_dealer_message;
    }
}
