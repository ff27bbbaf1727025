package oms.mmc.fortunetelling.baselibrary.model;

import java.io.Serializable;

/**
 * 一天的星座运势。文字：a 综合评述, b 速配（贵人）, c 每日箴言, d 工作, e 爱情, f 理财, g 小人星座, h 幸运饮品,
 * i 幸运食物, k 宜穿, l 宜做的事, m 幸运颜色, n 幸运时间, o 方位；星级 1–5：p 健康, r 爱情, s 工作,
 * t 商谈, u 综合, v 理财；q 幸运数字。
 */
public class DailyHoroscope implements Serializable {
    private static final long serialVersionUID = 1L;

    public String a, b, c, d, e, f, g, h, i, k, l, m, n, o;
    public int p, q, r, s, t, u, v;
}
