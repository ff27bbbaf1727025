package oms.mmc.widget.graphics.engine;

/**
 * 叠在场景上的一层（如抽出的签），逐帧由 redraw 更新。
 */
public abstract class SceneLayer extends DrawNode {
}
