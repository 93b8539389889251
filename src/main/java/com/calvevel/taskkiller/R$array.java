package com.calvevel.taskkiller;

/**
 * array resources.
 */
public final class R$array {
    /** 0x7f0a0005. */
    public static final int col_num_list = 0x7f0a0005;
    /** 0x7f0a0002. */
    public static final int layout_res_list = 0x7f0a0002;
    /** 0x7f0a0007. */
    public static final int minheight_list = 0x7f0a0007;
    /** 0x7f0a0006. */
    public static final int minwidth_list = 0x7f0a0006;
    /** 0x7f0a0000. */
    public static final int preview_res_list = 0x7f0a0000;
    /** 0x7f0a0004. */
    public static final int row_num_list = 0x7f0a0004;
    /** 0x7f0a0003. */
    public static final int size_preview_res_list = 0x7f0a0003;
    /** 0x7f0a0001. */
    public static final int title_res_list = 0x7f0a0001;
}
