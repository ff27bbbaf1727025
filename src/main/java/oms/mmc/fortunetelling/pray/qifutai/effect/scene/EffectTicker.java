/*
 * Runs once after the scene starts and adds the effect nodes chosen by the scene's flags. The
 * incense flag adds the incense smoke, and the lamp flag adds both the lamp flame and the candle
 * flames.
 */
package oms.mmc.fortunetelling.pray.qifutai.effect.scene;

final class EffectTicker
    implements Runnable
{

    EffectTicker(EffectScene effectscene)
    {
        super();
        owner = effectscene;
    }

    @Override
    public final void run()
    {
        if(owner.incenseOn == 1)
        {
            EffectScene effectscene = owner;
            IncenseEffect incenseeffect = new IncenseEffect(owner);
            effectscene.addChild(incenseeffect);
        }
        // The lamp flag controls two nodes, so candles never appear without the lamp.
        if(owner.lampOn == 1)
        {
            EffectScene effectscene1 = owner;
            LampEffect lampeffect = new LampEffect(owner);
            effectscene1.addChild(lampeffect);
            EffectScene effectscene2 = owner;
            CandleEffect candleeffect = new CandleEffect(owner);
            effectscene2.addChild(candleeffect);
        }
    }

    final EffectScene owner;
}
