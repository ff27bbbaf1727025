package oms.mmc.fu.view;

final class HorizontalScrollUpdater
    implements com.nineoldandroids.a.au
{
    @Override
    public final void a(com.nineoldandroids.a.an animation)
    {
        // Eases the scroll toward x = 0 from the live position each frame, so the step shrinks as
        // it nears the left edge.
        float f = (float)((Integer)animation.f()).intValue() / 10000F;
        NestHorizontalScrollView nesthorizontalscrollview = owner.layout.scrollView;
        Integer integer = Integer.valueOf(owner.layout.scrollView.getScrollX());
        Integer target = Integer.valueOf(0);
        nesthorizontalscrollview.scrollTo(com.nineoldandroids.a.m.a(f, integer, target), 0);
    }

    HorizontalScrollUpdater(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
        evaluator = new com.nineoldandroids.a.m();
    }

    private com.nineoldandroids.a.m evaluator;
    final LingFuAnimator owner;
}
