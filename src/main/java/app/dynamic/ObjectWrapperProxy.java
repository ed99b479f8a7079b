package app.dynamic;

import android.os.IBinder;

import ads.k1_2;

/**
 * Proxy for an out-of-process binder. Its descriptor must equal the one in IObjectWrapper.Stub.
 */
public final class ObjectWrapperProxy extends k1_2 implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }
}
