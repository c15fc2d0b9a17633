// Stand-in for the SafeDK SDK: DexBridge (its application hooks do nothing).
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context application) {
    }
}
