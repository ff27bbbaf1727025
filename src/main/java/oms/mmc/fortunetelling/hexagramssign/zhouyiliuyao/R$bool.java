/*
 * Holds integer IDs for eight abc_ boolean resources that share the upper half 0x7f08. Their lower
 * halves cover 0 to 7 with no gaps, though not in the order the constants are declared.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

public final class R$bool {
	public static final int abc_action_bar_embed_tabs=0x7f080003;
	public static final int abc_action_bar_embed_tabs_pre_jb=0x7f080001;
	public static final int abc_action_bar_expanded_action_views_exclusive=0x7f080004;
	public static final int abc_allow_stacked_button_bar=0x7f080000;
	public static final int abc_config_actionMenuItemAllCaps=0x7f080005;
	public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f080002;
	public static final int abc_config_closeDialogWhenTouchOutside=0x7f080006;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f080007;
}
