/*
 * Draws a Zi Wei chart as a 4×4 grid: the twelve outer cells hold the palaces, and the central 2×2
 * block shows either the person's birth details or an enlarged copy of the selected palace. onDraw
 * works out the cell size from the view size on every frame. onTouchEvent uses those same sizes to
 * turn a touch into a palace index, stores it in selectedIndex, notifies the GongSelectListener
 * and refreshes, so touches do nothing until the first draw. getGridPosition, the if-chain in
 * onTouchEvent and toPixelPosition must all agree on one palace-to-cell layout. setComponent must
 * be called with a non-null component before the centre details are drawn, because it fills baZi
 * and startAge.
 */
package oms.mmc.fortunetelling.independent.ziwei.view2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.chart.TimeLabelHelper;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.LunarCycleInfo;
import oms.mmc.numerology.Lunar;

/**
 * 命盘视图。
 */
public class MingPanCellView extends GongCellView {
    /** 四柱干支 */
	protected LunarCycleInfo baZi;

	/** 岁数 */
	protected int startAge;
	
	/**
	 * 宫格的宽度和高度
	 */
	protected int cellWidth;
	/**
	 * Both sizes are recomputed at the start of every onDraw and stay 0 until the first draw;
	 * onTouchEvent relies on that 0 to ignore early touches.
	 */
	protected int cellHeight;

	/**
	 * Drawn at its intrinsic size, centred on the whole view, only while no palace is selected.
	 */
	public Drawable defaultCenterImage;
	/**
	 * Counterpart of defaultCenterImage, drawn only while a palace is selected; set through
	 * setCenterImage.
	 */
	Drawable selectedCenterImage;

	/**
	 * Read without a null check once drawGongDetails gets past the last text row, so it must be
	 * set before details are drawn.
	 */
	public Drawable bottomImage;
	/**
	 * Used only when bottomImage would start at or below the bottom edge of the detail area.
	 */
	Drawable bottomAltImage;
	
	/**
	 * 选择宫位改变监听。
	 */
	public GongSelectListener listener;

	/**
	 * If this is null, onDraw draws only the grid, so the palaces and the centre stay empty.
	 */
	protected PersonInfo birthInfo;

	// 选择宫位
	private int selectedCol, selectedRow;
	/**
	 * Reused on every draw and touch so that onDraw does not allocate a rectangle for the
	 * selection.
	 */
	private final RectF selectedRect = new RectF();
	/**
	 * Fills the selected cell; its colour is kept equal to colorTranslucent by the constructor and
	 * by setColorTranslucent.
	 */
	private Paint highlightPaint = new Paint();

	/** 当前选择的宫位0~11，-1表示当前没有宫位被选 */
	protected int selectedIndex = -1;

	/**
	 * Margins are subtracted only when computing the cell size; cell rectangles themselves start
	 * at the canvas origin.
	 */
	protected int gridLeft = 0;
	protected int gridRight = 0;
	protected int gridTop = 0;
	protected int gridBottom = 0;
	protected int extraBottomPadding = 0;

	/**
	 * Insets of the text area inside the central block, read from dimension resources in the
	 * constructor.
	 */
	protected int detailLeft;
	protected int detailTop;
	protected int detailRight;
	protected int detailBottom;

	/**
	 * When true, the name, age and date lines are skipped, and the pillar boxes start right after
	 * the top inset.
	 */
	protected boolean hideHeader = false;

	/**
	 * Maps any int into 0..11 by adding a positive multiple of 12 before the remainder, so
	 * negatives wrap: -4 gives (48 - 4) % 12 = 8, and 13 gives 169 % 12 = 1.
	 */
	public static int wrapIndex12(int i) {
		i = (Math.abs(i) * 12 + i) % 12;
		return i;
	}

