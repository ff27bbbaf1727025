/*
 * Arranges service ids into groups of rows so a service id can be turned into a position:
 * findPosition scans the groups array and returns {group index + 1, row, column}, and
 * OrderPayer.parsePayType reads the column as the pay type. groupOne to groupEight pick rows of
 * LingJiPayHelper.ddfyBlessingIds, and groupNine is the whole month table. groupTen to
 * groupSeventeen take the same row indices from ProductCodes.mainProductIds, and groupEighteen is
 * ProductCodes.secondaryProductIds. None of these later groups is in groups, so findPosition does
 * not search them.
 */
package oms.mmc.fu.module.order;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;

/**
 * 服务列表
 */
public final class ServiceTable{
	/** 该组与服务id匹配 */
	static final String[][] groupOne = {
			LingJiPayHelper.ddfyBlessingIds[1],
				LingJiPayHelper.ddfyBlessingIds[2],
				LingJiPayHelper.ddfyBlessingIds[7],
				LingJiPayHelper.ddfyBlessingIds[32],
				LingJiPayHelper.ddfyBlessingIds[30],
				LingJiPayHelper.ddfyBlessingIds[31],
				LingJiPayHelper.ddfyBlessingIds[10],
				LingJiPayHelper.ddfyBlessingIds[28],
				LingJiPayHelper.ddfyBlessingIds[14],
				LingJiPayHelper.ddfyBlessingIds[33]
	};
	
	/**
	 * Row order inside each group matters: the returned row index is the position here, not the
	 * index in ddfyBlessingIds, so ddfyBlessingIds[23] is row 1 of group 2.
	 */
	static final String[][] groupTwo = {
		LingJiPayHelper.ddfyBlessingIds[8],
				LingJiPayHelper.ddfyBlessingIds[23],
				LingJiPayHelper.ddfyBlessingIds[12],
				LingJiPayHelper.ddfyBlessingIds[16],
				LingJiPayHelper.ddfyBlessingIds[20],
				LingJiPayHelper.ddfyBlessingIds[26],
				LingJiPayHelper.ddfyBlessingIds[34] 
		};
	
	static final String[][] groupThree = {
		LingJiPayHelper.ddfyBlessingIds[29],
				LingJiPayHelper.ddfyBlessingIds[17],
				LingJiPayHelper.ddfyBlessingIds[35]
		};
	
	static final String[][] groupFour = {
		LingJiPayHelper.ddfyBlessingIds[3],
				LingJiPayHelper.ddfyBlessingIds[4], 
				LingJiPayHelper.ddfyBlessingIds[5], 
				LingJiPayHelper.ddfyBlessingIds[6], 
				LingJiPayHelper.ddfyBlessingIds[15],
				LingJiPayHelper.ddfyBlessingIds[13]
		};
	
	static final String[][] groupFive = {
		LingJiPayHelper.ddfyBlessingIds[24],
				LingJiPayHelper.ddfyBlessingIds[22],
				LingJiPayHelper.ddfyBlessingIds[36],
				LingJiPayHelper.ddfyBlessingIds[18],
				LingJiPayHelper.ddfyBlessingIds[9],
				LingJiPayHelper.ddfyBlessingIds[27],
				LingJiPayHelper.ddfyBlessingIds[25],
				LingJiPayHelper.ddfyBlessingIds[19]	
	};
	
	static final String[][] groupSix = {
			LingJiPayHelper.ddfyBlessingIds[21],
				LingJiPayHelper.ddfyBlessingIds[37]	
	};
	
	static final String[][] groupSeven = {
			LingJiPayHelper.ddfyBlessingIds[0],
				LingJiPayHelper.ddfyBlessingIds[39],
				LingJiPayHelper.ddfyBlessingIds[40], 
				LingJiPayHelper.ddfyBlessingIds[43], 
				LingJiPayHelper.ddfyBlessingIds[42], 
				LingJiPayHelper.ddfyBlessingIds[41]	
	};
	
	static final String[][] groupEight = {
			LingJiPayHelper.ddfyBlessingIds[11],
				LingJiPayHelper.ddfyBlessingIds[38]	
	};
	
