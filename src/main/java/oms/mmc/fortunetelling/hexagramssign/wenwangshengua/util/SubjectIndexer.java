package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.util;

/**
 * 所问之事（wwsq_subject_item 的位置）到符咒解说（wwsg_fuzhou 的位置）的对照。
 */
public final class SubjectIndexer {

	/** 符咒：0 求财 1 姻缘 2 事业 3 学业 4 出行 5 健康 6 是非 7 家宅；-1 为没有对应的符 */
	private static final int[] FUZHOU_INDEXES = {
			0, 1, 2, 3, 4, 5, 6, -1, 7, 7, 0, 0, 2, 2, 7, 0,
			1, 1, -1, -1, 7, 0, 2, 6, -1, 3, 4, 2, 5, 5, 5, 5,
			7, 7, 4, 2, 2, 0, 2, 3, 2, 2, 0, 0, 0, 0, 4, 4,
			1, 1, 7, 7, 7, 7, 7, 2, 2, -1, 6, 6, 4, 4, 6, -1};

	/**
	 * @param subjectPosition 所问之事的位置
	 * @return 符咒解说的位置，没有对应时为 -1
	 */
	public static int getFuzhouIndex(int subjectPosition) {
		if (subjectPosition < 0 || subjectPosition >= FUZHOU_INDEXES.length) {
			return -1;
		}
		return FUZHOU_INDEXES[subjectPosition];
	}
}
