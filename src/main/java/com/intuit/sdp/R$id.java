/*
 * Declares four int constants whose names begin give_us_a_review_landmine_. The main layout one
 * holds 2131624594, and text_1, text_2 and the button hold 2131624595, 2131624596 and 2131624597.
 */
package com.intuit.sdp;

public final class R$id {
    public static final int give_us_a_review_landmine_button = 2131624597;
    public static final int give_us_a_review_landmine_main_layout = 2131624594;
    public static final int give_us_a_review_landmine_text_1 = 2131624595;
    public static final int give_us_a_review_landmine_text_2 = 2131624596;
}