	public MingPanCellView(Context context, View parent, MingPan component,
			PersonInfo info) {
		super(context, parent);
		birthInfo = info;

		// Goes through this class's override, so baZi and startAge are ready before the first
		// draw.
		setComponent(component);

		detailLeft = (int) resources
				.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_left);
		detailTop = (int) resources
				.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_top);
		detailRight = (int) resources
				.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_right);
		detailBottom = (int) resources
				.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_bottom);

		// 选择框
		highlightPaint.setAntiAlias(true);
		// Starts the selection fill in the superclass translucent colour; setColorTranslucent
		// keeps it in sync afterwards.
		highlightPaint.setColor(colorTranslucent);
	}

	/**
	 * 获取宫位(0~11)在宫格中的坐标，-1表示中心区域，其他值返回null
	 */
	public static Point getGridPosition(int index) {
		// Palaces run clockwise around the border: 0 to 2 along the bottom row from right to left,
		// 3 and 4 up the left column, 5 to 8 along the top, and 9 to 11 down the right column. The
		// point's x is the column and y is the row.
		Point point = new Point();
		switch (index) {
		case -1:
			point.x = 1;
			point.y = 1;
			break;

		case 0:
			point.x = 2;
			point.y = 3;
			break;
		case 1:
			point.x = 1;
			point.y = 3;
			break;
		case 2:
			point.x = 0;
			point.y = 3;
			break;

		case 3:
			point.x = 0;
			point.y = 2;
			break;
		case 4:
			point.x = 0;
			point.y = 1;
			break;
		case 5:
			point.x = 0;
			point.y = 0;
			break;

		case 6:
			point.x = 1;
			point.y = 0;
			break;
		case 7:
			point.x = 2;
			point.y = 0;
			break;
		case 8:
			point.x = 3;
			point.y = 0;
			break;

		case 9:
			point.x = 3;
			point.y = 1;
			break;
		case 10:
			point.x = 3;
			point.y = 2;
			break;
		case 11:
			point.x = 3;
			point.y = 3;
			break;
		default:
			// Anything outside -1..11 yields null, so callers must pass a valid index before
			// dereferencing the point.
			point = null;
			break;
		}

		return point;
	}

	private void setCellRect(int col, int row, RectF r) {
		// Any of the four inner cells selects the whole central 2×2 block. All rectangles are
		// inset by 3 px on each side so they sit inside the drawn borders.
		boolean centerCell = col <= 2 && col > 0 && row > 0 && row <= 2;
		if (centerCell) {
			r.set(cellWidth + 3, cellHeight + 3, cellWidth * 3 - 3, cellHeight
					* 3 - 3);
		} else {
			r.set(cellWidth * col + 3, cellHeight * row + 3, cellWidth * col
					+ cellWidth - 3, cellHeight * row + cellHeight - 3);
		}
	}

	/**
	 * Overwrites p in place, turning the grid point from getGridPosition(index) into the pixel
	 * point on that cell's edge that faces the centre. Side cells use the midpoint of that edge
	 * and corner cells use their inner corner. Example: palace 0 at (2,3) with cells of 100×120
	 * becomes (250, 360). Indexes outside 0..11 leave p unchanged.
	 */
	private void toPixelPosition(int index, Point p) {

		switch (index) {
		case 5:
			p.x = cellWidth;
			p.y = cellHeight;
			break;
		case 6:
		case 7:
			p.x = p.x * cellWidth + cellWidth / 2;
			p.y = (p.y + 1) * cellHeight;
			break;
		case 8:
			p.x = p.x * cellWidth;
			p.y = cellHeight;
			break;

		case 9:
		case 10:
			p.x = p.x * cellWidth;
			p.y = p.y * cellHeight + cellHeight / 2;
			break;
		case 11:
			p.x = p.x * cellWidth;
			p.y = p.y * cellHeight;
			break;

		case 0:
		case 1:
			p.x = p.x * cellWidth + cellWidth / 2;
			p.y = p.y * cellHeight;
			break;
		case 2:
			p.x = cellWidth;
			p.y = p.y * cellHeight;
			break;

		case 3:
		case 4:
			p.x = (p.x + 1) * cellWidth;
			p.y = p.y * cellHeight + cellHeight / 2;
			break;
		}
	}

	private void drawCellBorder(Canvas canvas, int left, int top, int width,
			int height) {
		// Allocates a new rectangle and paint on each call; it strokes a rounded outline with a 5
		// px radius.
		RectF r = new RectF();
		r.set(left, top, width + left, height + top);

		Paint paint = new Paint();
		paint.setColor(colorHighlight);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);

		canvas.drawRoundRect(r, 5, 5, paint);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		final int w = getViewWidth();
		final int h = getViewHeight();

		// 计算宫格的宽度和高度
		cellHeight = (h - gridTop - gridBottom) / 4;
		// Example: a 400×480 view with zero margins gives 100×120 cells. Integer division drops
		// any remainder, so the grid can stop a few pixels short of the right or bottom edge.
		cellWidth = (w - gridLeft - gridRight) / 4;

		// 中心区域的边框
		drawCellBorder(canvas, cellWidth, cellHeight, cellWidth * 2,
				cellHeight * 2);

		// 绘制周围的border
		for (int i = 0; i < 16; ++i) {
			// Cells 5, 6, 9 and 10 of the row-major 4×4 loop are the inner block, which already
			// has one outline, so only the 12 outer borders are drawn here.
			if (i == 5 || i == 6 || i == 9 || i == 10) {
				continue;
			}
			
			int row = i / 4;
			int col = i % 4;
			int top = row * cellHeight;
			int left = col * cellWidth;
			drawCellBorder(canvas, left, top, cellWidth, cellHeight);
		}

		// 绘制选择背景
		if (selectedIndex != -1) {
			// selectedIndex is only ever -1..11, so a non-null point is guaranteed inside this
			// branch.
			Point point = getGridPosition(selectedIndex);
			setCellRect(point.x, point.y, selectedRect);
			canvas.drawRoundRect(selectedRect, 5, 5, highlightPaint);
		}

		// 绘制背景
		if (background != null) {
			Point point = getGridPosition(-1);

			// The background fills the central 2×2 block, inset by 1 px so the border stroke stays
			// visible.
			final Rect r = new Rect();
			final int left = point.x * cellWidth;
			final int top = point.y * cellHeight;
			r.set(left + 1, top + 1, left + cellWidth * 2 - 1, top
					+ cellHeight * 2 - 1);
			background.setBounds(r);
			background.draw(canvas);
		}

		// 绘制十二宫格
		if (birthInfo == null || component == null) {
			// Without birth data or a component there is nothing to place in the palaces or the
			// centre.
			return;
		}

		for (int i = 0; i < 12; ++i) {
			// 计算当前宫格的坐标
			final int col;
			final int row;
			Point point = getGridPosition(i);

			if (point == null) {
				col = 1;
				row = 1;
			} else {
				col = point.x;
				row = point.y;
			}

			final int startX = col * cellWidth;
			final int startY = row * cellHeight;

			// Re-read from resources on each of the 12 iterations; it is passed to drawGongContent
			// as the bottom padding.
			final int iconPadding = (int) resources
					.getDimension(R.dimen.ziwei_plug_mingpan_gong_padding_bottom);
			// component.getGong is called for every index 0..11, so the component must supply all
			// twelve palaces.
			final GongData gongData = component.getGong(i);

			drawStars(canvas, startX, startY, cellWidth,
					0, 0, 0, gongData.stars);
			drawGongContent(canvas, startX, startY, 2, 0, iconPadding,
					cellWidth, cellHeight, i, gongData);
		}

		// 绘制中心信息
		cellHeight = (h - gridTop - gridBottom) / 4;
		cellWidth = (w - gridLeft - gridRight) / 4;
		// With nothing selected the centre shows the birth details; with a palace selected it
		// shows that palace plus the lines to its related palaces.
		if (selectedIndex == -1) {
			// 绘制中心背景
			if (defaultCenterImage != null) {
				int drawableWidth = defaultCenterImage.getIntrinsicWidth();
				int drawableHeight = defaultCenterImage.getIntrinsicHeight();
				// Centred on the whole view rather than on the central block; the two coincide
				// only when the grid margins are symmetric.
				int x = (w - drawableWidth) / 2;
				int y = (h - drawableHeight) / 2;
				defaultCenterImage.setBounds(x, y, x + drawableWidth, y
						+ drawableHeight);
				defaultCenterImage.draw(canvas);
			}

			// 绘制人物基本信息
			drawGongDetails(canvas, detailLeft, detailTop, detailRight,
					detailBottom);
		} else {
			drawCenterImage(canvas, w, h);

			Point point = getGridPosition(-1);
			int centerLeft = point.x * cellWidth;
			int centerTop = point.y * cellHeight;

			// 绘制三合线
			int index1 = selectedIndex;
			// Example: with palace 1 selected, the related palaces are wrap(-3) = 9, wrap(5) = 5
			// and wrap(-5) = 7. Lines run from 1 to each of them, and one more line joins 9 and 5.
			int index2 = wrapIndex12(index1 - 4);
			int index3 = wrapIndex12(index1 + 4);
			int index4 = wrapIndex12(index1 - 6);

			Point[] points = new Point[4];
			points[0] = getGridPosition(index1);
			points[1] = getGridPosition(index2);
			points[2] = getGridPosition(index3);
			points[3] = getGridPosition(index4);

			// 宫格中间
			toPixelPosition(index1, points[0]);

			// 三方四正
			toPixelPosition(index2, points[1]);
			toPixelPosition(index3, points[2]);
			toPixelPosition(index4, points[3]);

			Paint paint = new Paint();
			paint.setColor(colorShadow);
			paint.setAntiAlias(true);

			paint.setStrokeWidth(3f);
			// setColor also sets the paint's alpha, so setAlpha has to come after it; otherwise
			// the lines would take the colour's own alpha.
			paint.setAlpha(48);
			canvas.drawLine(points[0].x, points[0].y, points[1].x, points[1].y,
					paint);
			canvas.drawLine(points[0].x, points[0].y, points[2].x, points[2].y,
					paint);
			canvas.drawLine(points[0].x, points[0].y, points[3].x, points[3].y,
					paint);

			// 绘制四正之间的连线
			canvas.drawLine(points[1].x, points[1].y, points[2].x, points[2].y,
					paint);

			// 在中心区域绘制所选宫位
			drawGong(canvas, centerLeft, centerTop, cellWidth * 2,
					cellHeight * 2, detailLeft, detailTop, detailRight,
					detailBottom + extraBottomPadding, selectedIndex, true);
		}
	}

	/**
	 * 绘制(选择时的)中心背景
	 */
	protected final void drawCenterImage(Canvas canvas, int w, int h) {
		// Does nothing when no image has been set through setCenterImage.
		if (selectedCenterImage != null) {
			int drawableWidth = selectedCenterImage.getIntrinsicWidth();
			int drawableHeight = selectedCenterImage.getIntrinsicHeight();
			int x = (w - drawableWidth) / 2;
			int y = (h - drawableHeight) / 2;
			selectedCenterImage.setBounds(x, y, x + drawableWidth, y
					+ drawableHeight);
			selectedCenterImage.draw(canvas);
		}
	}

	/**
	 * 绘制中心信息
	 */
	protected void drawGongDetails(Canvas canvas, int drawLeft, int drawTop,
			int drawRight, int drawBottom) {
		Resources res = context.getResources();

		int colorWhite = -1;
		int colorText = colorStarText;
		int colorDark = colorBright;
		int colorGrey = colorMinor;
		int colorBlue2 = colorHighlightBlue;
		int colorAshen = colorGray;
		int colorSelect = colorPaleBlue;
		int colorRed = -65536;

		// MING_PAN_DETAIL
		Point point = getGridPosition(-1);
		// Text area is the central block minus the detail insets. Example: 100×120 cells with 10
		// px insets give x from 110 to 290. The top is raised a further 10 px.
		int startX = point.x * cellWidth + drawLeft;
		int startY = point.y * cellHeight + drawTop - 10;
		int endX = point.x * cellWidth + cellWidth * 2 - drawRight;
		int endY = point.y * cellHeight + cellHeight * 2 - drawBottom;

		int padding = (int) resources
				.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_font_margin);
		int fontSize = (int) res
				.getDimension(R.dimen.ziwei_plug_mingpan_detail_fontsize);

		int y = startY + fontSize;

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setAntiAlias(true);
		paint.setTextSize(fontSize);

		// Needs birthInfo non-null and baZi filled by setComponent; onDraw checks birthInfo and
		// component before calling this.
		Calendar calendar = birthInfo.calendar;
		Lunar lunar = birthInfo.lunarDate;

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		String timeLabel = TimeLabelHelper.getTimeLabel(context,
				birthInfo.lunarTime, birthInfo.unknownTime);

		Lunar.getNaYingWuXing(context, lunar.getNaYinWuXing());

		// The second pillar is taken from baZi.elementNumber, and the hour pillar from the lunar
		// date and birth hour.
		String cnYearBaZi = Lunar.getCyclicalString(context, baZi.yearCycle);
		String cnMonthBaZi = Lunar.getCyclicalString(context,
				baZi.elementNumber);
		String cnDayBaZi = Lunar.getCyclicalString(context, baZi.dayCycle);
		String cnHourBaZi = Lunar.getCyclicalString(context,
				Lunar.getCyclicalTime(lunar, birthInfo.lunarTime));

		String cnLunarYear = Lunar.getCyclicalString(context,
				lunar.getCyclicalYear());
		String cnLunarMonth = Lunar.getCyclicalString(context,
				lunar.getCyclicalMonth());
		String cnLunarDay = Lunar.getCyclicalString(context,
				lunar.getCyclicalDay());
		String cnLunarHour = Lunar.getCyclicalString(context,
				Lunar.getCyclicalTime(lunar, birthInfo.lunarTime));

		String male = res.getString(birthInfo.gender == 1 ? R.string.ziwei_plug_gender_male
				: R.string.ziwei_plug_gender_female);
		String genderLabel = component.getYearGanZhi() + male;

		// 命主名和岁数
		String chartName = res.getString(R.string.ziwei_plug_mingpan_detail_name);
		String chartNameValue = birthInfo.name;
		String age = res.getString(R.string.ziwei_plug_mingpan_detail_age);

		// 生肖
		res.getString(R.string.ziwei_plug_mingpan_detail_animal,
				Lunar.getAnimal(context, lunar.getAnimal()));

		// 阳历
		String solarLabel = res.getString(
				R.string.ziwei_plug_mingpan_detail_calendar, year, month, day,
				timeLabel);
		
		// 农历
		String lunarLabel = res.getString(
				R.string.ziwei_plug_mingpan_detail_lunar,
				Lunar.getLunarDateString(context, birthInfo.lunarDate),
				timeLabel);

		// 不论节气
		String bulunjieqi = res
				.getString(R.string.ziwei_plug_mingpan_detail_bulunjieqi);
		// 节气四柱
		String jiedqisizhu = res
				.getString(R.string.ziwei_plug_mingpan_detail_jieqisizhu);

		// 八字框
		String bazi = res.getString(R.string.ziwei_plug_mingpan_detail_bazi0);

		// 阳历四柱
		String yangliData0 = res
				.getString(R.string.ziwei_plug_mingpan_detail_bazi1,
						String.valueOf(cnYearBaZi.charAt(0)),
						String.valueOf(cnMonthBaZi.charAt(0)),
						String.valueOf(cnDayBaZi.charAt(0)),
						String.valueOf(cnHourBaZi.charAt(0)));
		// Each cyclic string needs at least two characters. The ...0 strings take the first
		// character of all four pillars and the ...1 strings take the second, giving two aligned
		// rows.
		String yangliData1 = res
				.getString(R.string.ziwei_plug_mingpan_detail_bazi1,
						String.valueOf(cnYearBaZi.charAt(1)),
						String.valueOf(cnMonthBaZi.charAt(1)),
						String.valueOf(cnDayBaZi.charAt(1)),
						String.valueOf(cnHourBaZi.charAt(1)));

		// 农历四柱
		String nongliData0 = res
				.getString(R.string.ziwei_plug_mingpan_detail_bazi1,
						String.valueOf(cnLunarYear.charAt(0)),
						String.valueOf(cnLunarMonth.charAt(0)),
						String.valueOf(cnLunarDay.charAt(0)),
						String.valueOf(cnLunarHour.charAt(0)));

		String nongliData1 = res
				.getString(R.string.ziwei_plug_mingpan_detail_bazi1,
						String.valueOf(cnLunarYear.charAt(1)),
						String.valueOf(cnLunarMonth.charAt(1)),
						String.valueOf(cnLunarDay.charAt(1)),
						String.valueOf(cnLunarHour.charAt(1)));

		// 局
		String panleiLabel = res
				.getString(R.string.ziwei_plug_mingpan_detail_panlei_tag);
		// Both strings are fixed resources; only the following values come from the component.
		String panlei = res.getString(R.string.ziwei_plug_mingpan_detail_panlei);

		String mingjuLabel = res
				.getString(R.string.ziwei_plug_mingpan_detail_mingju_tag);
		String mingju = component.getMonthGanZhi();

		// Values from getLifeGong, getBodyGong and getElementBureau are used as indexes into this
		// array, so they must fall inside its bounds.
		String[] di_zhi = res.getStringArray(R.array.oms_mmc_di_zhi);

		res.getString(R.string.ziwei_plug_mingpan_detail_minggong_in,
				di_zhi[component.getLifeGong()]);
		res.getString(R.string.ziwei_plug_mingpan_detail_shenggong_in,
				di_zhi[component.getBodyGong()]);

		String mingzhuLabel = res
				.getString(R.string.ziwei_plug_mingpan_detail_mingzhu_tag);
		String mingzhu = component.getDayGanZhi();

		String shengzhuLabel = res
				.getString(R.string.ziwei_plug_mingpan_detail_shengzhu_tag);
		String shengzhu = component.getHourGanZhi();

		String ziniandoujunLabel = res
				.getString(R.string.ziwei_plug_mingpan_detail_ziniandoujun);
		int blju = component.getElementBureau();
		String ziniandoujun = di_zhi[blju];

		// y advances by fontSize plus padding per line, so every later row's position depends on
		// whether this header block is drawn.
		if (!hideHeader) {
			// 绘制命主基本信息

			// 命名
			drawTextWithColor(canvas, chartName, colorWhite, paint, startX, y);
			drawTextWithColor(canvas, chartNameValue, colorGrey, paint,
					(int) (startX + paint.measureText(chartName)), y);

			// 岁数和性别
			y += (fontSize + padding);

			drawTextWithColor(canvas, age, colorWhite, paint, startX, y);
			// startAge is the value computed in setComponent, drawn in red right after the age
			// label.
			drawTextWithColor(canvas, String.valueOf(startAge), colorRed,
					paint, (int) (startX + paint.measureText(age)), y);
			// The gender label's x adds the age label's width, the age number's width and padding.
			drawTextWithColor(canvas, genderLabel, colorText, paint,
					(int) (startX + paint.measureText(age))
					+ (int) paint.measureText(String.valueOf(startAge)) + padding, y);

			// 绘制出生阳历/农历时间
			y += (fontSize + padding);
			// When the line overflows endX, count moves about one character per fontSize of
			// overflow to a second line, which assumes full-width glyphs. Example: fontSize 20 and
			// 45 px overflow give (45 + 20) / 20 = 3 characters moved. The second line is indented
			// by the width of the age label.
			if (startX + paint.measureText(solarLabel) > endX) {
				// 太长时换行
				int count = (int) ((paint.measureText(solarLabel) + startX
						- endX + fontSize) / fontSize);
				String tempString1 = solarLabel.substring(0,
						solarLabel.length() - count);
				String tempString2 = solarLabel.substring(
						solarLabel.length() - count, solarLabel.length());
				drawTextWithColor(canvas, tempString1, colorWhite, paint,
						startX, y);
				y += fontSize;
				drawTextWithColor(canvas, tempString2, colorWhite, paint,
						(int) (startX + paint.measureText(age)), y);
			} else {
				drawTextWithColor(canvas, solarLabel, colorWhite, paint,
						startX, y);
			}

			
			y += (fontSize + padding);
			// Same wrapping rule as the solar line, applied to the lunar date label.
			if (startX + paint.measureText(lunarLabel) > endX) {
				// 太长时换行
				int count = (int) ((paint.measureText(lunarLabel) + startX
						- endX + fontSize) / fontSize);
				String tempString1 = lunarLabel.substring(0,
						lunarLabel.length() - count);
				String tempString2 = lunarLabel.substring(
						lunarLabel.length() - count, lunarLabel.length());
				drawTextWithColor(canvas, tempString1, colorWhite, paint,
						startX, y);
				y += fontSize;
				drawTextWithColor(canvas, tempString2, colorWhite, paint,
						(int) (startX + paint.measureText(age)), y);
			} else {
				drawTextWithColor(canvas, lunarLabel, colorWhite, paint,
						startX, y);
			}
		}

		// Recorded only on the first pass while still -1, so later draws keep the first header
		// height even if the layout changes.
		if (headerBottom == -1) {
			headerBottom = y;
		}

		y += (fontSize + padding);

		// 绘制四柱（盒子）
		int eachWidth = (endX - startX) / 2;
		// The box height is derived from this label's measured width, and its width from the bazi
		// label width plus 5 px on each side.
		int labelWidth = (int) paint.measureText(bulunjieqi);
		int baziWidth = (int) paint.measureText(bazi);

		Paint textPaint = new Paint(paint);
		textPaint.setColor(colorWhite);
		textPaint.setStyle(Paint.Style.FILL);

		Paint rectPaint = new Paint(paint);
		rectPaint.setColor(colorAshen);
		rectPaint.setStyle(Paint.Style.STROKE);

		int bulunx = startX + (eachWidth - baziWidth) / 2;

		Rect r = new Rect(bulunx - 5, y - 5, bulunx + baziWidth + 5, y
				+ labelWidth + 5);

		// Filled first and stroked second so the outline stays on top of the fill.
		canvas.drawRect(r, textPaint);
		canvas.drawRect(r, rectPaint);

		// The second box is the same rectangle shifted by half the text width, forming the
		// right-hand column.
		r.left += eachWidth;
		r.right += eachWidth;
		canvas.drawRect(r, textPaint);
		canvas.drawRect(r, rectPaint);

		labelWidth = (int) paint.measureText(bulunjieqi);
		bulunx = startX + (eachWidth - labelWidth) / 2;

		drawTextWithColor(canvas, bulunjieqi, colorDark, paint, bulunx, y);
		drawTextWithColor(canvas, jiedqisizhu, colorGrey, paint, bulunx
				+ eachWidth, y);

		y += fontSize;

		baziWidth = (int) paint.measureText(bazi);

		bulunx = startX + (eachWidth - baziWidth) / 2;

		drawTextWithColor(canvas, bazi, colorWhite, paint, bulunx, y);
		drawTextWithColor(canvas, bazi, colorWhite, paint, bulunx + eachWidth,
				y);

		// 四柱值
		y += fontSize;
		bulunx = startX + (eachWidth - baziWidth) / 2;
		drawTextWithColor(canvas, yangliData0, colorBlue2, paint, bulunx, y);
		drawTextWithColor(canvas, nongliData0, colorBlue2, paint, bulunx
				+ eachWidth, y);

		y += fontSize;
		drawTextWithColor(canvas, yangliData1, colorBlue2, paint, bulunx, y);
		drawTextWithColor(canvas, nongliData1, colorBlue2, paint, bulunx
				+ eachWidth, y);

		y += (fontSize + padding);
		drawTextWithColor(canvas, panleiLabel, colorWhite, paint, startX, y);
		drawTextWithColor(canvas, panlei, colorSelect, paint,
				(int) (startX + paint.measureText(panleiLabel)), y);

		// Each remaining row is drawn only if it still fits above endY; the first row that would
		// overflow ends the method, skipping the bottom image as well.
		if (y + fontSize + padding > endY) {
			return;
		}

		// 命局
		y += (fontSize + padding);
		drawTextWithColor(canvas, mingjuLabel, colorWhite, paint, startX, y);
		drawTextWithColor(canvas, mingju, colorDark, paint,
				(int) (startX + paint.measureText(mingjuLabel)), y);

		if (y + fontSize + padding > endY) {
			return;
		}

		// 命主
		y += (fontSize + padding);
		drawTextWithColor(canvas, mingzhuLabel, colorWhite, paint, startX, y);
		drawTextWithColor(canvas, mingzhu, colorGrey, paint,
				(int) (startX + paint.measureText(mingzhuLabel)), y);

		if (y + fontSize + padding > endY) {
			return;
		}

		// 身主
		y += (fontSize + padding);
		drawTextWithColor(canvas, shengzhuLabel, colorWhite, paint, startX, y);
		drawTextWithColor(canvas, shengzhu, colorGrey, paint,
				(int) (startX + paint.measureText(shengzhuLabel)), y);

		if (y + fontSize + padding > endY) {
			return;
		}

		// 子年斗君
		y += (fontSize + padding);
		drawTextWithColor(canvas, ziniandoujunLabel, colorWhite, paint,
				startX, y);
		drawTextWithColor(canvas, ziniandoujun, colorGrey, paint,
				(int) (startX + paint.measureText(ziniandoujunLabel)), y);

		// 在下方绘制图片
		Drawable bottomImg = bottomImage;
		// Reached only after every row has fit; from here the text stops and the picture below it
		// is placed.
		int drawableWidth = bottomImg.getIntrinsicWidth();
		int drawableHeight = bottomImg.getIntrinsicHeight();

		int drawableX = startX + (endX - startX - drawableWidth) / 2;

		int drawableY = y + 40;
		// The image starts 40 px below the last row, centred horizontally. If that start reaches
		// endY, the alternate image is used instead, if one is set.
		if (drawableY < endY) {
			bottomImg.setBounds(drawableX, drawableY, drawableX
					+ drawableWidth, drawableY + drawableHeight);
			bottomImg.draw(canvas);
		} else if (bottomAltImage != null) {
			Drawable altImg = bottomAltImage;
			int altWidth = altImg.getIntrinsicWidth();
			int altHeight = altImg.getIntrinsicHeight();

			// Simplifies to endX - altWidth, which right-aligns the alternate image. It is lifted
			// 130 px so it sits beside the last rows instead of below them.
			int altX = endX - startX - altWidth + startX;

			int drawableYPlus = 130;
			altImg.setBounds(altX, drawableY - drawableYPlus,
					altX + altWidth, drawableY + altHeight
							- drawableYPlus);
			altImg.draw(canvas);
		}
	}

	/**
	 * 命宫的详细信息至命盘顶端的位置
	 */
	int headerBottom = -1;

	@Override
	public int getCellWidth() {
		// Reports -1 for both sizes instead of the computed cell size; the real sizes live in the
		// cellWidth and cellHeight fields.
		return -1;
	}

	@Override
	public int getCellHeight() {
		return -1;
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		// Local copies hide the fields; they hold the sizes from the last onDraw.
		int cellWidth = this.cellWidth;
		int cellHeight = this.cellHeight;

		// Before the first draw both sizes are 0; returning here avoids a division by zero in the
		// cell lookup.
		if (cellWidth == 0 || cellHeight == 0) {
			return;
		}

		// Every event action, not only a tap, goes through this lookup. Example: a touch at (150,
		// 390) with 100×120 cells gives column 1, row 3.
		final int cellX = (int) (event.getX() / cellWidth);
		final int cellY = (int) (event.getY() / cellHeight);

		Point point = new Point();
		// Clamped to 0..3 so touches in the margins or past the grid still land on an edge cell.
		point.x = Math.min(Math.max(cellX, 0), 3);
		point.y = Math.min(Math.max(cellY, 0), 3);

		selectedCol = point.x;
		selectedRow = point.y;

		int col = selectedCol;
		int row = selectedRow;

		int index;

		// Inverse of getGridPosition for the twelve outer cells; the example touch at column 1,
		// row 3 gives palace 1.
		if (col == 0 && row == 0) {
			index = 5;
		} else if (col == 1 && row == 0) {
			index = 6;
		} else if (col == 2 && row == 0) {
			index = 7;
		} else if (col == 3 && row == 0) {
			index = 8;
		} else if (col == 0 && row == 1) {
			index = 4;
		} else if (col == 3 && row == 1) {
			index = 9;
		} else if (col == 0 && row == 2) {
			index = 3;
		} else if (col == 3 && row == 2) {
			index = 10;
		} else if (col == 0 && row == 3) {
			index = 2;
		} else if (col == 1 && row == 3) {
			index = 1;
		} else if (col == 2 && row == 3) {
			index = 0;
		} else if (col == 3 && row == 3) {
			index = 11;
		} else {
			// Any of the four inner cells clears the selection, so touching the centre returns the
			// view to the birth-detail display.
			index = -1;
		}

		selectedIndex = index;
		setCellRect(selectedCol, selectedRow, selectedRect);

		int result = selectedIndex;
		// Fired on every handled event, even when the index has not changed; the listener may be
		// null.
		if (listener != null) {
			listener.onGongSelected(result);
		}
		// Redraws so the highlight and the centre content follow the new selection.
		refresh();
	}

	@Override
	public void setComponent(MingPanComponent component) {
		// Derived values are recomputed only for a non-null component; a null component leaves the
		// previous baZi and startAge in place.
		super.setComponent(component);

		if (component != null) {
			Calendar current = Calendar.getInstance();

			Lunar lunar = component.getLunar();

			// 计算年柱，月柱，日柱，时柱
			baZi = new LunarCycleInfo(lunar);

			// 计算岁数
			int solarYear = lunar.getSolarYear();
			int currentYear = current.get(Calendar.YEAR);
			// The age uses the current year at the time of the call and is not updated later
			// unless setComponent runs again.
			startAge = MingGongFactory.rangeLength(solarYear, currentYear);
		}
	}

	@Override
	public final void setColorTranslucent(int color) {
		super.setColorTranslucent(color);
		// Keeps the selection fill equal to the superclass translucent colour, then redraws.
		highlightPaint.setColor(color);
		refresh();
	}

	public final void setCenterImage(Drawable image) {
		// Does not trigger a redraw; the new image appears on the next draw while a palace is
		// selected.
		selectedCenterImage = image;
	}

	public final void setExtraBottomPadding(int value) {
		// Added to the bottom inset only when a selected palace is drawn in the centre; it takes
		// effect on the next draw.
		extraBottomPadding = value;
	}
}
