/*
 * Immutable value of three ints (step number, title and link button), with equals, hashCode and
 * toString all built over those three fields.
 */
package app.steps;

import androidx.biometric.SoapValues;

public final class StepsInstructionModel {

    public final int stepNumber;
    public final int title;
    public final int linkButton;

    public StepsInstructionModel(int stepNumber, int title, int linkButton) {
        this.stepNumber = stepNumber;
        this.title = title;
        this.linkButton = linkButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StepsInstructionModel)) {
            return false;
        }
        StepsInstructionModel other = (StepsInstructionModel) o;
        // Fields are compared in the order stepNumber, title, linkButton, and the first mismatch
        // returns false.
        if (stepNumber != other.stepNumber) {
            return false;
        }
        if (title != other.title) {
            return false;
        }
        return linkButton == other.linkButton;
    }

    @Override
    public int hashCode() {
        // Starts the usual 31-multiplier hash from stepNumber; for example, step 2 gives 62 here.
        int result = Integer.hashCode(stepNumber) * 31;
        // The title is folded in by the helper together with the running result and the multiplier
        // 31.
        int combined = androidx.activity.SoapRequests.hashStep(title, result, 31);
        // linkButton is added last without a further multiply, so all three fields affect the hash
        // as equals requires.
        return Integer.hashCode(linkButton) + combined;
    }

    @Override
    public String toString() {
        return SoapValues.appendAndFinish(new StringBuilder("StepsInstructionListModel(stepNumber=").append(stepNumber).append(", title=").append(title)
                .append(", linkButton="), linkButton, ")");
    }
}
