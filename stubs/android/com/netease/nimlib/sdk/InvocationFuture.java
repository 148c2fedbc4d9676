// Stand-in for NetEase NIM's pending request (a remote service, not served here): the answer goes
// to the callback set on it.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
