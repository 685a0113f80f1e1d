// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlServiceConfig.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public final String region;
    public final boolean https;

    CosXmlServiceConfig(Builder b) {
        region = b.region;
        https = b.https;
    }

    public static class Builder {
        private String region = "";
        private boolean https = true;

        public Builder setRegion(String region) { this.region = region; return this; }

        /**
         * Only stored: uploads here ignore it, while the SDK picks HTTPS by it.
         */
        public Builder isHttps(boolean https) { this.https = https; return this; }

        public CosXmlServiceConfig builder() { return new CosXmlServiceConfig(this); }
    }
}
