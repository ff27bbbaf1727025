package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Preference keys for the main settings.
 */
public final class C$SHARED$KEY$MAIN {
    //是否声音播放
    public static final String is_music_off = "is_music_off";

    //首次运行
    public static final String is_first_run = "is_first_run";
}
