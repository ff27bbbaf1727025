/*
 * Keeps a user's praying progress in a private SharedPreferences file and derives the current pray
 * state from it. Each setter writes one or two keys and commits at once, and each getter reads
 * with a fixed default. setPrayNowTime is the main write path. It advances the day counts of the
 * selected daxian indexes, the total and the streak, and resets the setShangXiangState and
 * setPourTeaState values. Only then does it stamp the pray time, because the streak is computed
 * from the previous stamp. Pray timing is measured against the shared static nowTime, while launch
 * times use the system clock.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;

public class UserManager {
    /**
     * Values returned by getPrayState; 0 is also the default that the shang-xiang and pour-tea
     * state keys read when unset.
     */
    public static final int STATE_PRAY_NOT = 0;
    public static final int STATE_PRAY_PRAYING = 2;
    public static final int STATE_PRAY_TIMEOUT = 1;

    /**
     * Set once when the class loads and shared by all instances. It does not advance by itself, so
     * pray-time reads see the same moment until setNowTime is called.
     */
    private static long nowTime = System.currentTimeMillis();
    public Context mContext;

    private SharedPreferences userData;

    public UserManager(Context paramContext) {
        // Every instance opens the same private file by name, so separate UserManager objects read
        // and write the same values.
        this.userData = paramContext.getSharedPreferences("QiFu_User_Data", Context.MODE_PRIVATE);
        mContext = paramContext;
    }

    private long getLastLaunchTime() {
        return this.userData.getLong("time_last_launch", -1L);
    }

    /**
     * Adds one day to the counter of the given daxian index, starting from 0 when the key is
     * absent; commit writes synchronously.
     */
    private void setDaXianFinishDate(int paramInt) {
        int i = getDaXianPrayProgress(paramInt, 0);
        Editor localEditor = this.userData.edit();
        localEditor.putInt("day_pray_daxian_index_" + paramInt, 1 + i);
        localEditor.commit();
    }

    /**
     * 设置完成祈福日期
     */
    private void setPrayFinishDate() {
        // Walks three selection slots; an empty slot reads -1 and is skipped, and markQifutaiToday
        // runs once per filled slot.
        for (int i = 0; i < 3; i++) {
            int j = getSelectDaXianIndex(i);
            if (j >= 0) {
                setDaXianFinishDate(j);
                ScorePrefs.markQifutaiToday(this.mContext);
            }
        }

        // Both states go back to STATE_PRAY_NOT after each finished prayer, before the total and
        // streak counters advance.
        setShangXiangState(STATE_PRAY_NOT);
        setPourTeaState(STATE_PRAY_NOT);
        setTotalPrayFinishDate();
    }

    @SuppressLint("CommitPrefEdits")
    private void setTotalPrayFinishDate() {
        int i = getTotalPrayProgress();
        Editor localEditor = this.userData.edit();
        localEditor.putInt("day_pray_total", i + 1);
        localEditor.commit();
        updateMaxSuccessionPray();
    }

    private void updateCurrentSuccessionPray() {
        long l = getPrayDurationTime();
        Editor localEditor = this.userData.edit();
        // The streak continues when the previous stamp is under two days (172800000 ms) old: 30
        // hours gives streak + 1, and 50 hours resets it to 1. With no stamp the duration is -1,
        // so a first prayer turns 0 into 1.
        if (l < 86400000L * 2L) {
            int i = getCurrentSuccessionPrayDay();
            localEditor.putInt("day_current_succession_pray", i + 1);
        } else {
            localEditor.putInt("day_current_succession_pray", 1);
        }
        localEditor.commit();
    }

    /**
     * 更新最大连续天数
     */
    private void updateMaxSuccessionPray() {
        // The current streak is updated first so the comparison sees today's value; the maximum
        // only ever grows.
        updateCurrentSuccessionPray();
        int i = getMaxSuccessionPrayDay();
        int j = getCurrentSuccessionPrayDay();
        if (j > i) {
            Editor localEditor = this.userData.edit();
            localEditor.putInt("day_max_succession_pray", j);
            localEditor.commit();
        }
    }

    @SuppressLint("CommitPrefEdits")
    private void updatePrayTime(long paramLong) {
        Editor localEditor = this.userData.edit();
        localEditor.putLong("time_last_pary", paramLong);
        localEditor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void addXiangCount(int paramInt) {
        // Passing the selected index always takes the add-and-clamp branch of the two-argument
        // overload.
        addXiangCount(getSelectXiangIndex(), paramInt);
    }

    @SuppressLint("CommitPrefEdits")
    public void addXiangCount(int paramInt1, int paramInt2) {
        int i = 99;
        int j = getSelectXiangIndex();
        Editor localEditor = this.userData.edit();
        // Same index as the selected one: the amount is added to the stored count and clamped to
        // 0..99, so 95 + 10 stores 99 and 3 + (-5) stores 0.
        if (paramInt1 == j) {
            int k = paramInt2 + getXiangCount();
            if (k >= 0) {
                if (k > i) {
                    k = i;
                }
                paramInt2 = k;
            } else {
                paramInt2 = 0;
            }
            localEditor.putInt("count_xiang", paramInt2);
            localEditor.commit();
            return;
        }
        // For another index the stored count is replaced by paramInt2 alone, clamped the same way;
        // the selected index is left unchanged.
        if (paramInt2 >= 0) {
            if (paramInt2 <= i) {
                i = paramInt2;
            }
            paramInt2 = i;
        } else {
            paramInt2 = 0;
        }
        localEditor.putInt("count_xiang", paramInt2);
        localEditor.commit();
    }

    public int getCurrentSuccessionPrayDay() {
        return this.userData.getInt("day_current_succession_pray", 0);
    }

    public int getDaXianPrayProgress(int paramInt1, int paramInt2) {
        return this.userData.getInt("day_pray_daxian_index_" + paramInt1, paramInt2);
    }

    /**
     * The stored time is in milliseconds, as every writer saves it and every reader compares it;
     * paramLong is returned when the key is missing.
     */
    public long getLastPrayTime(long paramLong) {
        return this.userData.getLong("time_last_pary", paramLong);
    }

    public int getMaxSuccessionPrayDay() {
        return this.userData.getInt("day_max_succession_pray", 0);
    }

    public int getPourTeaState() {
        return this.userData.getInt("state_pour_tea", STATE_PRAY_NOT);
    }

    public long getPrayDurationTime() {
        long l2 = UserManager.getNowTime();
        long l1;
        // A negative gap means the stored stamp lies after nowTime. The stamp is reset to nowTime,
        // but the negative gap is still returned for this call.
        if (this.userData.contains("time_last_pary")) {
            l1 = l2 - getLastPrayTime(l2);
            if (l1 < 0L) {
                updatePrayTime(l2);
            }
        } else {
            l1 = -1L;
        }
        return l1;
    }

    public int getPrayState() {
        long l = getPrayDurationTime();
        // A negative gap (no stamp, or a stamp after nowTime) gives NOT, 0..86400000 ms gives
        // PRAYING, and more than one day gives TIMEOUT.
        if (l >= 0L) {
            if (l > 86400000L) {
                return STATE_PRAY_TIMEOUT;
            }
            return STATE_PRAY_PRAYING;
        }
        return STATE_PRAY_NOT;
    }

    public long getQingXianTime(int paramInt) {
        return this.userData.getLong("time_qing_xian_index_" + paramInt, -1L);
    }

    public int getSelectDaXianIndex(int paramInt) {
        return this.userData.getInt("select_daxian_index_" + paramInt, -1);
    }

    public int getSelectXiangIndex() {
        return this.userData.getInt("select_xiang_index", 0);
    }

    public int getShangXiangState() {
        return this.userData.getInt("state_shang_xiang", STATE_PRAY_NOT);
    }

    public int getShenTaiState(int paramInt) {
        // Slots never set read 8, so getTotalShenWei does not count them.
        return this.userData.getInt("select_shentai_index_" + paramInt, 8);
    }

    public int getTotalPrayProgress() {
        return this.userData.getInt("day_pray_total", 0);
    }

    public int getTotalShenWei() {
        // Starts at 1 and adds one for each of slots 0 and 1 whose state is 0, so the result is 1,
        // 2 or 3.
        int i = STATE_PRAY_TIMEOUT;
        for (int j = 0; j < 2; j++) {
            if (getShenTaiState(j) == 0) {
                i++;
            }
        }
        return i;
    }

    public int getXiangCount() {
        return this.userData.getInt("count_xiang", 0);
    }

    public boolean hasPray7DaysDaXian() {
        boolean bool = false;
        // Checks daxian indexes 0 through 13 and stops at the first one with seven or more days.
        for (int i = 0; ; i++) {
            if (i >= 14) {
                break;
            }
            if (getDaXianPrayProgress(i, 0) >= 7) {
                bool = true;
                break;
            }
        }
        return bool;
    }

    @SuppressLint("CommitPrefEdits")
    public void setPourTeaState(int paramInt) {
        Editor localEditor = this.userData.edit();
        localEditor.putInt("state_pour_tea", paramInt);
        localEditor.commit();
    }

    public void setPrayNowTime() {
        // The finish steps read the old stamp for the streak, and updatePrayTime overwrites it
        // with nowTime only afterwards.
        setPrayFinishDate();
        updatePrayTime(UserManager.getNowTime());
    }

    @SuppressLint("CommitPrefEdits")
    public void setSelectDaXianIndex(int paramInt1, int paramInt2) {
        Editor localEditor = this.userData.edit();
        String str = "time_qing_xian_index_" + paramInt2;
        // The first-selection time of a daxian index is written once and kept on later selections;
        // it goes in the same commit as the slot update.
        if (!this.userData.contains(str)) {
            localEditor.putLong(str, UserManager.getNowTime());
        }
        localEditor.putInt("select_daxian_index_" + paramInt1, paramInt2);
        localEditor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void setSelectXiangIndex(int paramInt) {
        Editor localEditor = this.userData.edit();
        localEditor.putInt("select_xiang_index", paramInt);
        localEditor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void setShangXiangState(int paramInt) {
        Editor localEditor = this.userData.edit();
        localEditor.putInt("state_shang_xiang", paramInt);
        localEditor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void setShenTaiState(int paramInt1, int paramInt2) {
        Editor localEditor = this.userData.edit();
        localEditor.putInt("select_shentai_index_" + paramInt1, paramInt2);
        localEditor.commit();
    }

    /**
     * Only acts when the last launch is later than getLastPrayTime(-1); both are in milliseconds.
     */
    public void updateAllTime() {
        long l1 = getLastLaunchTime();
        long l2 = l1 - getLastPrayTime(-1L);
        if (l2 > 0L) {
            // Example: a pray at 1000 and a launch at 5000 give a gap of 4000. The stamp becomes
            // now - 4000 and the launch becomes now, so the old stamp-to-launch gap is carried
            // over to the system clock.
            long l3 = System.currentTimeMillis() - l2;
            updatePrayTime(l3);
            updateLaunchTime();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void updateLaunchTime() {
        Editor localEditor = this.userData.edit();
        localEditor.putLong("time_last_launch", System.currentTimeMillis());
        localEditor.commit();
    }

    public static long getNowTime() {
        return nowTime;
    }

    public static void setNowTime(long paramLong) {
        // Changes the moment used by getPrayDurationTime, setPrayNowTime and setSelectDaXianIndex
        // for every instance.
        nowTime = paramLong;
    }

}
