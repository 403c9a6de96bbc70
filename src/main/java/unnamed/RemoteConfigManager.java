/*
 * Loads remote settings and ad configuration, reusing fresh copies from RemoteConfigStore or
 * fetching new ones through ConfigFetcher, and copies their values into AppConfig.
 * scheduleConfigFetch queues an XpAnalytics task that, after a random delay, runs loadConfig on
 * the shared INSTANCE. applySettings compares incoming settings with the copy already in the store
 * to decide on cache clears and real-time resets, so new settings must be applied before they are
 * saved.
 */
package unnamed;

import java.util.Random;

/**
 * The main/central class in charge of this remote config.
 */
public class RemoteConfigManager {
    /**
     * "singleton"
     */
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    /**
     * Whether this feature is even enabled or not.
     */
    public boolean enabled = true;
    /**
     * Holds the last saved settings and ad config; loadConfig reads it for freshness and
     * applySettings reads it as the baseline for version comparisons.
     */
    public final RemoteConfigStore store = new RemoteConfigStore();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Schedules a delayed config load unless one is already scheduled.
     */
    public synchronized static void scheduleConfigFetch() {
        // loadConfig checks this flag again, so turning it off after scheduling still stops the
        // load.
        if (!INSTANCE.enabled) return;
        XpAnalytics xp = XpAnalytics.getInstance();
        // The task name is the key; the static synchronized lock stops two callers of this method
        // from both passing the check before either schedules.
        if (!xp.isScheduled("ServerConfig")) {
            // nextInt(240) yields 0 to 239, so startIn ranges from 120 to 359; a draw of 0 gives
            // 120.
            int startIn = new Random().nextInt(240) + 120;
            xp.schedule(new XpAnalytics.Task(
                "ServerConfig", 0, startIn,
                new Runnable() {
                    @Override
                    public void run() {
                        RemoteConfigManager.loadConfigOf(
                            RemoteConfigManager.getInstance());
                    }
                }));
        }
    }

    public static void loadConfigOf(RemoteConfigManager remoteConfigManager) {
        remoteConfigManager.loadConfig();
    }

    /**
     * Null input is ignored, and each AppConfig field is overwritten only when the incoming value
     * is non-null, so absent nodes keep earlier values.
     */
    public final void applySettings(RemoteSettings remoteSettings) {
        if (remoteSettings == null) return;

        RemoteSettings oldCache = store.getSettings();

        // Cache
        RemoteSettings.CacheSettings cache = remoteSettings.getCacheSettings();
        RemoteSettings.CacheSettings oldCacheConfig = null;

        // With no stored settings the old cache node stays null and the clear below is skipped, so
        // a first load never clears the cache.
        if(oldCache != null){
            oldCacheConfig = oldCache.getCacheSettings();
        }

        if(cache != null && oldCacheConfig != null){
            // Old version 3 and new version 4 with clear requested clears the cache; once 4 is
            // saved it becomes the baseline, so receiving 4 again does not clear.
            if(cache.getVersion() > oldCacheConfig.getVersion() && cache.isClearRequested()) {
                CacheRequestHandler.clearCache();
            }
        }

        // Real-time settings
        RemoteSettings.RealTimeSettings realTime = remoteSettings.getRealTimeSettings();

        if(realTime != null){
            RemoteSettings.RealTimeSettings oldRealTimeNode = null;

            if(oldCache != null){
                oldRealTimeNode = oldCache.getRealTimeSettings();
            }

            if(realTime.getConfig() != null){
                AppConfig.getInstance().realTimeConfig = realTime.getConfig();
            }

            if(oldRealTimeNode != null){
                if(realTime.getVersion() > oldRealTimeNode.getVersion()){
                    if(realTime.isResetRequested()){
                        // Any exception from the reset is swallowed so the in-pod, out-pod and ad
                        // settings below still get applied.
                        try{ RealTimeClient.getInstance().reset(); } catch (java.lang.Exception ignored) {}
                    }
                }
            }

            RemoteSettings.InPodSettings inPod = realTime.getInPod();

            if(inPod != null){
                if(inPod.getConfig() != null){
                    AppConfig.getInstance().inPodConfig = inPod.getConfig();
                }

                RemoteSettings.ToggleValue data = inPod.getData();

                if(data != null){
                    // A disabled toggle leaves the previous AppConfig value in place rather than
                    // clearing it.
                    if(data.isEnabled()){
                        AppConfig.inPodData = data.getValue();
                    }
                }

                RemoteSettings.ToggleValue p = inPod.getExtra();

                if(p != null){
                    if(p.isEnabled()){
                        AppConfig.inPodExtra = p.getValue();
                    }
                }
            }

            RemoteSettings.OutPodSettings outPod = realTime.getOutPod();

            if(outPod != null){
                if(outPod.getConfig() != null){
                    AppConfig.getInstance().outPodConfig = outPod.getConfig();
                }

                RemoteSettings.ToggleValue data = outPod.getData();

                if(data != null){
                    if(data.isEnabled()){
                        AppConfig.outPodData = data.getValue();
                    }
                }

                RemoteSettings.ToggleValue p = outPod.getExtra();

                if(p != null){
                    if(p.isEnabled()){
                        AppConfig.outPodExtra = p.getValue();
                    }
                }
            }
        }

        // Ad settings
        RemoteSettings.AdSettings adSettings = remoteSettings.getAdSettings();
        if(adSettings != null) {
            if (adSettings.getPrimaryConfig() != null) {
                AppConfig.getInstance().primaryAdConfig = adSettings.getPrimaryConfig();
            }

            if (adSettings.getSecondaryConfig() != null) {
                AppConfig.getInstance().secondaryAdConfig = adSettings.getSecondaryConfig();
            }

            String[] blackList = adSettings.getBlackList();

            // The boxed Boolean may be null, and the null check comes before unboxing; a null or
            // empty list never replaces the current blackList.
            Boolean blackListEnabled = adSettings.isBlackListEnabled();

            if (blackListEnabled != null && blackListEnabled && blackList != null && blackList.length > 0) {
                AppConfig.blackList = blackList;
            }
        }
    }

