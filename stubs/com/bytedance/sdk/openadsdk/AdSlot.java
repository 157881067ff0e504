// Stand-in for the ad SDK (an ad service, not rebuilt here): it serves one plain placeholder ad to every load.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final int width;
    final int height;

    private AdSlot(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static final class Builder {
        private int width;
        private int height;

        /**
         * The code id is dropped here; the SDK's builder keeps it to name the ad slot requested.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(width, height);
        }
    }
}
