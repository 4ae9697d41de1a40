// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): checks the install credentials (domain and
// platform id must be given).
package oo;

import app.faq.ui.SdkRuntimeException;

public final class CredentialValidator {
    private CredentialValidator() {
    }

    public static void validate(String domain, String platformId) {
        if (domain == null || domain.trim().isEmpty() || platformId == null || platformId.trim().isEmpty()) {
            throw new SdkRuntimeException("Install called with invalid domain or platform id");
        }
    }
}