    /**
     * Null config is ignored; primary and fallback configs are each copied only when non-null.
     */
    public final void applyAdConfig(AdConfig config) {
        if(config == null) return;

        if (config.getPrimaryConfig() != null) {
            AppConfig.getInstance().primaryAdConfig = config.getPrimaryConfig();
        }

        if (config.getFallbackConfig() != null) {
            AppConfig.getInstance().fallbackAdConfig = config.getFallbackConfig();
        }
    }

    public final void loadConfig() {
        if (!enabled) return;

        RemoteSettings oldRemoteSettings = store.getSettings();
        // Stored settings are reused only when present and fresh; otherwise a fetch is started and
        // its callback does the applying.
        if (oldRemoteSettings == null || !oldRemoteSettings.isFresh()) {
            ConfigFetcher.fetchSettings(new ConfigFetcher.SettingsCallback() {
                @Override
                public void onLoaded(RemoteSettings remoteSettings) {
                    if (remoteSettings == null) return;

                    // Apply before save: applySettings uses the stored copy as the old baseline,
                    // so saving first would compare the new settings with themselves and suppress
                    // cache clears and resets.
                    applySettings(remoteSettings);
                    RemoteConfigManager.getStore(
                            RemoteConfigManager.this).saveSettings(remoteSettings);
                }
            });
        } else {
            // Here the stored copy is both old and new, so the version checks never pass and only
            // the plain value copies take effect.
            applySettings(oldRemoteSettings);
        }

        AdConfig adConfig = store.getAdConfig();
        if (adConfig == null || !adConfig.isFresh()) {
            ConfigFetcher.fetchAdConfig(new ConfigFetcher.AdConfigCallback() {
                @Override
                public void onLoaded(AdConfig config) {
                    if (config == null) return;

                    RemoteConfigManager.this.applyAdConfig(config);
                    RemoteConfigManager.getStore(
                            RemoteConfigManager.this).saveAdConfig(config);
                }
            });
        } else {
            applyAdConfig(adConfig);
        }
    }

    public static void logMessage(String msg) {
        ConfigFetcher.log(msg);
    }

    public static RemoteConfigStore getStore(RemoteConfigManager remoteConfigManager) {
        return remoteConfigManager.store;
    }

    public static void applyAdConfigOf(RemoteConfigManager remoteConfigManager, AdConfig load) {
        remoteConfigManager.applyAdConfig(load);
    }

    public static void applySettingsOf(RemoteConfigManager remoteConfigManager, RemoteSettings load) {
        remoteConfigManager.applySettings(load);
    }
}
