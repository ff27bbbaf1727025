/*
 * Loads the reading on a background thread and shows it when done. doInBackground converts each of
 * the three keyword characters to simplified form when the locale's country is CN and to
 * traditional form otherwise. It then looks up each stroke count, folds the counts into an entry
 * id and fetches that entry's title and content; outside CN both pass through
 * CeziSymbolMapper.mapSymbols. onPostExecute stores the three strings on the fragment, fills its
 * text views and schedules ResultRevealRunnable.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import oms.mmc.fortunetelling.divination.zhugecezi.database.CeziDatabase;
import oms.mmc.fortunetelling.divination.zhugecezi.database.CeziSymbolMapper;
import oms.mmc.fortunetelling.divination.zhugecezi.database.ZhugeCharConverter;

final class ResultLoadTask 
	extends AsyncTask <Void , Void , String[]>
{
	final ResultFragment fragment;

	ResultLoadTask(ResultFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected final String[] doInBackground(Void... params) {
		Context ctx = fragment.getActivity();
		String keyword = fragment.keyword;
		
		CeziSymbolMapper mapper = new CeziSymbolMapper();
		
		// The country match ignores case, and the same flag also selects the lookup columns below.
		boolean isCN = "CN".equalsIgnoreCase(ctx.getResources().getConfiguration().locale.getCountry());
		String[] keywords = new String[3];
		if (!isCN) {
			keywords[0] = ZhugeCharConverter.toRegionalChar(new StringBuilder().append(keyword.charAt(0)).toString());
			keywords[1] = ZhugeCharConverter.toRegionalChar(new StringBuilder().append(keyword.charAt(1)).toString());
			keywords[2] = ZhugeCharConverter.toRegionalChar(new StringBuilder().append(keyword.charAt(2)).toString());
		} else {
			keywords[0] = ZhugeCharConverter.toGlobalChar(new StringBuilder().append(keyword.charAt(0)).toString());
			keywords[1] = ZhugeCharConverter.toGlobalChar(new StringBuilder().append(keyword.charAt(1)).toString());
			keywords[2] = ZhugeCharConverter.toGlobalChar(new StringBuilder().append(keyword.charAt(2)).toString());
		}
		CeziDatabase database = new CeziDatabase(ctx);
		int fw;
		int mw;
		int lw;
		// Simplified lookups use the j_ columns with each character wrapped in vertical bars to
		// match j_Title exactly; traditional lookups use f_Title with the bare character.
		if (isCN) {
			String wordformate1 = new StringBuilder().append("|").append(keywords[0]).append("|").toString();
			String wordformate2 = new StringBuilder().append("|").append(keywords[1]).append("|").toString();
			String wordformate3 = new StringBuilder().append("|").append(keywords[2]).append("|").toString();
			fw = database.queryJStrokeCount(wordformate1);
			mw = database.queryJStrokeCount(wordformate2);
			lw = database.queryJStrokeCount(wordformate3);
		} else {
			fw = database.queryFStrokeCount(keywords[0]);
			mw = database.queryFStrokeCount(keywords[1]);
			lw = database.queryFStrokeCount(keywords[2]);
		}
		// stroke counts form a three-digit number, reduced until it is at most 384
		int infoId = lw + (mw * 10 + fw * 100);
		// For stroke counts 5, 12 and 3 the id is 500 + 120 + 3 = 623, and one subtraction gives
		// 239. Any positive sum ends between 1 and 384. If all three lookups find nothing, every
		// count is 0 and the id stays 0.
		while (infoId > 384)
			infoId -= 384;

		String[] result = new String[3];
		String poemtitle = "";
		for (int i = 0; i < keywords.length; i++)
			poemtitle = new StringBuilder().append(poemtitle).append(keywords[i]).append("\uFF0C").toString();
		// The loop appends a fullwidth comma after each character, and substring drops the last
		// one, so the three characters come out separated by commas with none at the end.
		poemtitle = poemtitle.substring(0, poemtitle.length() - 1);
		result[0] = poemtitle;

		if (isCN) {
			result[1] = database.queryShenshuTitle(infoId);
			result[2] = database.queryShenshuContent(infoId);
		} else {
			result[1] = CeziSymbolMapper.mapSymbols(database.queryShenshuTitle(infoId));
			result[2] = CeziSymbolMapper.mapSymbols(database.queryShenshuContent(infoId));
		}

		// The database field is null if opening failed, so it is checked before closing.
		if (database.database != null)
			database.database.close();
		return result;
	}

	@Override
	protected final void onPostExecute(String[] result) {
		String[] newresult = result;
		fragment.resultLines = newresult;

		// The fragment may have been detached while the task ran, so its views are touched only
		// while it is still added. The result then stays behind the loading view for 2000 ms
		// before ResultRevealRunnable swaps them.
		if (fragment.isAdded()) {
			fragment.keywordText.setText(fragment.resultLines[0]);
			fragment.poemText.setText(fragment.resultLines[1]);
			fragment.explanationText.setText(fragment.resultLines[2]);
			(new Handler()).postDelayed(new ResultRevealRunnable(this), 2000L);
		}
	}
}
