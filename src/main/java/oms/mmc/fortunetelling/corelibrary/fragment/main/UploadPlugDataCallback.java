/*
 * Adjusts upload-schedule preferences for MingliFragment when a plug-data upload result reaches
 * onCacheHit, the only override here. A result that does not parse as success leaves everything as
 * it was. uploadType 0 sets uploadPlugData_old to false, and uploadType 1 steps the
 * uploadPlugData_nexttime interval forward.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class UploadPlugDataCallback extends NoopHttpCallback {
    final MingliFragment fragment;
    private int uploadType;

    public UploadPlugDataCallback(MingliFragment fragment, int uploadType) {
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
                    // The step from 28 is the only one that also stores the current time in
                    // uploadPlugData_time before going back to 1. For example, a stored 7 simply
                    // becomes 14.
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
                    // A stored value outside 1, 7, 14 and 28 matches no branch and is saved back
                    // as it was.
                    GenericPrefs.putPreference(fragment.getActivity(), "uploadPlugData_nexttime", uploadPlugDataNextTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
