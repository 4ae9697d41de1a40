/*
 * Names enrollment flows; each constant carries the string that getValue returns, here equal to
 * its own name.
 */
package app.flow;


public enum EnrollFlow {
    BRILLIANT_ENROLL_FLOW("BRILLIANT_ENROLL_FLOW");

    private final String value;

    EnrollFlow(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
