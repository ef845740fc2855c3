// Stand-in for the Facebook SDK (not served on Maven Central): the sign-in callback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
