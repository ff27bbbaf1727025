/*
 * Click handler holding a type code and a data string. Type "102" opens MainActivity with both
 * values; type "110" opens the component named by the data through a SchemeRouter; any other type
 * does nothing.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;

final class MingliItemClickListener implements View.OnClickListener {

    final String type;
    final String data;
    final MingliFragment fragment;

    MingliItemClickListener(MingliFragment paramMingliFragment, String paramString1, String paramString2) {
        this.fragment = paramMingliFragment;
        this.type = paramString1;
        this.data = paramString2;
    }

    @Override
    public final void onClick(View paramView) {
        SchemeRouter localSchemeRouter = new SchemeRouter();
        // The two checks are separate ifs, but a type can equal only one code, so at most one
        // action runs.
        if ("102".equals(this.type)) {
            MainActivity.startAction(fragment.getActivity(), this.type, this.data);
        }
        if ("110".equals(this.type))
            localSchemeRouter.openComponent(fragment.getActivity(), this.data);
    }

}
