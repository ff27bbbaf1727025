package oms.mmc.fortunetelling.corelibrary.fragment.main;

final class MallInitRunnable implements Runnable {

    final MingLiMallFragment fragment;

    MallInitRunnable(MingLiMallFragment paramMingLiMallFragment) {
        this.fragment = paramMingLiMallFragment;
    }

    @Override
    public final void run() {
        MingLiMallFragment.access$1400(this.fragment);
        MingLiMallFragment.access$1600(this.fragment);
    }

}
