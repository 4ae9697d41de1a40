package store;

import java.util.Objects;

/** The event store's queries; rows are read through functions on a cursor. */
public final class Controller {
    private Controller() {
    }

    /** A function applied to a query's result. */
    public interface Function<T, U> {
        U apply(T input);
    }

    /** One name and value pair read from a row. */
    public static final class Entry {
        public final String name;
        public final String value;

        public Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry other = (Entry) o;
            return Objects.equals(name, other.name) && Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, value);
        }
    }
}
