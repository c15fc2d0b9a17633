// Stand-in for Firebase Remote Config: the fetch step that returns the fetch response once stored.
package k;

import com.google.firebase.remoteconfig.internal.c_2;

import l2.SuccessContinuation;
import l2.Task;
import l2.Tasks;

public class FetchResponseContinuation implements SuccessContinuation {
    public final c_2.a_2 response;

    public FetchResponseContinuation(c_2.a_2 response) {
        this.response = response;
    }

    @Override
    public Task then(Object ignored) {
        return Tasks.forResult(response);
    }
}
