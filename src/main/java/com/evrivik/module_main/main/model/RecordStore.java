/*
 * Tracks, for two separate checks (entrance and content showing), whether this is the first launch
 * ever and the first launch of the running version. Each check compares the running version code
 * with the last code saved under its own key in the MMKV store "main_main_record", sets two
 * in-memory flags, then saves the running code. The flags live only in the single shared instance,
 * so a check must run before its flags are read. A second check in the same process sees the code
 * it just saved and clears both flags.
 */
package com.evrivik.module_main.main.model;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.tencent.mmkv.MMKV;

public class RecordStore extends BaseConfig{

    /**
     * Lazily created single instance; only the context given on the first getInstance call is
     * kept, and later contexts are ignored.
     */
    private static RecordStore instance;
    private final String recordName = "main_main_record";
    private final String entranceVersionKey = "key_lastest_entrance_version_code";
    private final String showContentVersionKey = "key_lastest_showcontent_version_code";

    /**
     * Both flag pairs start true, so before their check runs they report a first launch.
     */
    private boolean newUser = true;
    private boolean thisVersionNewUser = true;

    private boolean firstShowContent = true;
    private boolean thisVersionFirstShowContent = true;

    private RecordStore(Context context) {
        super(context);
    }

    public static RecordStore getInstance(Context context) {

        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore(context);
                }
            }
        }
        return instance;
    }

    /*------------------------------Entrance------------------------------*/

    public void saveEntranceVersionCode(int versionCode) {
        MMKV record = MMKV.mmkvWithID(recordName);
        record.encode(entranceVersionKey, versionCode);
    }

    public int getEntranceVersionCode() {
        MMKV record = MMKV.mmkvWithID(recordName);
        // Returns 0 when no code has been saved yet, which checkEntrance treats as a fresh
        // install.
        return record.decodeInt(entranceVersionKey, 0);
    }

    /**
     * Example: a saved 0 makes both newUser and thisVersionNewUser true; saved 105 with running
     * 106 gives false and true; saved 106 with running 106 gives false and false.
     */
    public void checkEntrance() {
        int versionCode = AppUtils.getAppVersionCode();
        int lastestVersionCode = getEntranceVersionCode();
        if (lastestVersionCode <= 0) {  //新用户安装第一次启动
            newUser = true;
            thisVersionNewUser = true;
        } else {
            newUser = false;
            if (versionCode != lastestVersionCode) {
                thisVersionNewUser = true;
            } else {
                thisVersionNewUser = false;
            }
        }

        // Saving after the comparison makes the next call compare against this version.
        saveEntranceVersionCode(versionCode);
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean appNewUser) {
        newUser = appNewUser;
    }

    public boolean isThisVersionNewUser() {
        return thisVersionNewUser;
    }

    public void setThisVersionNewUser(boolean thisVersionNewUser) {
        this.thisVersionNewUser = thisVersionNewUser;
    }

    /*------------------------------ShowContent------------------------------*/

    public void saveShowContentVersionCode(int versionCode) {
        MMKV record = MMKV.mmkvWithID(recordName);
        record.encode(showContentVersionKey, versionCode);
    }

    public int getShowContentVersionCode() {
        MMKV record = MMKV.mmkvWithID(recordName);
        return record.decodeInt(showContentVersionKey, 0);
    }

    /**
     * Uses the same logic as checkEntrance but its own key and flags, so the two records advance
     * independently.
     */
    public void checkShowContent() {
        int versionCode = AppUtils.getAppVersionCode();
        int lastestVersionCode = getShowContentVersionCode();
        if (lastestVersionCode <= 0) {  //新用户安装第一次启动
            firstShowContent = true;
            thisVersionFirstShowContent = true;
        } else {
            firstShowContent = false;
            if (versionCode != lastestVersionCode) {
                thisVersionFirstShowContent = true;
            } else {
                thisVersionFirstShowContent = false;
            }
        }

        saveShowContentVersionCode(versionCode);
    }

    public boolean isFirstShowContent() {
        return firstShowContent;
    }

    public void setFirstShowContent(boolean appFirstShowContent) {
        firstShowContent = appFirstShowContent;
    }

    public boolean isThisVersionFirstShowContent() {
        return thisVersionFirstShowContent;
    }

    public void setThisVersionFirstShowContent(boolean thisVersionFirstShowContent) {
        this.thisVersionFirstShowContent = thisVersionFirstShowContent;
    }
}
