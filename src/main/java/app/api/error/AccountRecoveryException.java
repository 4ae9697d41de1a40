package app.api.error;

import com.caldeto.tc2.core.data.model.RecoverAccountResponseModel;

/** A 403 on sign-in: the account must be recovered; carries the server's recovery details. */
public class AccountRecoveryException extends ApiFailedException {

    public RecoverAccountResponseModel recoverAccountModel;

    public AccountRecoveryException(Integer resultCode, String resultData) {
        super(resultCode, resultData);
    }
}
