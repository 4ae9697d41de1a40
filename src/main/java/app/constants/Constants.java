/*
 * Holds DEFAULT_ID, a shared boxed Long constant equal to 20525.
 */
package app.constants;

public final class Constants {

    public static final Long DEFAULT_ID = 20525L;
}
