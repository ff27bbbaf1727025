package oms.mmc.fu.ui.creator;

import java.io.Serializable;

import oms.mmc.fu.module.bean.LingFu;

/**
 * One row of up to three fu; a null slot leaves its box hidden.
 */
public class DadeFuyunItemsCreator$LingFuWrapper
        implements Serializable {
    private static final long serialVersionUID = -7337211965015140861L;
    public LingFu centre;
    public LingFu left;
    public LingFu right;

    @Override
    public String toString() {
        return "LingFuWrapper [left=" + this.left + ", centre=" + this.centre + ", right=" + this.right + "]";
    }
}
