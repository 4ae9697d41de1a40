package com.wdullaer.materialdatetimepicker.time.d_2;

/** Project copy of the picker's selection validator: tells whether a value may be selected. */
public interface b_2 {
    boolean e(int value);
}
