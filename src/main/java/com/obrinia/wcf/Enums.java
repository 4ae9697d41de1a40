/*
 * AwayEndDateFormat gives each of its three constants a fixed integer code from 0 to 2, read
 * through getCode.
 */
package com.obrinia.wcf;

public class Enums
{
public static enum AwayEndDateFormat
    {
        TimeOfDay(0),
        DurationInHours(1),
        DurationInDays(2);

        public int getCode()
        {
            return this.code;
        }

        /**
         * Exact, case-sensitive match on constant names that returns null instead of throwing for
         * unknown text such as "durationindays"; a null argument throws NullPointerException.
         */
        public static AwayEndDateFormat fromString(String text) {
            if (text.equals("TimeOfDay"))
                return TimeOfDay;
            if (text.equals("DurationInHours"))
                return DurationInHours;
            if (text.equals("DurationInDays"))
                return DurationInDays;
            return null;
        }
        private int code;
        private AwayEndDateFormat(int code)
        {
            this.code = code;
        }
    }
}
