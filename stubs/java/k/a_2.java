// Stand-in for Firebase Remote Config: the fetch step that returns the fetch response once stored.
package k;

import com.google.firebase.remoteconfig.internal.c_2;

import l2.g_2;
import l2.h_2;
import l2.k_2;

public class a_2 implements g_2 {
    public final c_2.a_2 response;

    public a_2(c_2.a_2 response) {
        this.response = response;
    }

    @Override
    public h_2 d(Object ignored) {
        return k_2.e(response);
    }
}
