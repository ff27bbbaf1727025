package oms.mmc.fu.view;

/**
 * Callbacks through which the LingFu layout and its animation listeners report flips, resets,
 * animation starts, the animating state and the current index to the host.
 */
public interface LingFuCallback
{

    public abstract void notifyFlip(boolean flag);

    public abstract void onAnimationReset();

    public abstract void onClickReset();

    public abstract void onNextAnimStart();

    public abstract void onPrevAnimStart();

    public abstract void onShowStart();

    public abstract void setAnimating(boolean flag);

    public abstract void setCurrentIndex(int i);
}
