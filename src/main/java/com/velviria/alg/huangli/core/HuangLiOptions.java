/*
 * Holds switches and week settings in public mutable fields. Every boolean switch defaults to
 * false, so a new instance enables none.
 */
package com.velviria.alg.huangli.core;

import java.util.Arrays;

public final class HuangLiOptions {
   public boolean isJianchu;
   public boolean isAnimals;
   public boolean isShichenxiongji;
   public boolean isJixiongshen;
   public boolean isYiji;
   public boolean isFangwei;
   public boolean isXingshen;
   public boolean isFeixing;
   public boolean isFujiu;
   public int firstDayOfWeek = 1;
   /**
    * firstDayOfWeek starts at 1 and weekend at {7, 1}. Each instance gets its own weekend array,
    * but the field is public, so assigning one shared array makes instances alias it.
    */
   public int[] weekend = new int[]{7, 1};
   public boolean isLuJin;
   public boolean isLuHu;
   public boolean isJinfujing;
   public boolean isFenghuangQilin;
   public boolean isTanbing;

   public HuangLiOptions() {
   }

   @Override
   public String toString() {
      return "Options{isJianchu=" + this.isJianchu + ", isAnimals=" + this.isAnimals + ", isShichenxiongji=" + this.isShichenxiongji + ", isJixiongshen=" + this.isJixiongshen + ", isYiji=" + this.isYiji + ", isFangwei=" + this.isFangwei + ", isXingshen=" + this.isXingshen + ", isFeixing=" + this.isFeixing + ", isFujiu=" + this.isFujiu + ", firstDayOfWeek=" + this.firstDayOfWeek + ", weekend=" + Arrays.toString(this.weekend) + ", isFenghuangQilin=" + this.isFenghuangQilin + ", isTanbing=" + this.isTanbing + '}';
   }
}
