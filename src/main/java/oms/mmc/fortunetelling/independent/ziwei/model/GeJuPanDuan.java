/*
 * Tests a fixed set of chart patterns against one MingPan. The constructor reads the gong at index
 * lifeGong and collects the stars of that gong, of the gongs at offsets +6, -4 and +4, and of the
 * gongs at offsets -1 and +1, into maps keyed by starId. Each boolean getter then checks which
 * star ids are present in those maps, which ids their linked stars carry, and the life gong's own
 * gongIndex (mingGongDiZhi). getGeJuIndex calls the getters in a fixed order and returns the
 * indices of the patterns that match. All maps are filled once in the constructor, and no method
 * changes them afterwards.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.independent.ziwei.util.GongUtil;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MingPanAnalysisFragment;

/**
 * 格局判断
 */
public class GeJuPanDuan implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Chart being tested; it is read only through lifeGong and getGong.
	 */
	private MingPan mMingPan;
	/**
	 * gongIndex of the life gong; most getters compare it against fixed values such as 1 and 7 or
	 * 2 and 8.
	 */
	private int mingGongDiZhi;
	private GongData mingGongData;

	/**
	 * Every star of the life gong, keyed by starId, with no level filter; if two stars share an
	 * id, the one later in the list is kept.
	 */
	private HashMap<Integer, Star> mingGongMainStars = new HashMap<Integer, Star>();

	/**
	 * Stars of the gong at offset -1 from lifeGong, keyed by starId, at every level.
	 */
	private HashMap<Integer, Star> leftGongMainStars = new HashMap<Integer, Star>();
	/**
	 * Stars of the gong at offset +1 from lifeGong, keyed by starId, at every level.
	 */
	private HashMap<Integer, Star> rightGongMainStars = new HashMap<Integer, Star>();

	/**
	 * Union of the life gong, the gong at +6 and the gongs at -4 and +4. Life-gong stars are put
	 * last, so for a shared id the life-gong star replaces the other one.
	 */
	private HashMap<Integer, Star> sfszhengStars = new HashMap<Integer, Star>();
	/**
	 * Stars of the gongs at +6, -4 and +4 only; the life gong is left out, so a getter can tell a
	 * star in those gongs apart from one in the life gong.
	 */
	private HashMap<Integer, Star> sanFangStars = new HashMap<Integer, Star>();

	/**
	 * Same four gongs as sfszhengStars, but kept as a list, so a repeated id is kept once per gong
	 * and the star order is kept.
	 */
	private List<Star> sfszMainStars = new ArrayList<Star>();

	/**
	 * Precondition: lifeGong must be an index that getGong accepts. Every neighbour index is
	 * derived from it.
	 */
	public GeJuPanDuan(MingPan mMingPan) {
		super();
		this.mMingPan = mMingPan;

		int mingGongIndex = this.mMingPan.lifeGong;
		mingGongData = mMingPan.getGong(mingGongIndex);
		// gongIndex is read from the GongData itself, and the getters test this value rather than
		// lifeGong.
		mingGongDiZhi = mingGongData.gongIndex;

		List<Star> mingStars = mingGongData.stars;

		// With lifeGong 2, the raw offsets are 8, -2, 6, 1 and 3, which are passed to wrapIndex12
		// before lookup.
		int duiGongIndex = GongUtil.wrapIndex12(mingGongIndex + 6);
		int sanfanIndex1 = GongUtil.wrapIndex12(mingGongIndex - 4);
		int sanfanIndex2 = GongUtil.wrapIndex12(mingGongIndex + 4);

		int leftFangIndex = GongUtil.wrapIndex12(mingGongIndex - 1);
		int rightFangIndex = GongUtil.wrapIndex12(mingGongIndex + 1);

		List<Star> sanfanStars = new ArrayList<Star>();
		GongData duiGongData = mMingPan.getGong(duiGongIndex);
		GongData sanFang1GongData = mMingPan.getGong(sanfanIndex1);
		GongData sanFang2GongData = mMingPan.getGong(sanfanIndex2);

		GongData leftFangData = mMingPan.getGong(leftFangIndex);
		GongData rightFangData = mMingPan.getGong(rightFangIndex);

		// The opposite gong and the two trine gongs are merged in this order. The life gong is
		// added only for sfszMainStars, so sanFangStars never sees it.
		sanfanStars.addAll(duiGongData.stars);
		sanfanStars.addAll(sanFang1GongData.stars);
		sanfanStars.addAll(sanFang2GongData.stars);

		sfszMainStars.addAll(sanfanStars);
		sfszMainStars.addAll(mingGongData.stars);

		// 三方四正星耀
		for (Star star : sanfanStars) {
			// Both maps get the same non-life stars here; only sfszhengStars also receives the
			// life-gong stars below.
			sfszhengStars.put(star.starId, star);
			sanFangStars.put(star.starId, star);
		}

		// 命宫星耀
		for (Star star : mingStars) {
			// Put after the loop above, so a life-gong star overwrites a same-id star already put
			// into sfszhengStars.
			mingGongMainStars.put(star.starId, star);
			sfszhengStars.put(star.starId, star);
		}

		// 左右邻宫星耀
		for (Star star : leftFangData.stars) {
			leftGongMainStars.put(star.starId, star);
		}
		for (Star star : rightFangData.stars) {
			rightGongMainStars.put(star.starId, star);
		}
	}

	/**
	 * 返回主星列表（级别为0或1的星耀）
	 * 
	 * @param stars
	 * @return
	 */
	public static List<Star> getMainStarList(List<Star> stars) {
		List<Star> mainStars = new ArrayList<Star>();
		for (Star star : stars) {
			if (star.level == 0 || star.level == 1) {
				mainStars.add(star);
			}

		}
		return mainStars;
	}

	/**
	 * 获得一个宫位中级别为0、1、3的星耀
	 * 
	 * @param gongData
	 * @return
	 */
	public static List<Star> getTHMStarList(GongData gongData) {
		List<Star> stars = gongData.stars;
		List<Star> newstars = new ArrayList<Star>();
		for (Star star : stars) {
			if (star.level == 0 || star.level == 1 || star.level == 3) {
				newstars.add(star);
			}
		}
		return newstars;
	}

	/**
	 * 财禄界马格
	 * 
	 * @return
	 */
	public boolean getCaiLvJieMaGe() {
		// Variable names follow no fixed mapping; only the ids passed to get decide the result.
		Star wenChang = mingGongMainStars.get(15);
		Star left = leftGongMainStars.get(3);
		Star right = rightGongMainStars.get(28);
		Star left_wenqu = rightGongMainStars.get(3);
		Star right_wenchang = leftGongMainStars.get(28);
		if (wenChang != null) {
			if ((left != null && right != null) || (left_wenqu != null && right_wenchang != null)) {
				return true;
			}
			// Reached only when neither 3/28 pairing matched. Id 14 replaces id 28 as the partner
			// of id 3.
			Star lingxing_left = leftGongMainStars.get(14);
			Star lingxing_right = rightGongMainStars.get(14);
			if ((left != null && lingxing_right != null)
					|| (left_wenqu != null && lingxing_left != null)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 财荫界印格
	 * 
	 * @return
	 */
	public boolean getCaiYinJieYinGe() {
		Star tiankui = leftGongMainStars.get(10);
		Star tianyue = rightGongMainStars.get(10);
		// -1 stays in place until both linked stars are known, so an absent link can never equal
		// 28.
		int shui_tankui_yanxin = -1;
		int shui_tianyue_yanxin = -1;

		boolean caiYinjiexingge = false;
		if (tiankui != null && tianyue != null) {
			if (tiankui.linkedStar != null && tianyue.linkedStar != null) {
				shui_tankui_yanxin = tiankui.linkedStar.starId;
				shui_tianyue_yanxin = tianyue.linkedStar.starId;

				Star wangxing_kui = leftGongMainStars.get(11);
				Star wangxing_yue = rightGongMainStars.get(11);

				// Example: left id 10 linked to 28 and right gong holding id 11 gives true. A left
				// link to 28 with id 11 only on the left gives false.
				if ((tiankui != null && shui_tankui_yanxin == 28 && wangxing_yue != null)
						|| (tianyue != null && shui_tianyue_yanxin == 28 && wangxing_kui != null)) {
					caiYinjiexingge = true;
				}
			}
		}
		return caiYinjiexingge;
	}

	/**
	 * 昌曲界命格
	 * 
	 * @return
	 */
	public boolean getChangQuJieMingGe() {

		if (mingGongDiZhi == 1 || mingGongDiZhi == 7) {
			Star left = leftGongMainStars.get(17);
			Star right = rightGongMainStars.get(16);
			Star left_wenqu = rightGongMainStars.get(17);
			Star right_wenchang = leftGongMainStars.get(16);
			if ((left != null && right != null)
					|| (left_wenqu != null && right_wenchang != null)) {
				return true;
			}else{
				return false;
			}
		}

		return false;
	}

	/**
	 * 泛水桃花格
	 * 
	 * @return
	 */
	public boolean getFanShuiTaoHuaGe() {
		Star tanlang = mingGongMainStars.get(8);
		if (tanlang != null && mingGongDiZhi == 0) {
			return true;
		} else {
			Star lianzhen = mingGongMainStars.get(5);
			Star tuoluo = mingGongMainStars.get(23);
			// tanlang is re-checked here because the else branch is also reached when branch is
			// not 0 while id 8 is present.
			return lianzhen != null && tuoluo != null && tanlang != null && mingGongDiZhi == 11;
		}
	}

	/**
	 * 风流彩杖格
	 * 
	 * @return
	 */
	public boolean getFengLiuCaiZhangGe() {
		Star tanlang = mingGongMainStars.get(8);
		Star tuoluo = mingGongMainStars.get(23);
		return tanlang != null && tuoluo != null && mingGongDiZhi == 2;
	}

	/**
	 * 富贡文星格
	 * 
	 * @return
	 */
	public boolean getFuGongWenXingGe() {
		boolean jiku = false;

		Star wenchang = mingGongMainStars.get(17);
		Star wenqu = mingGongMainStars.get(16);
		// Early exit: without both ids in the life gong, the side gongs are never inspected.
		if (wenchang == null || wenqu == null) {
			return false;
		}

		Star left1 = leftGongMainStars.get(18);
		Star right1 = rightGongMainStars.get(19);
		if ((left1 != null && right1 != null)) {
			jiku = true;
		}

		Star left2 = leftGongMainStars.get(19);
		Star right2 = rightGongMainStars.get(18);
		if ((right2 != null && left2 != null)) {
			jiku = true;
		}

		// sfszhengStars includes the life gong, so 18 and 19 sitting in the life gong itself also
		// sets jiku.
		Star dui1 = sfszhengStars.get(18);
		Star dui2 = sfszhengStars.get(19);
		if ((dui1 != null && dui2 != null)) {
			jiku = true;
		}

		if (jiku == true) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 府相朝垣格
	 * 
	 * @return
	 */
	public boolean getFuXiangChaoHanGe() {
		Star tianfu = sfszhengStars.get(6);
		Star tianliang = sfszhengStars.get(10);

		if (tianfu != null && tianliang != null) {
			return true;
		}

		return false;
	}

	/**
	 * 取符合的格局索引
	 * 
	 * @param liangonggeju
	 * @return
	 */
	public List<Integer> getGeJuIndex(float liangonggeju) {
		int istian = 0;
		// Strictly greater: exactly 50 counts as not passing.
		if (liangonggeju > 50) {
			istian = 1;
		} else {
			istian = 0;
		}
		// Indices are added in increasing order, each at most once. The list is never null, but it
		// may be empty.
		List<Integer> gejuindexs = new ArrayList<Integer>();
		// Every getter is still called even when istian is 0, because the getter comes first in
		// each condition; they only read the prebuilt maps.
		if (getJiXiangLiMingGe() && istian == 1) {
			gejuindexs.add(0);
		}

		if (getJunChenQingHuiGe() && istian == 1) {
			gejuindexs.add(1);
		}

		if (getZiFuTongGongGe() && istian == 1) {
			gejuindexs.add(2);
		}

		if (getZiFuChaoHanGe() && istian == 1) {
			gejuindexs.add(3);
		}

		if (getJuJiTongGongGe() && istian == 1) {
			gejuindexs.add(4);
		}

		if (getShanYinChaoGang() && istian == 1) {
			gejuindexs.add(5);
		}

		if (getJiYueTongLiangGe() && istian == 1) {
			gejuindexs.add(6);
		}

		if (getRiLiZhongTianGe() && istian == 1) {
			gejuindexs.add(7);
		}

		if (getRiZhaoLeiMenGe() && istian == 1) {
			gejuindexs.add(8);
		}

		if (getRiYueTongGongGe() && istian == 1) {
			gejuindexs.add(9);
		}

		if (getRiYueBingMing() && istian == 1) {
			gejuindexs.add(10);
		}

		if (getMingZhuChuHaiGe() && istian == 1) {
			gejuindexs.add(11);
		}

		if (getJuRiTongGongGe() && istian == 1) {
			gejuindexs.add(12);
		}

		if (getYangLiangChangLVge() && istian == 1) {
			gejuindexs.add(13);
		}

		if (getTanWuTongXing() && istian == 1) {
			gejuindexs.add(14);
		}

		if (getJiangXingDeDiGe() && istian == 1) {
			gejuindexs.add(15);
		}

		if (getCaiLvJieMaGe() && istian == 1) {
			gejuindexs.add(16);
		}

		if (getLianZhenWenWu() && istian == 1) {
			gejuindexs.add(17);
		}

		if (getCaiYinJieYinGe() && istian == 1) {
			gejuindexs.add(18);
		}

		if (getXiongXuChaoHanGe() && istian == 1) {
			gejuindexs.add(19);
		}

		if (getFuXiangChaoHanGe() && istian == 1) {
			gejuindexs.add(20);
		}

		if (getYueLangTianMenGe() && istian == 1) {
			gejuindexs.add(21);
		}

		if (getYueShengChangHaiGe() && istian == 1) {
			gejuindexs.add(22);
		}

		if (getSanHeHuoLingTanGe() && istian == 1) {
			gejuindexs.add(23);
		}
		if (getSanHeHuoTanGe() && istian == 1) {
			gejuindexs.add(24);
		}
		if (getSanHeLingTanGe() && istian == 1) {
			gejuindexs.add(25);
		}
		if (getShiZhongYinYu() && istian == 1) {
			gejuindexs.add(26);
		}

		if (getLvMaPeiYinGe() && istian == 1) {
			gejuindexs.add(27);
		}
		if (getlvMaJiaoChi() && istian == 1) {
			gejuindexs.add(28);
		}
		if (getShouXingRuiMiao() && istian == 1) {
			gejuindexs.add(29);
		}

		if (getQiShaGe() && istian == 1) {
			gejuindexs.add(30);
		}

		if (getYingXingRiMiaoGe() && istian == 1) {
			gejuindexs.add(31);
		}
		if (getWenGuiWenHua() && istian == 1) {
			gejuindexs.add(32);
		}
		if (getWenXingGongMingGe() && istian == 1) {
			gejuindexs.add(33);
		}

		if (getZiFuJieMing() && istian == 1) {
			gejuindexs.add(34);
		}

		if (getRiYejieMingGe() && istian == 1) {
			gejuindexs.add(35);
		}

		if (getZhuoRouJieMingGe() && istian == 1) {
			gejuindexs.add(36);
		}

		if (getChangQuJieMingGe() && istian == 1) {
			gejuindexs.add(37);
		}

		if (getZhuoYouTongGongGe() && istian == 1) {
			gejuindexs.add(38);
		}

		if (getFuGongWenXingGe() && istian == 1) {
			gejuindexs.add(39);
		}

		if (getShangLvChangHan() && istian == 1) {
			gejuindexs.add(40);
		}

		if (getSanQiJiaHui() && istian == 1) {
			gejuindexs.add(41);
		}

		if (getQuanLvQunFengGe() && istian == 1) {
			gejuindexs.add(42);
		}

		if (getKeQuanLvJieGe() && istian == 1) {
			gejuindexs.add(43);
		}

		if (getJiaDiDengKeGe() && istian == 1) {
			gejuindexs.add(44);
		}

		if (getKeMingHuiLv() && istian == 1) {
			gejuindexs.add(45);
		}

		if (getZuoGuiXiangGuiGe() && istian == 1) {
			gejuindexs.add(46);
		}

		if (getTianYiGongMingGe() && istian == 1) {
			gejuindexs.add(47);
		}

		if (getHuoYangJu() && istian == 1) {
			gejuindexs.add(48);
		}

		if (getLingTuoGe() && istian == 1) {
			gejuindexs.add(49);
		}

		if (getQingYangRiMaoGe() && istian == 1) {
			gejuindexs.add(50);
		}

		// From here on, istian is not part of the condition.
		if (getMaTouDaiJianGe()) {
			gejuindexs.add(51);
		}

		if (getJiJuMaoYouGe()) {
			gejuindexs.add(52);
		}

		if (getJuJiHuaYouGe()) {
			gejuindexs.add(53);
		}

		if (getRiYueFanBeiGe()) {
			gejuindexs.add(54);
		}

		if (getLiangMaPiaoDangGe()) {
			gejuindexs.add(55);
		}
		if (getZhenSaTongGongGe()) {
			gejuindexs.add(56);
		}

		if (getXingChouYinGe()) {
			gejuindexs.add(57);
		}

		if (getJuFengSiSaGe()) {
			gejuindexs.add(58);
		}

		if (getMingWuZhenZhuoGe()) {
			gejuindexs.add(59);
		}
		if (getMingLiFengKongGe()) {
			gejuindexs.add(60);
		}
		if (getKongJieJiaMingGe()) {
			gejuindexs.add(61);
		}

		if (getWenXingYuJiaGe()) {
			gejuindexs.add(62);
		}

		if (getYangTuoJiaJiGe()) {
			gejuindexs.add(63);
		}

		if (getYangTuoJiaMingGe()) {
			gejuindexs.add(64);
		}

		if (getHuoLingJiaMingGe()) {
			gejuindexs.add(65);
		}

		if (getXingJiJiaYinGe()) {
			gejuindexs.add(66);
		}

		if (getMaluoKongWangGe()) {
			gejuindexs.add(67);
		}

		if (getLianChongGaiGe()) {
			gejuindexs.add(68);
		}

		if (getLvFengChongPoGe()) {
			gejuindexs.add(69);
		}

		// Indices 70 and 71 are tested last even though their getters sit near the top of the
		// class; the number, not the method order, is what callers see.
		if (getFanShuiTaoHuaGe()) {
			gejuindexs.add(70);
		}

		if (getFengLiuCaiZhangGe()) {
			gejuindexs.add(71);
		}

		if (DebugConfig.DEBUG) {
			for (int i = 0; i < gejuindexs.size(); i++) {
				StringBuilder sb = new StringBuilder();
				sb.append("格局 ").append((i)).append(":").append(gejuindexs.get(i));
			}
		}
		return gejuindexs;
	}

	/**
	 * 火铃夹命格
	 * 
	 * @return
	 */
	public boolean getHuoLingJiaMingGe() {
		Star left_huo = leftGongMainStars.get(24);
		Star right_huo = rightGongMainStars.get(25);

		if (left_huo != null && right_huo != null) {
			return true;
		} else {
			Star right_huo1 = rightGongMainStars.get(24);
			Star left_huo1 = leftGongMainStars.get(25);
			if (right_huo1 != null && left_huo1 != null) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 火羊居
	 * 
	 * @return
	 */
	public boolean getHuoYangJu() {
		// 三方四正的星耀名称
		Set<Integer> set = sfszhengStars.keySet();

		for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext();) {
			int key = iterator.next();
			Star value = sfszhengStars.get(key);
			if (value != null) {
				StringBuilder sb = new StringBuilder("三方四正2：");
				sb.append(value.name);
			}
		}

		Star yangren = sfszhengStars.get(22);
		Star huoxing = sfszhengStars.get(24);
		Star lingxing = sfszhengStars.get(25);
		Star lianzhen = sfszhengStars.get(23);

		return (yangren != null && huoxing != null && lingxing == null && lianzhen == null) ? true
				: false;
	}

	/**
	 * 机巨卯酉格
	 * 
	 * @return
	 */
	public boolean getJiJuMaoYouGe() {

		Star left = mingGongMainStars.get(0);
		Star right = mingGongMainStars.get(8);

		if (left != null && right != null) {

			if (mingGongDiZhi == 3 || mingGongDiZhi == 9) {
				return true;
			} else {
				return false;
			}

		}
		return false;
	}

	/**
	 * 极向离明格
	 * 
	 * @return
	 */
	public boolean getJiXiangLiMingGe() {
		Star tianji = mingGongMainStars.get(0);
		if ((mingGongDiZhi == 6) && (tianji != null)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 机月同梁格
	 * 
	 * @return
	 */
	public boolean getJiYueTongLiangGe() {

		Star tiantong = sfszhengStars.get(1);
		Star tianjiu = sfszhengStars.get(7);
		Star taiyin = sfszhengStars.get(4);
		Star tianliang = sfszhengStars.get(8);

		if (tiantong != null && tianjiu != null && taiyin != null && tianliang != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 甲第登科格
	 * 
	 * @return
	 */
	public boolean getJiaDiDengKeGe() {
		boolean xuduandoujia = false;

		List<Star> mainstars = getTHMStarList(mingGongData);
		for (Star star : mainstars) {
			if (star.starId == 30) {
				xuduandoujia = true;
				break;
			}
		}

		if (xuduandoujia) {
			boolean touyin = false;
			Set<Integer> set = sfszhengStars.keySet();
			// Keys equal each star's starId, so this scan tests whether key 29 is present.
			for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext();) {
				int key = iterator.next();
				Star value = sfszhengStars.get(key);
				if (value != null) {
					if (value.starId == 29) {
						touyin = true;
						break;
					}

				}
			}
			return touyin;
		}

		return false;

	}

	/**
	 * 命宫两个三合宫位的星耀
	 * 
	 * @return
	 */
	public HashMap<Integer, Star> getJiaHuiStars() {
		int lifeGong = mMingPan.lifeGong;

		int sanfanIndex1 = GongUtil.wrapIndex12(lifeGong - 4);
		int sanfanIndex2 = GongUtil.wrapIndex12(lifeGong + 4);
		GongData sanFang1GongData = mMingPan.getGong(sanfanIndex1);
		GongData sanFang2GongData = mMingPan.getGong(sanfanIndex2);

		HashMap<Integer, Star> stars = new HashMap<Integer, Star>();

		List<Star> list1 = getTHMStarList(sanFang2GongData);
		List<Star> list2 = getTHMStarList(sanFang1GongData);

		list1.addAll(list2);

		for (Iterator<Star> iterator = list1.iterator(); iterator.hasNext();) {
			Star star = iterator.next();
			stars.put(star.starId, star);
		}

		return stars;
	}

	/**
	 * 将星得地格
	 * 
	 * @return
	 */
	public boolean getJiangXingDeDiGe() {
		Star junqu = mingGongMainStars.get(3);
		if (junqu == null) {
			return false;
		} else {
			if (mingGongDiZhi == 4 || mingGongDiZhi == 10) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 巨逢四煞格
	 * 
	 * @return
	 */
	public boolean getJuFengSiSaGe() {

		Star juxin = mingGongMainStars.get(9);
		if (juxin == null) {
			return false;
		} else {

			Star huoxing = sfszhengStars.get(22);
			Star yangren = sfszhengStars.get(23);
			Star tuoluo = sfszhengStars.get(24);
			Star lingxing = sfszhengStars.get(25);

			if (huoxing != null && yangren != null && tuoluo != null && lingxing != null) {
				return true;
			}

			// 命宫是否有煞星
			Star f_huoxing = mingGongMainStars.get(22);
			Star f_yangren = mingGongMainStars.get(23);
			Star f_tuoluo = mingGongMainStars.get(24);
			Star f_lingxing = mingGongMainStars.get(25);

			if (f_huoxing != null && f_yangren != null && f_tuoluo != null && f_lingxing != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 巨机化酉格
	 * 
	 * @return
	 */
	public boolean getJuJiHuaYouGe() {
		Star juxin = mingGongMainStars.get(9);
		Star taiyang = mingGongMainStars.get(1);

		if (juxin != null && taiyang != null) {
			if (mingGongDiZhi == 9) {
				List<Star> stars = getTHMStarList(mingGongData);
				for (Iterator iterator = stars.iterator(); iterator.hasNext();) {
					Star star = (Star) iterator.next();
					Star linkedStar = star.linkedStar;
					if (linkedStar != null) {
						if (linkedStar.starId == 31) {
							return true;
						}
					}
				}

			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * 巨机同宫格
	 * 
	 * @return
	 */
	public boolean getJuJiTongGongGe() {
		if (mingGongDiZhi == 3 || mingGongDiZhi == 9) {

			StringBuilder sb = new StringBuilder();
			sb.append("卯宫:").append(mingGongData.label);

			// A local map of the life gong is rebuilt here; its contents match mingGongMainStars.
			HashMap<Integer, Star> saniaosigongStars = new HashMap<Integer, Star>();
			for (Iterator iterator = mingGongData.stars.iterator(); iterator.hasNext();) {
				Star star = (Star) iterator.next();
				saniaosigongStars.put(star.starId, star);
			}

			Star ju = saniaosigongStars.get(9);
			Star tianfu = saniaosigongStars.get(1);

			boolean huaji = false;
			Set keys = saniaosigongStars.keySet();
			for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
				int key = (Integer) iterator.next();
				Star star = saniaosigongStars.get(key);
				Star linkedStar = star.linkedStar;
				if (linkedStar != null) {
					if (linkedStar.starId == 31) {
						huaji = true;
						break;
					}
				}

			}

			// A single link to 31 anywhere in the gong blocks the pattern even when both ids are
			// present.
			if (ju != null && tianfu != null && huaji == false) {
				return true;
			}

		}

		return false;
	}

	/**
	 * 巨日同宫格
	 * 
	 * @return
	 */
	public boolean getJuRiTongGongGe() {

		if (mingGongDiZhi == 8) {
			return true;
		} else {
			GongData liucunGongData2 = mMingPan.getGong(2);
			HashMap<Integer, Star> saniaosigongStars2 = new HashMap<Integer, Star>();
			List<Star> stars2 = MingPanAnalysisFragment.filterMainStars(liucunGongData2.stars);
			for (Iterator iterator = stars2.iterator(); iterator.hasNext();) {
				Star star = (Star) iterator.next();
				saniaosigongStars2.put(star.starId, star);
			}
			Star star1 = saniaosigongStars2.get(9);
			Star star2 = saniaosigongStars2.get(2);

			if (star1 != null && star2 != null) {
				return true;
			}

			return false;
		}
	}

	/**
	 * 君臣庆会格
	 * 
	 * @return
	 */
	public boolean getJunChenQingHuiGe() {
		Star tiantong = mingGongMainStars.get(0);
		if (tiantong == null) {
			return false;
		} else {
			Star zuofu1 = sfszhengStars.get(18);
			Star youbi1 = sfszhengStars.get(19);
			// Uses OR, so one of the two ids is enough here; the flank checks below need both.
			if (zuofu1 != null || youbi1 != null) {
				return true;
			}

			Star fuzhuo = leftGongMainStars.get(19);
			Star yourou = rightGongMainStars.get(18);
			if (fuzhuo != null && yourou != null)
			{
				return true;
			}

			Star youzhuo = leftGongMainStars.get(18);
			Star furou = rightGongMainStars.get(19);
			if (youzhuo != null && furou != null) {
				return true;
			}

		}

		return false;
	}

	/**
	 * 科明会禄格
	 * 
	 * @return
	 */
	public boolean getKeMingHuiLv() {
		boolean huake = false;

		List<Star> mainstars = getTHMStarList(mingGongData);
		for (Star star : mainstars) {
			if (star.starId == 30) {
				huake = true;
				break;
			}
		}

		if (huake) {
			boolean hualu = false;
			Set<Integer> set = sfszhengStars.keySet();
			for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext();) {
				int key = iterator.next();
				Star value = sfszhengStars.get(key);
				if (value != null) {
					if (value.starId == 28) {
						hualu = true;
						break;
					}
				}
			}
			return hualu;
		}

		return false;
	}

	/**
	 * 科权禄夹格：左右两宫都有id为28、29或30的星耀
	 * 
	 * @return
	 */
	public boolean getKeQuanLvJieGe() {
		// Each side is scanned on its own and its loop stops at the first id among 28, 29 and 30;
		// the two sides may match on different ids.
		boolean rightFound = false;
		for (Iterator<Integer> iterator = rightGongMainStars.keySet().iterator(); iterator.hasNext();) {
			Star star = rightGongMainStars.get(iterator.next());
			if (star == null) {
				continue;
			}
			int starId = star.starId;
			if (starId == 28 || starId == 29 || starId == 30) {
				rightFound = true;
				break;
			}
		}

		boolean leftFound = false;
		for (Iterator<Integer> iterator = leftGongMainStars.keySet().iterator(); iterator.hasNext();) {
			Star star = leftGongMainStars.get(iterator.next());
			if (star == null) {
				continue;
			}
			int starId = star.starId;
			if (starId == 28 || starId == 29 || starId == 30) {
				leftFound = true;
				break;
			}
		}

		return leftFound && rightFound;
	}

	/**
	 * 空劫夹命格
	 * 
	 * @return
	 */
	public boolean getKongJieJiaMingGe() {
		Star left1 = leftGongMainStars.get(27);
		Star right1 = rightGongMainStars.get(26);

		if (left1 != null && right1 != null) {
			return true;
		} else {
			Star left2 = leftGongMainStars.get(26);
			Star right2 = rightGongMainStars.get(27);
			return left2 != null && right2 != null;
		}
	}

	/**
	 * 廉冲盖格
	 * 
	 * @return
	 */
	public boolean getLianChongGaiGe() {

		Star lianzhen = mingGongMainStars.get(14);
		Star pojun = mingGongMainStars.get(28);

		Star wenchang = mingGongMainStars.get(27);
		Star wenqu = mingGongMainStars.get(26);

		if (lianzhen != null && pojun != null && wenchang != null && wenqu != null) {
			return true;
		}

		return false;
	}

	/**
	 * 廉贞文武格
	 * 
	 * @return
	 */
	public boolean getLianZhenWenWu() {
		// 命宫有廉贞
		Star lianzhen = mingGongMainStars.get(5);
		boolean lianzhencaozuo = false;
		if (lianzhen != null) {
			// Only the +4 trine is searched here; the -4 trine is never consulted for id 3.
			Iterator<Star> lianzhencaozuoiterator = mMingPan.getGong(GongUtil.wrapIndex12(mMingPan.lifeGong + 4)).stars
					.iterator();
			while (lianzhencaozuoiterator.hasNext()) {
				Star star = lianzhencaozuoiterator.next();
				if (star.starId == 3) {
					lianzhencaozuo = true;
					break;
				}
			}
			if (!lianzhencaozuo) {
				return false;
			}
		} else {
			return false;
		}

		Star wenchang1 = sfszhengStars.get(17);
		Star wenqu1 = sfszhengStars.get(16);

		if (wenchang1 != null || wenqu1 != null) {
			return true;
		}

		return false;
	}

	/**
	 * 梁马飘荡格
	 * 
	 * @return
	 */
	public boolean getLiangMaPiaoDangGe() {
		Star qingyang = mingGongMainStars.get(11);
		Star lingxing = mingGongMainStars.get(15);

		if (qingyang != null && lingxing != null) {
			if (mingGongDiZhi == 5 || mingGongDiZhi == 11 || mingGongDiZhi == 2
					|| mingGongDiZhi == 8) {
				return true;
			} else {
				return false;
			}

		}
		return false;
	}

	/**
	 * 铃陀格
	 * 
	 * @return
	 */
	public boolean getLingTuoGe() {

		Star huoxing = sfszhengStars.get(22);
		Star huoxing2 = sfszhengStars.get(24);
		Star huoxing3 = sfszhengStars.get(25);
		Star huoxing4 = sfszhengStars.get(23);

		if (huoxing == null && huoxing2 == null && huoxing3 != null && huoxing4 != null) {
			return true;
		}

		return false;
	}

	/**
	 * 禄逢冲破格
	 * 
	 * @return
	 */
	public boolean getLvFengChongPoGe() {
		Star lianzhen1 = mingGongMainStars.get(14);
		Star pojun2 = mingGongMainStars.get(28);

		if (lianzhen1 != null || pojun2 != null) {
			Star wangxing = sfszhengStars.get(27);
			Star wuqu = sfszhengStars.get(26);
			if (wangxing != null && wuqu != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 禄马佩印格
	 * 
	 * @return
	 */
	public boolean getLvMaPeiYinGe() {
		boolean peiYin = true;
		Star tianma = mingGongMainStars.get(14);
		Star lvcun = mingGongMainStars.get(15);
		Star yinStar = mingGongMainStars.get(10);
		if (tianma == null || lvcun == null || yinStar == null) {
			if (lvcun != null && yinStar != null) {
				// 以命宫最后一颗有关联星的星耀为准
				boolean hualu = false;
				// Each linked star overwrites hualu, so only the last linked star in list order
				// counts. Example: a star linked to 28 followed by one linked to 31 leaves hualu
				// false.
				for (Star star : mingGongData.stars) {
					Star linkedStar = star.linkedStar;
					if (linkedStar != null) {
						hualu = linkedStar.starId == 28;
					}
				}
				if (!hualu) {
					peiYin = false;
				}
			} else {
				peiYin = false;
			}
		}
		return peiYin;
	}

	/**
	 * 禄马交驰格
	 * 
	 * @return
	 */
	public boolean getlvMaJiaoChi() {
		boolean tiankong = false;
		Star lvcun = sfszhengStars.get(15);
		if (lvcun == null) {
			return false;
		} else {
			Star tianma = sfszhengStars.get(14);
			if (tianma != null) {
				return true;
			} else {
				Set<Integer> set = sfszhengStars.keySet();
				for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext();) {
					int key = iterator.next();
					Star value = sfszhengStars.get(key);
					// Values come from the constructor's puts of real stars, so value is not null
					// here.
					Star linkedStar = value.linkedStar;
					if (linkedStar != null) {
						if (linkedStar.starId == 28) {
							tiankong = true;
							break;
						}
					}
				}
			}
		}

		return tiankong;
	}

	/**
	 * 马头带剑格
	 * 
	 * @return
	 */
	public boolean getMaTouDaiJianGe() {
		Star qingyang = mingGongMainStars.get(22);
		if (qingyang == null) {
			return false;
		} else {
			return mingGongDiZhi == 6;
		}
	}

	/**
	 * 命里逢空格
	 * 
	 * @return
	 */
	public boolean getMingLiFengKongGe() {
		Star dikong1 = mingGongMainStars.get(27);
		Star tiankong2 = mingGongMainStars.get(26);

		if (dikong1 != null || tiankong2 != null) {
			return true;
		}

		return false;
	}

	/**
	 * 马落空亡格
	 * 
	 * @return
	 */
	public boolean getMaluoKongWangGe() {

		Star huoxing = mingGongMainStars.get(15);

		if (huoxing == null) {
			return false;
		} else {
			Star dikong = mingGongMainStars.get(27);
			Star tiankong = mingGongMainStars.get(26);

			if (dikong != null && tiankong != null) {
				return true;
			} else {

				// sanFangStars omits the life gong, so this branch cannot match on life-gong
				// stars, which the check above already handles.
				Star dikong2 = sanFangStars.get(27);
				Star tianjong2 = sanFangStars.get(26);

				if (dikong2 != null && tianjong2 != null) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 命无正曜格
	 * 
	 * @return
	 */
	public boolean getMingWuZhenZhuoGe() {
		List<Star> mainstars = getMainStarList(mingGongData.stars);
		return (mainstars.size() == 0) ? true : false;
	}

	/**
	 * 明珠出海格
	 * 
	 * @return
	 */
	public boolean getMingZhuChuHaiGe() {

		if (mingGongDiZhi != 7) {
			return false;
		} else {
			List<Star> list = getTHMStarList(mingGongData);
			// A life gong with any star at level 0, 1 or 3 skips this block and falls through to
			// the final false.
			if (list.size() == 0) {
				boolean yueban = false;
				GongData GongData1 = mMingPan.getGong(3);
				Iterator<Star> iterator = GongData1.stars.iterator();
				while (iterator.hasNext()) {
					Star star = iterator.next();
					if (star.starId == 2) {
						yueban = true;
						break;
					}
				}

				if (yueban == false) {
					return false;
				} else {
					boolean juri = false;
					GongData1 = mMingPan.getGong(11);
					Iterator<Star> iterator2 = GongData1.stars.iterator();
					while (iterator2.hasNext()) {
						Star star = iterator2.next();
						if (star.starId == 2) {
							juri = true;
							break;
						}
					}

					return juri;
				}
			}
		}

		return false;
	}

	/**
	 * 七杀格
	 */
	public boolean getQiShaGe() {
		Star qiSha = mingGongMainStars.get(12);
		if (qiSha == null) {
			return false;
		} else {
			if (mingGongDiZhi == 0 || mingGongDiZhi == 6 || mingGongDiZhi == 2
					|| mingGongDiZhi == 8) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 擎羊入庙格
	 * 
	 * @return
	 */
	public boolean getQingYangRiMaoGe() {
		Star qingyang = mingGongMainStars.get(22);
		if (qingyang == null) {
			return false;
		} else {
			return (mingGongDiZhi == 1 || mingGongDiZhi == 4 || mingGongDiZhi == 7 || mingGongDiZhi == 10) ? true
					: false;
		}
	}

	/**
	 * 权禄群逢格
	 * 
	 * @return
	 */
	public boolean getQuanLvQunFengGe() {
		boolean shaleiyanxin = false;
		boolean shalelikong = false;

		for (Iterator<Star> iterator = sfszMainStars.iterator(); iterator.hasNext();) {
			Star star = iterator.next();
			Star linkedStar = star.linkedStar;

			// 只看有关联星的星耀，判断的是星耀本身的id
			if (linkedStar != null) {
				if (star.starId == 29) {
					shaleiyanxin = true;
					continue;
				}

				if (star.starId == 28) {
					shalelikong = true;
					continue;
				}

			}
		}

		if (shaleiyanxin == false) {
			return false;
		}

		if (shalelikong == false) {
			return false;
		}

		return true;
	}

	/**
	 * 日丽中天格
	 */
	public boolean getRiLiZhongTianGe() {
		Star riSing = mingGongMainStars.get(2);
		return riSing != null && mingGongDiZhi == 6 ? true : false;
	}

	/**
	 * 日月夹命格
	 */
	public boolean getRiYejieMingGe() {
		if (mingGongDiZhi == 1 || mingGongDiZhi == 7) {
			Star left = leftGongMainStars.get(2);
			Star right = rightGongMainStars.get(7);
			Star left_yueliang = rightGongMainStars.get(2);
			Star right_taiyang = leftGongMainStars.get(7);
			if ((left_yueliang != null && right_taiyang != null)
					|| (left != null && right != null)) {
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * 日月并明格
	 * 
	 * @return
	 */
	public boolean getRiYueBingMing() {
		Star yuliang = sfszhengStars.get(2);
		Star taiyang = sfszhengStars.get(7);

		if (yuliang != null && taiyang != null) {
			GongData gongData_ziwei = mMingPan.getGong(5);
			GongData gongData_yuli = mMingPan.getGong(9);	
			GongData gongData_guansuo = mMingPan.getGong(4);
			GongData gongData_luping = mMingPan.getGong(10);
			
			// These maps take every star of each gong, with no level filter, unlike
			// getMainStarMaps.
			HashMap<Integer, Star> ziweiStars = new HashMap<Integer, Star>();
			HashMap<Integer, Star> yuliStars = new HashMap<Integer, Star>();
			HashMap<Integer, Star> guansuoStars = new HashMap<Integer, Star>();
			HashMap<Integer, Star> lupingStars = new HashMap<Integer, Star>();
			
			
			for (Iterator iterator = gongData_ziwei.stars.iterator(); iterator.hasNext();) {
				Star star = (Star) iterator.next();
				ziweiStars.put(star.starId, star);
			}
			
			for (Iterator iterator = gongData_yuli.stars.iterator(); iterator.hasNext();) {
				Star star = (Star) iterator.next();
				yuliStars.put(star.starId, star);
			}
			
			for (Iterator iterator = gongData_guansuo.stars.iterator(); iterator.hasNext();) {
				Star star = (Star) iterator.next();
				guansuoStars.put(star.starId, star);
			}
			
			for (Iterator iterator = gongData_luping.stars.iterator(); iterator.hasNext();) {
				Star star = (Star) iterator.next();
				lupingStars.put(star.starId, star);
			}
			
			Star ziweitaiyang = ziweiStars.get(2);
			Star tianjiuTaiyin = yuliStars.get(7);

			Star guansuotaiyang = guansuoStars.get(2);
			Star luPingTaiyin = lupingStars.get(7);
			

			if ((ziweitaiyang != null && tianjiuTaiyin != null) || (guansuotaiyang != null && luPingTaiyin != null)) {
				return true;
			}else{
				return false;
			}
		} else {
			return false;
		}
	}
	
	
	/**
	 * 日月反背格
	 * 
	 * @return 日月反背
	 */
	public boolean getRiYueFanBeiGe() {
		Star taiyin = getMainStarMaps(4).get(7);

		if(taiyin == null){
			return false;
		}
		
		Star taiyang_ming = mingGongMainStars.get(2);

		if(taiyang_ming != null && mingGongDiZhi == 10){
			return true;
		}
		
		Star taiyang_guan = getMainStarMaps(10).get(2);	
		if(taiyang_guan != null && mingGongDiZhi == 4){
			return true;
		}
		
		return false;
	}
	

	/**
	 * 日月同宫格
	 */
	public boolean getRiYueTongGongGe() {
		Star taiyang = mingGongMainStars.get(2);
		Star taiyin = mingGongMainStars.get(7);

		if (taiyang != null && taiyin != null) {
			return (mingGongDiZhi == 2 || mingGongDiZhi == 7) ? true : false;
		} else {
			return false;
		}
	}

	/**
	 * 日照雷门格
	 */
	public boolean getRiZhaoLeiMenGe() {
		Star riSing = mingGongMainStars.get(2);
		return riSing != null && mingGongDiZhi == 3 ? true : false;
	}

	/**
	 * 三合火铃贪格
	 */
	public boolean getSanHeHuoLingTanGe() {

		Star tanlang = mingGongMainStars.get(8);
		if (tanlang == null) {
			return false;
		} else {
			Star huoxing = mingGongMainStars.get(24);
			Star lingxing = mingGongMainStars.get(25);

			if (huoxing != null && lingxing != null) {
				return true;
			}

			// 火星
			Star huosansifang = sanFangStars.get(24);
			Star tohuoxing = mingGongMainStars.get(24);
			if (huosansifang != null && tohuoxing != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 三合火贪格
	 * 
	 * @return
	 */
	public boolean getSanHeHuoTanGe() {

		Star tanlang = mingGongMainStars.get(8);
		if (tanlang == null) {
			return false;
		} else {
			Star huoxing = mingGongMainStars.get(24);
			if (huoxing != null) {
				return true;
			}

			Star huosansifang = sanFangStars.get(24);
			if (huosansifang != null) {
				return true;
			}

		}
		return false;
	}

	/**
	 * 三合铃贪格
	 * 
	 * @return
	 */
	public boolean getSanHeLingTanGe() {

		Star tanlang = mingGongMainStars.get(8);
		if (tanlang == null) {
			return false;
		} else {
			Star lingxing = mingGongMainStars.get(25);
			Star salingxindui = sanFangStars.get(25);
			if ((lingxing != null) || (salingxindui != null)) {
				return true;
			}

		}

		return false;
	}

	/**
	 * 三奇加会格
	 * 
	 * @return
	 */
	public boolean getSanQiJiaHui() {

		boolean shaleijiaji = false;
		boolean shalelikong = false;
		boolean shalelanyu = false;
		for (Iterator<Star> iterator = sfszMainStars.iterator(); iterator.hasNext();) {  
			Star star = iterator.next();
			Star linkedStar = star.linkedStar;

			if (linkedStar != null) {

				if (linkedStar.starId == 29) {
					shaleijiaji = true;
					continue;
				}

				if (linkedStar.starId == 30) {
					shalelikong = true;
					continue;
				}
				
				if (linkedStar.starId == 28) {
					shalelanyu = true;
					continue;
				}

			}
		}

		if (shaleijiaji == false) {
			return false;
		}

		if (shalelikong == false) {
			return false;
		}
		
		if(shalelanyu == false){
			return false;
		}

		return true;
	}

	/**
	 * 善荫朝纲格
	 * 
	 * @return
	 */
	public boolean getShanYinChaoGang() {

		GongData chenGong = mMingPan.getGong(4);
		GongData xuGong = mMingPan.getGong(10);

		// The StringBuilders are built but never read, so they do not affect the result.
		StringBuilder sb1 = new StringBuilder("辰宮：");
		sb1.append(chenGong.label);

		StringBuilder sb2 = new StringBuilder("戌宫：");
		sb2.append(xuGong.label);

		List<Star> list1 = chenGong.stars;
		List<Star> list2 = xuGong.stars;

		HashMap<Integer, Star> duiMap1 = new HashMap<Integer, Star>();
		HashMap<Integer, Star> duiMap2 = new HashMap<Integer, Star>();

		for (Iterator iterator = list1.iterator(); iterator.hasNext();) {
			Star type = (Star) iterator.next();
			duiMap1.put(type.starId, type);
		}

		for (Iterator iterator = list2.iterator(); iterator.hasNext();) {
			Star type = (Star) iterator.next();
			duiMap2.put(type.starId, type);
		}

		Star tianjiChen = duiMap1.get(1);
		Star jumenChen = duiMap1.get(11);
		Star tianjiXu = duiMap2.get(1);
		Star jumenXu = duiMap2.get(11);

		if ((tianjiChen != null && jumenChen != null) || (tianjiXu != null && jumenXu != null)
				&& mingGongDiZhi == 10) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 寿星入庙格
	 * 
	 * @return
	 */
	public boolean getShouXingRuiMiao() {

		Star jujuan = mingGongMainStars.get(11);
		if (jujuan == null) {
			return false;
		} else {
			if (mingGongDiZhi == 6) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 石中隐玉格
	 * 
	 * @return
	 */
	public boolean getShiZhongYinYu() {
		Star lvcuni = mingGongMainStars.get(9);
		if (lvcuni == null) {
			return false;
		} else {

			if (mingGongDiZhi == 0 || mingGongDiZhi == 6) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 尚禄昌韩门
	 */
	public boolean getShangLvChangHan() {
		Star wenchang = sfszhengStars.get(14);
		if (wenchang == null) {
			return false;
		}

		for (Iterator<Star> iterator = sfszMainStars.iterator(); iterator.hasNext();) {
			Star star = iterator.next();
			Star linkedStar = star.linkedStar;
			if (linkedStar != null) {
				if (linkedStar.starId == 28) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 贪武同行格
	 * 
	 * @return
	 */
	public boolean getTanWuTongXing() {
		Star tiantong_ming = mingGongMainStars.get(3);
		Star tianliang_ming = mingGongMainStars.get(8);
		if ((tiantong_ming == null) || (tianliang_ming == null)) {
			return false;
		} else {
			return ((mingGongDiZhi == 1) || (mingGongDiZhi == 7)) ? true : false;
		}
	}

	/**
	 * 天乙拱命格
	 * 
	 * @return
	 */
	public boolean getTianYiGongMingGe() {
		Star kui = sfszhengStars.get(20);
		Star yue = sfszhengStars.get(21);
		if (kui != null && yue != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 文桂文华格：命宫在丑（或未）且该宫同时有文昌、文曲
	 * 
	 * @return
	 */
	public boolean getWenGuiWenHua() {
		int[] index = { 1, 7 };
		for (int i = 0; i < index.length; i++) {
			int gongIndex = index[i];

			GongData gong = mMingPan.getGong(gongIndex);
			List<Star> stars = getTHMStarList(gong);

			HashMap<Integer, Star> map = new HashMap<Integer, Star>();
			for (Iterator iterator = stars.iterator(); iterator.hasNext();) {
				Star type = (Star) iterator.next();
				map.put(type.starId, type);
			}

			Star wenchang = map.get(17);
			Star wenqu = map.get(16);
			if (wenchang != null && wenqu != null && gongIndex == 1 && mingGongDiZhi == 1) {
				return true;
			}

			if (wenchang != null && wenqu != null && gongIndex == 7 && mingGongDiZhi == 7) {
				return true;
			}

		}
		return false;
	}

	/**
	 * 文星拱命格
	 * 
	 * @return
	 */
	public boolean getWenXingGongMingGe() {

		Star wenchang = sfszhengStars.get(17);
		Star wenqu = sfszhengStars.get(16);

		if (wenchang != null && wenqu != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 文星遇夹格
	 * 
	 * @return
	 */
	public boolean getWenXingYuJiaGe() {

		Star wenchang_ming = mingGongMainStars.get(17);
		Star wenqu_ming = mingGongMainStars.get(16);

		if (wenchang_ming != null || wenqu_ming != null) {

			Star tianshi = leftGongMainStars.get(26);
			Star dikong = rightGongMainStars.get(27);
			if (dikong != null && tianshi != null) {
				return true;
			} else {
				Star right_tianshi = rightGongMainStars.get(26);
				Star left_dikong = leftGongMainStars.get(27);
				if (right_tianshi != null && left_dikong != null) {
					return true;
				} else {
					Star wuqu = leftGongMainStars.get(24);
					Star lianzhen = rightGongMainStars.get(25);
					if (wuqu != null && lianzhen != null) {
						return true;
					} else {
						Star right_wuqu = rightGongMainStars.get(24);
						Star left_lianzhen = leftGongMainStars.get(25);

						if (right_wuqu != null && left_lianzhen != null) {
							return true;
						} else {

							Star qisha = leftGongMainStars.get(22);
							Star tanlang = rightGongMainStars.get(23);

							if (qisha != null && tanlang != null) {
								return true;
							} else {
								Star right_qisha = rightGongMainStars.get(22);
								Star left_tanlang = leftGongMainStars.get(23);
								return (right_qisha != null && left_tanlang != null) ? true
										: false;

							}

						}
					}
				}
			}

		}

		return false;
	}

	/**
	 * 刑囚夹印格
	 * 
	 * @return
	 */
	public boolean getXingChouYinGe() {
		Star tianshi = mingGongMainStars.get(5);
		Star dikong = mingGongMainStars.get(10);
		Star tianyin = mingGongMainStars.get(22);
		if (tianshi == null || dikong == null || tianyin == null) {
			return false;
		} else {
			return (mingGongDiZhi == 6 || mingGongDiZhi == 0) ? true : false;
		}
	}

	/**
	 * 刑忌夹印格
	 * 
	 * @return
	 */
	public boolean getXingJiJiaYinGe() {
		
		Star tianjia_left = leftGongMainStars.get(10);		
		if(tianjia_left != null){
			Star tianjia_yanxin = tianjia_left.linkedStar;
			Star youbi_right = rightGongMainStars.get(11);
			Star tianyin_right = rightGongMainStars.get(22);
			if(tianjia_yanxin != null){
				if(tianjia_yanxin.starId == 31){
					if(youbi_right != null || tianyin_right != null){
						return true;
					}
				}else{
					return false;
				}
			}
		}
		
		// Mirror of the block above: right id 10 linked to 31 with id 11 or 22 on the left.
		Star tianjia_right = rightGongMainStars.get(10);
		if(tianjia_right != null){
			Star tianjia_yanxin = tianjia_right.linkedStar;
			Star youbi_left = leftGongMainStars.get(11);
			Star tianyin_left = leftGongMainStars.get(22);
			if(tianjia_yanxin != null){
				if(tianjia_yanxin.starId == 31){
					if(youbi_left != null || tianyin_left != null){
						return true;
					}
				}else{
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * 雄宿朝垣格
	 * 
	 * @return
	 */
	public boolean getXiongXuChaoHanGe() {
		Star lianzhen_ming = mingGongMainStars.get(5);
		if (lianzhen_ming == null) {
			return false;
		} else {
			if (mingGongDiZhi == 8 || mingGongDiZhi == 2) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * 阳梁昌禄格
	 * 
	 * @return
	 */
	public boolean getYangLiangChangLVge() {

		Star tianliangInSanFang = sfszhengStars.get(14);
		Star taiyang = sfszhengStars.get(2);
		Star wenqu = sfszhengStars.get(17);
		Star tianliang = sfszhengStars.get(8);

		if (tianliangInSanFang != null && tianliang != null && wenqu != null && taiyang != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 羊陀夹忌格
	 * 
	 * @return
	 */
	public boolean getYangTuoJiaJiGe() {
		boolean huaji = false;
		List<Star> stars = getTHMStarList(mingGongData);
		for (Star star : stars) {
			Star linkedStar = star.linkedStar;
			if (linkedStar != null && linkedStar.starId == 31) {
				huaji = true;
				break;
			}
		}

		Star left_yang = leftGongMainStars.get(22);
		Star right_tuo = rightGongMainStars.get(23);
		if (huaji && left_yang != null && right_tuo != null) {
			return true;
		}

		Star right_yang = rightGongMainStars.get(22);
		Star left_tuo = leftGongMainStars.get(23);
		return huaji && right_yang != null && left_tuo != null;
	}

	/**
	 * 羊陀夹命格
	 * 
	 * @return
	 */
	public boolean getYangTuoJiaMingGe() {
		Star left_yang = leftGongMainStars.get(22);
		Star right_tuo = rightGongMainStars.get(23);

		if (left_yang != null && right_tuo != null) {
			return true;
		} else {
			Star right_yang = rightGongMainStars.get(22);
			Star left_tuo = leftGongMainStars.get(23);
			return left_tuo != null && right_yang != null;
		}
	}

	/**
	 * 英星入庙格
	 */
	public boolean getYingXingRiMiaoGe() {

		Star yingxing_ming = mingGongMainStars.get(13);
		if (yingxing_ming == null) {
			return false;
		} else {
			if (mingGongDiZhi == 0 || mingGongDiZhi == 6) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * 月朗天门格
	 * 
	 * @return
	 */
	public boolean getYueLangTianMenGe() {
		Star yueliang_ming = mingGongMainStars.get(7);
		if (yueliang_ming == null) {
			return false;
		} else {
			if (mingGongDiZhi == 11) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * 月生沧海格
	 * 
	 * @return
	 */
	public boolean getYueShengChangHaiGe() {
		Star yueliang_ming = mingGongMainStars.get(7);
		Star taiyin_ming = mingGongMainStars.get(4);

		if (yueliang_ming != null && taiyin_ming != null) {
			if (mingGongDiZhi == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * 贞杀同宫格
	 * 
	 * @return
	 */
	public boolean getZhenSaTongGongGe() {
		Star lianzhen_ming = mingGongMainStars.get(5);
		Star qisha_ming = mingGongMainStars.get(12);

		if (lianzhen_ming != null && qisha_ming != null) {
			if (mingGongDiZhi == 1 || mingGongDiZhi == 7) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * 着柔接命格
	 */
	public boolean getZhuoRouJieMingGe() {
		if (mingGongDiZhi == 1 || mingGongDiZhi == 7) {
			Star left = leftGongMainStars.get(18);
			Star right = rightGongMainStars.get(19);
			Star left_yourou = rightGongMainStars.get(18);
			Star right_fuzhuo = leftGongMainStars.get(19);
			if ((left_yourou != null && right_fuzhuo != null) || (left != null && right != null)) {
				return true;
			} else {
				return false;
			}
		}

		return false;
	}

	/**
	 * 着右同宫格
	 * 
	 * @return
	 */
	public boolean getZhuoYouTongGongGe() {
		if (mingGongDiZhi == 1 || mingGongDiZhi == 7) {
			Star fuzuo = mingGongMainStars.get(18);
			Star youbi = mingGongMainStars.get(19);
			return (fuzuo != null && youbi != null) ? true : false;

		}
		return false;
	}

	/**
	 * 紫府朝汉格
	 * 
	 * @return
	 */
	public boolean getZiFuChaoHanGe() {
		Star ziweixing = sfszhengStars.get(0);
		Star tianfu = sfszhengStars.get(6);

		if (ziweixing != null && tianfu != null) {
			return true;
		}

		return false;
	}

	/**
	 * 紫府夹命格
	 * 
	 * @return
	 */
	public boolean getZiFuJieMing() {
		boolean flag1 = false;

		Star ziFuTongGong = mingGongMainStars.get(0);
		if (ziFuTongGong == null) {
			return false;
		} else {
			if (mingGongDiZhi == 8 || mingGongDiZhi == 2) {
				Star right1 = rightGongMainStars.get(6);
				Star left1 = leftGongMainStars.get(6);
				if (right1 != null || left1 != null) {
					flag1 = true;
				} else {
					flag1 = false;
				}
			}
		}

		return flag1;
	}

	/**
	 * 紫府同宫格
	 * 
	 * @return
	 */
	public boolean getZiFuTongGongGe() {
		Star zifuMing = mingGongMainStars.get(0);
		Star tianfuMing = mingGongMainStars.get(6);

		if (mingGongDiZhi == 2 || mingGongDiZhi == 8) {
			return (zifuMing != null && tianfuMing != null) ? true : false;
		} else {
			return false;
		}
	}

	/***
	 * 指定宫位的星耀表
	 * 
	 * @param lucunIndex
	 * @return
	 */
	public HashMap<Integer, Star> getMainStarMaps(int lucunIndex) {

		GongData GongData2 = mMingPan.getGong(lucunIndex);
		List<Star> stars = getTHMStarList(GongData2);

		HashMap<Integer, Star> map2 = new HashMap<Integer, Star>();
		for (Iterator iterator = stars.iterator(); iterator.hasNext();) {
			Star type = (Star) iterator.next();
			map2.put(type.starId, type);

		}

		return map2;
	}

	/**
	 * 坐贵向贵格
	 * 
	 * @return
	 */
	public boolean getZuoGuiXiangGuiGe() {

		Star kui = mingGongMainStars.get(20);
		Star yue = mingGongMainStars.get(21);
		if (kui == null || yue == null) {
			return false;
		} else {

			HashMap<Integer, Star> stars = getJiaHuiStars();

			Star tiankuiStar = stars.get(21);
			// kui is already known to be non-null here, so only the trine lookup decides.
			if (kui != null && tiankuiStar != null) {
				return true;
			}

			Star tianyueStar = stars.get(20);
			if (yue != null && tianyueStar != null) {
				return true;
			}

		}
		return false;
	}


}
