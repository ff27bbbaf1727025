package oms.mmc.fortunetelling.baselibrary.highlight;

/**
 * 高亮显示模块监听接口
 */
public interface HighLightListener {
}
