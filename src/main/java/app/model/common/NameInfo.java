package app.model.common;


/**
 * Immutable apart from status. Every constructor ends in the six-argument one, so status always
 * starts at 1.
 */
public final class NameInfo {
    public final String code;
    public final String description;
    public final String extra;

    public final String fullName;
    public final String notes;
    public int status;
    public final long updatedAt;

    public NameInfo() {
        // 0x7F & 16 is 16, so this leaves fullName null.
        this(null, 0x7F);
    }

    public NameInfo(
            final long updatedAt,
            final String code,
            final String description,
            final String fullName,
            final String extra,
            final String notes) {
        this.updatedAt = updatedAt;
        this.code = code;
        this.description = description;
        this.fullName = fullName;
        this.extra = extra;
        this.notes = notes;
        this.status = 1;
    }

    public NameInfo(final String fullName, final int i) {
        // Bit 16 of i drops the name. With i = 16, fullName is null and getFirstName returns "".
        this(0L, null, null, (i & 16) != 0 ? null : fullName, null, null);
    }

    /* The event row's names (EventItemBinding): code is the event, fullName its local date, extra its age. */
    public String getName() { return code; }
    public String getRecDateLocal() { return fullName; }
    public String getAge() { return extra; }

    // First word of the full name, or an empty string when there is none.
    public final String getFirstName() {
        String str = this.fullName;
        if (str != null) {
            String first = kotlin.text.StringsKt.split(str, new String[]{" "}, false, 0).get(0);
            if (first != null) {
                return first;
            }
        }
        return "";
    }
}
