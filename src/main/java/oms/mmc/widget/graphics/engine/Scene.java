package oms.mmc.widget.graphics.engine;

/**
 * 一个场景：挂到场景树上后逐帧由 update 更新。
 */
public abstract class Scene extends DrawNode {
}
