package factory;

import java.util.ArrayList;

/** Makes the lists and the items a parser fills. */
public interface ListFactory {

    ArrayList<Object> newList(int capacity);

    Object create();
}
