/*
 * Background loader for ResultFragment. Off the UI thread, it finds the row for the fragment's
 * computed hexagram number in the wenwangqian CSV. Back on the UI thread, it writes the poem lines
 * and an optional subject explanation into wwsq_poesy, then hides the loading layout. It reads the
 * fragment's fields and views, so the fragment must have run onCreate and onActivityCreated first.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import oms.mmc.fortunetelling.hexagramssign.wenwangshengua.util.SubjectIndexer;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.stick.QianStickReader;

final class PoemLoadTask extends AsyncTask<String, String, String[]> {
	final ResultFragment resultFragment;
	
	PoemLoadTask(ResultFragment resultFragment) {
		this.resultFragment = resultFragment;
	}

	/**
	 * 装载卦象
	 * @return 卦象的诗句，没有找到对应的卦象或读取失败时为 null
	 */
	private String[] loadPoem() {
	    try {
            // Every load waits two seconds before the file is opened; an interrupt only cuts the
            // wait short.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }	
	    
		QianStickReader poemPairData = null;
		try {
			// 打开csv文件
			poemPairData = new QianStickReader(
					resultFragment.getApplication(),
					"csv/hexagramssign/wenwangqian.csv");// 读取配对文件
			
			int desiredHexagramNum = resultFragment.computeHexagramNumber();// 想要的卦象
			
			while (true) {
				// Reaching the end of the file without a match falls through to the null return.
				if (!poemPairData.readNext()) {
					break;
				}
				
				String hexagramNumStr = poemPairData.getLineAt(1);
				// Matching is by exact string, so 788 matches "788" but not "0788".
				if (String.valueOf(desiredHexagramNum).equals(hexagramNumStr)) {
					String[] hexagram = poemPairData.getLineAt(2).split(" ");
					return hexagram;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early return and any exception.
			if (poemPairData != null) {
                poemPairData.close();
            }
		}
		return null;
	}
	
	@Override
	protected final String[] doInBackground(String... params) {
		return loadPoem();
	}
	
	@Override
	protected final void onPostExecute(String[] result) {
		super.onPostExecute(result);
		if (result != null) {
			// 显示卦象
			TextView poetryText = (TextView) resultFragment.findView(R.id.wwsq_poesy);
			poetryText.setMovementMethod(LinkMovementMethod.getInstance());
			SpannableStringBuilder sb = new SpannableStringBuilder();
			for (int i = 0; i < result.length; i++) {
				sb.append(result[i] + "\n");
			}
			
			sb.append("\n\n");
			
			// 显示分析解答
			int subjectIndex = SubjectIndexer.getFuzhouIndex(resultFragment.selectPosition);// 索引
			// An index of -1 means there is no explanation for this subject, so only the poem is
			// shown.
			if (subjectIndex != -1) {
				Resources resources = resultFragment.getResources();
				String[] fuZhouArray = resources.getStringArray(R.array.wwsg_fuzhou);
				String text = fuZhouArray[subjectIndex];
				sb.append(resultFragment.resultHelper.parseLinks(text));
			}
			poetryText.setText(sb);
		}

		((LinearLayout) resultFragment.findView(R.id.wwsq_lnl_loading)).setVisibility(View.GONE);
	}
}
