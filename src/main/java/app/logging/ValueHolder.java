/*
 * Holds three String and three Object fields; any variant but 1, e.g. 0, starts all six as empty
 * strings, the Object ones included, so only variant 1 leaves nulls to guard against.
 */
package app.logging;

public final class ValueHolder
{
    public String value;
    public String name;
    public String label;
    public Object note;
    public Object extra;
    public Object detail;

    public ValueHolder(int variant)
    {
        // Variant 1 leaves every field unset.
        if (variant != 1)
        {
            this.value = "";
            this.name ="";
            this.label = "";
            this.extra = "";
            this.detail = "";
            this.note = "";
        }
    }
}
