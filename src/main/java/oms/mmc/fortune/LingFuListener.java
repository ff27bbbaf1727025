package oms.mmc.fortune;

/**
 * 灵符模块的标记接口：灵符的工具类（启动、价格、推送设置、壁纸绘制等）实现它，表示属于灵符模块。
 */
public interface LingFuListener {
}
