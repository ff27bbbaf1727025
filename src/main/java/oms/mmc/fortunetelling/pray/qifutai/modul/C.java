/*
 * Holds string keys and integer codes for the pray screens, grouped into nested holder classes:
 * intent extra names, a request code, result codes, stored key names and store names, and a
 * drawing key. Each value is the string or number a reader and a writer must agree on, so changing
 * one changes the key both sides use.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

public class C {
    /**
     * Grouping class for the nested constant groups.
     */
    public static final class INTENT {
        /**
         * Extra names for passing the user's selections between screens.
         */
        public static final class USER {
            //选择的大仙序号
            public static final String select_daxian_index = "select_daxian_id";
            /**
             * Reuses the stored key's string, so the extra name and the stored key stay identical;
             * the daxian index extra above uses its own string instead.
             */
            public static final String select_shentai_index = SHARED.KEY.USER.select_shentai_index;

            public static final String select_xiang_index = SHARED.KEY.USER.select_xiang_index;
            //当前选择的大仙位置
            public static final String select_daxian_position = "select_daxian_position";
        }
    }

    /**
     * Request codes passed when starting screens for a result.
     */
    public static final class REQUEST {

        //选择信仰 界面requestcode
        public static final int pray_select = 1001;
    }

    /**
     * Result codes a selection screen returns; each must be distinct so the caller can tell which
     * choice came back.
     */
    public static final class RESULT {
        /**
         * 10001 to 10003 are spaced apart from the 1001 request code, so the two kinds of code do
         * not overlap.
         */
        public static final int select_daxian = 10001;
        public static final int select_xiang = 10002;
        public static final int select_shentai = 10003;
    }

    /**
     * Grouping class for the nested constant groups.
     */
    public static final class SHARED {
        /**
         * Grouping class for the nested constant groups.
         */
        public static final class KEY {
            /**
             * Keys for app-wide flags such as sound and first run.
             */
            public static final class MAIN {
                //是否声音播放
                public static final String is_music_off = "is_music_off";

                //首次运行
                public static final String is_first_run = "is_first_run";
            }

            /**
             * Keys for the user's pray progress and current selections.
             */
            public static final class USER {
                /**
                 * 上次进行祈福的时间
                 */
                public static final String time_last_pray = "time_last_pary";
                /**
                 * 最后启动Home 时间
                 */
                public static final String time_last_launch = "time_last_launch";

                /**
                 * 选择的大仙序号
                 */
                public static final String select_daxian_index = "select_daxian_index";
                /**
                 * 选择神态的序号
                 */
                public static final String select_shentai_index = "select_shentai_index";
                /**
                 * 当前序号的香火总量
                 */
                public static final String count_xiang = "count_xiang";
                /**
                 * 选择香时
                 */
                public static final String select_xiang_index = "select_xiang_index";

                /**
                 * 清香
                 */
                public static final String time_qing_xian_index = "time_qing_xian_index";

                /**
                 * 茶是否打过标识，目前类似引导状态
                 */
                public static final String state_pour_tea = "state_pour_tea";

                /**
                 * 上香是否打过标识，目前类似引导状态
                 */
                public static final String state_shang_xiang = "state_shang_xiang";

                /**
                 * 最长连续祈福天数
                 */
                public static final String day_max_succession_pray = "day_max_succession_pray";

                /**
                 * 当前连续祈福天数
                 */
                public static final String day_current_succession_pray = "day_current_succession_pray";

                /**
                 * 总祈福天数
                 */
                public static final String day_pray_total = "day_pray_total";

                /**
                 * 当天拜的大仙ID
                 */
                public static final String day_pray_daxian_index = "day_pray_daxian_index";
            }
        }

        /**
         * Names of the two stores these keys are read from and written to.
         */
        public static final class NAME {
            public static final String qifu_main = "QiFu_Main";

            public static final String user_data = "QiFu_User_Data";

        }
    }

    /**
     * Key names used by drawing code.
     */
    public static final class drawManager {
        /**
         * The string, not the constant name, is what code using this key sees.
         */
        public static final String KEY_DATA_UNIT_X = "data_unit_x";
    }
}
