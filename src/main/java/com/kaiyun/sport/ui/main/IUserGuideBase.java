/*
 * Callbacks through which a guide screen hears token results or errors.
 */
package com.kaiyun.sport.ui.main;

/**
 * What the guide presenter reports back to its screen.
 */
public interface IUserGuideBase {
    void onTokenSuccess(boolean isSuccess);

    void onError();
}
