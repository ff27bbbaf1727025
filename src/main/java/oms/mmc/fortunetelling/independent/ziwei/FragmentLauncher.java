/*
 * Opens FragmentDisplayActivity to host any fragment class: the argument bundle, the fragment
 * class and a window flag of -1 travel as intent extras under fixed keys that the host activity
 * must read back under the same names.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

public final class FragmentLauncher {

    public static void startDisplayFragment(Context context, Class<?> fragmentClazz, Bundle data) {
        Intent intent = new Intent(context, FragmentDisplayActivity.class);
        intent.putExtra("display_fragment_data", data);
        intent.putExtra("display_fragment_clazz", fragmentClazz);
        intent.putExtra("display_fragment_window_flag", -1);
        context.startActivity(intent);
    }

}
