/*
 * Integer constants naming dimension resources: three padding sizes and the actionbar height.
 */
package com.rallario.actionbar;

public final class R$dimen {
    
    public static final int padding_small = 0x7f070000;
    public static final int padding_medium = 0x7f070001;
    public static final int padding_large = 0x7f070002;
    public static final int actionbar_height = 0x7f070003;
}
