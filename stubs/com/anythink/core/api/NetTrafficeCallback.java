// Stand-in for TopOn's NetTrafficeCallback, from an ad SDK that no registry serves: the answer of
// ATSDK.checkIsEuTraffic.
package com.anythink.core.api;

public interface NetTrafficeCallback {
    void onResultCallback(boolean isEu);

    void onErrorCallback(String errorMsg);
}
