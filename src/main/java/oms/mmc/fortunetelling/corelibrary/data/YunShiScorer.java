/*
 * Scores the stored day and turns the result into rich text. Each score takes a ShiShenTable index
 * for today's weekday, looks up a YunShiData table, then shifts the value by the current lunar
 * day. The overall score averages the health, career and daily scores. The text method picks the
 * comment for the highest threshold that score reaches and rewires its known links.
 */
package oms.mmc.fortunetelling.corelibrary.data;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import java.util.Calendar;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShenTable;

public final class YunShiScorer {
  public final YunShiData yunShi;

  public YunShiScorer(YunShiData yunShi) {
    this.yunShi = yunShi;
  }

  /**
   * Reads the lunar day from Lunar.getInstance(), not from the stored calendar, and shifts by day
   * mod 5 (0..4). Type 1 adds on odd days, type 2 on even days and type 3 when day mod 10 is below
   * 5; each subtracts otherwise, and any other type is unchanged. Day 13 gives +3, -3 and +3.
   */
  public static int adjustByLunarDay(int baseScore, int type) {
    int day = Lunar.getInstance().getLunarDay();
    int modFive = day % 5;
    int modTen = day % 10;
    int modTwo = day % 2;
    if (type == 1) {
      if (modTwo == 1) {
        baseScore += modFive;
      } else {
        baseScore -= modFive;
      }
    } else if (type == 2) {
      if (modTwo != 1) {
        baseScore += modFive;
        return baseScore;
      }
      baseScore -= modFive;
    } else if (type == 3) {
      if (modTen < 5) {
        baseScore += modFive;
        return baseScore;
      }

      baseScore -= modFive;
    }

    return baseScore;
  }

  private int getWeekIndex() {
    // Sunday (1) maps to 6 and Monday (2) to 0.
    return (YunShiData.getCalendar(yunShi).get(Calendar.DAY_OF_WEEK) + 5) % 7;
  }

  /**
   * Values above 1 are clamped to row 1 of the two-row table. A negative rawIndex is not clamped,
   * so callers must pass 0 or more.
   */
  public final int getDailyScore(int rawIndex) {
    int index = rawIndex > 1 ? 1 : rawIndex;
    int[] weekdayIndices = getWeekdayIndices();
    int score = YunShiData.getScoreMatrix2()[index][weekdayIndices[getWeekIndex()]];
    return adjustByLunarDay(score, 2);
  }

