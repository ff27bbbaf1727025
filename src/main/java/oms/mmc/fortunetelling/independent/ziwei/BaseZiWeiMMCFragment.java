/*
 * Gives this section's fragments a common BaseLingJiMMCFragment supertype; its onCreate override
 * only calls the parent and adds nothing.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;

public abstract class BaseZiWeiMMCFragment extends BaseLingJiMMCFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
