/*
 * Spreads the first two cards apart horizontally each frame until the first card's centre reaches
 * the initial x, then places a name label under every card and moves on to TurnCardTask.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.sprite.DrawTask;
import oms.mmc.widget.graphics.engine.TextSprite;

final class EmbattleTask extends DrawTask {
    final EmbattleScene scene;

    EmbattleTask(EmbattleScene scene) {
        this.scene = scene;
    }

    @Override
    protected final void onUpdate() {
        float[] center = scene.cards[0].getCenter();
        if (center[0] < scene.cardXY[0]) {
            // stepY is reused as a horizontal step here, moving cards 0 and 1 in opposite
            // directions.
            scene.cards[0].translate(scene.stepY, 0);
            scene.cards[1].translate(-scene.stepY, 0);
        } else {
            TextSprite[] triangle_scene_name = new TextSprite[scene.cards.length];
            // The subject array must have at least as many entries as there are cards.
            String[] subject = drawManager.context.getResources().getStringArray(R.array.triangle_embattle_subject);
            for (int i = 0; i < triangle_scene_name.length; i++) {
                triangle_scene_name[i] = new TextSprite(subject[i]);
                triangle_scene_name[i].setTextSize(24F);
                triangle_scene_name[i].setTextColor(drawManager.getAttributeOrDefault("mainColor", android.R.color.white));
                float[] point = scene.cards[i].getCenter();
                triangle_scene_name[i].translateX(point[0]);
                // Labels sit 0.7 of a card height below each centre, e.g. 70 px for a 100 px card.
                triangle_scene_name[i].translateY(point[1] + 7F * scene.cards[1].getHeight() / 10);
                drawManager.addElement(triangle_scene_name[i]);
            }
            scene.replaceFirstChild(new TurnCardTask(scene));
        }
    }
}
