package holder;

import calls.CallContext;

/**
 * Slot on a transport holding the CallContext of the call in progress; the client sets it before
 * the call and clears it afterwards.
 */
public class CallContextHolder {
    public CallContext callContext;
}
