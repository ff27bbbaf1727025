/*
 * Builds the in-memory catalogue of fu and supplies their images. loadFuGroups turns each name
 * array into one LingFu list per type, with buildFus setting ids, new and hot marks and labels.
 * buildFuGrid attaches each fu's paid orders, derives its status, packs the lists into rows of
 * three and marks at most one daily free fu, using dates kept in PushSettings and default
 * preferences. getFuBitmap reads a fu's image from a per-type zip asset through
 * EncryptedAssetLoader and makes its near-white background transparent.
 */
package oms.mmc.fu.launch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.security.EncryptedAssetLoader;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortune.LingFuListener;
import oms.mmc.fortune.LingFuResourceIds;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.module.push.PushSettings;
import oms.mmc.fu.module.order.FuOrderManager;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;
import oms.mmc.lingji.plug.R;

public final class LingFuDataUtils implements LingFuListener
{
    /**
     * Each slotOrder array maps a fu id, meaning its index in the type's name array, to the number
     * of its image entry in that type's asset zip. Here id 3 reads "6.jpg" and id 6 reads "3.jpg".
     */
    static final int[] slotOrder10 = new int[]
            { 0, 1, 2, 6, 7, 8, 3, 4, 5, 9 };
    static final int[] slotOrder7 = new int[]
            { 0, 1, 2, 3, 4, 5, 6 };
    static final int[] slotOrder3 = new int[]
            { 0, 1, 2 };
    static final int[] slotOrder6a = new int[]
            { 0, 1, 2, 3, 4, 5 };
    /**
     * Ids 2 and 7 trade entries: id 2 reads "7.jpg" and id 7 reads "2.jpg", and every other id
     * reads its own number.
     */
    static final int[] slotOrder8 = new int[]
            { 0, 1, 7, 3, 4, 5, 6, 2 };
    static final int[] slotOrder2 = new int[]
            { 0, 1 };
    static final int[] slotOrder6b = new int[]
            { 0, 1, 2, 3, 4, 5 };
    static final int[] slotOrder2b = new int[]
            { 0, 1 };
    static final int[] slotOrder12 = new int[]
            { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
    // 注：该列表中的次序与lingfu_data_items中各文件的次序保持一致

    public static final int[][] slotOrders = new int[][]
            {
                    slotOrder10, slotOrder7, slotOrder3, slotOrder6a,
                    slotOrder8, slotOrder2, slotOrder6b,
                    slotOrder2b, slotOrder12};

    // 各类型灵符的名称数组，下标加1即为灵符类型
    private static final int[] nameArrayIds =
            { R.array.fy_dade_lingfu_jinqiancaiyun_names, R.array.fy_dade_lingfu_pinganhushen_names,
            R.array.fy_dade_lingfu_wenchangguanyun_names, R.array.fy_dade_lingfu_taohuayinyuan_names,
            R.array.fy_dade_lingfu_bihuozhensha_names, R.array.fy_dade_lingfu_songzitianding_names,
            R.array.fy_dade_lingfu_taisui_names, R.array.fy_dade_lingfu_anjiazhenzhai_names,
            R.array.fy_dade_lingfu_hushen_names };

    /**
     * These are 1-based fu types from which pickFreeFu draws the daily free fu; it subtracts 1 to
     * index the grid list.
     */
    private static final int[] hotSlots =
            { 2, 3, 5, 6, 8 };

    public static int selectedType = -1;

    public static Bitmap getFuBitmap(Context context, LingFu fu)
    {
        Resources res = context.getResources();
        Bitmap bmp = null;
        // Type 7 id 3 skips the zip assets. It adds fiveFuIndex to the id of fy_gerenfu1, so that
        // field chooses among the drawables whose ids follow it.
        if (fu.getType() == 7 && fu.getId() == 3)
        {
            bmp = removeLightBackground(BitmapFactory.decodeResource(res, R.drawable.fy_gerenfu1 + fu.fiveFuIndex));
        }
        else
        {
            int typeIndex = fu.getType() - 1;
            String[] assets = res.getStringArray(R.array.fy_lingfu_data_items);
            String assetFile = assets[typeIndex];
            // Example: type 5, id 2 takes the fifth asset file and slotOrder8[2] = 7, so it reads
            // the entry "7.jpg".
            String fuName = slotOrders[fu.getType() - 1][fu.getId()] + ".jpg";
            if (DebugConfig.DEBUG)
                new StringBuilder("[lingfu data] assetFile= ").append(assetFile).append(", fuName= ").append(fuName);
            InputStream is = openAssetStream(context, assetFile, fuName);
            // If the asset fails to open (the encrypted image data is not shipped), the stream is
            // null and decoding yields no bitmap: the plain placeholder image stands in for it.
            Bitmap decoded = is == null ? null : BitmapFactory.decodeStream(is);
            // The stream is closed only after decodeStream has consumed it; a failed close is
            // printed and the decoded bitmap is still used.
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (decoded == null)
                decoded = BitmapFactory.decodeResource(res, R.drawable.fy_lingfu_default);
            // Every bitmap returned here, placeholder included, passes through
            // removeLightBackground, which recycles the decoded source.
            bmp = removeLightBackground(decoded);
        }
        return bmp;
    }

    //去掉白色背景
    public static Bitmap removeLightBackground(Bitmap bitmap)
    {
        // All pixels are copied out before the source is recycled, so the caller must not use the
        // bitmap it passed in after this call.
        int[] inColors = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(inColors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap targetImg = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.recycle();
        int r, g, b, alpha;
        int[] outColors = new int[inColors.length];
        for (int i = 0; i < inColors.length; i++)
        {
            int color = inColors[i];
            b = Color.blue(color);
            r = Color.red(color);
            g = Color.green(color);
            alpha = Color.alpha(color);

            //如果颜色接近白色，按蓝色分量降低透明度
            if (r > 200 && g > 200 && b >= 95)
            {
                // Only pixels with red and green above 200 get here, and their own alpha is
                // discarded. With integer division, blue 255 gives alpha 0, blue 175 gives 127 and
                // blue 95 gives 255, so pure white becomes fully transparent.
                alpha = (255 - b) * 255 / (255 - 95);

                outColors[i] = Color.argb(alpha, r, g, b);
            }
            else
            {
                outColors[i] = Color.argb(alpha, r, g, b);
            }
        }
        targetImg.setPixels(outColors, 0, targetImg.getWidth(), 0, 0, targetImg.getWidth(), targetImg.getHeight());
        return targetImg;
    }

    /**
     * Returns null only when the loader throws Resources.NotFoundException; any other unchecked
     * exception reaches the caller.
     */
    private static InputStream openAssetStream(Context context, String assetFile, String fuName)
    {
        InputStream is = null;
        try
        {
            is = EncryptedAssetLoader.openZipEntry(context, assetFile, fuName);
        }
        catch (Resources.NotFoundException e)
        {
            e.printStackTrace();
        }
        return is;
    }

    public static String getFuName(Context context, int fuType, int fuId)
    {
        // fuType is 1-based and fuId indexes the string array picked from
        // LingFuResourceIds.descItemIds, not from this class's name arrays. A type or id out of
        // range throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(LingFuResourceIds.descItemIds[fuType - 1])[fuId];
    }

    /** 获取所有支付过的灵符列表 */
    public static List<LingFu> getPaidFus(Context context)
    {
        List<LingFu> paidFus = new ArrayList<LingFu>();
        // The orders are read once and the same list is matched against every fu. The fu lists are
        // rebuilt on each call, so no grid state is shared.
        List<LingJiOrderData> datas = FuOrderManager.getAllOrders();
        List<List<LingFu>> fuGrids = loadFuGroups(context);
        for (List<LingFu> fus : fuGrids)
        {
            for (LingFu fu : fus)
            {
                List<LingFu> payedFus = FuOrderManager.getFuListForOrders(context, fu, datas);
                if (payedFus.size() == 0)
                {
                    // 未检索到订单记录
                }
                else
                {
                    // Whatever getFuListForOrders returns for a fu is appended as is, so the
                    // result follows catalogue order and is empty when nothing matches.
                    paidFus.addAll(payedFus);
                }
            }
        }

        new StringBuilder("[DataUtils] 所有支付过的灵符=>>\n").append(paidFus);
        return paidFus;
    }

    /**
     * Each name becomes one LingFu whose id is its index in the array. It starts with the default
     * name, time and address label, and the switch may add new and hot marks and a second label.
     */
    private static List<LingFu> buildFus(Context context, String[] names, int type)
    {
        List<LingFu> fus = new ArrayList<LingFu>();
        for (int i = 0, len = names.length; i < len; i++)
        {
            String name = names[i];
            LingFu f = new LingFu();
            f.fuName = name;
            f.setType(type);
            f.setId(i);
            f.userLabel = new UserLabel();
            f.userLabel.labelName = context.getString(R.string.fy_dade_lingfu_label_name);
            f.userLabel.labelTime = context.getString(R.string.fy_dade_lingfu_label_time);
            f.userLabel.labelAddr = context.getString(R.string.fy_dade_lingfu_label_addr);
            String labelName = null;
            String labelTime = null;
            String labelAddr = null;
            // These locals describe an optional second label. It stays absent unless a case below
            // fills at least one field, so types 2, 3, 6, 7 and 9 never get one.
            boolean isNew = false;
            boolean isHot = false;
            switch (type)
            {
                case 1:
                    // For type 1, ids 3 and 4 are new and ids 5 and 8 are hot. Id 2 also swaps its
                    // first label's name and gains a second label that copies the first label's
                    // time and address.
                    isNew = (i >= 3) && (i <= 4);
                    isHot = (i == 5) || (i == 8);
                    if (i == 2)
                    {
                        f.userLabel.labelName = context.getString(R.string.fy_dade_lingfu_jinqiancaiyun_label_zhai);
                        labelName = context.getString(R.string.fy_dade_lingfu_jinqiancaiyun_label_qian);
                        labelTime = f.userLabel.labelTime;
                        labelAddr = f.userLabel.labelAddr;
                    }
                    break;

                case 2:
                    isHot = (i == 5);
                    if (i == 6)
                    {
                        isNew = true;
                    }
                    break;
                case 3:
                    isNew = (i == 2);
                    break;
                case 4:
                    isHot = (i == 1);
                    // Type 4 gives ids 0 and 2, id 3, and ids 4 and 5 three different second-label
                    // names. All of them share the first label's time and address.
                    if (i == 0 || i == 2)
                    {
                        labelName = context.getString(R.string.fy_dade_lingfu_taohuayinyuan_label_lian);
                        labelTime = f.userLabel.labelTime;
                        labelAddr = f.userLabel.labelAddr;
                    }
                    else if (i == 3)
                    {
                        labelName = context.getString(R.string.fy_dade_lingfu_taohuayinyuan_label_parter);
                        labelTime = f.userLabel.labelTime;
                        labelAddr = f.userLabel.labelAddr;
                    }
                    else if (i == 4 || i == 5)
                    {
                        labelName = context.getString(R.string.fy_dade_lingfu_taohuayinyuan_label_xiang);
                        labelTime = f.userLabel.labelTime;
                        labelAddr = f.userLabel.labelAddr;
                    }
                    break;
                case 5:
                    // Only id 2 of type 5 gets a second label, made of its own time and address
                    // strings; its name stays null.
                    isNew = (i == 2);
                    if (isNew)
                    {
                        labelTime = context.getString(R.string.fy_dade_lingfu_bihuozhensha_label_time);
                        labelAddr = context.getString(R.string.fy_dade_lingfu_bihuozhensha_label_addr);
                    }
                    isHot = (i == 5);
                    break;
                case 6:
                    isNew = (i == 1);
                    break;
                case 7:
                    isHot = (i == 5);
                    isNew = (i == 4 || i == 3);
                    break;
                case 8:
                    isHot = (i == 0);
                    isNew = (i == 1 || i == 2);
                    if (i == 1)
                    {
                        f.userLabel.labelName = context.getString(R.string.fy_dade_lingfu_anjiazhenzhai_label_name1);
                        labelName = context.getString(R.string.fy_dade_lingfu_anjiazhenzhai_label_name2);
                        labelTime = f.userLabel.labelTime;
                        labelAddr = f.userLabel.labelAddr;
                    }
                    break;
            }

            if (isNew)
            {
                f.setNew();
            }
            if (isHot)
            {
                f.setMaskHot(isHot);
            }
            // TextUtils.isEmpty treats null and "" alike, so a label counts only when one of its
            // fields has text; it is linked through userLabel.next.
            if (!TextUtils.isEmpty(labelName) || !TextUtils.isEmpty(labelTime) || !TextUtils.isEmpty(labelAddr))
            {
                UserLabel newLabel = new UserLabel();
                newLabel.labelAddr = labelAddr;
                newLabel.labelName = labelName;
                newLabel.labelTime = labelTime;
                f.userLabel.next = newLabel;
            }

            fus.add(f);
        }
        return fus;
    }

    /**
     * Here type is a 0-based index into the grid list, unlike the 1-based types elsewhere. The
     * rows are scanned in order, and left, centre and right are tested in each row. The first cell
     * whose id equals fuId is returned.
     */
    public static LingFu findFuById(List<List<LingFuWrapper>> fus,
            int type, int fuId)
    {
        LingFu result = null;
        for (LingFuWrapper wrapper : fus.get(type))
        {
            result = wrapper.left;
            if (result == null || result.getId() != fuId)
            {
                result = wrapper.centre;
                if (result == null || result.getId() != fuId)
                {
                    result = wrapper.right;
                    if (result == null || result.getId() != fuId)
                    {
                        // Resetting to null means that when no row matches, the method returns
                        // null instead of the last right cell it tested.
                        result = null;
                        continue;
                    }
                }
            }
            break;
        }
        return result;
    }

    /**
     * Compares each cell's flags field with psMian across all types and rows. It marks the first
     * match free and returns, so at most one cell is marked, and none when nothing matches.
     */
    private static void markFreeFu(List<List<LingFuWrapper>> fuGrids, int psMian)
    {
        for (List<LingFuWrapper> wrappers : fuGrids)
        {
            for (LingFuWrapper wrapper : wrappers)
            {
                if (wrapper.left != null && wrapper.left.flags == psMian)
                {
                    wrapper.left.setFree();
                    new StringBuilder("[xianmian] 限免符=").append(wrapper.left);
                    return;
                }
                else if (wrapper.centre != null && wrapper.centre.flags == psMian)
                {
                    wrapper.centre.setFree();
                    new StringBuilder("[xianmian] 限免符=").append(wrapper.centre);
                    return;
                }
                else if (wrapper.right != null && wrapper.right.flags == psMian)
                {
                    wrapper.right.setFree();
                    new StringBuilder("[xianmian] 限免符=").append(wrapper.right);
                    return;
                }
            }
        }
    }

    private static void pickFreeFu(List<List<LingFuWrapper>> fuGrids, PushSettings psSettings)
    {
        Calendar cal = Calendar.getInstance();

        // Multiplying by length picks any hot type; the same applies to freeFuRow and the row
        // list.
        int index = (int)(Math.random() * hotSlots.length);
        // Example: index 2 picks type 5, whose rows are at grid position 4.
        int hotType = hotSlots[index];
        // The cast holds because buildFuGrid builds each row list as an ArrayList.
        ArrayList<LingFuWrapper> rows = (ArrayList<LingFuWrapper>) fuGrids.get(hotType - 1);
        int freeFuRow = (int)(Math.random() * rows.size());
        boolean allNoOrder = true;
        // The flag stays true only when every cell in every row of this type already has orders.
        // With no rows the loop does not run and no row is read.
        for (LingFuWrapper lfw : rows)
        {
            if (lfw.left != null && !hasOrders(lfw.left))
            {
                allNoOrder = false;
                break;
            }
            else if (lfw.centre != null && !hasOrders(lfw.centre))
            {
                allNoOrder = false;
                break;
            }
            else if (lfw.right != null && !hasOrders(lfw.right))
            {
                allNoOrder = false;
                break;
            }
        }

        LingFu ok = null;
        if (!allNoOrder)
        {
            // y is 0, 1 or 2 for left, centre or right; if the chosen cell has orders, no free fu
            // is set that day.
            int y = (int)(Math.random() * 3);
            // The cell chosen from the last row may be null when the type's count is not a
            // multiple of three. Then nothing is picked, ps_mian_date is not written, and the next
            // buildFuGrid on a new day draws again.
            LingFuWrapper wrap = rows.get(freeFuRow);
            switch (y)
            {
                case 0:
                    if (wrap.left != null && !hasOrders(wrap.left))
                    {
                        ok = wrap.left;
                    }
                    break;
                case 1:
                    if (wrap.centre != null && !hasOrders(wrap.centre))
                    {
                        ok = wrap.centre;
                    }
                    break;
                case 2:
                    if (wrap.right != null && !hasOrders(wrap.right))
                    {
                        ok = wrap.right;
                    }
                    break;
            }

        }
        if (ok != null)
        {
            psSettings.setPsMian(ok.getFlags());
            long time = cal.getTimeInMillis();
            // commit writes synchronously, and the stored time is the moment of the pick.
            // buildFuGrid compares its calendar day with today.
            psSettings.getPreferences().edit().putLong("ps_mian_date", time).commit();
            markFreeFu(fuGrids, ok.getFlags());
        }
    }

    private static boolean hasOrders(LingFu f)
    {
        // A null list counts as no orders; buildFuGrid fills f.list before any pick, so the order
        // status is known when pickFreeFu calls this.
        if (f.list == null || f.list.size() == 0)
            return false;
        else
            return true;
    }

    // 将每类灵符按每行三个组装成网格数据
    public static List<List<LingFuWrapper>> buildFuGrid(Context context)
    {
        List<List<LingFuWrapper>> fuGrids = new ArrayList<List<LingFuWrapper>>();
        List<LingJiOrderData> datas = FuOrderManager.getAllOrders();

        // Each call builds fresh LingFu objects, so the status set below never carries over
        // between calls.
        List<List<LingFu>> fus = loadFuGroups(context);
        for (List<LingFu> items : fus)
        {
            LingFuWrapper wrapper = null;
            List<LingFuWrapper> wrappers = new ArrayList<LingFuWrapper>();
            // Counting from 1 lets i % 3 give 1, 2 and 0 for left, centre and right. Example: 7
            // fus give rows [1,2,3], [4,5,6] and [7], and the last row is added after the loop.
            for (int i = 1; i <= items.size(); i++)
            {
                if (wrapper == null)
                {
                    wrapper = new LingFuWrapper();
                }

                LingFu f = items.get(i - 1);

                // 为每一个灵符找出它所支付过的灵符订单，用于后面再列表中体现状态
                f.list = FuOrderManager.getFuListForOrders(context, f, datas);
                if (f.list.size() == 0)
                {
                    // 未检索到订单记录
                }
                else
                {
                    // 通过订单更新灵符状态
                    for (LingFu lf : f.list)
                    {
                        // Orders are applied in list order. Once f is jiachi the remaining orders
                        // are skipped. A qingfu or kaiguang order counts only while f is not
                        // kaiguang, and a jiachi order counts whenever f is not jiachi yet.
                        if (!f.isJiachi())
                        {
                            if (!f.isKaiguang())
                            {
                                if (!f.isQingfu() && lf.isQingfu())
                                {
                                    // 未加持且未开光时，按订单设置请符状态
                                    f.setQingfu();
                                }

                                if (lf.isKaiguang())
                                {
                                    // 订单已开光，则标记为开光
                                    f.setKaiguang();
                                }
                            }
                            if (lf.isJiachi())
                            {
                                // 订单已加持，则标记为加持
                                f.setJiachi();
                            }
                        }
                    }
                }

                switch (i % 3)
                {
                    case 1:
                        wrapper.left = f;
                        break;
                    case 2:
                        wrapper.centre = f;
                        break;
                    case 0:
                        wrapper.right = f;
                        wrappers.add(wrapper);
                        wrapper = null;
                        break;
                }
            }

            if (wrapper != null)
            {
                wrappers.add(wrapper);
            }
            fuGrids.add(wrappers);
        } // 灵符类型循环

        PushSettings psSettings = PushSettings.getInstance(BaseLingJiApplication.getContext());
        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean first = false;
        // A start_count of exactly 1 counts as the first launch. The free fu is then always type 1
        // id 2, and no date preference is read or written.
        if (appPrefs.getInt("start_count", 0) == 1)
            first = true;
        if (first)
        {
            // This temporary LingFu only supplies the flags value for markFreeFu; it is never
            // added to the grid.
            LingFu f = new LingFu();
            f.setType(1);
            f.setId(2);
            markFreeFu(fuGrids, f.getFlags());
        }
        else
        {
            long mianBqLnt = PushSettings.getInstance(BaseLingJiApplication.getContext()).getPreferences().getLong("ps_mian_bq_lnt", 0L);
            boolean lastDay = false;
            if (0L != mianBqLnt)
            {
                // Before setTimeInMillis, last holds the current time, so the first three values
                // are today's date and the next three are the stored date.
                Calendar last = Calendar.getInstance();
                int lastMon = last.get(Calendar.MONTH);
                int lastYear = last.get(Calendar.YEAR);
                int lastDay1 = last.get(Calendar.DAY_OF_MONTH);

                last.setTimeInMillis(mianBqLnt);
                int cm = last.get(Calendar.MONTH);
                int cy = last.get(Calendar.YEAR);
                int cd = last.get(Calendar.DAY_OF_MONTH);

                // Only year, month and day are compared. A stored time from earlier today
                // therefore counts as the same day, and one from late yesterday does not.
                if (lastYear == cy && lastMon == cm && lastDay1 == cd)
                {
                    // 同一天，无限免符
                }
                else
                {
                    lastDay = true;
                }
            }
            else
            {
                lastDay = true;
            }

            if (lastDay)
            {
                // 读取上次选定限免符的日期
                long date = psSettings.getPreferences().getLong("ps_mian_date", 0L);
                // A zero date means no free fu has been picked yet, so a new one is drawn.
                if (0L == date)
                {
                    pickFreeFu(fuGrids, psSettings);
                }
                else
                {
                    Calendar last = Calendar.getInstance();
                    int lastMon = last.get(Calendar.MONTH);
                    int lastYear = last.get(Calendar.YEAR);
                    int lastDay1 = last.get(Calendar.DAY_OF_MONTH);

                    // 记录的时间
                    last.setTimeInMillis(date);
                    int cm = last.get(Calendar.MONTH);
                    int cy = last.get(Calendar.YEAR);
                    int cd = last.get(Calendar.DAY_OF_MONTH);

                    // Example: a pick at 23:00 yesterday does not match today's date, so
                    // pickFreeFu draws a new fu. A pick from this morning keeps the stored psMian
                    // and marks that cell again.
                    if (lastYear == cy && lastMon == cm && lastDay1 == cd)
                    {
                        // 同一天，沿用已选的限免符
                        int psMian = psSettings.getPsMian();
                        markFreeFu(fuGrids, psMian);
                    }
                    else
                    {
                        pickFreeFu(fuGrids, psSettings);
                    }
                }
            }
            else
            {
                // 今天已有记录，不设限免符
                psSettings.setPsMian(0);
            }
        }

        return fuGrids;
    }

    private static List<List<LingFu>> loadFuGroups(Context context)
    {
        int type = 1;
        List<List<LingFu>> tourltiles = new ArrayList<List<LingFu>>();
        // The types are numbered 1 to 9 in the order of nameArrayIds, and each list's position is
        // its type minus 1.
        for (int typeId : nameArrayIds)
        {
            String[] names = context.getResources().getStringArray(typeId);
            tourltiles.add(buildFus(context, names, type));
            type++;
        }

        // 调整太岁符的显示次序
        List<LingFu> taisuiFus = tourltiles.get(6);
        // The swaps turn positions 0 to 5 into ids 3, 4, 5, 2, 1 and 0. Ids stay with their fu, so
        // getId and the slotOrders lookup do not change, and the type needs at least six names.
        Collections.swap(taisuiFus, 3, 5);
        Collections.swap(taisuiFus, 2, 3);
        Collections.swap(taisuiFus, 1, 4);
        Collections.swap(taisuiFus, 0, 5);
        return tourltiles;
    }
}
