package oms.mmc.fu.view;

final class ScrollPositionUpdater
    implements com.nineoldandroids.a.au
{
    @Override
    public final void a(com.nineoldandroids.a.an animation)
    {
        // Fraction is value/10000, as in the other updaters.
        float f = (float)((Integer)animation.f()).intValue() / 10000F;
        NestHorizontalScrollView nesthorizontalscrollview = owner.layout.scrollView;
        Integer integer = Integer.valueOf(owner.layout.scrollView.getScrollX());
        // The target is computed on the first frame from the scroll position then, index slots
        // ahead, each slot being 1.1 × (itemWidth + itemSpacing); e.g. width 100, spacing 10,
        // index 2 gives +242. A computed target of exactly 0 is computed again on the next frame.
        if (startX == 0)
        {
            startX = owner.layout.scrollView.getScrollX() + (int)(1.1F * (float)(owner.layout.itemWidth + owner.layout.itemSpacing) * (float)index);
        }
        // It interpolates from the live scroll position each frame, so movement eases toward the
        // target rather than tracing a fixed line.
        nesthorizontalscrollview.scrollTo(com.nineoldandroids.a.m.a(f, integer, Integer.valueOf(startX)), 0);
    }

    ScrollPositionUpdater(LingFuAnimator lingfuanimator, int i)
    {
        super();
        owner = lingfuanimator;
        index = i;
        evaluator = new com.nineoldandroids.a.m();
        startX = 0;
    }

    final int index;
    private com.nineoldandroids.a.m evaluator;
    final LingFuAnimator owner;
    private int startX;
}
