/*
 * Scores the twelve palaces of a chart held by a MingPanLiuRiComponent and picks the strongest and
 * weakest ones. The constructor reads the chart and several asset tables in order: it groups
 * auxiliary and transformed stars by position, then loads brightness values, four-transform
 * scores, description texts and palace names into shared fields. computeBestPalaces sums
 * brightness-weighted scores over each palace, its opposite and its two trine palaces, and adds
 * neighbour-based adjustments. describeBestPalaces turns the result into name lists.
 * calculatePalaceScore instead gives a 0–100 ratio built from star pairs around one palace, and
 * the getPalaceScore getters apply it to palaces counted back from the life palace.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarIndexReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingyaoSummaryLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarInfo;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarInfoListReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.PalaceNameReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.LuckyLoader;

public final class PalaceScoreCalculator {

    private Context context;
    /**
     * This map and the next two are filled by loadStarScores, keyed by each row's mainStar text.
     */
    private HashMap<String, Integer> primaryStarScores = new HashMap<>(); // 主星分
    private HashMap<String, Integer> secondaryStarScores = new HashMap<>();// 主星吉化星分
    private HashMap<String, Integer> minorStarScores = new HashMap<>();    // 辅曜分
    /**
     * Row 0 holds values for the first three four-transform groups and row 1 for the fourth.
     * Columns 1–4 are picked by star id in sumPalaceStarValues, and column 0 is used by
     * getSiHuaValue.
     */
    private int[][] brightnessLight = new int[2][5];   //命身宫亮度
    private int[][] brightnessDark = new int[2][5];   //命身宫暗，

    private HashMap<String, Integer> starIndexes = new HashMap<>();    // 星曜序列号
    /**
     * Filled from the summary rows after the first ten; computeBestPalaces reads slots 0–3 for the
     * neighbour lu/ji cases.
     */
    private int[] transformScores = new int[4];                  //禄忌均权分（禄权科忌）

    private Star[] fourTransformStars;
    /**
     * Each of the four group maps is keyed by the sihuaType of a star in one of the component's
     * star arrays, and holds that star's linkedStar. getAllStarsInPalace and sumPalaceScore look
     * these maps up by palace position.
     */
    private HashMap<Integer, ArrayList<Star>> groupOneStars = new HashMap<>();             //第一组四化星，按宫位分组
    private HashMap<Integer, ArrayList<Star>> groupTwoStars = new HashMap<>();             //第二组四化星，按宫位分组
    private HashMap<Integer, ArrayList<Star>> groupThreeStars = new HashMap<>();            //第三组四化星，按宫位分组
    private HashMap<Integer, ArrayList<Star>> groupFourStars = new HashMap<>();             //第四组四化星，按宫位分组

    private HashMap<Integer, String> palaceNames = new HashMap<>(); //12宫position 名称
    /**
     * Each entry is "A#B" star ids that countMajorPairs parses at runtime; a star may appear in
     * several entries, for example 28 with both 29 and 30.
     */
    final String[] majorPairs = {"16#17", "18#19", "20#21", "28#29", "28#30", "29#30"}; //成对的星曜编号
    final String[] minorPairs = {"22#23", "24#25", "26#27"}; //辅曜
    public String[] descriptions = new String[12]; //命宫对宫得最佳宫位建议
    private String[] shortDescriptions = new String[12]; //命宫对宫得最佳宫位建议

    private String[] extraTexts = new String[12]; // 文字表述
    public List<Integer> bestPalaces = new ArrayList<Integer>(); // 最强宫位列表
    private List<Integer> worstPalaces = new ArrayList<Integer>(); // 最弱宫位
    public int mingPalace; //命宫地支位置0-11

    /**
     * These ids are looked up in the liu ri layer by initAuxiliaryStars.
     */
    private int[] auxiliaryStarIds = {14, 16, 17, 20, 21, 22, 23}; // 辅曜星
    /**
     * Despite the comment, keys are the stars' sihuaType values, which calculatePalaceScore looks
     * up with palace positions.
     */
    private HashMap<Integer, ArrayList<Star>> starsByPalace = new HashMap<>(); // key 地支 value 星曜
    public MingPanLiuRiComponent component;
    /**
     * The order matters: fourTransformStars must be set before loadMainStars reads it, and the
     * component must be set before every loader that queries it.
     */
    public PalaceScoreCalculator(Context context, MingPanLiuRiComponent centerImage) {
        this.context = context;
        this.component = centerImage;
        mingPalace = component.getLifeGong(); // 命宫地支 0－11
        fourTransformStars = component.getLiuRiStars(); // 四化主星
        initAuxiliaryStars();
        loadMainStars();
        loadStarScores();
        loadStarIndexes();
        loadBrightness();
        loadPalaceDescriptions();
        loadPalaceNames();
    }

    /**
     * Entry [r][c] equals (c - r + 12) % 12. With the life palace at branch c, row r therefore
     * gives the branch r steps back, for example [2][1] = 11.
     */
    public final int[][] palaceIndexTable = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},   //命宫地支从左
            {11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10},   //命宫地支从左
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},   //命宫地支从左
            {9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8},   //命宫地支从左
            {8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7},   //命宫地支从左
            {7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6},   //命宫地支从左
            {6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5},   //命宫地支从左
            {5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4},   //命宫地支从左
            {4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},   //命宫地支从左
            {3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2},   //命宫地支从左
            {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1},   //命宫地支从左
            {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0}    //命宫地支从左
    };


    /**
     * Checks the star with id 14 in the four chart layers in turn and adds a value only for the
     * first layer whose sihuaType equals zhiJi, so the result is at most one table value. The
     * first three layers use row 0, the last uses row 1, and all use column 0.
     */
    private int getSiHuaValue(int zhiJi, boolean isLight) {
        int totalScore = 0;
        Star year = component.findStar("14");
        Star me = component.findDaXianStar("14");
        Star friend = component.findLiuNianStar("14");
        Star boss = component.findLiuRiStar("14");
        if (year.sihuaType == zhiJi) {
            totalScore += isLight ? brightnessLight[0][0] : brightnessDark[0][0];
        } else if (me.sihuaType == zhiJi) {
            totalScore += isLight ? brightnessLight[0][0] : brightnessDark[0][0];
        } else if (friend.sihuaType == zhiJi) {
            totalScore += isLight ? brightnessLight[0][0] : brightnessDark[0][0];
        } else if (boss.sihuaType == zhiJi) {
            totalScore += isLight ? brightnessLight[1][0] : brightnessDark[1][0];
        }
        return totalScore;
    }

    /**
     * 计算辅曜星是否要对
     *
     * @return 要对数量
     */
    private int countMinorPairs(HashMap<Integer, Star> firstStarMap, HashMap<Integer, Star> secondStarMap) {
        int pairCount = 0;
        for (int i = 0; i < minorPairs.length; i++) {
            String[] pairs = minorPairs[i].split("#");
            int aStar = Integer.parseInt(pairs[0]);
            int bStar = Integer.parseInt(pairs[1]);
            Star leftA = firstStarMap.get(aStar);
            Star leftB = firstStarMap.get(bStar);
            // The checks run in order: both stars here, A here with B around, then both around. B
            // here with A around counts as no pair.
            if (leftA != null && leftB != null) {
                pairCount++;
                firstStarMap.remove(aStar);
                firstStarMap.remove(bStar);
                continue;
            } else {
                Star rightB = secondStarMap.get(bStar);
                if (leftA != null && rightB != null) {
                    pairCount++;
                    firstStarMap.remove(aStar);
                    secondStarMap.remove(bStar);
                    continue;
                } else {
                    Star rightA = secondStarMap.get(aStar);
                    rightB = secondStarMap.get(bStar);
                    if (rightA != null && rightB != null) {
                        pairCount++;
                        secondStarMap.remove(aStar);
                        secondStarMap.remove(bStar);
                        continue;
                    }
                }
            }
        }
        return pairCount;
    }

    /**
     * Only ids 28–31 add anything, each reading its own column (28→3, 29→2, 30→1, 31→4) of the row
     * nameIndex. Other ids contribute 0, and an empty list gives 0.
     */
    private int sumPalaceStarValues(List<Star> palaceStars, int nameIndex, boolean isLight) {
        int total = 0;
        for (int i = 0; i < palaceStars.size(); i++) {
            Star star = palaceStars.get(i);
            switch (star.starId) {
                case 28: {
                    if (isLight) {
                        total += brightnessLight[nameIndex][3];
                    } else {
                        total += brightnessDark[nameIndex][3];
                    }
                    break;
                }
                case 29: {
                    if (isLight) {
                        total += brightnessLight[nameIndex][2];
                    } else {
                        total += brightnessDark[nameIndex][2];
                    }
                    break;
                }
                case 30: {
                    if (isLight) {
                        total += brightnessLight[nameIndex][1];
                    } else {
                        total += brightnessDark[nameIndex][1];
                    }
                    break;
                }
                case 31: {
                    if (isLight) {
                        total += brightnessLight[nameIndex][4];
                    } else {
                        total += brightnessDark[nameIndex][4];
                    }
                    break;
                }
            }
        }
        return total;
    }

    /**
     * Searches the star lists of all four groups at the position; per the inline comment, id 28 is
     * 禄.
     */
    private boolean hasLuStar(int palaceIndex) {
        boolean fourStar = false;
        List<Star> stars = getAllStarsInPalace(palaceIndex);
        for (int i = 0; i < stars.size(); i++) {
            Star star = stars.get(i);
            if (star != null && star.starId == 28) { // 禄
                fourStar = true;
                break;
            }
        }
        return fourStar;
    }

    /**
     * Same search as hasLuStar but for id 31, marked 忌.
     */
    private boolean hasJiStar(int palaceIndex) {
        boolean fourStar = false;
        List<Star> stars = getAllStarsInPalace(palaceIndex);
        for (int i = 0; i < stars.size(); i++) {
            Star star = stars.get(i);
            if (star != null && star.starId == 31) { // 忌
                fourStar = true;
                break;
            }
        }
        return fourStar;
    }

    /**
     * Collections.sort orders the gong's own star list in place, using Star's natural order. Ids
     * 0–13 go to slot 0 and ids 14–27 to slot 1; any other id is left out of both arrays.
     */
    private static Star[][] splitStarsByRange(GongData gongData) {
        List<Star> gongStars = gongData.stars;
        List<Star> firstPalace = new ArrayList<>();
        List<Star> secondPalace = new ArrayList<>();
        Collections.sort(gongStars);
        for (Star starBean : gongStars) {
            if (starBean.starId >= 0 && starBean.starId <= 13) {
                firstPalace.add(starBean);
            } else if (starBean.starId >= 14 && starBean.starId <= 27) {
                secondPalace.add(starBean);
            }
        }
        Star[][] allStar = new Star[2][];
        allStar[0] = firstPalace.toArray(new Star[]{});
        allStar[1] = secondPalace.toArray(new Star[]{});
        return allStar;
    }


    /**
     * Positions missing from a group map add nothing. The fourth group reads brightness row 1 and
     * the other three read row 0.
     */
    private int sumPalaceScore(int nameIndex, boolean isLight) {
        int totalScore = 0;
        List<Star> firstGongStars = groupOneStars.get(nameIndex);
        List<Star> secondPalace = groupTwoStars.get(nameIndex);
        List<Star> thirdPalace = groupThreeStars.get(nameIndex);
        List<Star> fourthPalace = groupFourStars.get(nameIndex);
        if (firstGongStars != null) {
            int subTotal = sumPalaceStarValues(firstGongStars, 0, isLight);
            totalScore += subTotal;
        }
        if (secondPalace != null) {
            int subTotal = sumPalaceStarValues(secondPalace, 0, isLight);
            totalScore += subTotal;
        }
        if (thirdPalace != null) {
            int subTotal = sumPalaceStarValues(thirdPalace, 0, isLight);
            totalScore += subTotal;
        }
        if (fourthPalace != null) {
            int subTotal = sumPalaceStarValues(fourthPalace, 1, isLight);
            totalScore += subTotal;
        }
        return totalScore;
    }

    /**
     * 计算磨对的个数，
     */
    private int countMajorPairs(HashMap<Integer, Star> firstGongStars, HashMap<Integer, Star> secondPalace) {
        int pairCount = 0;
        for (int i = 0; i < majorPairs.length; i++) {
            String[] pairs = majorPairs[i].split("#");
            int aStar = Integer.parseInt(pairs[0]);
            int bStar = Integer.parseInt(pairs[1]);
            Star leftA = firstGongStars.get(aStar);
            Star leftB = firstGongStars.get(bStar);
            if (leftA != null && leftB != null) { //该宫已有对星
                pairCount++;
                firstGongStars.remove(aStar);
                firstGongStars.remove(bStar);
                continue;
            } else {//该宫已有A星，对宫有B星
                Star rightB = secondPalace.get(bStar);
                if (leftA != null && rightB != null) {
                    pairCount++;
                    firstGongStars.remove(aStar);
                    secondPalace.remove(bStar);
                    continue;
                } else {//对宫已有对星
                    Star rightA = secondPalace.get(aStar);
                    rightB = secondPalace.get(bStar);
                    if (rightA != null && rightB != null) {
                        pairCount++;
                        secondPalace.remove(aStar);
                        secondPalace.remove(bStar);
                        continue;
                    }
                }
            }
        }
        return pairCount;
    }

    /**
     * 获取宫位中重要星曜作为对星
     */
    private static HashMap<Integer, Star> collectFirstPairStars(GongData gongData) {
        Star[][] allStar = splitStarsByRange(gongData);
        HashMap<Integer, Star> allStarHashmap = new HashMap<>();
        for (int i = 0; i < allStar[1].length; i++) {
            Star starBean = allStar[1][i];
            if (starBean.starId == 18) {
                allStarHashmap.put(starBean.starId, starBean);
            }
            if (starBean.starId == 19) {
                allStarHashmap.put(starBean.starId, starBean);
            }
        }
        return allStarHashmap;
    }

    /**
     * Keeps stars with ids 24–27 from the gong, keyed by id.
     */
    private static HashMap<Integer, Star> collectLateStars(GongData gongData) {
        HashMap<Integer, Star> lateStars = new HashMap<>();
        Star[][] allStar = splitStarsByRange(gongData);
        for (int i = 0; i < allStar[1].length; i++) {
            Star starBean = allStar[1][i];
            if (starBean.starId >= 24 && starBean.starId <= 27) {
                lateStars.put(starBean.starId, starBean);
            }
        }
        return lateStars;
    }



    /**
     * 获取地支为nameIndex 宫位的所有星星
     *
     * @param nameIndex 宫位地支 0-11
     */
    private List<Star> getAllStarsInPalace(int nameIndex) {
        List<Star> allStars = new ArrayList<>();
        List<Star> firstGongStars = groupOneStars.get(nameIndex);
        List<Star> secondStars = groupTwoStars.get(nameIndex);
        List<Star> thirdStars = groupThreeStars.get(nameIndex);
        List<Star> fourStars = groupFourStars.get(nameIndex);
        if (firstGongStars != null) {
            allStars.addAll(firstGongStars);
        }
        if (secondStars != null) {
            allStars.addAll(secondStars);
        }
        if (thirdStars != null) {
            allStars.addAll(thirdStars);
        }
        if (fourStars != null) {
            allStars.addAll(fourStars);
        }
        return allStars;
    }

    /**
     * Maps any int into 0–11 for both signs of index. For -4: (48 - 4) % 12 = 8; for 10: (120 +
     * 10) % 12 = 10.
     */
    private static int normalizeBranch(int index) {
        return (Math.abs(index) * 12 + index) % 12;
    }

    /**
     * Returns the palace itself, its opposite, and the two trine palaces. For 2 this gives {2, 8,
     * 10, 6}.
     */
    private static int[] getTrinePalaceIndexes(int nameIndex) {
        int[] indexes = new int[4];
        // 本宫位置
        indexes[0] = nameIndex;
        //三方四正的计算
        // 对宫
        indexes[1] = normalizeBranch((nameIndex + 6));
        // 三合位
        indexes[2] = normalizeBranch((nameIndex - 4));
        //三合位
        indexes[3] = normalizeBranch((nameIndex + 4));
        return indexes;
    }

    /**
     * Stars that share a sihuaType value end up in one list.
     */
    private void initAuxiliaryStars() {
        for (int i = 0; i < auxiliaryStarIds.length; i++) {
            Star star = component.findLiuRiStar(String.valueOf(auxiliaryStarIds[i]));
            ArrayList<Star> zhijiStarList = starsByPalace.get(star.sihuaType);
            if (zhijiStarList == null) {
                zhijiStarList = new ArrayList<>();
                zhijiStarList.add(star);
                starsByPalace.put(star.sihuaType, zhijiStarList);
            } else {
                starsByPalace.get(star.sihuaType).add(star);
            }
        }
    }

    /**
     * Keys come from each row's number, so describeBestPalaces can only name positions that appear
     * in the table.
     */
    private void loadPalaceNames() {
        PalaceNameReader nameReader = new PalaceNameReader(context);
        List<StarInfo> palaceNamesList = nameReader.loadNames();
        for (int i = 0; i < palaceNamesList.size(); i++) {
            StarInfo info = palaceNamesList.get(i);
            int nameIndex = Integer.parseInt(info.number);
            String palaceName = info.data1;
            palaceNames.put(nameIndex, palaceName);
        }
    }

    /**
     * Row i's gong supplies the star weights, but the text is stored at the row's own number. If
     * the gong has no stars with ids 0–13, its opposite gong is used. The middle part uses
     * contents[2] when the sole star, or the lower-weighted of two stars, has weight 0 or 1. With
     * no stars or three or more stars it falls back to contents[3]. Every row needs at least seven
     * '#'-separated parts.
     */
    private void loadPalaceDescriptions() {
        LuckyLoader descriptionLoader = new LuckyLoader(context);
        List<StarInfo> allDescription = descriptionLoader.loadItems();
        for (int i = 0; i < allDescription.size(); i++) {
            StarInfo info = allDescription.get(i);
            int nameIndex = Integer.parseInt(info.number);
            StringBuilder content = new StringBuilder();
            String[] contents = info.data1.split("#");
            content.append(contents[1]).append("#"); //命宫描述
            Star[][] allStar = splitStarsByRange(component.getGong(i));
            boolean lucky = false;
            if (allStar[0].length == 0) {
                int position = normalizeBranch((i + 6));
                allStar = splitStarsByRange(component.getGong(position));
            }
            if (allStar[0].length == 1) {
                int fieldScore = allStar[0][0].weight;
                lucky = fieldScore == 0 || fieldScore == 1;
            } else if (allStar[0].length == 2) {
                int aStar = allStar[0][0].weight;
                int bStar = allStar[0][1].weight;
                int comparePosition = aStar <= bStar ? aStar : bStar;
                lucky = comparePosition == 0 || comparePosition == 1;
            }
            if (lucky) {
                content.append(contents[2]).append("#"); //命宫描述
            } else {
                content.append(contents[3]).append("#"); //命宫描述
            }
            content.append(contents[4]); //命宫描述
            descriptions[nameIndex] = content.toString();

            StringBuilder shortContent = new StringBuilder();
            shortContent.append(nameIndex).append("#");
            shortContent.append(contents[1]).append("#");
            shortContent.append(contents[6]);
            shortDescriptions[nameIndex] = shortContent.toString();
        }

    }

    /**
     * Rows 0–9 fill the brightness tables and later rows fill transformScores[i % 10], so rows
     * 10–13 map to slots 0–3. The row number decides the table row, but the column comes from the
     * position i: i or i % 5.
     */
    private void loadBrightness() {
        XingyaoSummaryLoader xySummaryReader = new XingyaoSummaryLoader(context);
        List<StarInfo> xyList = xySummaryReader.loadXingyaoSummaries();
        for (int i = 0; i < xyList.size(); i++) {
            StarInfo info = xyList.get(i);
            int index = Integer.parseInt(info.number); // 亮度的序列
            if (i < 10) { //前10项是星耀亮度，其后是四化吉凶评分

                int lightLevel = Integer.parseInt(info.data1);
                int darkLevel = Integer.parseInt(info.data2);
                if (index < 5) {
                    brightnessLight[0][i] = lightLevel;
                    brightnessDark[0][i] = darkLevel;
                } else {
                    brightnessLight[1][i % 5] = lightLevel;
                    brightnessDark[1][i % 5] = darkLevel;
                }
            } else {
                int score = Integer.parseInt(info.data1);
                transformScores[i % 10] = score;
            }
        }
    }

    /**
     * Maps each row's mainStar text to its number; a repeated mainStar keeps the last row's
     * number.
     */
    private void loadStarIndexes() {
        StarIndexReader loader = new StarIndexReader(context);
        List<StarInfo> actualStars = loader.loadStarIndexes();
        for (int i = 0; i < actualStars.size(); i++) {
            String number = actualStars.get(i).number;
            String mainStar = actualStars.get(i).mainStar;
            starIndexes.put(mainStar, Integer.parseInt(number));
        }
    }

    /**
     * The first seventeen rows (i up to 16) fill the primary and secondary maps from data2 and
     * data3; later rows fill the minor map from data2 alone.
     */
    private void loadStarScores() {
        StarInfoListReader readerLightScore = new StarInfoListReader(context);
        List<StarInfo> starInfos = readerLightScore.loadStarInfos();
        for (int i = 0; i < starInfos.size(); i++) {
            String mainStar = starInfos.get(i).mainStar;
            if (i <= 16) {
                String lightScore = starInfos.get(i).data2;
                String darkScore = starInfos.get(i).data3;
                primaryStarScores.put(mainStar, Integer.parseInt(lightScore));
                secondaryStarScores.put(mainStar, Integer.parseInt(darkScore));
            } else {
                String lightScore = starInfos.get(i).data2;
                minorStarScores.put(mainStar, Integer.parseInt(lightScore));
            }
        }
    }

    /**
     * Reads entries 0–3 of each of the three star arrays and of fourTransformStars, so each array
     * needs at least four entries. Each entry's linkedStar is filed under that entry's own
     * sihuaType in the matching group map.
     */
    private void loadMainStars() {
        Star[] yearStars = component.getAllStars();
        Star[] meStars = component.getDaXianStars();
        Star[] boosStars = component.getLiuNianStars();
        for (int stackLevel = 0; stackLevel < 4; stackLevel++) {
            Star yearStar = yearStars[stackLevel];
            Star meStar = meStars[stackLevel];
            Star bossStar = boosStars[stackLevel];
            Star siHua = fourTransformStars[stackLevel];
            int yearBir = yearStar.sihuaType;
            int meBir = meStar.sihuaType;
            int zhijis = bossStar.sihuaType;
            int siHuas = siHua.sihuaType;

            if (groupOneStars.get(yearBir) != null) {
                groupOneStars.get(yearBir).add(yearStar.linkedStar);
            } else {
                ArrayList<Star> zhijiStarList = new ArrayList<>();
                zhijiStarList.add(yearStar.linkedStar);
                groupOneStars.put(yearBir, zhijiStarList);
            }
            if (groupTwoStars.get(meBir) != null) {
                groupTwoStars.get(meBir).add(meStar.linkedStar);
            } else {
                ArrayList<Star> zhijiStarList = new ArrayList<>();
                zhijiStarList.add(meStar.linkedStar);
                groupTwoStars.put(meBir, zhijiStarList);
            }

            if (groupThreeStars.get(zhijis) != null) {
                groupThreeStars.get(zhijis).add(bossStar.linkedStar);
            } else {
                ArrayList<Star> zhijiStarList = new ArrayList<>();
                zhijiStarList.add(bossStar.linkedStar);
                groupThreeStars.put(zhijis, zhijiStarList);
            }

            if (groupFourStars.get(siHuas) != null) {
                groupFourStars.get(siHuas).add(siHua.linkedStar);
            } else {
                ArrayList<Star> zhijiStarList = new ArrayList<>();
                zhijiStarList.add(siHua.linkedStar);
                groupFourStars.put(siHuas, zhijiStarList);
            }
        }

    }

    /**
     * nameIndex should be the position of gongData, because stars are sorted into the "self" maps
     * by comparing their sihuaType with it.
     */
    public final int calculatePalaceScore(GongData gongData, int nameIndex) {
        //磨对）首先自己宫内对星数量，再从对宫找对过来，
        int totalScore = 0;
        int[] threePalaces = getTrinePalaceIndexes(nameIndex);
        /**
         * 计算磨对
         */
        //本宫
        HashMap<Integer, Star> firstGongStars = collectFirstPairStars(gongData);
        //对宫
        GongData duiData = component.getGong(threePalaces[1]);
        GongData sanfang = component.getGong(threePalaces[2]);
        GongData sifang = component.getGong(threePalaces[3]);
        // Keyed by star id, so the same id found in several surrounding palaces is kept once, and
        // the later putAll wins.
        HashMap<Integer, Star> allDuiStars = new HashMap<>();
        HashMap<Integer, Star> duiStars = collectFirstPairStars(duiData);
        HashMap<Integer, Star> threeFangStars = collectFirstPairStars(sanfang);
        HashMap<Integer, Star> fourFangStars = collectFirstPairStars(sifang);
        allDuiStars.putAll(duiStars);
        allDuiStars.putAll(threeFangStars);
        allDuiStars.putAll(fourFangStars);
        //本宫
        HashMap<Integer, Star> firstLateGongStars = collectLateStars(gongData);
        //对宫
        GongData duiLateData = component.getGong(threePalaces[1]);
        GongData sanLateFang = component.getGong(threePalaces[2]);
        GongData siLateFang = component.getGong(threePalaces[3]);
        HashMap<Integer, Star> allDuiLateStars = new HashMap<>();
        HashMap<Integer, Star> duiLateStars = collectLateStars(duiLateData);
        HashMap<Integer, Star> threeLateFangStars = collectLateStars(sanLateFang);
        HashMap<Integer, Star> fourLateFangStars = collectLateStars(siLateFang);
        allDuiLateStars.putAll(duiLateStars);
        allDuiLateStars.putAll(threeLateFangStars);
        allDuiLateStars.putAll(fourLateFangStars);

        // The self palace and the three others are scanned. Auxiliary stars with ids 14–21 join
        // the early maps and those with ids 22–27 join the late maps, as self when their position
        // equals nameIndex and as surrounding otherwise.
        for (int i = 0; i < threePalaces.length; i++) { //对宫 早期辅曜
            ArrayList<Star> minorStars = starsByPalace.get(threePalaces[i]);
            if (minorStars != null) {
                for (int k = 0; k < minorStars.size(); k++) {
                    int starNames = minorStars.get(k).starId;
                    int zhiJiIndex = minorStars.get(k).sihuaType;

                    if (starNames >= 14 && starNames <= 21) {
                        if (zhiJiIndex == nameIndex) {
                            firstGongStars.put(starNames, minorStars.get(k));
                        } else {
                            allDuiStars.put(starNames, minorStars.get(k));
                        }
                    } else if (starNames >= 22 && starNames <= 27) { //对宫 晚期辅曜
                        if (zhiJiIndex == nameIndex) {
                            firstLateGongStars.put(starNames, minorStars.get(k));
                        } else {
                            allDuiLateStars.put(starNames, minorStars.get(k));
                        }
                    }
                }
            }
        }

        // 对星四化
        for (int i = 0; i < fourTransformStars.length; i++) {
            Star star = fourTransformStars[i].linkedStar;
            if (star.sihuaType == nameIndex) {
                if (star.starId == 31) {
                    firstLateGongStars.put(star.starId, star);
                } else {
                    firstGongStars.put(star.starId, star);
                }
            } else if (star.sihuaType == threePalaces[1] || star.sihuaType == threePalaces[2] || star.sihuaType == threePalaces[3]) {
                if (star.starId == 31) {
                    allDuiLateStars.put(star.starId, star);
                } else {
                    allDuiStars.put(star.starId, star);
                }
            }
        }

        //计算磨对，辅曜
        int majorPairs = countMajorPairs(firstGongStars, allDuiStars);
        int minorPairs = countMinorPairs(firstLateGongStars, allDuiLateStars);
        // Each pair is worth 3, each remaining self star 2 and each remaining surrounding star 1.
        // For example, 1 major pair, 1 self star and 2 surrounding stars give first = 3 + 2 + 2 =
        // 7. With 0 minor pairs, 1 late self star and 1 late surrounding star, second = 3. The
        // result is then 7 * 100 / 10 = 70.
        int first = majorPairs * 3 + firstGongStars.size() * 2 + allDuiStars.size();
        int second = minorPairs * 3 + firstLateGongStars.size() * 2 + allDuiLateStars.size();
        int beiDuiSum = first + second;
        // The result is the early share of the total, in percent. If both totals are 0, 0f / 0 is
        // NaN, and the int cast turns it into 0.
        float result = first * 100.0F / beiDuiSum;
        totalScore = (int) result;

        return totalScore;
    }



    /**
     * Each palace is scored as: its own light brightness plus its own four-transform value, plus
     * the dark brightness and four-transform values of the other three trine palaces, plus at most
     * one lu/ji adjustment. Every palace that ties for the maximum or minimum is recorded; if all
     * twelve are equal, each appears in both lists.
     */
    public final void computeBestPalaces() {
        int[] palaceScores = new int[12];
        for (int i = 0; i < 12; i++) {
            int[] threePalaceIndexs = getTrinePalaceIndexes(i);
            int selfValueTotal = 0;
            int startPalaceScrore = 0;
            /**权重分初审*/
            for (int k = 0; k < 1; k++) {
                int palaceBrightnessScore = sumPalaceScore(i, true);
                selfValueTotal += palaceBrightnessScore;
                /**自身之自化星曜*/
                int huaLevel = getSiHuaValue(i, true);
                startPalaceScrore += (selfValueTotal + huaLevel);
            }

            /**对宫，三合*/
            for (int k = 1; k < 4; k++) {
                int zhijiIndex = threePalaceIndexs[k];
                int palaceBrightnessScore = sumPalaceScore(zhijiIndex, false);
                startPalaceScrore += palaceBrightnessScore;
                /**三方四正，之自化星曜*/
                int huaLevel = getSiHuaValue(zhijiIndex, false);
                startPalaceScrore += huaLevel;
            }

            /**初步禄忌权分,前后宫位禄，忌数量，*/
            int preIndex = (i + 1) % 12;
            int nextIndex = (i - 1 + 12) % 12;
            List<Star> prePalaceStars = getAllStarsInPalace(preIndex);
            List<Star> nextPalaceStars = getAllStarsInPalace(nextIndex);
            // The adjustment applies only when both neighbours hold at least one grouped star. The
            // cases are tried in order, so a lu pattern takes precedence over a ji pattern.
            if (prePalaceStars.size() != 0 && nextPalaceStars.size() != 0) {
                boolean selfHasLu = hasLuStar(i);
                boolean selfHasJi = hasJiStar(i);
                boolean preHasLu = hasLuStar(preIndex);
                boolean preHasJi = hasJiStar(preIndex);
                boolean nextHasLu = hasLuStar(nextIndex);
                boolean nextHasJi = hasJiStar(nextIndex);

                if (selfHasLu && preHasLu && nextHasLu) {
                    startPalaceScrore += transformScores[1];
                } else if (!selfHasLu && preHasLu && nextHasLu) {
                    startPalaceScrore += transformScores[0];
                } else if (selfHasJi && preHasJi && nextHasJi) {
                    startPalaceScrore += transformScores[2];
                } else if (!selfHasJi && preHasJi && nextHasJi) {
                    startPalaceScrore += transformScores[3];
                }
            }

            palaceScores[i] = startPalaceScrore;
        }

        int max = palaceScores[0];
        int min = max;
        for (int i = 1; i < 12; i++) {
            if (max < palaceScores[i]) {
                max = palaceScores[i];
            }
            if (min > palaceScores[i]) {
                min = palaceScores[i];
            }
        }
        // Both lists are rebuilt on each call, so a repeated call gives the same result as the
        // first.
        bestPalaces.clear();
        worstPalaces.clear();
        for (int i = 0; i < 12; i++) {
            if (max == palaceScores[i]) {
                bestPalaces.add(i);
            }
            if (min == palaceScores[i]) {
                worstPalaces.add(i);
            }
        }

    }


    /**
     * Returns the best palace names, one per line, then "~", then the worst names the same way. It
     * recomputes the scores on each call.
     */
    public final String describeBestPalaces() {
        StringBuilder sb = new StringBuilder();
        computeBestPalaces();
        // Inverts palaceIndexTable for the life palace: the branch (mingPalace - i + 12) % 12 maps
        // to the offset i. With mingPalace 3, branch 3 → 0 and branch 2 → 1. That offset is the
        // key used to look up the palace name.
        HashMap<Integer, Integer> reflect = new HashMap<Integer, Integer>();
        for (int i = 0; i < 12; i++) {
            reflect.put(palaceIndexTable[i][mingPalace], i);
        }
        for (int i = 0; i < bestPalaces.size(); i++) {
            int pos = reflect.get(bestPalaces.get(i));
            String keywords = palaceNames.get(pos);
            String description;
            if (i == bestPalaces.size() - 1) {
                description = keywords;
            } else {
                description = keywords + "\n";
            }
            sb.append(description);
        }
        sb.append("~");
        for (int i = 0; i < worstPalaces.size(); i++) {
            int pos = reflect.get(worstPalaces.get(i));
            String keywords = palaceNames.get(pos);
            String description;
            if (i == worstPalaces.size() - 1) {
                description = keywords;
            } else {
                description = keywords + "\n";
            }
            sb.append(description);
        }
        return sb.toString();
    }


    public final int getPalaceScoreTwo() {
        // Offset 2 back from the life palace; with mingPalace 1 this is (1 - 2 + 12) % 12 = 11.
        int shixinPosition = palaceIndexTable[2][mingPalace];
        GongData shixinData = component.getGong(shixinPosition);
        int shixingScore = calculatePalaceScore(shixinData, shixinPosition);
        // A score of 0, including the case where both pair totals are empty, is reported as 4. The
        // three getters below apply the same rule at offsets 8, 4 and 5.
        return shixingScore == 0 ? 4 : shixingScore;
    }

    public final int getPalaceScoreEight() {
        int shiyePosition = palaceIndexTable[8][mingPalace];
        GongData shiyeData = component.getGong(shiyePosition);
        int shiyeScore = calculatePalaceScore(shiyeData, shiyePosition);
        return shiyeScore == 0 ? 4 : shiyeScore;
    }

    public final int getPalaceScoreFour() {
        int caiboPositoin = palaceIndexTable[4][mingPalace];
        GongData caiboData = component.getGong(caiboPositoin);
        int caiboScore = calculatePalaceScore(caiboData, caiboPositoin);
        return caiboScore == 0 ? 4 : caiboScore;
    }

    public final int getPalaceScoreFive() {
        int taibo = palaceIndexTable[5][mingPalace];
        GongData taiboData = component.getGong(taibo);
        int taiboScore = calculatePalaceScore(taiboData, taibo);
        return taiboScore == 0 ? 4 : taiboScore;
    }


}
