/*
 * Starts the effect frame loop and holds the switches (incenseOn, lampOn) that decide which
 * effects the ticker adds at start-up.
 */
package oms.mmc.fortunetelling.pray.qifutai.effect.scene;

import oms.mmc.widget.graphics.engine.SpriteGroup;

public class EffectScene extends SpriteGroup
{

    public EffectScene()
    {
        phase = 0;
        timer = 0;
        incenseOn = 0;
        lampOn = 0;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // 1000/60 uses integer division and gives 16 ms between frames.
        drawManager.setPendingDelay(1000 / 60);
        drawManager.postDelayed(new EffectTicker(this), 0L);
    }

    private int phase;
    private int timer;
    /**
     * The value 1 turns the effect on; any other value leaves it off.
     */
    public int incenseOn;
    public int lampOn;
}
