/*
 * Five password requirements, each pairing a string resource id for its message with a satisfied
 * flag. The flag sits on the enum constant, so each rule has one mutable value shared across the
 * process.
 */
package app.password;

import com.northstar.connect.R;

public enum PasswordRule {
    CHAR_COUNT_MIN_8(R.string.msg_between_eight_and, false),
    CHAR_UPPERCASE_MINI_1(R.string.msg_atleast_one_upper, false),
    CHAR_LOWERCASE_MINI_1(R.string.msg_atleast_one_lower, false),
    NUMBER_MINI_1(R.string.msg_atleast_one_number, false),
    SPECIAL_CHAR_1(R.string.msg_atleast_one_special, false);

    private final int condition;
    /**
     * Not final, and every setter below writes this same field, so setSatisfied and
     * setConditionIsSatisfied are interchangeable; a reader sees whatever the last check stored.
     */
    private boolean isSatisfied;

    PasswordRule(int condition, boolean isSatisfied) {
        this.condition = condition;
        this.isSatisfied = isSatisfied;
    }

    public final int getCondition() {
        return condition;
    }

    public final boolean isSatisfied() {
        return isSatisfied;
    }

    public final void setSatisfied(boolean value) {
        isSatisfied = value;
    }

    public final void setConditionIsSatisfied(boolean isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    /**
     * Same as isSatisfied.
     */
    public final boolean getConditionIsSatisfied() {
        return isSatisfied;
    }
}
