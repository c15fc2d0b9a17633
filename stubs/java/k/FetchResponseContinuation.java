// Stand-in for Firebase Remote Config: the fetch step that returns the fetch response once stored.
package k;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import l2.SuccessContinuation;
import l2.Task;
import l2.Tasks;

public class FetchResponseContinuation implements SuccessContinuation {
    public final ConfigFetchHandler.FetchResponse response;

    public FetchResponseContinuation(ConfigFetchHandler.FetchResponse response) {
        this.response = response;
    }

    @Override
    public Task then(Object ignored) {
        return Tasks.forResult(response);
    }
}
