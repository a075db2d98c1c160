/*
 * Holds the app's ad configuration as two nested, serializable beans. Switch carries the on/off
 * flags, reward modes, intervals and counts, and AdSiteConfig carries the slot identifier string
 * for each placement. Lombok's @Data supplies the accessors, equals, hashCode and toString, and
 * callers read and replace values through them. Each Switch shouldLoad or shouldShow method
 * combines the master flag with one placement flag. The isXDirectly methods compare a mode against
 * REWARD_MODE_DIRECTLY without consulting the master flag.
 */
package com.evrivik.lib_common_business.module.ads.datas;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppAdConfigContentEntity implements Serializable {

    /**
     * Initialized eagerly so that a newly constructed entity answers getEnableSwitch() with
     * default flags rather than null, until a setter replaces it.
     */
    private Switch enableSwitch = new Switch();

    /**
     * Also created eagerly, so a new entity already carries every default slot identifier.
     */
    private AdSiteConfig adSiteConfig = new AdSiteConfig();

    /**
     * allAdEnable and splashAdEnable start true and every other enable flag starts false, so on a
     * new instance shouldLoadSplashAd() is the only gate method that returns true.
     */
    @Data
    public static class Switch implements Serializable {
        /**
         * Master switch: each shouldLoad or shouldShow method ANDs it with its own flag, so
         * setting it false turns all of them off at once.
         */
        private boolean allAdEnable = true;
        private boolean splashAdEnable = true;

        // 对话框里广告
        private boolean dialogAdEnable;

        // 背诵模块广告
        private boolean reciteFeedAdEnable;

        // 测试模块广告
        private boolean testFeedAdEnable;

        // 发现tab
        private boolean discoveryTabEnable;
        // 发现tab feed广告
        private boolean discoveryFeedAdEnable;
        // feed ad刷新间隔
        private long refreshFeedAdTime = 60 * 1000L;

        // 签到激励广告
        private boolean signRewardAdEnable;

        /**
         * Mode codes for signRewardMode, hightFrequencyRewardMode and testRewardMode. Nothing
         * limits those ints to 0 or 1, and any value other than 0, for example 1 or 7, makes the
         * matching isXDirectly method return false.
         */
        public static final int REWARD_MODE_DIRECTLY = 0;
        public static final int REWARD_MODE_DIALOG = 1;

        // 签到激励模式，0直接广告，1弹框广告
        private int signRewardMode = REWARD_MODE_DIRECTLY;

        // 签到弹框显示间隔天数
        private int showSignDialogDays = 2;

        // 背诵高频词汇激励广告
        private boolean hightFrequencyRewardAdEnable;
        // 高频词汇解锁广告模式
        private int hightFrequencyRewardMode = REWARD_MODE_DIRECTLY;
        // 高频词汇解锁时间
        private long hightFrequencyUnlockTime = 30 * 60 * 1000L;


        // 测试模块激励广告
        private boolean testRewardAdEnable;
        // 测试模块激励广告模式
        private int testRewardMode = REWARD_MODE_DIRECTLY;
        /**
         * The default 30 * 60 * 1000L is 1,800,000, which is thirty minutes if read as
         * milliseconds, the same as the default for hightFrequencyUnlockTime.
         */
        private long testUnlockTime = 30 * 60 * 1000L;

        // 显示“观看广告解锁”小标签
        private boolean showRewardAdMark = true;

        // 显示激励广告单词详情
        private boolean wordDetailReciteRewardAdEnable;
        // 间隔N个单词再显示激励广告
        private int wordDetailReciteIntervalCount = 30;
        /**
         * Defaults to 2, while its neighbour wordDetailReciteIntervalCount defaults to 30.
         */
        private int wordDetailReciteLimitCount = 2;

        // 显示单词详情FEED广告
        private boolean wordDetailFeedAdEnable;
        // 单个广告使用次数 3
        private int wordDetailFeedAdUseCount = 3;

        // 显示测试详情FEED广告
        private boolean testDetailFeedAdEnable;
        // 单个广告使用次数 3
        private int testDetailFeedAdUseCount = 3;

        // 广告浏览器feed ad
        private boolean browserFeedAdEnable;

        /**
         * Uses the non-short-circuit &, which for two boolean fields gives the same result as &&;
         * with the defaults this is true & true, which is true.
         */
        public boolean shouldLoadSplashAd() {
            return allAdEnable & splashAdEnable;
        }

        public boolean shouldLoadDialogAd() {
            return allAdEnable & dialogAdEnable;
        }

        public boolean shouldLoadReciteFeedAd() {
            return allAdEnable & reciteFeedAdEnable;
        }

        /**
         * Decides only whether the sign reward ad loads at all; whether it plays directly or after
         * a dialog is decided separately by isSignRewardDirectly().
         */
        public boolean shouldLoadSignRewardAd() {
            return allAdEnable & signRewardAdEnable;
        }

        public boolean shouldShowDiscoveryTab() {
            return allAdEnable & discoveryTabEnable;
        }

        public boolean shouldLoadDiscoveryFeedAd() {
            return allAdEnable & discoveryFeedAdEnable;
        }

        public boolean shouldLoadHightFrequencyRewardAd() {
            return allAdEnable & hightFrequencyRewardAdEnable;
        }

        /**
         * Ignores allAdEnable, so it can return true while shouldLoadSignRewardAd() returns false;
         * with the default mode 0 it returns true.
         */
        public boolean isSignRewardDirectly() {
            return signRewardMode == REWARD_MODE_DIRECTLY;
        }

        public boolean isHightFrequencyRewardDirectly() {
            return hightFrequencyRewardMode == REWARD_MODE_DIRECTLY;
        }

        public boolean shouldLoadTestFeedAd() {
            return allAdEnable & testFeedAdEnable;
        }

        public boolean shouldLoadTestRewardAd() {
            return allAdEnable & testRewardAdEnable;
        }

        public boolean isTestRewardDirectly() {
            return testRewardMode == REWARD_MODE_DIRECTLY;
        }

        public boolean shouldLoadWordDetailReciteRewardAd() {
            return allAdEnable & wordDetailReciteRewardAdEnable;
        }

        public boolean shouldLoadWordDetailFeedAd() {
            return allAdEnable & wordDetailFeedAdEnable;
        }

        public boolean shouldLoadTestDetailFeedAd() {
            return allAdEnable & testDetailFeedAdEnable;
        }

        /**
         * Like every gate here, it reads the two fields on each call, so its answer follows any
         * later setter call.
         */
        public boolean shouldLoadBrowserFeedAd() {
            return allAdEnable & browserFeedAdEnable;
        }
    }


    /**
     * Each private site field is initialized from the field declared just above it. Java runs
     * instance initializers in textual order and rejects a simple-name reference to a field
     * declared later, so each source field must stay before its copy.
     */
    @Data
    public static class AdSiteConfig implements Serializable {
        /* 启动广告 */

        /**
         * 启动
         */
        public static final String SPLASH_LAUNCH_ADSITE_ID = "YOUR_SPLASH_AD_SLOT_ID";
        /**
         * Unlike the other defaults, this one comes from a static final constant shared by all
         * instances; the rest come from per-instance public fields.
         */
        private String splashAdSite = SPLASH_LAUNCH_ADSITE_ID;


        /* 对话框广告 */

        /**
         * 默认对话框feed广告
         */
        public String COMMON_DIALOG_FEED_ADSITE_ID = "YOUR_DIALOG_FEED_AD_SLOT_ID";
        /**
         * The public field and this private field start equal but are separate variables, so
         * assigning one afterwards leaves the other unchanged.
         */
        private String dialogDefaultFeedAdSite = COMMON_DIALOG_FEED_ADSITE_ID;

        /**
         * 默认对话框banner广告
         */
        public String COMMON_DIALOG_BANNER_ADSITE_ID = "YOUR_DIALOG_BANNER_AD_SLOT_ID";
        private String dialogDefaultBannerAdSite = COMMON_DIALOG_BANNER_ADSITE_ID;


        /* 核心词汇 */


        /**
         * 任务信息流广告
         * 主会场-核心词汇
         */
        public String RECITE_MAIN_FEED_ADSITE_ID = "YOUR_RECITE_FEED_AD_SLOT_ID";
        private String reciteFeedAdSite = RECITE_MAIN_FEED_ADSITE_ID;


        /* 测试 */

        /**
         * 任务信息流广告
         * 测试界面
         */
        public String TEST_MAIN_FEED_ADSITE_ID = "YOUR_TEST_FEED_AD_SLOT_ID";
        private String testFeedAdSite = TEST_MAIN_FEED_ADSITE_ID;


        /* 发现 */

        /**
         * 任务信息流广告
         * 主会场-发现
         */
        public String DISCOVERY_MAIN_FEED_ADSITE_ID = "YOUR_DISCOVERY_FEED_AD_SLOT_ID";
        private String discoveryFeedAdSite = DISCOVERY_MAIN_FEED_ADSITE_ID;


        /* 签到抽奖 */

        /**
         * 任务激励广告
         * 签到抽奖模块
         */
        public String SIGN_UNLOCK_REWARDVIDEO_ADSITE_ID = "YOUR_SIGN_REWARD_AD_SLOT_ID";
        private String signRewardAdSite = SIGN_UNLOCK_REWARDVIDEO_ADSITE_ID;

        /**
         * 任务激励广告
         * 解锁高频词汇
         */
        public String RECITE_MAIN_HIGHFREQUENCY_UNLOCK_REWARDVIDEO_ADSITE_ID = "YOUR_HIGH_FREQUENCY_REWARD_AD_SLOT_ID";
        /**
         * The name keeps the spelling hightFrequency used by the matching Switch members, so the
         * generated accessors are getHightFrequencyRewardAdSite and setHightFrequencyRewardAdSite.
         */
        private String hightFrequencyRewardAdSite = RECITE_MAIN_HIGHFREQUENCY_UNLOCK_REWARDVIDEO_ADSITE_ID;


        /* TEST */

        /**
         * 任务激励广告
         * 测试激励广告，文章、试卷解锁
         */
        public String TEST_MAIN_TEST_UNLOCK_REWARDVIDEO_ADSITE_ID = "YOUR_TEST_REWARD_AD_SLOT_ID";
        private String testRewardAdSite = TEST_MAIN_TEST_UNLOCK_REWARDVIDEO_ADSITE_ID;


        /* 生词详情 */

        /**
         * 任务激励广告
         * 单词详情界面
         */
        public String WORD_DETAIL_RECITE_REWARDVIDEO_ADSITE_ID = "YOUR_WORD_DETAIL_REWARD_AD_SLOT_ID";
        private String wordDetailReciteRewardAdSite = WORD_DETAIL_RECITE_REWARDVIDEO_ADSITE_ID;


        /* 生词详情 v2 */

        /**
         * 单词详情中断feed广告位置
         */
        public String WORD_DETAIL_FEED_ADSITE_ID_V2 = "YOUR_WORD_DETAIL_FEED_AD_SLOT_ID";
        private String wordDetailFeedAdSiteV2 = WORD_DETAIL_FEED_ADSITE_ID_V2;

        /**
         * 测试详情feed广告位置
         */
        public String TEST_DETAIL_FEED_ADSITE_ID_V2 = "YOUR_TEST_DETAIL_FEED_AD_SLOT_ID";
        private String testDetailFeedAdSiteV2 = TEST_DETAIL_FEED_ADSITE_ID_V2;
    }
}
