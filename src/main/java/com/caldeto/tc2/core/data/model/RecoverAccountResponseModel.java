package com.caldeto.tc2.core.data.model;


import errors.AccessSession;

/**
 * Body of a 403 sign-in error (read from the error description): the account must be recovered.
 * The tokens it carries authorise the account recovery page opened from the sign-in screen.
 */
public class RecoverAccountResponseModel extends AccessSession {
}
