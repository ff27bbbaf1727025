/*
 * Maps a four-letter MBTI type code to the string array resource holding its result texts. Each of
 * the sixteen codes built from E/I, S/N, T/F and J/P picks its own result_meti_ array, and
 * AnswerListener reads entry 1 of the returned array as the result description.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.data;

import android.content.Context;

import oms.mmc.lingji.plug.R;

public final class ResultArrays {
	/**
	 * 获取对应的结果
	 */
	public static String[] getResultArray(Context ctx,String result){
		// Stays null when result matches none of the sixteen codes, so any other string, including
		// a lower-case code, gets null back.
		String[] datas = null;
		
		// Matching is exact and case-sensitive, and a null result throws NullPointerException here
		// because equals is called on it.
		if(result.equals("ESTP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_estp);
		}else if(result.equals("ISTP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_istp);
		}else if(result.equals("ESFP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_esfp);
		}else if(result.equals("ISFP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_isfp);
		}else if(result.equals("ESTJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_estj);
		}else if(result.equals("ISTJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_istj);
		}else if(result.equals("ESFJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_esfj);
		}else if(result.equals("ISFJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_isfj);
		}else if(result.equals("ENFJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_enfj);
		}else if(result.equals("INFJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_infj);
		}else if(result.equals("ENFP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_enfp);
		}else if(result.equals("INFP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_infp);
		}else if(result.equals("ENTJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_entj);
		}else if(result.equals("INTJ")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_intj);
		}else if(result.equals("ENTP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_entp);
		}else if(result.equals("INTP")){
			datas = ctx.getResources().getStringArray(R.array.result_meti_intp);
		}
		
		return datas;
	}

}
