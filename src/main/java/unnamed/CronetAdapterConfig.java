/*
 * Supplies the networking stack with fixed app identity values and a default domain-settings JSON,
 * all through one shared adapter instance. register hands that instance to both the dependency
 * manager and the app-provider manager, so calls from either one land on the same overrides below.
 */
package unnamed;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;

public class CronetAdapterConfig extends AbsCronetDependAdapter {

    /**
     * The single instance shared by both managers. register reads this field, so reassigning it
     * before register changes what gets registered.
     */
    public static CronetAdapterConfig sInstance = new CronetAdapterConfig();

    public static void register() {
        // Any failure while setting either adapter is printed and swallowed. If the first call
        // throws, the second manager never receives this adapter.
        try {
            CronetDependManager.inst().setAdapter(sInstance);
            CronetAppProviderManager.inst().setAdapter(sInstance);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public String getDeviceId() {
        return "09876";
    }

    @Override
    public String getAppId() {
        return "1234";
    }

    @Override
    public String getAppName() {
        return "SpeechDemo";
    }

    @Override
    public String getGetDomainDefaultJSON() {
        // One JSON object with a "data" section of network settings (feature toggles, host lists,
        // per-host values, socket pool, QUIC and host-cache parameters) and a "message" field. It
        // is returned as one raw string, so keep it valid JSON when editing.
        String strDomainSettings = "{    \"data\": {         \"chromium_open\": 1,         \"melveren_http_dns_enabled\": 0,         \"melveren_quic_enabled\": 0,         \"melveren_local_dns_time_out\":2,       \"melveren_nqe_watching_groups\": [           \"api.first.example\",           \"*\",           \"www.baidu.com\"       ],       \"tc\": {           \"drop\": [               {                   \"pattern\": \"dm.\",                   \"value\": 100               }           ]       },       \"melveren_min_dns_ttl\" : {           \"dns.google.com\": 600,           \"api.second.example\": 6000       },       \"melveren_quic_hint\" : {           \"ic.third.example\": 443,           \"www.google.com\": 443       },       \"melveren_socket_pool_param\": {           \"max_sockets_per_group\": 20       },       \"melveren_quic_internal_param\": {           \"congestion_control_type\": 4,           \"icwnd_size\": 50       },       \"melveren_persistent_host_cache_param\": {           \"enable_persistent_host_cache\": 1,           \"first_saving_interval\": 10,           \"repeat_saving_interval\": 30       }    },    \"message\":\"success\"}";
        return strDomainSettings;
    }

    @Override
    public boolean loggerDebug() {
        // Returning false reports debug logging as off.
        return false;
    }

    @Override
    public String getStoreIdc() {
        return "TestIDC";
    }

    @Override
    public void sendAppMonitorEvent(String serviceName, String jsonString) {
    }
}
