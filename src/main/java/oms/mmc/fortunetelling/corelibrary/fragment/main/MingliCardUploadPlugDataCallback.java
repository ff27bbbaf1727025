/*
 * Updates upload-schedule preferences when a plug-data upload result arrives through onCacheHit,
 * the only method overridden here. A result that does not parse as success changes nothing.
 * uploadType 0 clears the uploadPlugData_old flag, and uploadType 1 advances the
 * uploadPlugData_nexttime interval.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class MingliCardUploadPlugDataCallback extends NoopHttpCallback {
    final MingliCardFragment fragment;
    private int uploadType;

    public MingliCardUploadPlugDataCallback(MingliCardFragment fragment, int uploadType) {
        this.fragment = fragment;
        this.uploadType = uploadType;
    }


    @Override
    public final void onCacheHit(String result) {

        super.onCacheHit(result);

        ApiResult parseResult = ResponseParser.parseResult(result);

        boolean uploadSuccess = parseResult.isSuccess();

        try {
            if (uploadSuccess) {
                if (uploadType == 0) {
                    GenericPrefs.putPreference(fragment.getActivity(), "uploadPlugData_old", false);
                } else if (uploadType == 1) {
                    // cycles the next upload interval 1 -> 7 -> 14 -> 28 -> 1
                    int uploadPlugDataNextTime = (int) GenericPrefs.getPreference(fragment.getActivity(), "uploadPlugData_nexttime", 1);
                    // Only the step from 28 also resets uploadPlugData_time to the current time
                    // before going back to 1. For example, a stored 14 becomes 28 and leaves the
                    // time untouched.
                    if (uploadPlugDataNextTime == 1) {
                        uploadPlugDataNextTime = 7;
                    } else if (uploadPlugDataNextTime == 7) {
                        uploadPlugDataNextTime = 14;
                    } else if (uploadPlugDataNextTime == 14) {
                        uploadPlugDataNextTime = 28;
                    } else if (uploadPlugDataNextTime == 28) {
                        GenericPrefs.putPreference(fragment.getActivity(), "uploadPlugData_time", System.currentTimeMillis());
                        uploadPlugDataNextTime = 1;
                    }
                    // Any stored value other than 1, 7, 14 or 28 matches no branch and is written
                    // back unchanged.
                    GenericPrefs.putPreference(fragment.getActivity(), "uploadPlugData_nexttime", uploadPlugDataNextTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
