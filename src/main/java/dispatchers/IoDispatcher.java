package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher of blocking network and disk work. */
public final class IoDispatcher {

    private IoDispatcher() {
    }

    public static final CoroutineDispatcher io = Dispatchers.getIO();

    /** The same dispatcher, under the name the settings actions use. */
    public static final CoroutineDispatcher dispatcher = io;
}