	/**
	 * Shares the month table's array rather than copying it.
	 */
	static final String[][] groupNine = LingJiPayHelper.ddfyMonthBlessingIds;
	
	/** 该组与服务的类型匹配 */
	static String[][][] groups = {
			groupOne, groupTwo, groupThree, 
			groupFour, groupFive, groupSix, 
			groupSeven, groupEight, groupNine};
	
	/** 该组与服务id匹配 */
	static final String[][] groupTen = {
			ProductCodes.mainProductIds[1],
				ProductCodes.mainProductIds[2],
				ProductCodes.mainProductIds[7],
				ProductCodes.mainProductIds[32],
				ProductCodes.mainProductIds[30],
				ProductCodes.mainProductIds[31],
				ProductCodes.mainProductIds[10],
				ProductCodes.mainProductIds[28],
				ProductCodes.mainProductIds[14],
				ProductCodes.mainProductIds[33]
	};
	
	static final String[][] groupEleven = {
		ProductCodes.mainProductIds[8],
				ProductCodes.mainProductIds[23],
				ProductCodes.mainProductIds[12],
				ProductCodes.mainProductIds[16],
				ProductCodes.mainProductIds[20],
				ProductCodes.mainProductIds[26],
				ProductCodes.mainProductIds[34] 
		};
	
	static final String[][] groupTwelve = {
		ProductCodes.mainProductIds[29],
				ProductCodes.mainProductIds[17],
				ProductCodes.mainProductIds[35]
		};
	
	static final String[][] groupThirteen = {
		ProductCodes.mainProductIds[3],
				ProductCodes.mainProductIds[4], 
				ProductCodes.mainProductIds[5], 
				ProductCodes.mainProductIds[6], 
				ProductCodes.mainProductIds[15],
				ProductCodes.mainProductIds[13]
		};
	
	static final String[][] groupFourteen = {
		ProductCodes.mainProductIds[24],
				ProductCodes.mainProductIds[22],
				ProductCodes.mainProductIds[36],
				ProductCodes.mainProductIds[18],
				ProductCodes.mainProductIds[9],
				ProductCodes.mainProductIds[27],
				ProductCodes.mainProductIds[25],
				ProductCodes.mainProductIds[19]	
	};
	
	static final String[][] groupFifteen = {
			ProductCodes.mainProductIds[21],
				ProductCodes.mainProductIds[37]	
	};
	
	/**
	 * Uses the same source rows as groupSeven but lists 41, 42, 43 in the reverse of groupSeven's
	 * 43, 42, 41, so the row indices differ for those three.
	 */
	static final String[][] groupSixteen = {
			ProductCodes.mainProductIds[0],
				ProductCodes.mainProductIds[39],
				ProductCodes.mainProductIds[40], 
				ProductCodes.mainProductIds[41], 
				ProductCodes.mainProductIds[42], 
				ProductCodes.mainProductIds[43]	
	};
	
	static final String[][] groupSeventeen = {
			ProductCodes.mainProductIds[11],
				ProductCodes.mainProductIds[38]	
	};

	/** 该组与服务编号的匹配 */
	static final String[][]  groupEighteen = ProductCodes.secondaryProductIds;
	
	/** 查找id所在的位置，返回{groups索引+1, 行, 列}，找不到返回null */
	public static int[] findPosition(String id){
		
		// Search order is group, then row, then column, and the first match wins, so an id present
		// twice reports its earliest position.
		for (int i = 0; i < groups.length; i++) {
			String[][] tmpGroup = groups[i];
			
			for (int j = 0; j < tmpGroup.length; j++) {
			
				String[] group = tmpGroup[j];
				
				for (int k = 0; k < group.length; k++) {
					
					String tmp = group[k];
					
					// tmp.equals(id) is false for a null id, which therefore yields null; a null
					// element in a row would throw.
					if(tmp.equals(id)){
						// The group index is one-based: a match in groupOne, row 0, column 2
						// returns {1, 0, 2}.
						return new int[]{i+1, j, k};
					}
				}

			}
		}
		
		// Null means the id is in none of the nine groups; parsePayType then answers INVALID.
		return null;
	}
}
