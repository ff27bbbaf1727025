/*
 * Loads a cached JSON list of recommended apps, stored under "main_app_tuijian" in LocalDataStore,
 * and picks random entries from it. The constructor parses the JSON once with Gson and keeps its
 * first two groups. getInstance lazily creates one shared instance. getRecommendList copies both
 * groups and draws up to displayCount entries from each, skipping an entry whose target equals the
 * argument. Any failure is printed and leaves whatever was built so far.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity.DataBean.AppData;

public final class AppRecommendManager {

    private List<AppData> listA;
    private List<AppData> listB;
    /**
     * Number of draws made from each group, so one result holds at most 4 entries.
     */
    private int displayCount = 2;
    private static AppRecommendManager instance = null;
    /**
     * Replaced on every getRecommendList call; the list returned is the one just built.
     */
    private List<AppData> recommendList;
    private Gson gson;


    public AppRecommendManager() {
        try {
            String localData = LocalDataStore.getString("main_app_tuijian");
            if (!StringUtils.isEmpty(localData)) {
                if (gson == null){
                    gson = new Gson();
                }
                AppTuiJianEntity entity = gson.fromJson(localData, AppTuiJianEntity.class);
                // Both groups are set only when the parsed data holds at least two groups.
                // Otherwise both stay null, and getRecommendList then throws on listA.size()
                // inside its try and returns an empty list.
                if (entity.getData().size() > 1) {
                    listA = entity.getData().get(0).getData();
                    listB = entity.getData().get(1).getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AppRecommendManager getInstance() {
        if (instance == null) {
            instance = new AppRecommendManager();
        }
        return instance;
    }

    public List<AppData> getRecommendList(String target) {
        try {
            // Assigned before anything that can throw, so the catch still returns this call's
            // list, which may be empty or partly filled, never an earlier one.
            recommendList = new ArrayList<>();
            List<AppData> tempA = new ArrayList<>();
            List<AppData> tempB = new ArrayList<>();
            // Works on copies so that removing picked entries leaves the cached groups whole for
            // later calls.
            for (int i = 0; i < listA.size(); i++) {
                tempA.add(listA.get(i));
            }
            for (int i = 0; i < listB.size(); i++) {
                tempB.add(listB.get(i));
            }
            // Each pass removes the entry it adds, so no app is added twice from group A. With 3
            // entries and displayCount 2, two distinct entries are added and one is left.
            for (int i = 0; i < displayCount; i++) {
                if (tempA.size() > 0) {
                    int randomA = new Random().nextInt(tempA.size());
                    // An entry whose target equals the argument is removed and another draw is
                    // made from the remaining entries.
                    if (tempA.get(randomA).getTarget().equals(target)) {
                        tempA.remove(randomA);
                        // The excluded entry was the last one left, so group A can add nothing
                        // more.
                        if (tempA.isEmpty()) {
                            break;
                        }
                        randomA = new Random().nextInt(tempA.size());
                    }
                    recommendList.add(tempA.get(randomA));
                    tempA.remove(randomA);
                }
            }
            // Same draw as for group A, but an empty list ends the loop at once instead of running
            // idle passes.
            for (int i = 0; i < displayCount; i++) {
                if (tempB.isEmpty()) {
                    break;
                }
                int randomA = new Random().nextInt(tempB.size());
                if (tempB.get(randomA).getTarget().equals(target)) {
                    tempB.remove(randomA);
                    if (tempB.isEmpty()) {
                        break;
                    }
                    randomA = new Random().nextInt(tempB.size());
                }
                recommendList.add(tempB.get(randomA));
                tempB.remove(randomA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recommendList;
    }
}
