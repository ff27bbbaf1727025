/*
 * Gives this section's fragments a common BaseLingjiFragment supertype that adds no behaviour.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;

public abstract class BaseZiWeiFragment extends BaseLingjiFragment {
}
