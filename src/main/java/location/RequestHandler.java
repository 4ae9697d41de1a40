/*
 * Base type for objects that act on a single request model.
 */
package location;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public abstract class RequestHandler {
    public abstract void handle(BaseRequestModel baseRequestModel);
}
