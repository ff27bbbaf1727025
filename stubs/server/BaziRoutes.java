/*
 * Stand-in for the bazi matching service that the couple-matching plug-in asks for a new match
 * (ApiConfig.baziMatchUrl): for each of the two persons it works out the four pillars, the ten gods of the
 * stems and of the branches' main qi, the eight luck pillars with their start ages and years (the app's own
 * oms.mmc.numerology calendar classes), the zodiac animal and the east/west life group (命卦 of the pillar
 * year and sex). No rule for the 投胎 item is known here: it is left empty.
 */
package server;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.GregorianCalendar;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShenTable;
import oms.mmc.numerology.StartLuckInfo;
import oms.mmc.security.CryptoUtils;

final class BaziRoutes {
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** 与 R.array.oms_mmc_shishen 同序 */
    private static final String[] SHISHEN = {"比肩", "劫财", "伤官", "食神", "正财", "偏财", "正官", "七杀", "正印", "偏印"};
    /** 地支本气的天干 */
    private static final int[] ZHI_BEN_QI = {9, 5, 0, 1, 4, 2, 3, 5, 6, 7, 4, 8};

    private final LocalServer server;

    BaziRoutes(LocalServer server) {
        this.server = server;
    }

    void register() {
        server.route("/wallpaper/newwap/data.php", r -> {
            // data: CryptoUtils.encrypt("15#男名,年,月,日,时,女名,年,月,日,时"); 查询串里的 '+' 解成了空格
            String text = CryptoUtils.decrypt(r.get("data").replace(' ', '+'));
            String[] f = text.substring(text.indexOf('#') + 1).split(",");
            JSONObject answer = Store.obj("nan_arr", person(f, 1, 1).toString(), "nv_arr", person(f, 6, 0).toString());
            return Reply.raw(Reply.ascii(answer.toString()).getBytes(StandardCharsets.US_ASCII), "application/json");
        });
    }

    /** f[at..at+3] 为年、月、日、时; sex 1 男 0 女 */
    private static JSONObject person(String[] f, int at, int sex) {
        int year = Integer.parseInt(f[at].trim());
        Calendar birth = new GregorianCalendar(year, Integer.parseInt(f[at + 1].trim()) - 1,
                Integer.parseInt(f[at + 2].trim()), Integer.parseInt(f[at + 3].trim()), 0);
        Lunar lunar = CalendarUtil.solarToLunar(birth);
        int[] pillars = {lunar.getCyclicalYear(), lunar.getCyclicalMonth(), lunar.getCyclicalDay(), lunar.getCyclicalTime()};
        int dayGan = pillars[2] % 10;
        StringBuilder quanzao = new StringBuilder(), shishen = new StringBuilder(), zhishishen = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String sep = i == 0 ? "" : "#";
            quanzao.append(sep).append(pillar(pillars[i]));
            shishen.append(sep).append(i == 2 ? "日主" : SHISHEN[ShiShenTable.getShiShenIndex(dayGan, pillars[i] % 10)]);
            zhishishen.append(sep).append(SHISHEN[ShiShenTable.getShiShenIndex(dayGan, ZHI_BEN_QI[pillars[i] % 12])]);
        }
        StartLuckInfo luck = new StartLuckInfo(lunar, sex);
        StringBuilder dayun = new StringBuilder(), sui = new StringBuilder(), nian = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            String sep = i == 0 ? "" : "#";
            dayun.append(sep).append(pillar(luck.yearPillars[i]));
            sui.append(sep).append(luck.luckAges[i] - year).append("岁");
            nian.append(sep).append(luck.luckAges[i]);
        }
        // 八字的年(立春换年)
        int pillarYear = (year - 4 - pillars[0]) % 60 == 0 ? year : year - 1;
        return Store.obj("quanzao", quanzao.toString(), "shishen", shishen.toString(), "zhishishen", zhishishen.toString(),
                "dayun", dayun.toString(), "sui", sui.toString(), "nian", nian.toString(), "toutai", "",
                "string", lifeGroup(pillarYear, sex), "shengxiao", String.valueOf(ANIMALS.charAt(pillars[0] % 12)));
    }

    private static String pillar(int cyclical) {
        return "" + GAN.charAt(cyclical % 10) + ZHI.charAt(cyclical % 12);
    }

    /** 命卦: 坎离震巽(1 9 3 4)为东四命, 其余西四命; 中宫 5 男寄坤(2) 女寄艮(8) */
    static String lifeGroup(int year, int sex) {
        int digits = digitSum(year);
        int gua = sex == 1 ? 11 - digits : digits + 4;
        gua = ((gua - 1) % 9 + 9) % 9 + 1;
        if (gua == 5) {
            gua = sex == 1 ? 2 : 8;
        }
        return gua == 1 || gua == 9 || gua == 3 || gua == 4 ? "东四命" : "西四命";
    }

    /** 年份各位数字反复相加到一位 */
    private static int digitSum(int year) {
        int n = year;
        while (n > 9) {
            int s = 0;
            for (; n > 0; n /= 10) {
                s += n % 10;
            }
            n = s;
        }
        return n;
    }
}
