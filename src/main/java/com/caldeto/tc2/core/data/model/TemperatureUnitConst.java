/*
 * Defines integer codes for Celsius, Fahrenheit and an unknown unit inside an annotation type.
 */
package com.caldeto.tc2.core.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TemperatureUnitConst {

    /**
     * SOURCE retention drops the annotation from compiled classes, so only the int constants
     * remain usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TemperatureUnit {
        int Celsius = 0;
        int Fahrenheit = 1;
        int Unknown = 2;
    }
}