  /**
   * Returns null when the overall score is below the lowest threshold, 50.
   */
  public final Spanned buildPingYuText(Context context, int rawIndex) {
    int overall = getOverallScore(rawIndex);
    String[] pingyu = YunShiData.getContext(yunShi).getResources().getStringArray(R.array.LingJi_yunshi_pingyu);
    SpannableStringBuilder builder = null;

    // Because scoreLevels descends, the first level not above the score wins: 82 skips 95, 90 and
    // 85 and uses comment 3.
    for (int i = 0; i < YunShiData.scoreLevels.length; ++i) {
      if (YunShiData.scoreLevels[i] > overall) {
        continue;
      }

      builder = new SpannableStringBuilder();
      builder.append(Html.fromHtml(pingyu[i]));
      // The span array is fetched before any replacement, so spans added in the loop are not
      // revisited. Spans with other URLs keep their parsed behaviour.
      URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);

      for (int k = 0; k < spans.length; ++k) {
        final URLSpan span;
        if ("http://shop.example/shop/product/1359.html?channel=andriod_lingjimiaosuan_chanpin"
            .equals(spans[k].getURL())) {
          // Opens the shop page. This and every branch below colour the link through the context
          // argument, not the data's context.
          span = new URLSpan(spans[k].getURL()) {
            @Override
            public void onClick(View widget) {
              PluginAppController.openWebUrl(widget.getContext(), getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              ds.setColor(context.getResources().getColor(R.color.lingji_yunshi_score));
            }
          };
          // Start and end must be read before removeSpan, because a removed span has no position
          // left. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
          builder.setSpan(span, builder.getSpanStart(spans[k]), builder.getSpanEnd(spans[k]), 33);
          builder.removeSpan(spans[k]);
        } else if ("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi".equals(spans[k].getURL())) {
          span = new URLSpan(spans[k].getURL()) {
            @Override
            public void onClick(View widget) {
              PluginAppController.openPluginByName(widget.getContext(), getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              ds.setColor(context.getResources().getColor(R.color.lingji_yunshi_score));
            }
          };
          builder.setSpan(span, builder.getSpanStart(spans[k]), builder.getSpanEnd(spans[k]), 33);
          builder.removeSpan(spans[k]);
        } else if ("oms.mmc.fortunetelling.fate.fu".equals(spans[k].getURL())) {
          span = new URLSpan(spans[k].getURL()) {
            @Override
            public void onClick(View widget) {
              PluginAppController.openPluginByName(widget.getContext(), getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              ds.setColor(context.getResources().getColor(R.color.lingji_yunshi_score));
            }
          };
          builder.setSpan(span, builder.getSpanStart(spans[k]), builder.getSpanEnd(spans[k]), 33);
          builder.removeSpan(spans[k]);
        } else if ("oms.mmc.fortunetelling.pray.qifutai".equals(spans[k].getURL())) {
          span = new URLSpan(spans[k].getURL()) {
            @Override
            public void onClick(View widget) {
              PluginAppController.openPluginByName(widget.getContext(), getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              ds.setColor(context.getResources().getColor(R.color.lingji_yunshi_score));
            }
          };
          builder.setSpan(span, builder.getSpanStart(spans[k]), builder.getSpanEnd(spans[k]), 33);
          builder.removeSpan(spans[k]);
        } else if ("dadefuyun.2.4".equals(spans[k].getURL())) {
          // Unlike the plugin branches, this launch uses the data's context rather than the
          // clicked view's.
          span = new URLSpan(spans[k].getURL()) {
            @Override
            public void onClick(View widget) {
              LingFuLauncher.startDefaultLingFu(YunShiData.getContext(yunShi));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              ds.setColor(context.getResources().getColor(R.color.lingji_yunshi_score));
            }
          };
          builder.setSpan(span, builder.getSpanStart(spans[k]), builder.getSpanEnd(spans[k]), 33);
          builder.removeSpan(spans[k]);
        }
      }

      return builder;
    }

    return builder;
  }

  /**
   * Builds seven indices relating the target's column-2 stem to seven consecutive stems. The run
   * is aligned so that the entry at today's week index uses the birth stem. Example: Wednesday
   * gives 2 and birth stem 5 gives direction 3, so the stems are 3..9 and position 2 holds 5.
   */
  public final int[] getWeekdayIndices() {
    Calendar c = YunShiData.getCalendar(yunShi);
    int weekday = c.get(Calendar.DAY_OF_WEEK);
    int todayStem = (weekday + 5) % 7;
    int direction = YunShiData.getBirthStemBranch(yunShi)[0][2] - todayStem;
    int[] buffer = new int[7];

    for (int k = 0; k < 7; ++k) {
      // Direction is at least -6 when stem indices are 0 or more, so adding 10 keeps this
      // non-negative.
      int stem = (direction + k + 10) % 10;
      buffer[k] = ShiShenTable.getShiShenIndex(yunShi.targetStemBranch[0][2], stem);
    }

    return buffer;
  }

  public final int getCareerScore() {
    int[] weekdayIndices = getWeekdayIndices();
    return adjustByLunarDay(YunShiData.getScoreRow2()[weekdayIndices[getWeekIndex()]], 3);
  }

  /**
   * Integer division truncates, so 80 + 70 + 91 = 241 gives 80. Each part rebuilds the weekday
   * indices and rereads the lunar day.
   */
  public final int getOverallScore(int rawIndex) {
    int index = rawIndex > 1 ? 1 : rawIndex;
    int total = getHealthScore() + getCareerScore() + getDailyScore(index);
    return total / 3;
  }

  public final int getHealthScore() {
    int[] weekdayIndices = getWeekdayIndices();
    return adjustByLunarDay(YunShiData.getScoreRow()[weekdayIndices[getWeekIndex()]], 1);
  }
}
