/*
 * Loads one questionnaire item as a string array, choosing the resource by name from the question
 * set size and the question number. QuestionFragment reads entries 0 to 2 and AnswerListener reads
 * entry 3.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.data;

import android.content.Context;
import android.util.Log;

import oms.mmc.lingji.plug.R;

public final class SubjectArrays {
	
	public static String[] getSubjectArray(Context ctx,int number,int count){
		int id = getSubjectResourceId(ctx, number, count);
		String[] datas = ctx.getResources().getStringArray(id);
		return datas;
	}
	
	/**
	 * 
	 * 获取对应的资源数组
	 */
	private static int getSubjectResourceId(Context ctx,int number, int count){
		int id = 0;
		try {
			StringBuilder sb = new StringBuilder();
			// For count 28 and number 5 the name built is subject_28_question5, looked up among
			// the array resources of the app package.
			sb.append("subject_").append(count).append("_question").append(number);
			id = ctx.getResources().getIdentifier(sb.toString(), "array", ctx.getPackageName());
		} catch (Exception e) {
			Log.e("info", "没有找到改资源", e);
			// Used only when the lookup throws, because getIdentifier reports an unknown name by
			// returning 0.
			id = R.array.subject_28_question1;
		}
		return id;
	}

}
