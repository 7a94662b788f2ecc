package com.huawei.hms.network.file;

/**
 * Class containing constants for resource IDs used to reference app's resources.
 */
public final class R {
    private R() {
    }

    /**
     * Class containing constants for resource IDs used to reference arrays.
     *
     */
    public static final class array {
        private array() {
        }

        /**
         * ResourceId of huawei_module_network_services.
         */
        public static final int huawei_module_network_services = 2130903040;
    }

    /**
     * Class containing constants for resource IDs used to reference strings.
     *
     */
    public static final class string {
        private string() {
        }

        /**
         * ResourceId of aimodule_exclude_domain.
         */
        public static final int aimodule_exclude_domain = 2131820675;

        /**
         * ResourceId of spec_ip_0.
         */
        public static final int spec_ip_0 = 2131821362;

        /**
         * ResourceId of spec_ip_1.
         */
        public static final int spec_ip_1 = 2131821363;

        /**
         * ResourceId of spec_ip_2.
         */
        public static final int spec_ip_2 = 2131821364;

        /**
         * networkkit_httpdns_domain.
         */
        public static final int networkkit_httpdns_domain = 2131821232;
    }
}
