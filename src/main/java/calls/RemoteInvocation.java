/*
 * One-method contract that runs a call against an API client and a result source.
 */
package calls;

import api.ApiDefinition;

public interface RemoteInvocation {

    void execute(ApiDefinition.Client client, Object resultSource);

}
