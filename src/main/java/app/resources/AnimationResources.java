/*
 * Holds int identifiers for animation resources as compile-time constants. In the standard Android
 * 0xPPTTEEEE id layout, every value here has package byte 0x7F and type byte 0x02. The values rise
 * in the same order as the names.
 */
package app.resources;

/**
 * Android resource identifiers.
 */
public final class AnimationResources {

	/**
	 * A static final int with a constant initializer is inlined into each class that reads it, so
	 * a changed value reaches only callers that are recompiled.
	 */
	public static final int design_appbar_state_list_animator = 0x7F020000;
	public static final int design_fab_hide_motion_spec = 0x7F020001;
	public static final int design_fab_show_motion_spec = 0x7F020002;
	/**
	 * The value jumps from 0x7F020002 to 0x7F020009 here, so no id can be found by adding an
	 * offset to its neighbour; each must be read by name.
	 */
	public static final int linear_indeterminate_line1_head_interpolator = 0x7F020009;
	public static final int linear_indeterminate_line1_tail_interpolator = 0x7F02000A;
	public static final int linear_indeterminate_line2_head_interpolator = 0x7F02000B;
	public static final int linear_indeterminate_line2_tail_interpolator = 0x7F02000C;
	public static final int mtrl_btn_state_list_anim = 0x7F02000D;
	public static final int mtrl_btn_unelevated_state_list_anim = 0x7F02000E;
	public static final int mtrl_card_state_list_anim = 0x7F02000F;
	public static final int mtrl_chip_state_list_anim = 0x7F020010;
	public static final int mtrl_extended_fab_change_size_motion_spec = 0x7F020011;
	public static final int mtrl_extended_fab_hide_motion_spec = 0x7F020012;
	public static final int mtrl_extended_fab_show_motion_spec = 0x7F020013;
	public static final int mtrl_extended_fab_state_list_animator = 0x7F020014;
	public static final int mtrl_fab_hide_motion_spec = 0x7F020015;
	public static final int mtrl_fab_show_motion_spec = 0x7F020016;
	public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7F020017;
	public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7F020018;
}
