package com.wdullaer.materialdatetimepicker.time.d_2;

/** Project copy of the picker's selection validator: tells whether a value may be selected. */
public interface SelectionValidator {
    boolean isValidSelection(int value);
}
