/*
 * Declares an int constant for each named animation resource, with no methods and no state beyond
 * these values. Most constants get their value where they are declared. Two of them, pull_in_left
 * and push_out_right, are blank finals set in the static initializer, and this limits how other
 * code may use them.
 */
package com.norvalia;

/** Animation resource ids. */
public final class AnimationIds {

    /**
     * From here the values rise by one in declaration order, with the two gaps noted below. Each
     * name therefore maps to a distinct id.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;
    public static final int alpha = 2130771980;

    /**
     * blink is three above alpha, so the two values between them have no constant here.
     */
    public static final int blink = 2130771983;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
    public static final int design_bottom_sheet_slide_in = 2130771996;

    public static final int design_bottom_sheet_slide_out = 2130771997;
    public static final int design_snackbar_in = 2130771998;

    public static final int design_snackbar_out = 2130771999;
    public static final int grow_from_bottom = 2130772000;

    public static final int grow_from_top = 2130772001;
    public static final int mtrl_bottom_sheet_slide_in = 2130772002;

    public static final int mtrl_bottom_sheet_slide_out = 2130772003;
    public static final int mtrl_card_lowers_interpolator = 2130772004;

    public static final int pop_win_content_fade_in = 2130772005;
    public static final int pop_win_content_fade_out = 2130772006;
    /**
     * This is a blank final with no initializer, so it is not a compile-time constant. It cannot
     * serve as a switch case label or an annotation value, and other classes read it at run time
     * instead of inlining it. Its value falls between pop_win_content_fade_out and pull_in_right.
     */
    public static final int pull_in_left;
    public static final int pull_in_right = 2130772008;
    public static final int push_out_left = 2130772009;

    /**
     * This is another blank final, assigned in the static initializer below like pull_in_left,
     * with the same limits on its use.
     */
    public static final int push_out_right;
    public static final int rubber_band = 2130772011;
    /**
     * slide_up_dialog is three above rubber_band, leaving a gap of two values.
     */
    public static final int slide_up_dialog = 2130772014;

    public static final int textanimation = 2130772015;
    public static final int translate = 2130772016;

    public static final int ucrop_loader_circle_path = 2130772017;
    public static final int ucrop_loader_circle_scale = 2130772018;

    static {
        // Java requires each blank static final to be assigned exactly once in this block. The
        // block runs when the class is initialized, so a read from another class sees the assigned
        // value.
        pull_in_left = 2130772007;
        push_out_right = 2130772010;
    }

}
