/*
 * Computes, in its constructor, eight pillars stepped from a Lunar's month pillar and the offset
 * and years at which they start. The direction comes from two bit flags. It is forward when sex is
 * nonzero and the year's getTianGanIndex is even, or when sex is 0 and that index is odd, and
 * backward otherwise. computeYearPillars steps both parts of the month index. computeLuckStart
 * measures the time between the Lunar's solar moment and a neighbouring solar term and scales it:
 * every 3 days count as a year, each leftover day as 4 months and each hour as 5 days.
 */
package oms.mmc.numerology;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class StartLuckInfo {

    private final Lunar lunar;
    /**
     * Bit 8 or 9 records the sex argument, and bit 12 or 13 records the parity of the year index.
     */
    private int flags = 0;

    public int luckYears;
    public int luckMonths;
    /**
     * Eight years, ten apart, filled by computeLuckStart.
     */
    public int[] luckAges;
    /**
     * Eight indices in 0 to 59, filled by computeYearPillars.
     */
    public int[] yearPillars;// 8个大运

    private long startTimeMillis;
    private int startMonthIndex;
   
    private int endMonthIndex;
    private int luckDays;
    
    public StartLuckInfo(Lunar lunar, int sex) {
        this.lunar = lunar;
        
    	flags |= sex==0?(1<<9):(1<<8);
    	flags |= Lunar.getTianGanIndex(this.lunar.getCyclicalYear())%2==0?(1<<13):(1<<12);
        int EHY = flags & 0x0F00;
        int YHD = flags & 0xF000;
                // The month index taken mod 10 and mod 12 keeps its own parity, as
                // getSixtyYearCyclica requires.
                int monthPillar = this.lunar.getCyclicalMonth();
                int monthTianGan = monthPillar %10;
                int monthDiZhi = monthPillar %12; 

                // Forward for bits 8 and 13 together, or for bits 9 and 12 together.
                boolean isShun = ( (EHY==0x0100&&YHD==0x2000) ||
    					 (EHY==0x0200&&YHD==0x1000) );

                int stepDirection = 0;
                if(isShun == true){
                	stepDirection = 1;
                }else{
                	stepDirection = -1; 
                }
               
                computeYearPillars(monthTianGan, monthDiZhi, stepDirection);
                computeLuckStart(stepDirection);
    }

    private void computeLuckStart(int stepDirection){
    	final int solarYear = lunar.getSolarYear();
        final int solarMonth = lunar.getSolarMonth();
        final int solarDay = lunar.getSolarDay();
        final int solarHour = lunar.getSolarHour();
        final int solarMinute = lunar.getSolarMinute();
        // 上个节气
        int A = solarMonth * 2 - 2, AY = solarYear;
        // 本月节气
        int B = solarMonth * 2, BY = solarYear;
        // 下个节气
        int C = solarMonth * 2 + 2, CY = solarYear;
        // B is the term of the current month, and A and C are the terms two before and two after
        // it, wrapping across years: month 0 gives A = 22 of the previous year, and month 11 gives
        // C = 0 of the next.
        if (A < 0) {
            A = A + 24;
            AY = solarYear - 1;
        }
        if (C >= 24) {
            C = C - 24;
            CY = solarYear + 1;
        }

        long tcslas = Lunar.getSolarTermTimeInMillis(AY, A);
        long tcslui = Lunar.getSolarTermTimeInMillis(BY, B);
        long tcslps = Lunar.getSolarTermTimeInMillis(CY, C);
        // Minute precision in the default time zone, with seconds zero.
        long nowTime = new GregorianCalendar(solarYear, solarMonth, solarDay, solarHour, solarMinute).getTimeInMillis();
                
        // Forward measures from now to the next term, B if not yet reached and C otherwise.
        // Backward measures from the last term passed, B or A, to now. In every branch tcslas ends
        // as the later instant and tcslps as the earlier one.
        if(stepDirection>0){
        	if (tcslui >= nowTime) {
	            tcslas = tcslui;
	            startMonthIndex = A;
	            endMonthIndex = B;
	            tcslps = nowTime;
        	} else {
	            startMonthIndex = B;
	            endMonthIndex = C;
	            tcslas = tcslps;
	            tcslps = nowTime;
        	}
	        	
        }else{
        	if(tcslui <= nowTime){
        		startMonthIndex = B;
	            endMonthIndex = C;
	            long tmp = tcslui;
	            tcslas = nowTime;
	            tcslps = tmp;
        	}else{
        		startMonthIndex = A;
	            endMonthIndex = B;
	            tcslps = tcslas;
	            tcslas = nowTime;
        	}
        }
        
        Calendar cala = Calendar.getInstance();
        cala.setTimeInMillis(tcslas);
        Calendar calc = Calendar.getInstance();
        calc.setTimeInMillis(tcslps);
        long diffDay = CalendarUtil.daysBetween(calc, cala);
       
        // Example: 14 days give 4 years and 2 * 4 = 8 months.
        int startAddY = (int) (diffDay / 3);
        int startAddM = (int) (diffDay % 3 * 4);
        
        // calc is moved on by the whole days, so the leftover millis become whole hours worth 5
        // days each; for example 7 hours give 35 days, carried below as 1 month and 5 days.
        calc.add(Calendar.DAY_OF_MONTH, (int)diffDay);
        long startAddD = (cala.getTimeInMillis() - calc.getTimeInMillis())
                / 1000 / 3600 * 5;
        		
        if(startAddD >=30 ){
        	int mstartAddM = (int)(startAddD / 30);
        	startAddM +=mstartAddM;
            startAddD = startAddD % 30;
        }

        if (startAddM >= 12) {
            int mstartAddY = startAddM / 12;
            startAddY += mstartAddY;
            startAddM = startAddM % 12;
        }
        luckAges = new int[8];
        // Five or more months round the start year up by one.
        int halfYear = startAddM >= 5?1:0;
        
        // Both directions use the same formula: solarYear 1990 with 4 years and 8 months gives
        // 1995, 2005 and so on up to 2065.
        for (int i = 0; i < luckAges.length; i++) {
        	if(stepDirection > 0) {
                luckAges[i] = solarYear + startAddY + halfYear + i * 10;
            } else {
                luckAges[i] = solarYear + startAddY + halfYear + i * 10;
            }
        }
        luckYears = startAddY;
        luckMonths = startAddM;
                
        luckDays = (int)startAddD;
    }
    
    // 大运推算
    private void computeYearPillars(int monthTianGan, int monthDiZhi, int stepDirection) {
    	// Example: month index 15 gives x = 5 and y = 3. The first forward pillar is
    	// getSixtyYearCyclica(6, 4) = 16, and the first backward one is (4, 2) = 14.
    	int x = monthTianGan, y = monthDiZhi;
        int step = stepDirection;
       
        yearPillars = new int[8];
        for (int i = 0; i < yearPillars.length; i++) {
        	x += step;
        	y += step;
        	int pillar = Lunar.getSixtyYearCyclica(x,y);
        	yearPillars[i] = pillar;
        }
    	
    }

    @Override
    public String toString() {
    	// Prints luckYears, luckMonths and luckDays as offsets, not as a calendar date.
    	String tmp = String.format(Locale.getDefault(), "起运:%d年%d月%d日", luckYears, luckMonths, luckDays);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTimeMillis);
        tmp += "";
        return tmp;
    }

}
