/*
 * Drives a ShapeFlowView frame by frame. On each animator tick it measures the seconds since the
 * view's lastTime and passes that to every visible FlowItem, then redraws the view. When no item
 * is visible any more, it cancels the view's animator and the flow ends.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.Iterator;

final class FlowUpdateListener
    implements ValueAnimator.AnimatorUpdateListener
{
    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        long l = System.currentTimeMillis();
        float f = (float)(l - view.lastTime) / 1000F;
        view.lastTime = l;
        // A gap of a second or more, such as a 1500 ms stall, skips the update but still advances
        // lastTime. The following tick therefore gets a normal small delta and items do not jump.
        if (f < 1.0F)
        {
            int i = 0;
            Iterator iterator = view.flowItems.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                FlowItem flowitem = (FlowItem)iterator.next();
                if (flowitem.isVisible())
                {
                    flowitem.update(f);
                } else
                {
                    i++;
                }
            } while (true);
            // i counts hidden items. With 3 of 3 hidden the animator is cancelled instead of
            // redrawn. An empty list gives 0 == 0 and cancels too.
            if (i != view.flowItems.size())
            {
                view.invalidate();
            } else
            {
                view.animator.cancel();
            }
        }
    }

    FlowUpdateListener(ShapeFlowView shapeflowview)
    {
        super();
        view = shapeflowview;
    }

    final ShapeFlowView view;
}
