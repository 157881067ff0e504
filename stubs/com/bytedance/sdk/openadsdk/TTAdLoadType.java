// Stand-in for the ad SDK (an ad service, not rebuilt here): it serves one plain placeholder ad to every load.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
